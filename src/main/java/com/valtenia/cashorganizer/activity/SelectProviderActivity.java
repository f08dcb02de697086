/*
 * Runs a two-step picker: a country fragment, then a provider fragment for the chosen country,
 * both placed in one container on the fragment back stack. countryStep tracks which step is shown
 * and, through setToolbarTitle, decides whether the search menu item is visible; search text
 * filters only the provider list. Meanwhile a background task refreshes provider data behind a
 * busy indicator and reloads any shown provider list when done. Choosing a provider first makes
 * sure an engine customer exists, then asks for confirmation in a dialog before starting the
 * add-login flow and closing.
 */
package com.valtenia.cashorganizer.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.fragments.CountrySelectFragment;
import com.valtenia.cashorganizer.fragments.ProviderSelectFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.BusyHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserResponseHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.Country;
import com.valtenia.cashorganizer.models.Provider;
import com.valtenia.cashorganizer.services.AuthenticationService;

public class SelectProviderActivity extends MyPinActivity implements CountrySelectFragment.OnCountrySelectInteractionListener, ProviderSelectFragment.OnProviderSelectInteractionListener {
    /**
     * selectedCountryCode seeds the country fragment and is persisted. searchFilter holds the
     * current provider search text, which is saved and re-applied on recreation.
     */
    private String selectedCountryCode, searchFilter;
    /**
     * True while the country list is shown, false once a provider list is on top.
     */
    private boolean countryStep;
    private CountrySelectFragment countryFragment;
    /**
     * Stays null until a country is picked, and is cleared again when going back to the country
     * list.
     */
    private ProviderSelectFragment providerFragment;
    /**
     * Busy indicator for the provider update; it is set to null at each dismissal so it is not
     * dismissed twice.
     */
    private KProgressHUD busyHud;
    private MenuItem searchMenuItem;

    @Bind(R.id.transaction_toolbar) public Toolbar _toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_provider);
        ButterKnife.bind(this);
        // Must run before anything calls setToolbarTitle, which reads searchMenuItem.
        setupToolbar();
        if (savedInstanceState != null) {
            // On recreation the fragment manager has already restored the fragments, so they are
            // found by tag rather than created. If no provider fragment is found, the field stays
            // null.
            selectedCountryCode = savedInstanceState.getString(SELECTED_COUNTRY_CODE_KEY);
            countryStep = savedInstanceState.getBoolean(IS_SELECT_COUNTRY_STATE_KEY);
            searchFilter = savedInstanceState.getString(FILTER_KEY);
            setToolbarTitle(savedInstanceState.getString(TOOLBAR_TITLE_KEY));
            countryFragment = (CountrySelectFragment) getFragmentManager().findFragmentByTag(COUNTRY_SELECT_FRAGMENT_TAG);
            providerFragment = (ProviderSelectFragment) getFragmentManager().findFragmentByTag(PROVIDER_SELECT_FRAGMENT_TAG);
        } else {
            // First launch uses the last saved country if non-empty, otherwise the device locale's
            // country code.
            selectedCountryCode = Strings.isNotEmpty((CharSequence) AppSettingsStore.getSelectProviderCountry(this)) ? AppSettingsStore.getSelectProviderCountry(this) : getApplicationContext().getResources().getConfiguration().locale.getCountry();
            countryStep = true;
            searchFilter = "";
            countryFragment = CountrySelectFragment.newInstance(selectedCountryCode);
            // The country fragment itself goes on the back stack, giving one entry. onBackPressed
            // relies on that count to decide between popping and finishing.
            getFragmentManager().beginTransaction().replace(R.id.selectProviderView, countryFragment, COUNTRY_SELECT_FRAGMENT_TAG).addToBackStack(null).commit();
            setToolbarTitle(Localization.getString2(R.string.select_provider_button_select_country_title));
        }

        // Runs after both branches so searchFilter is already set when setupSearchView re-applies
        // it.
        setupSearchView();

        // onPreExecute and onPostExecute run on the main thread and the provider update runs in
        // the background. A provider fragment shown by then is reloaded with the new data.
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                busyHud = BusyHelper.createBusyHud(SelectProviderActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                SEHelper.updateProviders();
                return 0;
            }

            @Override
            protected void onPostExecute(Object o) {
                if (providerFragment != null) {
                    providerFragment.reloadProviders();
                }
                // When the activity is finishing, the indicator is left for onDestroy to dismiss.
                if (!isFinishing() && busyHud != null) {
                    busyHud.dismiss();
                    busyHud = null;
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        if (busyHud != null) {
            busyHud.dismiss();
            busyHud = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(SELECTED_COUNTRY_CODE_KEY, selectedCountryCode);
        savedInstanceState.putBoolean(IS_SELECT_COUNTRY_STATE_KEY, countryStep);
        // The title is stored as text so a restored screen shows the same country name or step
        // title.
        savedInstanceState.putString(TOOLBAR_TITLE_KEY, _toolbar.getTitle().toString());
        savedInstanceState.putString(FILTER_KEY, searchFilter);
    }

    /**
     * Inflates the menu and keeps the search item in searchMenuItem. The back arrow goes through
     * onBackPressed, so it follows the same step logic as the system back button.
     */
    private void setupToolbar() {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
        _toolbar.setOverflowIcon(IconStore.getOverflowIcon(this));
        _toolbar.setNavigationOnClickListener(this::onNavigateUp);
        _toolbar.inflateMenu(R.menu.menu_activity_select_provider);
        Menu menu = _toolbar.getMenu();
        searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setIcon(IconStore.getSearchIcon(this));
    }

    private void onNavigateUp(View view) {
        onBackPressed();
    }

    /**
     * Text changes reload the provider list live. In the provider step, collapsing the search item
     * or tapping its close button clears the filter and reloads the full list.
     */
    private void setupSearchView() {
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(_toolbar.getMenu().findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchFilter = s;
                if (providerFragment != null) {
                    providerFragment.loadProviders(s);
                }
                // Returning false leaves SearchView's default handling of text changes in place.
                return false;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (!countryStep) {
                    if (providerFragment != null) {
                        searchFilter = "";
                        providerFragment.loadProviders(searchFilter);
                    }
                    return true;
                }
                // Collapse is allowed in both steps; only the provider step also resets the
                // filter.
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        // The close button gets its own handler, which clears the text without submitting and
        // reloads the unfiltered list.
        ImageView searchClose = (ImageView) searchView.findViewById(com.facebook.R.id.search_close_btn);
        searchClose.setOnClickListener(view -> onSearchCloseClicked(searchView, view));
        // Re-applies a restored filter; differing text fires onQueryTextChange, and the submit is
        // consumed by onQueryTextSubmit.
        searchView.setQuery(searchFilter, true);
    }

    private void onSearchCloseClicked(SearchView searchView, View view) {
        if (!countryStep) {
            if (providerFragment != null) {
                searchFilter = "";
                searchView.setQuery("", false);
                providerFragment.loadProviders(searchFilter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Two entries mean the provider fragment sits above the country fragment, so popping
        // returns to countries, drops providerFragment and hides search. Otherwise, for example
        // with only the country entry, a cancel event is logged and the screen closes.
        if (!countryStep && getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
            providerFragment = null;
            countryStep = true;
            setToolbarTitle(Localization.getString2(R.string.select_provider_button_select_country_title));
        } else {
            AnalyticsHelper.logEventWithValue(
                    "\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0431\u0430\u043d\u043a\u0430",
                    "\u041e\u0442\u043c\u0435\u043d\u0430",
                    "\u0421\u043f\u0438\u0441\u043e\u043a \u0441\u0442\u0440\u0430\u043d",
                    0);
            finish();
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        // The chosen code is saved in settings so the next visit starts with it.
        selectedCountryCode = country.getCode();
        AppSettingsStore.setSelectProviderCountry(this, country.getCode());
        providerFragment = ProviderSelectFragment.newInstance(country);
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.selectProviderView, providerFragment, PROVIDER_SELECT_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
        AnalyticsHelper.logEvent(
                "\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0431\u0430\u043d\u043a\u0430",
                "\u042d\u043a\u0440\u0430\u043d \u043e\u0442\u043a\u0440\u044b\u0442 - \u0441\u043f\u0438\u0441\u043e\u043a \u0431\u0430\u043d\u043a\u043e\u0432");

        // Set before setToolbarTitle so the search item becomes visible for the provider list.
        countryStep = false;
        setToolbarTitle(country.getName());
    }

    @Override
    public void onProviderSelected(Provider provider) {
        // An engine customer is created on first use. Any status other than the no-error value is
        // shown by name in an error message, and the method returns before the dialog.
        if (!EngineHelper.SaltEdge.Customer.hasCustomer()) {
            EngineHelper.SaltEdge.SeStatus status = EngineHelper.SaltEdge.Customer.createCustomer();
            if (status != EngineHelper.SaltEdge.SeStatus.SE_ERROR_NONE) {
                UserResponseHelper.showTitledMessage(
                        this,
                        Localization.getString2(R.string.common_error),
                        String.format("%s:\n%s", Localization.getString2(R.string.select_provider_internal_error), status.name()));
                return;
            }
        }

        // Shows the localized HTML message in a WebView inside a dialog that back and outside taps
        // cannot dismiss, so the user must pick a button.
        WebView webView = new WebView(this);
        webView.loadData(
                Localization.getString2(R.string.select_provider_view_provider_message),
                "text/html", "utf-8");
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(webView);
        alert.setCancelable(false);
        alert.setTitle(Localization.getString2(R.string.select_provider_view_provider_title));
        alert.setNegativeButton(
                Localization.getString2(R.string.common_cancel),
                (dialogInterface, i) -> onCancelConfirmed(dialogInterface, i));
        alert.setPositiveButton(
                Localization.getString2(R.string.select_provider_button_go_to_title),
                (dialog, which) -> onProviderConfirmed(provider, dialog, which));
        alert.create().show();
    }

    /**
     * Cancelling the confirmation closes the whole screen, not just the dialog.
     */
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    final void onProviderConfirmed(Provider provider, DialogInterface dialog, int which) {
        // Starts the add-login flow for the provider's id, then closes this picker.
        AuthenticationService.startAddLogin(provider.get_id());
        finish();
    }

    /**
     * Also syncs the search item with countryStep, so callers must set countryStep first. The item
     * is hidden and collapsed in the country step and visible in the provider step.
     */
    private void setToolbarTitle(String title) {
        _toolbar.setTitle(title);
        searchMenuItem.setVisible(!countryStep);
        if (countryStep) {
            searchMenuItem.collapseActionView();
        }
    }

    /**
     * Bundle keys for the saved step, filter, country and title, followed by the tags used to find
     * the fragments again after recreation.
     */
    private static final String IS_SELECT_COUNTRY_STATE_KEY = "IS_SELECT_COUNTRY_STATE_KEY";
    private static final String FILTER_KEY = "FILTER_KEY";
    private static final String SELECTED_COUNTRY_CODE_KEY = "SELECTED_COUNTRY_CODE_KEY";
    private static final String TOOLBAR_TITLE_KEY = "TOOLBAR_TITLE_KEY";
    private static final String COUNTRY_SELECT_FRAGMENT_TAG = "COUNTRY_SELECT_FRAGMENT_TAG";
    private static final String PROVIDER_SELECT_FRAGMENT_TAG = "PROVIDER_SELECT_FRAGMENT_TAG";
}

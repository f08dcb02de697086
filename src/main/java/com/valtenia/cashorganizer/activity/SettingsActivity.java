/*
 * Runs the app's settings screen. The activity stacks three preference fragments (general,
 * additional, data) in their own containers and is the listener for the language and main-currency
 * dialogs that the general fragment opens, so those choices return through onResult here. General
 * preferences change engine settings, open other screens through the injected navigator, or start
 * the PIN activity, whose result goes back to the fragment. A language change recreates the
 * activity and sets a flag, kept in the saved state, that makes leaving the screen restart
 * MainActivity instead of just closing. Each fragment resizes its view to its content before every
 * draw.
 */
package com.valtenia.cashorganizer.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;
import com.lb.material_preferences_library.custom_preferences.SwitchPreference;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.SelectItemListAdapter;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.StrVector;
import com.valtenia.cashorganizer.dialogs.SelectItemDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectMainCurrencyDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.Currency;
import com.valtenia.cashorganizer.models.SelectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both dialog listener interfaces makes the language and currency dialogs report to
 * the activity rather than to the fragment that opened them.
 */
public class SettingsActivity extends MyPinActivity
        implements SelectItemDialogFragment.ItemSelectInteractionListener,
        SelectMainCurrencyDialogFragment.MainCurrencySelectInteractionListener {
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    /**
     * These references are refreshed in onCreate, either to new instances or to the ones the
     * fragment manager restored. onResult reads the general fragment's request codes and
     * preferences through generalFragment.
     */
    SettingsGeneralFragment generalFragment;
    SettingsAdditionFragment additionFragment;
    SettingsDataFragment dataFragment;
    private final int defaultState = 1;
    private final String languageChangedKey = "LANGUAGE_CHANGED_KEY";

    /**
     * Set once a new language is chosen. While it is true, leaving the screen by the toolbar arrow
     * or the back key launches MainActivity. It is saved and restored with the instance state
     * because choosing a language recreates this activity.
     */
    private boolean languageChanged = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(languageChangedKey, languageChanged);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Android calls this only with a non-null bundle; if the key is absent the flag reads as
        // false.
        languageChanged = savedInstanceState.getBoolean(languageChangedKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The content view must be set before ButterKnife.bind so the generated binder can find
        // the toolbar, and binding must come before setupToolbar reads _toolbar.
        setContentView(2130968648);
        ButterKnife.bind(this);

        setupToolbar();

        // After a recreation, such as rotation or the recreate() call in onResult, the fragment
        // manager has already restored the fragment under this tag. Adding a new one would put a
        // second copy in the container, so the existing one is looked up instead.
        if (getFragmentManager().findFragmentByTag("GENERAL_FRAGMENT_TAG") == null) {
            generalFragment = new SettingsGeneralFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.settings_general_layout, generalFragment, "GENERAL_FRAGMENT_TAG").commit();
        } else {
            generalFragment = (SettingsGeneralFragment) getFragmentManager().findFragmentByTag("GENERAL_FRAGMENT_TAG");
        }

        // Same restore-or-add rule as the general fragment, using its own tag and container.
        if (getFragmentManager().findFragmentByTag("ADDITION_FRAGMENT_TAG") == null) {
            additionFragment = new SettingsAdditionFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.settings_addition_layout, additionFragment, "ADDITION_FRAGMENT_TAG").commit();
        } else {
            additionFragment = (SettingsAdditionFragment) getFragmentManager().findFragmentByTag("ADDITION_FRAGMENT_TAG");
        }

        if (getFragmentManager().findFragmentByTag("DATA_FRAGMENT_TAG") == null) {
            dataFragment = new SettingsDataFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.settings_data_layout, dataFragment, "DATA_FRAGMENT_TAG").commit();
        } else {
            dataFragment = (SettingsDataFragment) getFragmentManager().findFragmentByTag("DATA_FRAGMENT_TAG");
        }

        // The runtime permission is requested only on API 23 and later, since older versions grant
        // it at install. Request code 1 is the one matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }

        // Logs the screen-opened analytics event. The same category string recurs in most settings
        // events below.
        AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                "\u042d\u043a\u0440\u0430\u043d \u043e\u0442\u043a\u0440\u044b\u0442");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Matches the request code 1 passed to requestPermissions in onCreate.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }

    private void setupToolbar() {
        // The toolbar is configured only if the binder found it. The title and up-button calls
        // rely on getSupportActionBar() returning the toolbar just installed by
        // setSupportActionBar.
        if (_toolbar != null) {
            setSupportActionBar(_toolbar);

            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            // The title is fetched through Localization rather than getString and then
            // capitalized.
            getSupportActionBar().setTitle(Strings.capitalize(Localization.getString2(2131297038)));

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Routing the navigation icon through navigateBack, rather than the default up
            // handling, makes the language-change restart apply to the toolbar arrow as well.
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateBack(v);
                }
            });
        }
    }

    /**
     * With a changed language, MainActivity is started with NEW_TASK and CLEAR_TASK, which drops
     * every activity in the existing task, this one included. Otherwise the screen just finishes.
     */
    private void navigateBack(View v) {
        if (languageChanged) {
            Intent openMainRestartActivity = new Intent(this, MainActivity.class);
            openMainRestartActivity.putExtra("init_error", 0);
            openMainRestartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(openMainRestartActivity);
        } else {
            finish();
        }
    }

    @Override
    public List<SelectItemListAdapter.Item> loadItems(int itemType) {
        List<SelectItemListAdapter.Item> items = new ArrayList<>();
        StrVector local_ids = COEngine_Wrapper.getLocalIds();

        for (int index = 0; index < local_ids.size(); index++) {
            String id = local_ids.get(index).toStdString();
            String text = COEngine_Wrapper.getLocalDesc(local_ids.get(index)).toStdString();
            SelectItemListAdapter.Item newItem = new SelectItemListAdapter.Item(index, text, id);
            items.add(newItem);
        }

        return items;
    }

    @Override
    public void onResult(SelectResult selectResult, int requestCode) {
        // Unsuccessful selections are ignored. The request codes are the fragment's static values,
        // 2 for language and 3 for currency, and any other code falls through without effect.
        if (selectResult.success) {
            if (requestCode == generalFragment.languageRequestCode) {
                // instanceof already rejects null, so the tag must be a non-null String holding
                // the locale id.
                if (selectResult.tag != null && selectResult.tag instanceof String) {
                    String localId = (String) selectResult.tag;

                    Preference p = generalFragment.findPreference
                            (getResources().getString(2131297281));
                    // The choice is written to app settings, which the general fragment reads for
                    // its language summary, and applied to the engine before the reset event is
                    // posted. Anything handling that event therefore already sees the new locale.
                    AppSettingsStore.setUserLocal(MyApplication.getAppContext(), localId);
                    COEngine_Wrapper.setLocal(localId);

                    EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SETTINGS));
                    // recreate() schedules the relaunch rather than running it at once, so the
                    // flag set on the next line is still written by onSaveInstanceState and read
                    // back by the new instance.
                    this.recreate();
                    languageChanged = true;
                }
            } else if (requestCode == generalFragment.currencyRequestCode) {
                // Takes the first selected id, so a successful currency result must carry at least
                // one. The summary is then read back from the engine rather than from the result,
                // so it shows what the engine actually stored.
                EngineHelper.CurrencyHelper.setDefaultCurrency(selectResult.ids.get(0));


                EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SETTINGS));

                Preference prefCurrency = generalFragment.findPreference(getResources().getString(2131297286));
                prefCurrency.setSummary(EngineHelper.CurrencyHelper.getDefaultCurrency().getName());
            }
        }
    }

    /**
     * Back-key counterpart of navigateBack. On a language change it uses CLEAR_TOP, which closes
     * the activities above an existing MainActivity in this task instead of clearing the whole
     * task.
     */
    @Override
    public void onBackPressed() {
        if (languageChanged) {
            Intent openMainRestartActivity = new Intent(this, MainActivity.class);
            openMainRestartActivity.putExtra("init_error", 0);
            openMainRestartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(openMainRestartActivity);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // SettingsDataFragment marks the application as stopping before it finishes this screen.
        // If the activity is started again while that mark is set, it closes at once instead of
        // showing settings.
        if (MyApplication.isStopping()) {
            MiscUtils.writeLog("SettingsActivity::onStart() - app need restart, so finish activity");

            this.finish();
        }
    }

    /**
     * Main preference list: default currency, automatic rate updates, links to the dictionary
     * screens, PIN lock, backup manager and language. Currency and language results reach the
     * activity's onResult, while PIN results come to this fragment's onActivityResult because the
     * fragment starts that activity itself.
     */
    public static class SettingsGeneralFragment extends PreferenceFragment {
        /**
         * Request codes for the PIN activity; because startActivityForResult is called on the
         * fragment, they only need to be distinct here. The language and currency codes are public
         * statics so the activity can match dialog results against them.
         */
        private int pinSetRequestCode = 0;
        private int pinRemoveRequestCode = 1;
        public static int languageRequestCode = 2;
        public static int currencyRequestCode = 3;

        boolean fitToContent = true;

        /**
         * Returns true whatever the fitToContent field holds, so fitHeight resizes this fragment
         * on every pre-draw.
         */
        public boolean getFitToContent() {
            return true;
        }

        /**
         * Set by the generated members injector during onCreate and null before that, as is
         * request below.
         */
        INavigator navigator;

        IRequest request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The preferences must be loaded before any findPreference call below. Injection must
            // happen before any click listener can run, because the listeners use navigator and
            // request.
            addPreferencesFromResource(2131165188);

            MyApplication.getComponent().inject(this);

            // Each preference is found by a key from string resources that must match the XML just
            // loaded. Titles are replaced with localized strings at runtime, and most summaries
            // are cleared.
            Preference defaultCurrency = findPreference(getResources().getString(2131297286));
            Currency cur = EngineHelper.CurrencyHelper.getDefaultCurrency();
            defaultCurrency.setTitle(Localization.getString2(2131296817));
            defaultCurrency.setSummary(cur.getName());
            defaultCurrency.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(final Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u0412\u0430\u043b\u044e\u0442\u044b");

                    // Opens the currency dialog on the host activity, with the current default id
                    // passed in; the cast requires a FragmentActivity host. The result arrives in
                    // SettingsActivity.onResult under currencyRequestCode, which also refreshes
                    // this summary.
                    request.showMainCurrencyDialog((FragmentActivity) getActivity(), currencyRequestCode, EngineHelper.CurrencyHelper.getDefaultCurrencyId());
                    return true;
                }
            });


            SwitchPreference updateRates = (SwitchPreference) findPreference(getResources().getString(2131297274));
            updateRates.setTitle(Localization.getString2(2131297520));
            updateRates.setSummary(null);
            // The initial state comes from the engine, so the switch shows the engine setting even
            // if the stored preference value differs.
            updateRates.setChecked(COEngine_Wrapper.getAutoUpdateRates());
            updateRates.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u0410\u0432\u0442\u043e\u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u043a\u0443\u0440\u0441\u043e\u0432");
                    // The switch supplies a Boolean, hence the cast. Returning true lets the
                    // switch keep and show the new value.
                    COEngine_Wrapper.setAutoUpdateRates((boolean) newValue);
                    return true;
                }
            });

            // Returning true from each click handler marks the click as handled. Navigation to the
            // dictionary screens below goes through the injected navigator.
            Preference categories = findPreference(getResources().getString(2131297277));
            categories.setTitle(Localization.getString2(2131297521));
            categories.setSummary(null);
            categories.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u041a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438");
                    navigator.openCategories(getActivity());
                    return true;
                }
            });

            Preference projects = findPreference(getResources().getString(2131297284));
            projects.setTitle(Localization.getString2(2131297537));
            projects.setSummary(null);
            projects.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u041f\u0440\u043e\u0435\u043a\u0442\u044b");
                    navigator.openProjects(getActivity());
                    return true;
                }
            });

            Preference tags = findPreference(getResources().getString(2131297287));
            tags.setTitle(Localization.getString2(2131297540));
            tags.setSummary(null);
            tags.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", "\u0422\u044d\u0433\u0438");
                    navigator.openTagDictionary(getActivity());
                    return true;
                }
            });

            Preference accountGroups = findPreference(getResources().getString(2131297273));
            accountGroups.setTitle(Localization.getString2(2131297518));
            accountGroups.setSummary(null);
            accountGroups.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u0413\u0440\u0443\u043f\u043f\u044b \u0441\u0447\u0435\u0442\u043e\u0432");
                    navigator.openAccountGroups(getActivity());
                    return true;
                }
            });

            Preference banks = findPreference(getResources().getString(2131297276));
            banks.setTitle(Localization.getString2(2131297519));
            banks.setSummary(null);
            banks.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u0411\u0430\u043d\u043a\u0438 \u0438 \u0441\u0447\u0435\u0442\u0430");
                    navigator.openBanks(getActivity());
                    return true;
                }
            });

            SwitchPreference pin = (SwitchPreference) findPreference(getResources().getString(2131297282));
            pin.setTitle(Localization.getString2(2131297160));
            pin.setSummary(null);
            LockManager manager = LockManager.getInstance();
            // The switch is given a state only when both manager and manager.getAppLock() are
            // non-null.
            if (manager != null && manager.getAppLock() != null) {
                pin.setChecked(manager.getAppLock().isPasscodeSet());
            }
            // The change is always accepted, so the switch flips at once and onActivityResult
            // later corrects it. Turning it on starts the PIN activity with type 0 under
            // pinSetRequestCode; turning it off sends type 1 under pinRemoveRequestCode.
            pin.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", "PIN");

                    if ((boolean) newValue) {
                        Intent intent = new Intent(getActivity(), PinRequestActivity.class);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, pinSetRequestCode);
                    } else {
                        Intent intent = new Intent(getActivity(), PinRequestActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, pinRemoveRequestCode);
                    }
                    return true;
                }
            });

            Preference backupManager = findPreference(getResources().getString(2131297275));
            backupManager.setTitle(Localization.getString2(2131296930));
            backupManager.setSummary(null);
            backupManager.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u041c\u0435\u043d\u0435\u0434\u0436\u0435\u0440 \u0440\u0435\u0437\u0435\u0440\u0432\u043d\u044b\u0445 \u043a\u043e\u043f\u0438\u0439");
                    navigator.openBackupManager(getActivity());
                    return true;
                }
            });

            Preference languages = findPreference(getResources().getString(2131297281));
            languages.setTitle(Localization.getString2(2131297528));
            // Read once at creation and captured by the click listener as the value handed to the
            // dialog. A language change recreates the activity, which creates this fragment again
            // and rereads the value.
            final String userLocal = AppSettingsStore.getUserLocal(MyApplication.getAppContext());
            languages.setSummary(COEngine_Wrapper.getLocalDesc(new Str(userLocal)).toStdString());
            languages.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The selection comes back to SettingsActivity.onResult, where it is matched
                    // by languageRequestCode.
                    request.showItemDialogWithValue((FragmentActivity) getActivity(),
                            languageRequestCode,
                            Localization.getString2(2131297528),
                            null,
                            userLocal);
                    return true;
                }
            });
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only a RESULT_OK from setting or removing refreshes the switch from the lock
            // manager. A set or remove that does not return RESULT_OK restores the previous state.
            if (resultCode == Activity.RESULT_OK &&
                    (requestCode == pinSetRequestCode || requestCode == pinRemoveRequestCode)) {
                // The switch is reset from isPasscodeSet() rather than from the action that was
                // requested, so it shows what the PIN activity actually left in place.
                SwitchPreference pin = (SwitchPreference) findPreference
                        (getResources().getString(2131297282));
                LockManager manager = LockManager.getInstance();
                pin.setChecked(manager.getAppLock().isPasscodeSet());

                // The analytics action is chosen by the resulting passcode state, set or removed.
                AnalyticsHelper.logEvent("PIN", (manager.getAppLock().isPasscodeSet() ?
                        "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430" : "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435"));
                // A lock timeout is offered only after a PIN has been set, not after a removal.
                if (requestCode == pinSetRequestCode) {
                    // Timeouts are in milliseconds, from 5 seconds to 30 minutes. The stored value
                    // must match an entry exactly for that row to be preselected.
                    final int[] timeouts = {
                            5000, 10000, 15000, 30000, 60000, 300000, 600000, 900000, 1800000
                    };
                    int current = AppSettingsStore.getLockTimeout(getActivity());
                    // pos stays -1 when the stored timeout is not in the array, and -1 makes the
                    // single-choice list start with no row checked.
                    int pos = -1;
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < timeouts.length; i++) {
                        // Labels under one minute use the first unit string, and the rest are
                        // divided by 60 and use the second. For example, 5000 gives 5 with the
                        // first unit, and 300000 gives 300 seconds, shown as 5 with the second
                        // unit.
                        int val = timeouts[i] / 1000;
                        if (val < 60) {
                            list.add(String.valueOf(val) +
                                    " " + Localization.getString2(2131297487));
                        } else {
                            list.add(String.valueOf(val / 60) +
                                    " " + Localization.getString2(2131297042));
                        }

                        if (timeouts[i] == current) {
                            pos = i;
                        }
                    }

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setTitle(Localization.getString2(2131297192));
                    alertDialogBuilder.setSingleChoiceItems(list.toArray(new CharSequence[list.size()]), pos,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {
                                    // The chosen timeout is saved to app settings and also applied
                                    // to the current app lock.
                                    if (item >= 0) {
                                        AppSettingsStore.setLockTimeout(
                                                getActivity(), timeouts[item]);
                                        LockManager.getInstance().getAppLock().setTimeout((long) timeouts[item]);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            } else if (resultCode != Activity.RESULT_OK &&
                    (requestCode == pinSetRequestCode || requestCode == pinRemoveRequestCode)) {
                SwitchPreference pin = (SwitchPreference) findPreference
                        (getResources().getString(2131297282));
                // The switch has already flipped, so it is set back here. A failed removal means a
                // PIN still exists, so the switch is checked; a failed set means none exists, so
                // it is unchecked.
                pin.setChecked(requestCode == pinRemoveRequestCode);
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // The view exists by onActivityCreated, so the listener can be attached here. It is
            // never removed and runs before every draw of the view.
            super.onActivityCreated(savedInstanceState);

            (getView()).getViewTreeObserver()
                    .addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    return fitHeight();
                                }

                            }
                    );

        }

        // Stretches the fragment view to the full height of its content.
        final boolean fitHeight() {
            // The AT_MOST spec caps the measured height at 0xFFFFFF pixels, enough for the list to
            // report its full content height, which is then written into the layout params.
            // Returning true lets the current frame draw.
            if (getFitToContent()) {
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(
                        0xFFFFFF, View.MeasureSpec.AT_MOST);

                (getView()).measure(
                        (getView()).getMeasuredWidth(), heightSpec);

                (getView()).getLayoutParams().height = getView().getMeasuredHeight();
            }
            return true;
        }
    }

    /**
     * Secondary preferences: the rules, privacy and thanks pages opened through the navigator, a
     * social page and a log e-mail through IntentHelper, and a version entry that reveals the
     * error log after repeated taps.
     */
    public static class SettingsAdditionFragment extends PreferenceFragment {
        boolean fitToContent = true;

        public boolean getFitToContent() {
            return fitToContent;
        }

        INavigator navigator;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(2131165186);

            // Only navigator is filled here; this fragment has no request field.
            MyApplication.getComponent().inject(this);

            Preference usage_rules = findPreference(getResources().getString(2131297289));
            usage_rules.setTitle(Localization.getString2(2131297538));
            usage_rules.setSummary(null);
            usage_rules.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u041f\u0440\u0430\u0432\u0438\u043b\u0430 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f");

                    // Each web link passes a localized title and a second localized string to the
                    // navigator. The cast requires an AppCompatActivity host.
                    navigator.openWebLink((AppCompatActivity) getActivity(),
                            Localization.getString2(2131297529),
                            Localization.getString2(2131296611));
                    return true;
                }
            });

            Preference privacy = findPreference(getResources().getString(2131297288));
            privacy.setTitle(Localization.getString2(2131297536));
            privacy.setSummary(null);
            privacy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u041a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u044c");

                    navigator.openWebLink((AppCompatActivity) getActivity(),
                            Localization.getString2(2131297536),
                            Localization.getString2(2131297345));
                    return true;
                }
            });

            Preference thank = findPreference(getResources().getString(2131297285));
            thank.setTitle(Localization.getString2(2131297541));
            thank.setSummary(null);
            thank.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u0411\u043b\u0430\u0433\u043e\u0434\u0430\u0440\u043d\u043e\u0441\u0442\u0438");

                    navigator.openWebLink((AppCompatActivity) getActivity(),
                            Localization.getString2(2131297541),
                            Localization.getString2(2131297643));
                    return true;
                }
            });

            Preference facebook = findPreference(getResources().getString(2131297280));
            // This entry keeps its title from the XML; only its summary is cleared.
            facebook.setSummary(null);
            facebook.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", "Facebook");

                    IntentHelper.openFacebookPage(getActivity());
                    return true;
                }
            });

            Preference email_help = findPreference(getResources().getString(2131297279));
            email_help.setTitle(Localization.getString2(2131297539));
            email_help.setSummary(null);
            email_help.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u041f\u043e\u043c\u043e\u0449\u044c e-mail");

                    IntentHelper.exportLogByEmail(getActivity());
                    return true;
                }
            });

            Preference clump = findPreference(getResources().getString(2131297290));
            // Version name and code come from the package info. If the lookup throws, the title
            // and summary from the XML stay as they are.
            try {
                String app_ver = getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0).versionName;
                int app_build = getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0).versionCode;
                clump.setTitle(String.format("Version: %s", app_ver));
                clump.setSummary(String.format("Build: %s", app_build));
            } catch (PackageManager.NameNotFoundException e) {
            }
            clump.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Every eighth tap copies the error log to the clipboard and shows it.
                    clickCount++;
                    // At 8 the counter goes back to 0, so the next tap starts a new round. Because
                    // clickCount is a static field of the activity class, taps are counted across
                    // fragment instances.
                    if (clickCount == 8) {
                        clickCount = 0;
                        // The log text is read through the engine from the database folder. The
                        // clipboard entry is labelled with the lock library's app name string.
                        String text = COEngine_Wrapper.getLogErrors(COEngine_Wrapper.getDbFolder() + "cashorg.log").toStdString();
                        ClipboardManager clipboard = (ClipboardManager) preference.getContext().getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(getResources().getString(com.github.orangegangsters.lollipin.lib.R.string.app_name), text);
                        clipboard.setPrimaryClip(clip);

                        // The dialog is not cancelable, so it closes only through its buttons. The
                        // negative button also deletes the log file; the positive one only
                        // dismisses.
                        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(preference.getContext());
                        builder.setCancelable(false)
                                .setMessage(text)
                                .setNegativeButton(Localization.getString2(2131296891), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        File file = new File(COEngine_Wrapper.getDbFolder(), "cashorg.log");
                                        file.delete();

                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(Localization.getString2(2131296897), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    return true;
                }
            });
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // Same pre-draw resizing as the general fragment. Here it depends on fitToContent,
            // which stays true unless something changes it.
            super.onActivityCreated(savedInstanceState);

            (getView()).getViewTreeObserver()
                    .addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    return fitHeight();
                                }

                            }
                    );

        }

        // Stretches the fragment view to the full height of its content.
        final boolean fitHeight() {
            // The view is measured with the capped height spec and its layout params take the
            // measured height. Returning true lets the frame draw.
            if (getFitToContent()) {
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(
                        0xFFFFFF, View.MeasureSpec.AT_MOST);

                (getView()).measure(
                        (getView()).getMeasuredWidth(), heightSpec);

                (getView()).getLayoutParams().height = getView().getMeasuredHeight();
            }
            return true;
        }
    }

    /**
     * Static, so the tap count is shared by all fragment instances and survives activity
     * recreation for the life of the process.
     */
    public static int clickCount = 0;

    /**
     * Holds a single destructive action, clearing all data after confirmation. It performs no
     * injection and has no injected fields.
     */
    public static class SettingsDataFragment extends PreferenceFragment {
        boolean fitToContent = true;

        public boolean getFitToContent() {
            return fitToContent;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(2131165187);

            Preference clear_data = findPreference(getResources().getString(2131297278));
            clear_data.setTitle(Localization.getString2(2131297522));
            clear_data.setSummary(null);
            clear_data.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                            "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435 \u0432\u0441\u0435\u0445 \u0434\u0430\u043d\u043d\u044b\u0445 \u043d\u0430\u0436\u0430\u0442\u043e");

                    // The Action runs only once the user confirms in the dialog built from the
                    // three localized strings. It records the clear request for the next start,
                    // marks the application as stopping and finishes the activity.
                    UserRequestHelper.ActionConfirmHelper.showConfirm(getActivity(),
                            Localization.getString2(2131296618), Localization.getString2(2131297523),
                            Localization.getString2(2131297524), new Action() {
                                @Override
                                public void run() {
                                    // Restore is turned off as clear is turned on, so the next
                                    // start sees only the clear request.
                                    AppSettingsStore.setNeedRestoreDbOnStart(getActivity(), false);
                                    AppSettingsStore.setNeedClearDbOnStart(getActivity(), true);

                                    AnalyticsHelper.logEvent("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                                            "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435 \u0432\u0441\u0435\u0445 \u0434\u0430\u043d\u043d\u044b\u0445");
                                    MiscUtils.writeLog("x SettingsDataFragment - clear db, so init restart and finish");
                                    // The stopping mark is set before finish, so if
                                    // SettingsActivity is started again, its onStart sees
                                    // MyApplication.isStopping() and closes the screen at once.
                                    MyApplication.markStopping();
                                    getActivity().finish();
                                }
                            });
                    return true;
                }
            });
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // Registers the same pre-draw height fitting as the other two fragments.
            super.onActivityCreated(savedInstanceState);

            (getView()).getViewTreeObserver()
                    .addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    return fitHeight();
                                }

                            }
                    );

        }

        // Stretches the fragment view to the full height of its content.
        final boolean fitHeight() {
            // Measures against the 0xFFFFFF cap and stores the measured height in the layout
            // params; the true return keeps the draw going.
            if (getFitToContent()) {
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(
                        0xFFFFFF, View.MeasureSpec.AT_MOST);

                (getView()).measure(
                        (getView()).getMeasuredWidth(), heightSpec);

                (getView()).getLayoutParams().height = getView().getMeasuredHeight();
            }
            return true;
        }
    }
}

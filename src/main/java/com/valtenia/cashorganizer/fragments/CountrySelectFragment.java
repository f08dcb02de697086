/*
 * Loads a list of countries through a loader and shows it in a list, telling the host activity
 * which country is picked. onAttach requires the activity to implement
 * OnCountrySelectInteractionListener. onCreate reads the preselected country code and registers
 * the loader, and onCreateView shows the busy indicator and forces a load. onLoadFinished fills a
 * new adapter, scrolls to the preselected country and reports it to the listener shortly
 * afterwards, then hides the indicator. The code is cleared after its first match, so later loads
 * do not select it again.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.CountryListAdapter;
import com.valtenia.cashorganizer.loaders.CountryListLoader;
import com.valtenia.cashorganizer.models.Country;

import java.util.List;

public class CountrySelectFragment extends Fragment implements LoaderManager.LoaderCallbacks {
    @Bind(R.id.listView)
    ListView _listView;
    @Bind(R.id.busyProgress)
    ProgressBar _busyProgress;

    private OnCountrySelectInteractionListener listener;
    private CountryListAdapter adapter;
    private String countryCode;
    /**
     * A single id, used when creating the loader, when looking it up and when checking results.
     */
    private final int loaderId = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param countryCode code of the country to select in the list
     * @return A new instance of fragment CountrySelectFragment.
     */
    public static CountrySelectFragment newInstance(String countryCode) {
        CountrySelectFragment fragment = new CountrySelectFragment();
        Bundle args = new Bundle();
        args.putString("COUNTRY_CODE_PARAM", countryCode);
        fragment.setArguments(args);
        return fragment;
    }

    public CountrySelectFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryCode = getArguments().getString("COUNTRY_CODE_PARAM");
            // Removing the code from the arguments Bundle means a fragment restored from these
            // arguments reads null and skips the automatic selection.
            getArguments().remove("COUNTRY_CODE_PARAM");
        }

        // Registering the loader here ensures it exists when onCreateView looks it up by id.
        getLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_country_select, container, false);
        ButterKnife.bind(this, rootView);

        _listView.setDividerHeight(0);
        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The adapter exists only after the first load, and clicks can only hit items
                    // it already holds.
                    listener.onCountrySelected(adapter.getItem(position));
                }
            }
        });

        // The progress bar is shown here because loading is forced below and onCreateLoader may
        // run before the view exists.
        _busyProgress.setVisibility(View.VISIBLE);
        // Forces a fresh load each time the view is created, even if the loader already has data.
        getLoaderManager().getLoader(loaderId).forceLoad();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads cast the host the same way; either throws with a clear message
        // if the host lacks the interface.
        try {
            listener = (OnCountrySelectInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnCountrySelectInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnCountrySelectInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCountrySelectInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach, so the delayed report and any later click are skipped once the
        // fragment has left its activity.
        listener = null;
        super.onDetach();
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        if (id == loaderId) {
            // The view may not exist yet when the loader is created, so the indicator is shown
            // only if it is bound.
            if (_busyProgress != null) {
                _busyProgress.setVisibility(View.VISIBLE);
            }

            return new CountryListLoader(getActivity());
        }

        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        if (loader.getId() == loaderId) {
            adapter = new CountryListAdapter(getActivity());
            // Relies on the loader delivering a List of Country; other data fails at this cast.
            adapter.setItems((List<Country>) data);
            _listView.setAdapter(adapter);

            // select currently selected country
            for (int i = 0; i < adapter.getCount(); i++) {
                // Matching ignores case, so a code "de" matches a country coded "DE"; a null
                // countryCode never matches, which is how the one-time selection is skipped later.
                if (adapter.getItem(i).getCode().equalsIgnoreCase(countryCode)) {
                    // select the country only once
                    countryCode = null;

                    _listView.setSelection(i);
                    final int selected = i;
                    // Posts the report 200 ms after scrolling; the listener is checked again at
                    // that point, because the fragment may have been detached meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onCountrySelected(adapter.getItem(selected));
                            }
                        }
                    }, 200L);

                    break;
                }
            }

            if (_busyProgress != null) {
                _busyProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing is released here; the adapter keeps the list it was given.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }

    public interface OnCountrySelectInteractionListener {
        void onCountrySelected(Country country);
    }
}

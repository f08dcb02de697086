/*
 * Lists the providers for one country, optionally narrowed by a text filter, and reports the one
 * tapped to the host activity. newInstance stores the country name and code as arguments.
 * loadProviders takes mobile providers, then other providers, from EngineHelper.SaltEdge and puts
 * a header entry before each non-empty group. The combined list goes to the adapter. Header rows
 * have ids -1 and -2, so onProviderClicked never reports them. The filter survives recreation
 * through the saved state.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.ProviderListAdapter;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.models.Country;
import com.valtenia.cashorganizer.models.Provider;

import java.util.List;

public class ProviderSelectFragment extends Fragment {

    private OnProviderSelectInteractionListener listener;
    private ProviderListAdapter adapter;
    private String countryName;
    private String countryCode;
    private String filter;

    public interface OnProviderSelectInteractionListener {
        void onProviderSelected(Provider provider);
    }

    @Bind(R.id.list) ListView _listView;

    public static ProviderSelectFragment newInstance(Country country) {
        ProviderSelectFragment fragment = new ProviderSelectFragment();
        Bundle args = new Bundle();
        args.putString("COUNTRY_NAME_PARAM", country.getName());
        args.putString("COUNTRY_CODE_PARAM", country.getCode());
        fragment.setArguments(args);
        return fragment;
    }

    public ProviderSelectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made per fragment instance in onCreate, so onCreateView can attach the
        // same adapter each time the view is rebuilt.
        adapter = new ProviderListAdapter(this.getActivity());
        if (getArguments() != null) {
            countryName = getArguments().getString("COUNTRY_NAME_PARAM");
            countryCode = getArguments().getString("COUNTRY_CODE_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_provider_select, container, false);
        ButterKnife.bind(this, result);

        if (savedInstanceState != null) {
            // Restores the filter saved in onSaveInstanceState. On first creation filter stays
            // null and is passed as null to the loaders.
            filter = savedInstanceState.getString("FILTER_KEY");
        }

        _listView.setDividerHeight(0);
        _listView.setAdapter(adapter);
        _listView.setOnItemClickListener((parent, view, position, id) -> onProviderClicked(parent, view, position, id));

        loadProviders(filter);

        return result;
    }

    final void onProviderClicked(AdapterView parent, View view, int position, long id) {
        // Header rows have ids -1 and -2, so requiring an id above zero keeps taps on headers from
        // counting as a selection.
        if (listener != null && adapter.getProvider(position).get_id() > 0) {
            listener.onProviderSelected(adapter.getProvider(position));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnProviderSelectInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnProviderSelectInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FILTER_KEY", filter);
    }

    /**
     * Uses the filter field, which holds the filter last passed to loadProviders.
     */
    public void reloadProviders() {
        loadProviders(filter);
    }

    /**
     * Worked example: 3 mobile and 5 other providers. Adding header -1 at index 0 gives 4 rows, so
     * othersHeaderIndex is 4. Adding the others gives 9 rows, and since 9 differs from 4, header
     * -2 goes in at index 4, for 10 rows in all. With no mobile providers there is no -1 header
     * and the -2 header sits at index 0. With no others, size equals the index and no -2 header is
     * added. The list from loadMobileProviders must accept insertions.
     */
    public void loadProviders(String filter) {
        this.filter = filter;
        List<Provider> providers = EngineHelper.SaltEdge.loadMobileProviders(countryCode, filter);

        if (providers.size() != 0) {
            providers.add(0, new Provider(-1, "", "", ""));
        }

        int othersHeaderIndex = providers.size();

        List<Provider> others = EngineHelper.SaltEdge.loadProviders(countryCode, filter);

        providers.addAll(others);

        if (providers.size() != othersHeaderIndex) {
            providers.add(othersHeaderIndex, new Provider(-2, "", "", ""));
        }

        adapter.setProviders(providers);
    }
}

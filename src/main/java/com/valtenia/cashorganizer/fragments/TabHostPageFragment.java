/*
 * Acts as a page that picks which child fragment to show from a type string in a bundle.
 * onCreateView first asks the host activity, through provideArguments with this page's tag and
 * key, for an up-to-date bundle. If none comes back, it falls back to its own arguments. The
 * bundle's type value selects EmptyFragment, FieldsRequestFragment, OauthRequestFragment or
 * MessageFragment. The chosen fragment gets the same bundle and replaces the container content
 * with a fade. Any other type, or no bundle at all, leaves the container empty.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TabHostPageFragment extends Fragment {

    /**
     * Key of the type string that picks the child fragment. OauthRequestFragment.createArguments
     * writes OAUTH_REQUEST_TYPE under it.
     */
    static public String typeArgsKey = "FRAGMENT_TYPE_ARGS";
    /**
     * Key of the page tag that is passed to provideArguments.
     */
    static public String tagArgsKey = "FRAGMENT_TAG_ARGS";

    public interface OnFragmentInteractionListener {
        /**
         * Returning null keeps the page's own arguments.
         */
        Bundle provideArguments(String fragmentTag, int key);
    }

    private OnFragmentInteractionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and container ids are fully qualified because the imported R is the support
        // design library's. Only the fade animations come from that R.
        View view = inflater.inflate(com.valtenia.cashorganizer.R.layout.fragment_tab_host_page, container, false);
        FragmentManager fragmentManager;

        Fragment fragment;

        Bundle dataArgs = getArguments();
        if (listener != null) {
            // This line reads getArguments() without a null check whenever a listener is attached,
            // so the page needs arguments that hold the tag and KEY_PARAM.
            Bundle newArgs = listener.provideArguments(getArguments().getString(tagArgsKey), getArguments().getInt("KEY_PARAM"));
            if (newArgs != null) {
                dataArgs = newArgs;
            }
        }

        if (dataArgs != null) {
            String fragmentType = dataArgs.getString(typeArgsKey);

            if ("EMPTY_TYPE".equals(fragmentType)) {
                // Uses the child fragment manager, so the child belongs to this page. replace
                // swaps out whatever the container held before.
                fragmentManager = getChildFragmentManager();
                fragment = new EmptyFragment();
                // The child receives the whole bundle and reads its own keys from it, such as
                // KEY_PARAM and SE_DATA_PARAM for OauthRequestFragment.
                fragment.setArguments(dataArgs);
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out)
                        .replace(com.valtenia.cashorganizer.R.id.layout_container, fragment).commit();
            }
            else if ("FIELDS_REQUEST_TYPE".equals(fragmentType)) {
                fragmentManager = getChildFragmentManager();
                fragment = new FieldsRequestFragment();
                fragment.setArguments(dataArgs);
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out)
                        .replace(com.valtenia.cashorganizer.R.id.layout_container, fragment).commit();
            }
            else if ("OAUTH_REQUEST_TYPE".equals(fragmentType)) {
                fragmentManager = getChildFragmentManager();
                fragment = new OauthRequestFragment();
                fragment.setArguments(dataArgs);
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out)
                        .replace(com.valtenia.cashorganizer.R.id.layout_container, fragment).commit();
            }
            else if ("MESSAGE_TYPE".equals(fragmentType)) {
                fragmentManager = getChildFragmentManager();
                fragment = new MessageFragment();
                fragment.setArguments(dataArgs);
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out)
                        .replace(com.valtenia.cashorganizer.R.id.layout_container, fragment).commit();
            }
        }

        return view;
    }

    public TabHostPageFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnFragmentInteractionListener, or attaching throws
            // ClassCastException.
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}

/*
 * A placeholder page that only inflates a fixed layout for its container, without attaching it,
 * and holds no arguments or state.
 */
package com.valtenia.cashorganizer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtenia.cashorganizer.R;

public class DummyTabHostPageFragment extends Fragment {

    public DummyTabHostPageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabhost_dummy, container, false);
    }
}

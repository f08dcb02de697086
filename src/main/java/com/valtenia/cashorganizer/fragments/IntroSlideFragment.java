/*
 * Inflates the layout whose resource id was passed in the arguments and hands the inflated view to
 * the host context. The host must implement IntroSlideFragmentListener, which onAttach enforces.
 * The same class therefore serves any number of slides, each differing only in its layout id.
 */
package com.valtenia.cashorganizer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IntroSlideFragment extends Fragment {

	private int layoutResId;
	private IntroSlideFragmentListener listener;
	
	public static IntroSlideFragment newInstance(int layoutResId) {
		IntroSlideFragment fragment = new IntroSlideFragment();
		Bundle args = new Bundle();
		// The id is stored in the arguments, which the framework passes back when it recreates the
		// fragment, so onCreate can read it again.
		args.putInt("layoutResId", layoutResId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A public no-argument constructor lets the framework recreate the fragment; its state comes
	 * back through the arguments.
	 */
	public IntroSlideFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the key, layoutResId stays 0.
		if (getArguments() != null && getArguments().containsKey("layoutResId"))
			layoutResId = getArguments().getInt("layoutResId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result = inflater.inflate(layoutResId, container, false);
		// The host receives the resource id along with the view, so it can tell which slide it is
		// setting up.
		if (listener != null)
			listener.onSlideViewCreated(layoutResId, result);
		return result;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A context that does not implement the interface fails at attach time with a message
			// naming it.
			listener = (IntroSlideFragmentListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement IntroSlideFragmentListener");
		}
	}

	public interface IntroSlideFragmentListener {
		void onSlideViewCreated(int resId, View view);
	}

}

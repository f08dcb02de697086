/*
 * Shows import progress as a bar, a percentage label and an info line. Callers push values through
 * updateProgress, which clamps and stores them and redraws only when the views are bound. onStart
 * redraws, so values set before the view existed appear once it does. Progress and info are
 * written to saved state and read back in onCreateView.
 */
package com.valtenia.cashorganizer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ImportICAFragment extends Fragment {
	@Bind(R.id._txtProgress)
	TextView _txtProgress;
	@Bind(R.id._progressBar)
	ProgressBar _progressBar;
	@Bind(R.id._txtInfo)
	TextView _txtInfo;
	
	private int progress;
	private String progressInfo;
	
	private static final String PROGRESS_VALUE_KEY = "PROGRESS_VALUE_KEY";
	private static final String PROGRESS_INFO_KEY = "PROGRESS_INFO_KEY";
	
	/**
	 * Takes no arguments; progress starts at 0 and the info line is filled in by onCreateView.
	 */
	public static ImportICAFragment newInstance() {
		return new ImportICAFragment();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt(PROGRESS_VALUE_KEY, progress);
		savedInstanceState.putString(PROGRESS_INFO_KEY, progressInfo);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		refreshViews();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.import_ica_view, container, false);
		ButterKnife.bind(this, result);
		// Without saved state the values stored so far are kept, starting at 0 and an empty info line.
		if (savedInstanceState != null) {
			progress = savedInstanceState.getInt(PROGRESS_VALUE_KEY);
			progressInfo = savedInstanceState.getString(PROGRESS_INFO_KEY);
		} else if (progressInfo == null) {
			progressInfo = "";
		}
		_progressBar.setIndeterminate(false);
		// A maximum of 100 matches the 0 to 100 range that updateProgress enforces, so the stored
		// value is a percentage.
		_progressBar.setMax(100);
		return result;
	}
	
	private void refreshViews() {
		// Before onCreateView binds the views they are null; then only the stored values change,
		// and onStart shows them later.
		if (_progressBar != null && _txtProgress != null && _txtInfo != null) {
			_progressBar.setProgress(progress);
			// The label shows the same stored value as the bar, for example 42 becomes "42%".
			_txtProgress.setText(String.valueOf(progress) + "%");
			_txtInfo.setText(progressInfo);
		}
	}
	
	public void updateProgress(int value, String info) {
		progress = value;
		// Clamps the value to the bar's range; for example, 150 becomes 100 and -5 becomes 0.
		if (progress < 0) progress = 0;
		if (progress > 100) progress = 100;
		// A null info keeps the previous line, so a caller can update only the percentage.
		if (info != null) progressInfo = info;
		refreshViews();
	}
}

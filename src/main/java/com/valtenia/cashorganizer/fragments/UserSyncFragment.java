/*
 * Shows the progress of a user synchronization: a title, a progress area with two detail lines, an
 * error line and a finished message. Callers push state through setProgressDetails, setDone and
 * setErrorMessage; each stores the value in a field and calls updateViews, which copies the fields
 * into whichever bound views currently exist. The five fields are written to the saved-instance
 * Bundle and read back in onCreateView, and onStart applies them to the freshly inflated views.
 */
package com.valtenia.cashorganizer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

public class UserSyncFragment extends Fragment {

    public static UserSyncFragment newInstance() {
        return new UserSyncFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PROGRESS_VALUE_KEY, progressValue);
        outState.putString(PROGRESS_INFO_1_KEY, progressInfo1);
        outState.putString(PROGRESS_INFO_2_KEY, progressInfo2);
        outState.putBoolean(IS_DONE_KEY, isDone);
        outState.putString(ERROR_MESSAGE_KEY, errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usersync, container, false);
        ButterKnife.bind(this, view);

        // Restoring after binding but before onStart means the restored state reaches the views
        // through the updateViews call in onStart.
        if (savedInstanceState != null) {
            progressValue = savedInstanceState.getInt(PROGRESS_VALUE_KEY);
            progressInfo1 = savedInstanceState.getString(PROGRESS_INFO_1_KEY);
            progressInfo2 = savedInstanceState.getString(PROGRESS_INFO_2_KEY);
            isDone = savedInstanceState.getBoolean(IS_DONE_KEY);
            errorMessage = savedInstanceState.getString(ERROR_MESSAGE_KEY);
        }
        // Otherwise the fields keep their current values; a fresh instance starts with no
        // progress, no details, no error and not done.

        populateLabels();

        _progressBar.setIndeterminate(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Fixed texts are set once per view creation here rather than in updateViews, because they do
     * not depend on the synchronization state.
     */
    private void populateLabels() {
        _txtTitle.setText(Localization.getString2(R.string.ID_SYNC_UC_TITLE));
        _txtDone.setText(Localization.getString2(R.string.ID_SYNCHRONIZATION_FINISHED));
    }

    /**
     * Every view is null-checked because the setters may run while no view is bound, before
     * onCreateView or after unbind; the fields keep the value and onStart applies it later. isDone
     * shows either the finished text or the progress area, never both.
     */
    private void updateViews() {
        if (_txtDone != null) {
            _txtDone.setVisibility(isDone ? View.VISIBLE : View.GONE);
        }

        if (_progressHolder != null) {
            _progressHolder.setVisibility(isDone ? View.GONE : View.VISIBLE);
        }

        if (_txtError != null) {
            // An error is shown only when errorMessage is non-empty; for example
            // setErrorMessage(null) hides it, while setErrorMessage("Timeout") sets and shows the
            // text.
            _txtError.setVisibility(Strings.isEmpty(errorMessage) ? View.GONE : View.VISIBLE);
            if (Strings.isNotEmpty(errorMessage)) {
                _txtError.setText(errorMessage);
                View root = _txtError;
                // The parent is asked to treat the error view as its focused child, so the newly
                // shown error gets focus within its container.
                ViewParent vp = root.getParent();
                vp.requestChildFocus(_txtError, _txtError);

            }
        }

        if (_progressBar != null) {
        }

        if (_txtProgress1 != null) {
            _txtProgress1.setText(progressInfo1);
        }

        if (_txtProgress2 != null) {
            _txtProgress2.setText(progressInfo2);
        }
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
        updateViews();
    }

    public void setDone() {
        isDone = true;
        updateViews();
    }

    /**
     * Passing null for both details clears the two detail lines.
     */
    public void setProgress(int pos) {
        setProgressDetails(pos, null, null);
    }

    /**
     * Resets isDone, so progress reported after setDone brings the progress area back and hides
     * the finished text.
     */
    public void setProgressDetails(int pos, String progressInfo1, String progressInfo2) {
        isDone = false;
        this.progressValue = pos;
        this.progressInfo1 = progressInfo1;
        this.progressInfo2 = progressInfo2;
        updateViews();
    }

    private static final String PROGRESS_VALUE_KEY = "PROGRESS_VALUE_KEY";
    private static final String PROGRESS_INFO_1_KEY = "PROGRESS_INFO_1_KEY";
    private static final String PROGRESS_INFO_2_KEY = "PROGRESS_INFO_2_KEY";
    private static final String IS_DONE_KEY = "IS_DONE_KEY";
    private static final String ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY";
    /**
     * The state fields outlive the bound views; they start as 0, null and false on a new instance.
     */
    private int progressValue;
    private String progressInfo1;
    private String progressInfo2;
    private boolean isDone;
    private String errorMessage;

    @Bind(R.id.txtTitle)
    TextView _txtTitle;
    @Bind(R.id.progressBar)
    ProgressBar _progressBar;
    @Bind(R.id.txtProgress1)
    TextView _txtProgress1;
    @Bind(R.id.txtProgress2)
    TextView _txtProgress2;
    @Bind(R.id.txtError)
    TextView _txtError;
    @Bind(R.id.progressHolder)
    LinearLayout _progressHolder;
    @Bind(R.id.txtDone)
    TextView _txtDone;
}

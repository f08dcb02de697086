/*
 * Shows a full-screen, non-cancelable grid of goal types and reports the outcome to a listener
 * chosen in onAttach: the target fragment when one is set, otherwise the activity. A tap on a type
 * is not delivered at once. onTypeChosen schedules deliverType on a main-looper handler, onPause
 * removes that pending call and onResume posts it again, with confirmRunnable tracking what is
 * pending. Delivery reports chosen as true along with the type. The back key and the toolbar's
 * navigation icon report false with a null type. Each of these paths then dismisses the dialog.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.goal.GoalTypeListAdapter;
import com.valtenia.cashorganizer.core.Goal;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

public class SelectGoalTypeDialogFragment extends BaseDialogFragment
{
    public interface GoalTypeSelectInteractionListener
    {
        void onGoalTypeSelected(int requestCode, boolean chosen, Goal.Type type);
    }

    /**
     * The same key is used both to save and to restore requestCode.
     */
    private static String requestCodeKey = "REQUEST_CODE_KEY";

    private int requestCode;
    private GoalTypeListAdapter adapter = new GoalTypeListAdapter();
    private GoalTypeSelectInteractionListener listener;
    private final Handler confirmHandler = new Handler(Looper.getMainLooper());
    private Runnable confirmRunnable;

    @Bind(R.id.toolbar) Toolbar _toolbar;
    @Bind(R.id.recycler_view) RecyclerView _recyclerView;

    /**
     * setCancelable(false) stops the system from dismissing the dialog on back, so onDialogKey
     * reports the back key itself.
     */
    public static SelectGoalTypeDialogFragment newInstance(int requestCode)
    {
        SelectGoalTypeDialogFragment fragment = new SelectGoalTypeDialogFragment();
        fragment.requestCode = requestCode;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(requestCodeKey, requestCode);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (getTargetFragment() == null)
        {
            try
            {
                listener = (GoalTypeSelectInteractionListener)activity;
            }
            catch (ClassCastException e)
            {
                throw new ClassCastException(activity.toString() + " must implement GoalTypeSelectInteractionListener");
            }
        }
        else
        {
            try
            {
                listener = (GoalTypeSelectInteractionListener)getTargetFragment();
            }
            catch (ClassCastException e)
            {
                throw new ClassCastException(getTargetFragment().toString() + " must implement GoalTypeSelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialogfragment_select_goal_type, null);
        ButterKnife.bind(this, root);

        // requestCode lives in a plain field, so after recreation only this restore brings it
        // back.
        if (savedInstanceState != null)
            requestCode = savedInstanceState.getInt(requestCodeKey);

        setupToolbar();

        adapter.setListener(this::onTypeChosen);
        _recyclerView.setHasFixedSize(true);
        // Three columns. populate fills the adapter after it has been attached.
        _recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        _recyclerView.setAdapter(adapter);

        adapter.populate();

        return root;
    }

    /**
     * Each new tap first removes the pending delivery, so taps within 200 ms deliver only the last
     * type. For example, type A and then type B 100 ms later gives a single call with B.
     */
    private void onTypeChosen(Goal.Type type)
    {
        // Delivery runs 200 ms later on the main looper. A pause holds it back until the dialog
        // resumes.
        confirmHandler.removeCallbacks(confirmRunnable);
        confirmRunnable = () -> deliverType(type);
        confirmHandler.postDelayed(confirmRunnable, 200L);
    }

    final void deliverType(Goal.Type type)
    {
        // Cleared first so that a later onResume does not post the delivery again.
        confirmRunnable = null;
        if (listener != null)
            listener.onGoalTypeSelected(requestCode, true, type);

        dismiss();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getDialog().setOnKeyListener(this::onDialogKey);
        // A delivery held back by onPause restarts with a full 200 ms, not the time that was left.
        // A tap, a pause 150 ms later and then a resume delivers 200 ms after the resume.
        if (confirmRunnable != null)
            confirmHandler.postDelayed(confirmRunnable, 200L);
    }

    @Override
    public void onPause()
    {
        // confirmRunnable is kept rather than cleared, so onResume can post it again.
        confirmHandler.removeCallbacks(confirmRunnable);
        super.onPause();
    }

    final boolean onDialogKey(DialogInterface di, int keyCode, KeyEvent event)
    {
        // Only the back key is consumed: it reports that nothing was chosen and dismisses. Other
        // keys return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (listener != null)
                listener.onGoalTypeSelected(requestCode, false, null);

            dismiss();
            return true;
        }
        return false;
    }

    private void setupToolbar()
    {
        if (_toolbar != null)
        {
            _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
            _toolbar.setTitle(Localization.getString2(R.string.s638_select_goal));
            _toolbar.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    /**
     * Sends the same "nothing chosen" report as the back key.
     */
    private void onNavigationClick(View view)
    {
        if (listener != null)
            listener.onGoalTypeSelected(requestCode, false, null);

        dismiss();
    }
}

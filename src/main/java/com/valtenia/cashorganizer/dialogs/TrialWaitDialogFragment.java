/*
 * Shows a frameless, dimmed dialog that makes the user wait through a countdown before continuing,
 * with a link to the premium purchase screen. onCreateView binds the views, adds the countdown
 * length to the continue label, and starts an animator that fills the progress bar over
 * countdownSeconds. When the animation ends it sets dismissAllowed. The continue button and the
 * back-key listener added in onResume both check that flag before dismissing, while the premium
 * link closes the dialog at any time.
 */
package com.valtenia.cashorganizer.dialogs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;

public class TrialWaitDialogFragment extends DialogFragment {
    @Bind(R.id.btnContinue)
    FrameLayout _btnContinue;
    @Bind(R.id.txtContinue)
    TextView _txtContinue;
    @Bind(R.id.txtHint)
    TextView _txtHint;
    @Bind(R.id.txtPremiumInfo)
    TextView _txtPremiumInfo;

    @Bind(R.id.progress)
    ProgressBar _progress;
    /**
     * Stays false until the progress animation ends, so neither the button nor the back key can
     * close the dialog before then.
     */
    private boolean dismissAllowed;

    /**
     * Countdown length in seconds, default 5; it must be set before onCreateView, because the
     * label and the animation duration read it only there.
     */
    public long countdownSeconds;

    public TrialWaitDialogFragment() {
        dismissAllowed = false;

        countdownSeconds = 5;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME with the app theme drops the standard dialog frame, so only the layout's
        // own views are drawn.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_DialogFs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background lets the layout's shape show, and a dim of 0.6 darkens
        // the screen behind the dialog.
        getDialog().getWindow().setBackgroundDrawable(cd);
        getDialog().getWindow().setDimAmount(.6f);

        View rootView = inflater.inflate(R.layout.fragment_dialog_trial_wait, null);
        ButterKnife.bind(this, rootView);

        // Appends the count to the layout's text; with countdownSeconds 5, a label "Continue"
        // becomes "Continue 5sec".
        _txtContinue.setText(_txtContinue.getText() + " " + String.valueOf(countdownSeconds) + "sec");
        // create underlined label for premium
        _txtPremiumInfo.setPaintFlags(_txtPremiumInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        _txtPremiumInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen and then closes the dialog without waiting for the
                // countdown.
                BuyHelper.startProBuyActivity(getContext(), 9);
                dismiss();
            }
        });

        _btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissAllowed){
                    dismiss();
                }
            }
        });

        // Animates the bar's progress from 0 to 10000 at a constant rate; with countdownSeconds 5
        // the duration is 5000 ms, so progress grows by 2000 each second.
        ObjectAnimator anim = ObjectAnimator.ofInt(_progress, "progress", 0, 10000);
        anim.setDuration(countdownSeconds * 1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Unlocks dismissal once the animation has run its course; the other callbacks do
                // nothing.
                dismissAllowed = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        anim.start();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The key listener is attached in onResume, when getDialog() returns the live dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // handle back button press
                boolean handled = false;
                // Back is always consumed, so it never closes the dialog through the default
                // cancel path; it dismisses only after the countdown.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dismissAllowed) {
                        dismiss();
                    }

                    handled = true;
                }

                // Returns true only for the back key, so every other key continues to its normal
                // handling.
                return handled;
            }
        });
    }
}

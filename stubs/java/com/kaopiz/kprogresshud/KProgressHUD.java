// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry serves: a dialog with a
// turning spinner and a label on a rounded panel.
package com.kaopiz.kprogresshud;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final LinearLayout panel;
    private final TextView label;
    private final ObjectAnimator spin;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        View spinner = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                // Three quarters of a ring; the animator turns the whole view.
                float stroke = getWidth() / 10f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(Color.WHITE);
                canvas.drawArc(new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke), 0, 270, false, paint);
            }
        };
        spin = ObjectAnimator.ofFloat(spinner, "rotation", 0f, 360f);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setVisibility(View.GONE);

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (20 * density);
        panel.setPadding(padding, padding, padding, padding);
        panel.addView(spinner, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        panel.addView(label);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The spinner is the only style there is.
     */
    public KProgressHUD setStyle(Style style) {
        // The style argument is ignored in this stub, which always draws the spinner; the real
        // KProgressHUD also offers pie, annular and bar determinate styles, each with its own
        // indicator.
        return this;
    }

    /**
     * Label under the spinner.
     */
    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Whether the back key dismisses the HUD.
     */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * Spinner speed, in turns per second.
     */
    public KProgressHUD setAnimationSpeed(int speed) {
        spin.setDuration(1000L / speed);
        return this;
    }

    /**
     * How much the screen behind the HUD is dimmed, 0 to 1.
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    /**
     * Colour of the rounded panel behind the spinner and label.
     */
    public KProgressHUD setWindowColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(10 * panel.getResources().getDisplayMetrics().density);
        panel.setBackground(background);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        spin.start();
        return this;
    }

    public void dismiss() {
        spin.cancel();
        dialog.dismiss();
    }
}

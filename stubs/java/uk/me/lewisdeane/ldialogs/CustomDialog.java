// Stand-in for ldialogs' CustomDialog (uk.me.lewisdeane.ldialogs), which no registry serves: a
// dialog with a title, a content text and a positive and a negative button, each of which tells
// the ClickListener and closes the dialog.
package uk.me.lewisdeane.ldialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends BaseDialog {

    /**
     * onConfirmClick() is told of the positive button, onCancelClick() of the negative one.
     */
    public interface ClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private ClickListener listener;

    private CustomDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        int textColor = builder.darkTheme ? Color.WHITE : Color.BLACK;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        root.setBackgroundColor(builder.darkTheme ? Color.rgb(48, 48, 48) : Color.WHITE);
        if (builder.rightToLeft) {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        root.addView(text(builder, builder.title, textColor, builder.titleSize, builder.titleAlignment));
        root.addView(text(builder, builder.content, textColor, builder.contentSize, builder.contentAlignment));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding / 2, 0, 0);
        TextView negative = text(builder, builder.negativeText, builder.negativeColor, builder.negativeSize, null);
        TextView positive = text(builder, builder.positiveText, builder.positiveColor, builder.positiveSize, null);
        negative.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        positive.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        negative.setAllCaps(builder.buttonsAllCaps);
        positive.setAllCaps(builder.buttonsAllCaps);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick();
                }
                dismiss();
            }
        });
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);

        setContentView(root);
    }

    private static TextView text(Builder builder, String text, int color, int size, BaseDialog.Alignment alignment) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTypeface(builder.typeface);
        if (size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        if (alignment != null) {
            view.setGravity(alignment.gravity);
        }
        return view;
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String positiveText;
        private String content;
        private String negativeText;
        private boolean darkTheme;
        private boolean rightToLeft;
        private boolean buttonsAllCaps = true;
        private Typeface typeface;
        private int positiveColor = Color.BLACK;
        private int negativeColor = Color.BLACK;
        private int titleSize;
        private int contentSize;
        private int positiveSize;
        private int negativeSize;
        private BaseDialog.Alignment titleAlignment;
        private BaseDialog.Alignment contentAlignment;

        public Builder(Context context, String title, String positiveText) {
            this.context = context;
            this.title = title;
            this.positiveText = positiveText;
        }

        /**
         * Content text.
         */
        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Negative button text.
         */
        public Builder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Right-to-left layout.
         */
        public Builder rightToLeft(boolean rightToLeft) {
            this.rightToLeft = rightToLeft;
            return this;
        }

        /**
         * Dark background with light text.
         */
        public Builder darkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        /**
         * Button texts in capitals.
         */
        public Builder buttonsAllCaps(boolean buttonsAllCaps) {
            this.buttonsAllCaps = buttonsAllCaps;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Positive button text colour.
         */
        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        /**
         * Negative button text colour.
         */
        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        /**
         * Title text size in pixels.
         */
        public Builder titleTextSize(int size) {
            this.titleSize = size;
            return this;
        }

        /**
         * Content text size in pixels.
         */
        public Builder contentTextSize(int size) {
            this.contentSize = size;
            return this;
        }

        /**
         * Positive button text size in pixels.
         */
        public Builder positiveTextSize(int size) {
            this.positiveSize = size;
            return this;
        }

        /**
         * Negative button text size in pixels.
         */
        public Builder negativeTextSize(int size) {
            this.negativeSize = size;
            return this;
        }

        public Builder titleAlignment(BaseDialog.Alignment alignment) {
            this.titleAlignment = alignment;
            return this;
        }

        public Builder contentAlignment(BaseDialog.Alignment alignment) {
            this.contentAlignment = alignment;
            return this;
        }

        /**
         * Builds the dialog.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}

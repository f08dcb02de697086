/*
 * Lays out exactly three children in one row: a label, then two texts, each followed by an 8-pixel
 * gap. onLayout measures every visible child at its natural width and picks horizontal slots: a
 * lone label fills the row, children that fit keep their width, and otherwise the label is capped
 * and the two texts shrink by one shared ratio. It writes the widths into the children's layout
 * params, lets FrameLayout place them, then moves each visible child to its computed left and
 * right edges and sets its text again as a spannable buffer.
 */
package com.valtenia.cashorganizer.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MyCustomLayout extends FrameLayout {
    /* required constructors */
    public MyCustomLayout(Context context) {
        super(context);
    }

    public MyCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyCustomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override

    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {


        int totalWidth = right - left;

        int lftLblWidth = 0;
        int lftTxtWidth = 0;
        int rgtWidth = 0;


        int lbl0Left = 0;
        int lbl0Right = 0;

        int txt1Left = 0;
        int txt1Right = 0;

        int txt2Left = 0;
        int txt2Right = 0;


        // Gap in pixels after each child; it is added to every measured width and subtracted again
        // for each right edge.
        int pad = 8;

        int totalHeight = bottom - top;

        // Any count other than three throws, and all three children are later cast to TextView.
        if (getChildCount() != 3) {

            throw new IllegalStateException("MyCustomLayout must have 3 children!");
        }

        View lbl0 = getChildAt(0);
        View txt1 = getChildAt(1);
        View txt2 = getChildAt(2);


        // Label alone: it spans the row less one gap, e.g. width 400 gives 0 to 392.
        if (lbl0.getVisibility() != View.GONE && txt1.getVisibility() == View.GONE && txt2.getVisibility() == View.GONE) {

            lbl0Left = 0;
            lbl0Right = totalWidth - pad;
        } else {

            if (lbl0.getVisibility() != View.GONE) {

                // measure(0, 0) passes an unspecified spec, so the measured width is the child's
                // natural width.
                lbl0.measure(0, 0);
                lftLblWidth = lbl0.getMeasuredWidth() + 0 + pad;

            }

            if (txt1.getVisibility() != View.GONE) {

                txt1.measure(0, 0);

                lftTxtWidth = txt1.getMeasuredWidth() + 0 + pad;
            }

            if (txt2.getVisibility() != View.GONE) {

                txt2.measure(0, 0);

                rgtWidth = txt2.getMeasuredWidth() + 0 + pad;
            }

            // Everything fits, so the children sit left to right at natural width. E.g. widths
            // 100, 60 and 80 give slots 108, 68 and 88 in a row of 400: the label ends at 100,
            // txt1 spans 108 to 168 and txt2 spans 176 to 256.
            if (lftLblWidth + lftTxtWidth + rgtWidth <= totalWidth) {

                if (lbl0.getVisibility() != View.GONE) {

                    lbl0Right = lftLblWidth - pad;
                }

                if (txt1.getVisibility() != View.GONE) {

                    txt1Left = lftLblWidth + 0;
                    txt1Right = lftLblWidth + lftTxtWidth - pad;
                }

                if (txt2.getVisibility() != View.GONE) {

                    txt2Right = lftLblWidth + lftTxtWidth + rgtWidth - pad;
                    txt2Left = lftLblWidth + lftTxtWidth + 0;
                }

            } else {

                // A GONE label has width 0 and skips this; otherwise the label is cut down when
                // the texts leave it too little room.
                if (lftLblWidth > totalWidth - lftTxtWidth - rgtWidth) {

                    // E.g. row 400, label slot 300, text slots 68 + 88 = 156, which is at most
                    // 200, so the label gets 400 - 156 = 244.
                    if (lftTxtWidth + rgtWidth <= totalWidth / 2) {

                        lftLblWidth = totalWidth - lftTxtWidth - rgtWidth;
                    } else {

                        // When the texts need more than half the row, a label of half the row or
                        // more is capped at half.
                        if (lftLblWidth >= totalWidth / 2)
                            lftLblWidth = totalWidth / 2;
                    }

                    lbl0Right = lftLblWidth - pad;
                }

                // After the label is capped the texts may fit in what remains, and then they keep
                // their natural widths.
                if (lftTxtWidth + rgtWidth <= totalWidth - lftLblWidth) {

                    if (txt1.getVisibility() != View.GONE) {

                        txt1Left = lftLblWidth + 0;
                        txt1Right = lftLblWidth + lftTxtWidth - pad;
                    }

                    if (txt2.getVisibility() != View.GONE) {

                        txt2Right = lftLblWidth + lftTxtWidth + rgtWidth - pad;
                        txt2Left = lftLblWidth + lftTxtWidth + 0;
                    }

                } else {

                    // Not enough room: shrink both text views proportionally
                    double blockWidth = totalWidth - lftLblWidth;
                    // The ratio scales measured widths and the gap is added back. E.g. row 400,
                    // label 200, texts measured 142 and 122, slots 150 + 130 = 280: ratio is about
                    // 0.714, so txt1 gets 101 + 8 and txt2 87 + 8.
                    double ratio = blockWidth / (lftTxtWidth + rgtWidth);

                    if (txt1.getVisibility() != View.GONE) {

                        lftTxtWidth = (int) (txt1.getMeasuredWidth() * ratio) + 0 + pad;

                        txt1Left = lftLblWidth + 0;
                        txt1Right = lftLblWidth + lftTxtWidth - pad;
                    }

                    if (txt2.getVisibility() != View.GONE) {

                        rgtWidth = (int) (txt2.getMeasuredWidth() * ratio) + 0 + pad;

                        txt2Right = lftLblWidth + lftTxtWidth + rgtWidth - pad;
                        txt2Left = lftLblWidth + lftTxtWidth + 0;
                    }

                }
            }
        }

        // Each computed width is written to the child's layout params before FrameLayout lays the
        // children out.
        if (lbl0.getVisibility() != View.GONE) {

            LayoutParams params = (LayoutParams) lbl0.getLayoutParams();

            params.width = (lbl0Right + 0);
            lbl0.setLayoutParams(params);
        }

        if (txt1.getVisibility() != View.GONE) {

            LayoutParams params = (LayoutParams) txt1.getLayoutParams();

            params.width = (txt1Right - txt1Left);
            txt1.setLayoutParams(params);
        }

        if (txt2.getVisibility() != View.GONE) {

            LayoutParams params = (LayoutParams) txt2.getLayoutParams();

            params.width = (txt2Right - txt2Left);
            txt2.setLayoutParams(params);
        }

        // FrameLayout sets each child's vertical position; the layout calls below keep getTop and
        // getBottom and replace only the left and right edges.
        super.onLayout(changed, left, top, right, bottom);

        if (lbl0.getVisibility() != View.GONE) {

            // The label always starts at x 0; its text is then set again with the same content as
            // a spannable buffer.
            lbl0.layout(0, lbl0.getTop(), lbl0Right, lbl0.getBottom());
            ((TextView) lbl0).setText(((TextView) lbl0).getText(), TextView.BufferType.SPANNABLE);

        }


        if (txt1.getVisibility() != View.GONE) {

            txt1.layout(txt1Left, txt1.getTop(), txt1Right, txt1.getBottom());
            ((TextView)txt1).setText(((TextView)txt1).getText(), TextView.BufferType.SPANNABLE);
        }

        if (txt2.getVisibility() != View.GONE) {

            txt2.layout(txt2Left, txt2.getTop(), txt2Right, txt2.getBottom());
            ((TextView)txt2).setText(((TextView)txt2).getText(), TextView.BufferType.SPANNABLE);
        }
    }
}

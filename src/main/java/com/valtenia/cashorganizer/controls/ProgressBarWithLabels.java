/*
 * Shows a horizontal progress bar built from an inflated layout, with an optional info text and
 * optional marks at chosen values along the bar. setup inflates the child layout, binds its views,
 * reads XML attributes, and prepares the paint and the mark bitmap. Each public setter stores one
 * value and calls refresh, which pushes all state to the child views and invalidates. dispatchDraw
 * then draws the children and, on top of them, each mark as a caption plus a bitmap or a red line.
 * A mark's place along the bar depends on its value relative to the bar's max.
 */
package com.valtenia.cashorganizer.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.UiHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class ProgressBarWithLabels extends LinearLayout {
    @Bind(R.id.progressBarInner)
    ProgressBar _innerProgressBar;
    @Bind(R.id.txtInnerProgressInfo)
    TextView _txtInnerProgressInfo;
    @Bind(R.id.marksHolder)
    View _innerMarksPlace;

    private boolean showMarks;
    /**
     * Has no setter, so only the XML attribute sets it; it controls both the mark captions and the
     * visibility of the marks holder.
     */
    private boolean showMarkText;
    private boolean showProgressInfo;
    /**
     * Selects the mark indicator in dispatchDraw: 0 draws the mark bitmap, 1 draws a red line, and
     * any other value draws no indicator, only the caption.
     */
    private int markStyle = 1;

    private int progress = 0;
    private int max = 100;
    private ProgressBarColor color = ProgressBarColor.Green;
    private String progressInfo = "13 941 \u0420 \u0438\u0437 15 000 \u0420";
    /**
     * Both sizes are in sp: infoTextSize goes to TextView.setTextSize, and markTextSize is
     * converted to pixels for the paint.
     */
    private float infoTextSize = 10;
    private float markTextSize = 14;

    /**
     * Each pair holds a position in the same units as progress and max, plus an optional caption;
     * setup creates the list, so setters can clear it without a null check.
     */
    private List<Pair<Integer, String>> marks;
    private Paint paint;
    private Bitmap markBitmap;

    public ProgressBarWithLabels(Context context) {
        super(context);
        setup(null);
    }

    public ProgressBarWithLabels(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public ProgressBarWithLabels(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressBarWithLabels(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(attrs);
    }

    public void setMax(int max) {
        this.max = max;
        refresh();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        refresh();
    }

    public void setMarks(ArrayList<Pair<Integer, String>> marks) {
        // The caller's list is copied, so later changes to it do not show here; passing null
        // leaves no marks.
        this.marks.clear();
        if (marks != null) {
            this.marks.addAll(marks);
        }
        refresh();
    }

    public void setMark(Integer mark, String markText) {
        // Replaces any existing marks with a single one; a null mark just clears them.
        this.marks.clear();
        if (mark != null) {
            this.marks.add(new Pair<Integer, String>(mark, markText));
        }
        refresh();
    }

    public void setColor(ProgressBarColor color) {
        this.color = color;
        refresh();
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
        refresh();
    }

    public void setShowMarks(boolean showMarks) {
        this.showMarks = showMarks;
        refresh();
    }

    public void setShowProgressInfo(boolean showProgressInfo) {
        this.showProgressInfo = showProgressInfo;
        refresh();
    }

    public enum ProgressBarColor {
        Green,
        Yellow,
        Red
    }

    protected void setup(AttributeSet attrs) {
        // ViewGroups skip their own drawing by default; clearing that flag keeps this layout on
        // the normal draw path for its custom drawing.
        this.setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View root = inflater.inflate(R.layout.view_progressbar_with_labels, this);
        // Binding must come before every use of the bound fields below, including setTextSize and
        // refresh.
        ButterKnife.bind(this, root);

        // настройка размеров распакованной картинки
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferQualityOverSpeed = true;
        options.inScaled = true;

        // если дизайнер, то изображение грузить не нужно
        if (!isInEditMode()) {
            // Decoded once; in edit mode markBitmap stays null, which is why dispatchDraw checks
            // isInEditMode before drawing the bitmap style.
            markBitmap = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.triangle, options);
        }
        // getIndex returns positions in the ProgressBarWithLabels styleable array, so each case
        // number maps by position to one field; only attributes set in XML are visited, and the
        // other fields keep their defaults.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressBarWithLabels);
        int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attrInt = a.getIndex(i);
            switch (attrInt) {
                case 0:
                    showProgressInfo = a.getBoolean(attrInt, false);
                    break;
                case 1:
                    showMarks = a.getBoolean(attrInt, false);
                    break;
                case 2:
                    showMarkText = a.getBoolean(attrInt, false);
                    break;
                case 3:
                    markTextSize = a.getFloat(attrInt, 14);
                    break;
                case 4:
                    markStyle = a.getInt(attrInt, 1);
                    break;
            }
        }
        a.recycle();

        // Only the first entry of the Text styleable is read, and it becomes the info text size.
        TypedArray b = getContext().obtainStyledAttributes(attrs, R.styleable.Text);
        count = b.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = b.getIndex(i);

            switch (attr) {
                case 0:
                    infoTextSize = b.getFloat(attr, 10);
                    break;
            }
        }
        b.recycle();
        _txtInnerProgressInfo.setTextSize(infoTextSize);

        marks = new ArrayList<>();

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.marks));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        // The mark text size is in sp, so it is converted to pixels before it goes to the paint.
        paint.setTextSize(UiHelper.spToPx(getContext(), markTextSize));
        refresh();
    }

    /**
     * Pushes every stored field to the child views, so each setter can call it after changing one
     * value; invalidate then leads to dispatchDraw redrawing the marks.
     */
    private void refresh() {
        // INVISIBLE keeps the info text's space in the layout, whereas the marks holder below is
        // removed with GONE.
        _txtInnerProgressInfo.setVisibility(showProgressInfo ? VISIBLE : INVISIBLE);
        _txtInnerProgressInfo.setText(progressInfo);
        _innerProgressBar.setMax(max);

        // A null color falls back to the green drawable.
        if (color != null) {
            switch (color) {
                case Green:
                    _innerProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.green_progress_bar));
                    break;
                case Yellow:
                    _innerProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.yellow_progress_bar));
                    break;
                case Red:
                    _innerProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.red_progress_bar));
                    break;
            }
        } else {
            _innerProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.green_progress_bar));
        }

        // Progress is set after max so the bar measures it against the new range rather than
        // clamping it to the old one.
        _innerProgressBar.setProgress(progress);
        _innerMarksPlace.setVisibility(showMarkText ? View.VISIBLE : View.GONE);
        invalidate();
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Mark geometry comes from the inner bar, not from this layout; max is read back from the
        // bar, where refresh set it from the field.
        int width = _innerProgressBar.getWidth();
        int height = _innerProgressBar.getHeight();

        int max = _innerProgressBar.getMax();

        Rect clipBounds = canvas.getClipBounds();

        int paddingTop = _innerProgressBar.getPaddingTop();
        int paddingBottom = _innerProgressBar.getPaddingBottom();
        int paddingLeft = _innerProgressBar.getPaddingLeft();
        int paddingRight = _innerProgressBar.getPaddingRight();

        if (showMarks) {
            for (Pair<Integer, String> mark : marks) {
                // Maps the mark value onto the bar's inner width. Example: paddings 10 and 10,
                // width 220, max 100 and mark 25 give 10 + 0.25 * 200 = 60.
                int positionLeft = (paddingLeft + (int) (((mark.first / (double) max) * ((double) (width - paddingLeft - paddingRight)))));

                if (showMarkText && !Strings.isEmpty(mark.second)) {
                    float markTextWidth = paint.measureText(mark.second);
                    // Centres the caption on the mark. Example:
                    // position 60, text width 40 gives left 40 and right 80.
                    float left = positionLeft - markTextWidth / 2;
                    float right = positionLeft + markTextWidth / 2;
                    float markTextPositionLeft;

                    // keep the mark text inside the visible area
                    if (left < clipBounds.left) {
                        left = clipBounds.left;
                    }
                    if (right > clipBounds.right) {
                        markTextPositionLeft = clipBounds.right - markTextWidth;
                    } else {
                        markTextPositionLeft = left;
                    }

                    // The caption baseline sits at the marks holder's top plus its top padding.
                    float positionHeight = _innerMarksPlace.getY() + _innerMarksPlace.getPaddingTop();

                    canvas.drawText(mark.second, markTextPositionLeft, positionHeight, paint);
                }

                if (markStyle == 0 && !isInEditMode()) {
                    // The bitmap is centred on the mark and stretched to the bar's full height.
                    canvas.drawBitmap(markBitmap, null,
                            new Rect(positionLeft - markBitmap.getWidth() / 2, 0, positionLeft + markBitmap.getWidth() / 2, height), paint);
                } else if (markStyle == 1) {
                    // The paint colour is saved and restored so captions of later marks keep the
                    // marks colour.
                    int _paintColor = paint.getColor();
                    paint.setColor(getResources().getColor(R.color.red));
                    canvas.drawLine(positionLeft, paddingTop, positionLeft,
                            height - (Strings.isEmpty(mark.second) ? paddingBottom : 0), paint);
                    paint.setColor(_paintColor);
                }
            }
        }
    }
}

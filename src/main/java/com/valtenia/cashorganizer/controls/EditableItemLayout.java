/*
 * A row layout that inflates a fixed frame holding an edit icon, moves the one child declared in
 * XML into that frame, and routes clicks through itself. Its internal click handler calls the
 * caller's click listener and then, while the row is editable, the editor listener. The public
 * listener setters only store callbacks, so the handlers installed in initViews stay in place.
 * set_editableState shows or hides the edit icon and fades the row when it is not editable.
 */
package com.valtenia.cashorganizer.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

public class EditableItemLayout extends LinearLayout {

    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    private OnEditorClickListener editorClickListener;
    private boolean editable = true;

    public EditableItemLayout(Context context) {
        super(context);

        initViews();
    }

    public EditableItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public EditableItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditableItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(2130968740, this);

        // super is used because this class's override only stores the listener and would set
        // nothing on the view.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both callbacks get the same clicked view, with the caller's listener first.
                if(clickListener != null)
                    clickListener.onClick(view);

                if(editable && editorClickListener != null)
                    editorClickListener.onEditorClick(view);
            }
        });

        super.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Without a caller listener it returns false, so the long click is not consumed.
                return longClickListener != null ? longClickListener.onLongClick(view) : false;
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        FrameLayout holder = (FrameLayout) findViewById(R.id.holderCustomItem);

        // Same id that updateEditableState uses to show or hide the icon.
        ImageView editorView = (ImageView) findViewById(2131755385);
        // Moves the child declared in XML into the holder of the inflated layout
        View customView = null;
        // A count of exactly 2 is taken as the layout inflated in initViews at index 0 plus one
        // XML child at index 1; with any other count nothing is moved.
        if(getChildCount() == 2) {
            customView = getChildAt(1);
            // The child is detached before it goes into the holder, since a view can have only one
            // parent.
            removeViewAt(1);
        }

        // The moved child keeps its own layout params.
        if(holder != null && customView != null)
            holder.addView(customView, customView.getLayoutParams());

        if (!isInEditMode()) {
            editorView.setImageDrawable(IconStore.getEditIcon(getContext()));
        }

        // Applies the editable flag, true unless changed, once the edit icon has been set up.
        updateEditableState();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    private void updateEditableState() {
        View editorView = findViewById(2131755385);
        editorView.setVisibility(editable ? VISIBLE : GONE);
        // A non-editable row hides the icon and drops to 0.9 alpha.
        setAlpha(editable ? 1.0f : 0.9f);
    }

    public void set_editableState(boolean value) {
        editable = value;

        // Views refresh on every call, even when the value is unchanged.
        updateEditableState();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public boolean hasOnClickListeners() {
        // Reports only the caller's listener, not the internal one installed in initViews.
        return clickListener != null;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        longClickListener = l;
    }

    public void setOnEditorClickListener(OnEditorClickListener l) {
        editorClickListener = l;
    }

    public interface OnEditorClickListener {
        void onEditorClick(View item);
    }
}

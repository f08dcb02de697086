/*
 * An edit text that shows a clear icon at its right edge while it is focused and holds text, and
 * empties the field when that icon is tapped. It registers itself as its own touch, focus and
 * text-change listener. The overridden listener setters only store the caller's listener, and the
 * internal handlers forward to it, so both run. Listener reports a tap on the icon.
 */
package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valtenia.cashorganizer.adapters.TextWatcherAdapter;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

public class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener, View.OnTouchListener, TextWatcherAdapter.TextWatcherListener  {

    private Drawable clearIcon;
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusChangeListener;
    private Listener listener;

    public void setListener(Listener listener){
        this.listener = listener;
    }

    public ClearableEditText(Context context) {
        super(context);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // Only stored; onTouch forwards to it for touches that miss the icon.
        touchListener = onTouchListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        focusChangeListener = onFocusChangeListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isHandled = false;

        if (getCompoundDrawables()[2] != null) {
            // A touch counts as on the icon when its x lies within the icon's intrinsic width left
            // of the right padding; for example, width 400, padding 10 and icon 32 mean x above
            // 358.
            boolean isClearPressed = event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();

            if (isClearPressed) {
                isHandled = true;
                // Down and move events over the icon are consumed, but the text is cleared only on
                // ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if(listener != null)
                        listener.onClearClicked();

                }

            } else {
                if (touchListener != null) {
                    isHandled = touchListener.onTouch(v, event);
                }
            }
        } else {
            // With the icon hidden, all touches go to the caller's listener; with none set, false
            // is returned so the view's normal touch handling still runs.
            if (touchListener != null) {
                isHandled = touchListener.onTouch(v, event);
            }
        }

        return isHandled;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icon only when there is text; losing focus always hides it.
            setClearIconVisible(Strings.isNotEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextValueChanged(EditText field, String newValue) {
        // Text changes while the field is unfocused leave the icon as it is.
        if (isFocused()) {
            setClearIconVisible(Strings.isNotEmpty((CharSequence) newValue));
        }
    }

    private void initClearIcon() {
        if (!isInEditMode()) {
            // A right compound drawable from XML becomes the icon; without one, a platform
            // drawable is used. setBounds is needed because setCompoundDrawables uses the
            // drawable's existing bounds.
            clearIcon = getCompoundDrawables()[2];
            if (clearIcon == null) {
                clearIcon = getResources().getDrawable(android.R.drawable.presence_offline);
            }

            clearIcon.setBounds(0,0,clearIcon.getIntrinsicWidth(),clearIcon.getIntrinsicHeight());
        }

        // The icon starts in line with the rules: shown only while the field has focus and text.
        setClearIconVisible(isFocused() && Strings.isNotEmpty(getText()));
        // super is used because this class's own overrides only store a caller listener and would
        // not register this class.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, this));
    }

    protected void setClearIconVisible(boolean visible) {
        // Visibility is read from whether a right compound drawable is set, and the drawables
        // change only on a real change, keeping the other three in place.
        boolean wasVisible = (getCompoundDrawables()[2] != null);
        if (visible != wasVisible) {
            Drawable rightDrawable = visible ? clearIcon : null;
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);

            setCompoundDrawablePadding(4);
        }
    }

    public interface Listener{
        void onClearClicked();
    }
}

package com.quavinia.android.internal.wit.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * EditText with a clear icon at its end, shown while there is text. A touch on the icon clears
 * the text and tells the listener. The icon's gesture is handled before any OnTouchListener set
 * by the screen, so that listener only sees touches elsewhere.
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private Listener listener;
    /**
     * True while the current gesture started on the shown clear icon.
     */
    private boolean clearTouched;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        int size = getLineHeight();
        clearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private boolean isClearShown() {
        return length() > 0;
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            // Called from the super constructor, before init.
            return;
        }
        // The start drawable may come from drawableStart (relative) or drawableLeft (absolute).
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable start = relative[0] != null ? relative[0] : getCompoundDrawables()[0];
        Drawable end = isClearShown() ? clearDrawable : null;
        if (relative[2] != end || start != relative[0]) {
            setCompoundDrawablesRelative(start, relative[1], end, relative[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
            clearTouched = isClearShown() && (rtl ? event.getX() <= getCompoundPaddingLeft()
                    : event.getX() >= getWidth() - getCompoundPaddingRight());
        }
        if (!clearTouched) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clearTouched = false;
            setText("");
            if (listener != null) {
                listener.didClearText(this);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            clearTouched = false;
        }
        return true;
    }

    public interface Listener {
        void didClearText(View view);
    }
}

/*
 * Resolves a theme attribute to the color value it points at, following references, so callers get
 * a ready color int rather than a resource ID.
 */
package com.quavinia.android.internal.wit.extensions;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

public class ContextExt {

    private ContextExt() {
    }

    @ColorInt
    static public int getColorFromAttr(Context context, @AttrRes int resourceIdAttr) {
        TypedValue typedValue = new TypedValue();

        context.getTheme().resolveAttribute(resourceIdAttr, typedValue, true);

        return typedValue.data;
    }
}

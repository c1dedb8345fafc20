package com.quavinia.android.internal.wit.helpers;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quavinia.android.internal.wit.R;

/**
 * Helper class to manage the display of forbidden boarding and/or disambark
 */
public class BoardingForbiddenHelper {
    /**
     * A wire converter from boolean to the String resource that display the correct text
     * @param embark the embark forbidden value
     * @param disembark the disembark forbidden value
     * @return the String resource
     */
    @StringRes
    public static int getStringRes(@Nullable Boolean embark, @Nullable Boolean disembark) {
        // Null counts as allowed. The combined case is tested first so it wins over either single
        // message. A return of 0 is not a valid resource id, so callers must check before using
        // it.
        if (Boolean.TRUE.equals(embark) && Boolean.TRUE.equals(disembark)) {
            return R.string.boarding_disembark_forbidden;
        }
        else if (Boolean.TRUE.equals(embark)) {
            return R.string.boarding_forbidden;
        }
        else if (Boolean.TRUE.equals(disembark)) {
            return R.string.disembark_forbidden;
        }
        else {
            return 0;
        }
    }
}

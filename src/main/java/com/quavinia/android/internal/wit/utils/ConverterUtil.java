package com.quavinia.android.internal.wit.utils;

import java.util.List;

/**
 * Utils for models conversion.
 */
public class ConverterUtil {

    /**
     * Static helpers only, so no instances.
     */
    private ConverterUtil() {
    }

    /**
     * @return The array version of the {@link List} object.
     */
    public static String[] getArrayFromList(List<String> list) {
        // The array matches the list size exactly, so toArray fills this array.
        String[] array = new String[list.size()];
        list.toArray(array);

        return array;
    }
}

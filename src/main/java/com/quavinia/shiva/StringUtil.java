package com.quavinia.shiva;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Replaces the last occurrence of target only when source ends with it.
     * @return source otherwise, and null for a null source
     */
    public static String replaceStrictLast(String source, String target, String replacement) {
        if (source == null || !source.endsWith(target)) {
            return source;
        }
        return source.substring(0, source.length() - target.length()) + replacement;
    }
}

package com.quavinia.android.internal.wit.model;

/**
 * Search list item shown in place of an empty section.
 */
public class PlaceHolder {

    private final String text;

    public PlaceHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

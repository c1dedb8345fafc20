/*
 * Names six kinds of search item as plain constants without fields.
 */
package com.quavinia.android.internal.wit.model;

public enum SearchItem {
    STATION,
    CIRCULATION,
    ADDRESS,
    POSITION,
    CITY,
    ROUTE
}

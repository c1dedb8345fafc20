/*
 * Holds one row of the "others" home list: a label, an icon resource, the activity class to open
 * and a badge count. Equality and hashing use only the label and icon, so two rows with the same
 * text and icon match even if their target activity or count differ.
 */
package com.quavinia.android.internal.wit.activities.others;

import androidx.annotation.DrawableRes;

import java.util.Objects;

public class OtherListItem {

    private String label;
    /**
     * Badge count shown on the row; it stays 0 until setNotifNumber is called.
     */
    private int notifNumber;
    private Class<?> activityCls;
    private int iconId;

    public OtherListItem(String label, Class<?> activityCls, @DrawableRes int icon) {
        this.label = label;
        this.activityCls = activityCls;
        this.iconId = icon;
    }

    /**
     * Compares only iconId and label, never activityCls or notifNumber, so changing a row's count
     * keeps it equal to its earlier self.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OtherListItem.class != o.getClass()) return false;
        OtherListItem that = (OtherListItem) o;
        return iconId == that.iconId &&
                Objects.equals(label, that.label);
    }

    public Class<?> getActivityCls() {
        return activityCls;
    }

    public int getIconId() {
        return iconId;
    }

    public String getLabel() {
        return label;
    }

    public int getNotifNumber() {
        return notifNumber;
    }

    /**
     * Hashes the same two fields equals compares, keeping equal rows in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(label, iconId);
    }

    public void setActivityCls(Class<?> activityCls) {
        this.activityCls = activityCls;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNotifNumber(int notifNumber) {
        this.notifNumber = notifNumber;
    }
}

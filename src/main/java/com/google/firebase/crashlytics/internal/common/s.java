/*
 * Stateless singleton Comparator that casts both arguments to CrashlyticsReport.CustomAttribute
 * and delegates to t.access$2100. Any other argument type throws ClassCastException.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

final class s implements Comparator
{
    private static final s a = new s();

    private s()
    {
    }

    public static Comparator a()
    {
        return a;
    }

    @Override
    public int compare(final Object o, final Object o1)
    {
        return t.access$2100((CrashlyticsReport.CustomAttribute) o, (CrashlyticsReport.CustomAttribute) o1);
    }
}

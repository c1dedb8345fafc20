package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class r implements Continuation
{
    private final t a;

    private r(final t owner)
    {
        this.a = owner;
    }

    public static Continuation a(final t owner)
    {
        return new r(owner);
    }

    @Override
    public Object then(final Task task)
    {
        return t.access$2200(a, task);
    }
}

/*
 * Task continuation that holds a CountDownLatch and, when run, passes the latch and the finished
 * Task to Utils.access$2100. It returns that result and lets any exception propagate.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

final class u implements Continuation
{
    private final CountDownLatch a;

    private u(final CountDownLatch latch)
    {
        this.a = latch;
    }

    public static Continuation a(final CountDownLatch latch)
    {
        return new u(latch);
    }

    @Override
    public Object then(final Task task) throws Exception
    {
        return Utils.access$2100(a, task);
    }
}

/*
 * Checks RxPresenter's delivery rules with a plain list as the view. Results that arrive while no
 * view is attached are delivered on the next attach and never again. Cancel drops pending results,
 * startOnViewAttached runs once, and an action may restart its own tag.
 */
package com.obleren.android.mvp.rx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Delivery of results to the view: kept while detached, dropped on cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class RxPresenterTest {

    private final RxPresenter<List<String>> presenter = new RxPresenter<>();
    private final List<String> view = new ArrayList<>();

    @Before
    public void runIoAtOnce() {
        // With io made immediate, each observable finishes inside start, and only the delivery on
        // the main thread is left to run.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private void start(String tag, String value) {
        presenter.start(tag, Observable.just(value),
                (v, result) -> v.add(result), (v, error) -> v.add("error"), v -> v.add("done"));
        // Runs the work posted to the main looper, so each assertion sees start fully settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultWhileDetachedIsDeliveredOnAttach() {
        start("a", "result");
        assertEquals(0, view.size());
        presenter.attachView(view);
        // The value and the completion both arrive on attach. Completion removes the tag, so the
        // later attach delivers nothing and the size stays two.
        assertEquals(Arrays.asList("result", "done"), view);
        presenter.detachView();
        presenter.attachView(view);
        assertEquals(2, view.size());
    }

    @Test
    public void cancelDropsTheResult() {
        start("a", "result");
        // The binder is removed before any view attaches, so the held result is never delivered.
        presenter.cancel("a");
        presenter.attachView(view);
        assertEquals(0, view.size());
    }

    @Test
    public void startOnViewAttachedRunsOnceWhenTheViewAttaches() {
        presenter.startOnViewAttached("s", v -> v.add("attached"));
        assertEquals(0, view.size());
        presenter.attachView(view);
        presenter.detachView();
        presenter.attachView(view);
        // The observable emits once and completes, and completion forgets the tag, so the second
        // attach does not run the action again.
        assertEquals(Arrays.asList("attached"), view);
    }

    @Test
    public void anActionMayStartItsTagAgain() {
        presenter.attachView(view);
        // The action replaces tag "s" from inside its own delivery. Run's check that the tag still
        // maps to the old binder keeps the old completion from cancelling the new one, and the new
        // one runs at once because a view is attached.
        presenter.startOnViewAttached("s", v -> presenter.startOnViewAttached("s", w -> w.add("again")));
        assertEquals(Arrays.asList("again"), view);
    }
}

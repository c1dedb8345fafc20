/*
 * Drives ContactsListActivity through Robolectric. The contacts request is left pending until the
 * screen is paused, and its answer is expected only after the screen resumes. After the screen is
 * recreated, the same presenter instance must be returned. Io work is held on a TestScheduler, so
 * each request runs only at triggerActions.
 */
package com.obleren.android.mvp.basecompatviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import com.obleren.android.mvp.rx.RxPresenter;
import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.contact.ContactsListActivity;
import com.solsafen.core.ws.server.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * A screen is its presenter's view while resumed, and gets the same presenter back when it is
 * recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterActivityTest {

    private final Device device = new Device();
    private final StandInServer server = Device.server();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    private static int rows(ActivityController<ContactsListActivity> screen) {
        return ((RecyclerView) screen.get().findViewById(R.id.trafic_info_list_recycler)).getAdapter().getItemCount();
    }

    @After
    public void resetHooks() {
        // The hooks are global, so they are reset after each test to stop the TestScheduler from
        // reaching other tests.
        RxJavaHooks.reset();
    }

    @Test
    public void theAnswerWaitsForTheResumedScreenAndThePresenterOutlivesRecreation() {
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        // the list asks for the contacts once resumed; the user leaves before the answer
        ActivityController<ContactsListActivity> screen = Robolectric.buildActivity(ContactsListActivity.class).setup().pause();
        // Counts earlier requests, so that only those run by the trigger below are compared.
        int before = server.requests().size();
        io.triggerActions();
        assertEquals(List.of("/wit/contacts"), server.requests().subList(before, server.requests().size()));
        device.settle();
        // A paused screen is detached from its presenter, so the answer is held and the list stays
        // empty.
        assertEquals(0, rows(screen));

        screen.resume();
        device.settle();
        // Resuming attaches the view again, and the held answer fills the list with six rows.
        assertEquals(6, rows(screen));

        RxPresenter<?> presenter = screen.get().getPresenter();
        screen.recreate();
        // Recreation restores the presenter key from the saved state, so the cache hands back the
        // same instance.
        assertSame(presenter, screen.get().getPresenter());
        io.triggerActions();
        device.settle();
        assertEquals(6, rows(screen));
    }
}

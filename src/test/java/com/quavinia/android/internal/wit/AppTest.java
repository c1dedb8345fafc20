package com.quavinia.android.internal.wit;

import static org.junit.Assert.assertEquals;

import android.content.ComponentCallbacks2;

import com.quavinia.android.internal.wit.activities.others.HelpActivity;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.solsafen.core.ws.server.StandInServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The application polls express alerts while it is in the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Device device = new Device();
    private final StandInServer server = Device.server();
    private final App app = (App) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Device.server();
    }

    @Before
    public void firstPollDone() {
        // App.onCreate polls at once; its answer is stored for the banner
        device.until(() -> SharedPrefHelper.getExpressAlerts(app) != null);
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    private long alertRequests() {
        return server.requests().stream().filter("/wit/alerts"::equals).count();
    }

    @Test
    public void alertPollingStopsInBackgroundAndRestartsInForeground() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        long polls = alertRequests();
        // the first screen's resume is no return from the background
        device.start(HelpActivity.class);
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        assertEquals(polls, alertRequests());

        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        device.start(HelpActivity.class);
        // ten seconds after a success that just happened
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        device.until(() -> alertRequests() == polls + 1);
        // then every ten minutes, once the answer is in
        device.until(() -> {
            clock.advanceTimeBy(10, TimeUnit.MINUTES);
            return alertRequests() == polls + 2;
        });

        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        clock.advanceTimeBy(30, TimeUnit.MINUTES);
        device.settle();
        assertEquals(polls + 2, alertRequests());
    }
}

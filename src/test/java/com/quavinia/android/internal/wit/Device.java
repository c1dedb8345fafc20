package com.quavinia.android.internal.wit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleren.android.mvp.basecompatviews.BasePresenterActivity;
import com.obleren.android.mvp.rx.RxPresenter;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.tuto.TutoActivity;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.solsafen.core.ws.server.StandInServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the system for the app under Robolectric: starts activities the app asks for, keeps the
 * back stack, hands results back and records the intents that leave the app. The server
 * stand-in runs on the port of the base URLs for the whole test run.
 */
public class Device {

    private static StandInServer server;

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents for other apps (dialer, browser, maps...), in the order they were sent. */
    public final List<Intent> external = new ArrayList<>();

    public static synchronized StandInServer server() {
        // every time: Robolectric's alarm manager shadow puts the JVM's own zone back after a test
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        if (server == null) {
            try {
                server = StandInServer.start(18080);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Screens of the tests run before, whose presenters may still poll the server from other threads. */
    private static final List<Activity> earlier = new ArrayList<>();

    public Device() {
        server();
        // each test is a new process for the app: the presenters of earlier tests stop
        for (Activity activity : earlier) {
            try {
                Field presenter = BasePresenterActivity.class.getDeclaredField("presenter");
                presenter.setAccessible(true);
                ((RxPresenter<?>) presenter.get(activity)).destroy();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException(e);
            }
        }
        earlier.clear();
    }

    /**
     * Starts the app as a user who has gone through the first-run wizard, with the SDK sign-in
     * turned off in the debug tools, and returns once Home shows (its tutorial closed).
     */
    public Activity startHome() {
        startAtHome();
        if (top() instanceof TutoActivity) {
            clickText("Fermer");
        }
        return top();
    }

    public <T extends Activity> T start(Class<T> activity) {
        return start(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        launch(intent, -1);
        settle();
        return (T) top();
    }

    /**
     * Starts the app from its launcher as a returning user whose sign-in is off, whose profile is set
     * up and who has seen the tutorials, and follows it to Home.
     */
    public void startWithTutorialsSeen() {
        Context app = RuntimeEnvironment.getApplication();
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        SharedPrefHelper.setProfileInitialized(app);
        for (String page : new String[]{"tutoHome", "tutoStation", "tutoCircu", "tutoRouteList", "tutoRouteDetails", "tutoRouteRailwork"}) {
            SharedPrefHelper.setTutoPageSeen(app, page);
        }
        start(SplashScreenActivity.class);
        until(() -> top() instanceof HomeActivity);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and follows the app until nothing happened for a while. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 400) {
            shadowOf(Looper.getMainLooper()).idle();
            if (step()) {
                quietSince = System.currentTimeMillis();
            } else {
                sleep();
            }
        }
    }

    /** Follows the app until the condition holds; fails after ten seconds. */
    public void until(BooleanSupplier condition) {
        until(condition, 10);
    }

    /** Follows the app until the condition holds; fails after the given seconds. */
    public void until(BooleanSupplier condition, int seconds) {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out on " + (top() == null ? "no screen" : top().getClass().getSimpleName())
                        + " showing " + texts());
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean step() {
        boolean changed = false;
        IntentForResult next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            launch(next.intent, next.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    private void launch(Intent intent, int requestCode) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (intent.getComponent() == null ? info == null || !pkg.equals(info.activityInfo.packageName)
                : !pkg.equals(intent.getComponent().getPackageName())) {
            external.add(intent);
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.size() - 1);
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass().getName().equals(name)) {
                    while (stack.size() > i) {
                        destroy(stack.size() - 1);
                    }
                    break;
                }
            }
        }
        try {
            intent = new Intent(intent).setComponent(new ComponentName(pkg, name));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            if (stack.get(stack.size() - 1).get() instanceof BasePresenterActivity) {
                earlier.add(stack.get(stack.size() - 1).get());
            }
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void close(int index) {
        Activity closing = stack.get(index).get();
        int requestCode = requestCodes.get(index);
        boolean wasTop = index == stack.size() - 1;
        destroy(index);
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> parent = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                shadowOf(parent.get()).callOnActivityResult(requestCode, shadowOf(closing).getResultCode(),
                        shadowOf(closing).getResultIntent());
            }
            parent.resume();
        }
    }

    private void destroy(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        requestCodes.remove(index);
        controller.pause().stop().destroy();
    }

    /** Lets time pass on the device clock, so that delayed work (image-loading batches, timers) runs. */
    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the app from its launcher as a user whose profile is set up, with the SDK sign-in off,
     * and follows it to Home (its tutorial over it on a first visit).
     */
    public void startAtHome() {
        Application app = RuntimeEnvironment.getApplication();
        new DebugManager(app).enable(DebugManager.AUTH_SNCF_ID, false);
        SharedPrefHelper.setProfileInitialized(app);
        start(SplashScreenActivity.class);
        until(() -> stack.stream().anyMatch(screen -> screen.get() instanceof HomeActivity));
        settle();
    }

    /** Shakes the device: half a second of strong acceleration, which the shake detector hears. */
    public void shake() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        long now = System.nanoTime();
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 12; i++) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{20, 20, 20}).setTimestamp(now + i * 50_000_000L).build());
        }
        settle();
    }

    /**
     * Opens a link that leads into the app, as a browser does with a redirect: an activity already
     * on the stack that takes it and is singleTask gets it through onNewIntent, the screens above
     * it closing; otherwise the activity that takes it starts.
     */
    public void open(Uri link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        for (int i = stack.size() - 1; info != null && i >= 0; i--) {
            if (info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    && stack.get(i).get().getClass().getName().equals(info.activityInfo.name)) {
                while (stack.size() > i + 1) {
                    destroy(stack.size() - 1);
                }
                stack.get(i).newIntent(intent);
                settle();
                return;
            }
        }
        launch(intent, -1);
        settle();
    }

    /** The user leaves for another app (a browser the app opened) and comes back with back. */
    public void returnFromOtherApp() {
        stack.get(stack.size() - 1).pause().stop().restart().start().resume();
        settle();
    }

    /** Closes every screen, as when the user swipes the app away; the process stays. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            destroy(stack.size() - 1);
        }
    }

    /** Types the text into the field, as the keyboard would. */
    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
        settle();
    }

    /** Types the text into the field of the dialog on screen. */
    public void typeInDialog(int id, String text) {
        ((TextView) dialog().findViewById(id)).setText(text);
        settle();
    }

    /** Touches the view with a finger (press and release), for views that act on touch rather than on click. */
    public void touch(int id) {
        View view = top().findViewById(id);
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Scrolls the list to its last item, as a finger would. */
    public void scrollToEnd(int id) {
        RecyclerView list = top().findViewById(id);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Presses the keyboard's action key (search, go...) in the field, as its imeOptions set it. */
    public void submit(int id) {
        TextView field = top().findViewById(id);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Scrolls the list item by item, as far as it goes, until the text shows; fails if it never does. */
    public void scrollTo(int listId, String text) {
        RecyclerView list = top().findViewById(listId);
        for (int i = 0; !texts().contains(text); i++) {
            if (i >= list.getAdapter().getItemCount()) {
                throw new AssertionError("no \"" + text + "\" in the list of " + top().getClass().getSimpleName() + ": " + texts());
            }
            list.scrollToPosition(i);
            settle();
        }
    }

    /** Presses back on the top screen. */
    public void back() {
        top().onBackPressed();
        settle();
    }

    public void click(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + top().getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    /**
     * Clicks the first shown view whose text is the given one, or its nearest clickable parent, or
     * else the control that stands beside it (a switch next to its label).
     */
    public void clickText(String text) {
        Dialog dialog = dialog();
        View view = find(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + top().getClass().getSimpleName() + ": " + texts());
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() || target == target.getRootView()) {
            ViewGroup row = (ViewGroup) view.getParent();
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i).isClickable()) {
                    target = row.getChildAt(i);
                }
            }
        }
        target.performClick();
        settle();
    }

    /** Scrolls the top screen down, as a finger would, until a view with the given text shows. */
    public void scrollTo(String text) {
        View root = top().getWindow().getDecorView();
        View list;
        while (find(root, text) == null && (list = scrollable(root)) != null) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View scrollable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on the top screen, in layout order, then those of a dialog over it. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts shown inside one view (a list row, a tile), in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The dialog on screen, or null; a dialog of a screen under the top one is not on screen. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top() ? dialog : null;
    }

    /** The text of the last toast shown, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

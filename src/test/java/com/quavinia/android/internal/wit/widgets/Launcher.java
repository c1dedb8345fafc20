package com.quavinia.android.internal.wit.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.quavinia.android.internal.wit.Device;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

/**
 * Plays the home-screen launcher that hosts the widgets: binds widget ids, opens the configure
 * activity the provider's XML names, starts the services the app asks for, draws the widget's
 * views and asks its RemoteViewsService for the rows of its list.
 */
class Launcher {

    final Application app = RuntimeEnvironment.getApplication();
    final Device device = new Device();
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Binds a new widget of the provider, sends the system's first update (Robolectric hands it to
     * every receiver of the action, harmless while no widget is configured) and opens the
     * configure activity named in the provider's XML.
     */
    Activity add(Class<? extends AppWidgetProvider> provider, int id) throws Exception {
        ComponentName component = new ComponentName(app, provider);
        widgets.bindAppWidgetId(id, component);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        device.settle();
        runServices();
        XmlResourceParser xml = app.getPackageManager().getReceiverInfo(component, PackageManager.GET_META_DATA)
                .loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (xml.next() != XmlResourceParser.START_TAG) {
            // skip to <appwidget-provider>
        }
        String configure = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
        return device.start(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    }

    /** Starts each service the app asked for, as the system does, and follows it until it stops itself. */
    List<Service> runServices() {
        List<Service> services = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ServiceController<? extends Service> service = Robolectric.buildService(serviceClass(intent), intent).create();
            // On Android ("Dalvik" VM) Retrofit hands the callbacks of a Call to the main thread;
            // under the JVM it would call back on OkHttp's thread, so the app's Retrofit gets that executor.
            Retrofit retrofit = ReflectionHelpers.getField(ReflectionHelpers.getField(service.get(), "httpManager"), "mRetrofit");
            Executor main = new Handler(Looper.getMainLooper())::post;
            retrofit.callAdapterFactories().stream().filter(f -> f.getClass().getSimpleName().equals("DefaultCallAdapterFactory"))
                    .forEach(f -> ReflectionHelpers.setField(f, "callbackExecutor", main));
            service.startCommand(0, 1);
            device.until(() -> shadowOf(service.get()).isStoppedBySelf());
            services.add(service.get());
            service.destroy();
        }
        return services;
    }

    /** The texts the widget shows; Robolectric's host binds no list adapter, so the list's empty view shows too. */
    List<String> texts(int id) {
        return Device.texts(widgets.getViewFor(id));
    }

    /**
     * The texts of each row of the widget's list, asked as the host's adapter does: the adapter
     * intent from the widget's last RemoteViews, then onCreate, onDataSetChanged and getViewAt.
     */
    List<List<String>> rows(int id) {
        RemoteViews views = ReflectionHelpers.getField(((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).get(id), "lastRemoteViews");
        List<List<String>> rows = new ArrayList<>();
        for (Object action : (List<?>) ReflectionHelpers.getField(views, "mActions")) {
            if (action.getClass().getSimpleName().equals("SetRemoteViewsAdapterIntent")) {
                Intent intent = ReflectionHelpers.getField(action, "mIntent");
                RemoteViewsService.RemoteViewsFactory factory = ((RemoteViewsService) Robolectric
                        .buildService(serviceClass(intent), intent).create().get()).onGetViewFactory(intent);
                factory.onCreate();
                factory.onDataSetChanged();
                for (int i = 0; i < factory.getCount(); i++) {
                    rows.add(Device.texts(factory.getViewAt(i).apply(app, new FrameLayout(app))));
                }
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Removes the widget from the home screen, as the user does; returns what its prefs still hold. */
    String remove(Class<? extends AppWidgetProvider> provider, int id) {
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(app, provider)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        device.settle();
        return SharedPrefHelper.getAppWidgetTitle(app, id) + SharedPrefHelper.getAppWidgetSubtitle(app, id)
                + SharedPrefHelper.getAppWidgetItemId(app, id);
    }

    /** Taps a view of the widget; its PendingIntent reaches the app. */
    void tap(int id, int viewId) {
        widgets.getViewFor(id).findViewById(viewId).performClick();
        device.settle();
    }
}

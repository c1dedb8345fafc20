package com.quavinia.android.internal.wit.widgets;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

/**
 * Foreground notification and pending request count of a widget update service. The service
 * stops once every counted request has answered.
 */
class WidgetServiceHelper {

    private final Service service;
    private int fetchCount;

    /**
     * Created in a field initializer, before the service has a context: only keeps the reference.
     */
    WidgetServiceHelper(Service service) {
        this.service = service;
    }

    /**
     * Puts the service in the foreground on API 26+, where it is started with
     * startForegroundService. Until the current onStartCommand has returned, one count is held, so
     * a start that makes no request still stops the service.
     */
    void maybeShowNotification(int notificationId, String channelId, String channelName, String channelDescription, @DrawableRes int smallIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            service.startForeground(notificationId, new NotificationCompat.Builder(service, channelId)
                    .setContentTitle(channelName)
                    .setContentText(channelDescription)
                    .setSmallIcon(smallIcon)
                    .build());
        }
        increaseFetchCount();
        new Handler(Looper.getMainLooper()).post(this::maybeStopSelf);
    }

    synchronized void increaseFetchCount() {
        fetchCount++;
    }

    /**
     * Called once per answered request.
     */
    synchronized void maybeStopSelf() {
        if (--fetchCount <= 0) {
            fetchCount = 0;
            service.stopForeground(true);
            service.stopSelf();
        }
    }
}

/*
 * Reads a configuration response from the web service in two ways. Two checks report whether a
 * forced update is pending and whether a displayable message exists. saveConfiguration copies the
 * automatic and manual refresh intervals into shared preferences through SharedPrefHelper. All
 * methods are static and keep no state. Null sections are skipped, so a response without them
 * leaves the stored values as they were.
 */
package com.quavinia.android.internal.wit.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.models.AutomaticRefreshTime;
import com.solsafen.core.ws.models.ConfigurationCheckUpdate;
import com.solsafen.core.ws.models.ConfigurationMessage;
import com.solsafen.core.ws.models.ManualRefreshTime;
import com.solsafen.core.ws.responses.ConfigurationResponse;

public class ConfigurationHelper {

    private ConfigurationHelper() {}

    private static void saveAutomaticRefreshTime(Context context,
                                                 AutomaticRefreshTime autoRefreshTime) {
        if (autoRefreshTime != null) {
            // Station and circulation intervals are written together; a null AutomaticRefreshTime
            // writes neither.
            SharedPrefHelper.setConfigurationStationAutoRefreshTime(context, autoRefreshTime.getStation());
            SharedPrefHelper.setConfigurationCircuAutoRefreshTime(context, autoRefreshTime.getCirculation());
        }
    }

    //Check update
    public static boolean blockingUpdateAvailable(@NonNull ConfigurationResponse configuration) {
        boolean blocking = false;
        ConfigurationCheckUpdate checkUpdate = configuration.getCheckUpdate();
        // Blocking needs both flags: an update that is available but not forced returns false.
        if (checkUpdate != null && checkUpdate.isUpdateAvailable() && checkUpdate.isForceUpdate()) {
            blocking = true;
        }
        return blocking;
    }

    //Check message
    public static boolean messageAvailable(@NonNull ConfigurationResponse configuration) {
        boolean available = false;
        ConfigurationMessage message = configuration.getMessage();
        // Content, begin and end must all be non-null and non-empty; the dates are only checked
        // for presence here, not compared with today.
        if (message != null && !TextUtils.isEmpty(message.getContent())
                && !TextUtils.isEmpty(message.getBegin())
                && !TextUtils.isEmpty(message.getEnd())) {
            available = true;
        }

        return available;
    }

    public static void saveConfiguration(Context context, @NonNull ConfigurationResponse configuration) {
        // The two savers write separate keys, so their order does not matter.
        saveAutomaticRefreshTime(context, configuration.getAutomaticRefreshTime());
        saveManualRefreshTime(context, configuration.getManualRefreshTime());
    }

    private static void saveManualRefreshTime(Context context, ManualRefreshTime manualRefreshTime) {
        if (manualRefreshTime != null) {

            // The route interval is saved only when services are present, while the error interval
            // is saved whenever a manual section exists.
            if (manualRefreshTime.getServices() != null) {
                SharedPrefHelper.setConfigurationRouteManualRefreshTime(context, manualRefreshTime.getServices().getRoute());
            }
            SharedPrefHelper.setConfigurationManualErrorRefreshTime(context, manualRefreshTime.getCallIntervalIfError());
        }
    }
}

package com.quavinia.android.internal.sncfid.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsService;

import com.quavinia.android.internal.sncfid.Core;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsHelper {

    /**
     * Result of getPackageNameToUse, shared by all callers. Once it is set, even to "", later
     * calls return it without querying PackageManager and ignore useChrome. It stays null when no
     * branch of the selection chain matches, so the next call searches again.
     */
    private static String cachedPackageName = null;

    private CustomTabsHelper() {
    }

    /**
     * Checks if there's an app installed that can handle the given Uri with
     * priority over normal browsers.
     * <p>
     * Here we use 'normal browsers' as the list of browsers we know provide
     * support for Custom Tabs.
     *
     * @param context
     * @param intent
     * @return {@code true} if there's a specialized handler for the given Uri.
     */
    private static boolean hasSpecializedHandler(Context context, Intent intent) {
        // A handler counts as specialized only if its resolved filter names at least one data
        // authority and one data path, so it is bound to particular URLs rather than to any web
        // link. A RuntimeException from PackageManager is logged and treated as no specialized
        // handler.
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER);

            if (handlers == null || handlers.size() == 0) {
                return false;
            }

            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) continue;
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0)
                    continue;
                if (resolveInfo.activityInfo == null) continue;
                return true;
            }
        } catch (RuntimeException e) {

            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
        }

        return false;
    }

    /**
     * Add a bound Service intent with the other.
     *
     * @param context
     * @param otherTarget The {@link Intent} that is launched to open a URL.
     */
    public static void addKeepAliveExtra(Context context, Intent otherTarget) {
        // The extra holds an Intent for this app's KeepAliveService. The browser can bind to it to
        // keep this process alive while the tab is shown.
        Intent keepAliveIntent = new Intent().setClassName(
                context.getPackageName(), KeepAliveService.class.getCanonicalName());
        otherTarget.putExtra("android.support.customtabs.extra.KEEP_ALIVE", keepAliveIntent);
    }

    /**
     * Goes through all apps that handle VIEW intents and have a warmup service. Picks
     * the one chosen by the user if there is one, otherwise makes a best effort to return a
     * valid package name.
     *
     * This is <strong>not</strong> threadsafe.
     *
     * @param context {@link Context} to use for accessing {@link PackageManager}.
     * @return The package name recommended to use for connecting to custom tabs related components.
     */
    public static String getPackageNameToUse(Context context, boolean useChrome) {
        // A cached value wins over both the context and useChrome.
        if (cachedPackageName != null) return cachedPackageName;

        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo viewHadler = pm.resolveActivity(activityIntent, 0);

        // No app can open an http URL, so Core is told there is no web browser, null is returned
        // and nothing is cached.
        if(viewHadler == null) {
            Core.sendMessage(context, "com.quavinia.android.notif.NO_WEB_BROWSER");
            return null;
        }

        String defaultViewHandlerPackageName = viewHadler.activityInfo.packageName;
        // Without useChrome the system default handler is returned and is not cached.
        if(!useChrome) return defaultViewHandlerPackageName;

        List<ResolveInfo> resolvedActivityList;
        // From API 23, MATCH_ALL lists every handler, not only those declaring CATEGORY_DEFAULT.
        if (Build.VERSION.SDK_INT >= 23) {
            resolvedActivityList = pm.queryIntentActivities(
                    activityIntent,
                    PackageManager.MATCH_ALL
            );
        } else {
            resolvedActivityList = pm.queryIntentActivities(
                    activityIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
            );
        }
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        // A package qualifies only if it exposes a service for ACTION_CUSTOM_TABS_CONNECTION.
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            // Caching "" keeps later calls from repeating the lookup and the toast. "" is also the
            // first entry of getPackages.
            cachedPackageName = "";
            Toast.makeText(context, "Attention, votre navigateur par défaut ne permet pas l'utilisation des custom tabs", Toast.LENGTH_SHORT).show();
        } else if (packagesSupportingCustomTabs.size() == 1) {
            cachedPackageName = packagesSupportingCustomTabs.get(0);
        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            cachedPackageName = "com.android.chrome";
        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            cachedPackageName = "com.chrome.beta";
        } else if (
                !TextUtils.isEmpty(defaultViewHandlerPackageName) &&
                        !hasSpecializedHandler(context, activityIntent) &&
                        packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                ) {
            cachedPackageName = defaultViewHandlerPackageName;
        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            cachedPackageName = "com.chrome.dev";
        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            cachedPackageName = "com.google.android.apps.chrome";
        }
        return cachedPackageName;
    }

    /**
     * These are the same names the selection uses, with the "no Custom Tabs" value "" first. A new
     * array is built on each call.
     */
    public static String[] getPackages() {
        return new String[] {
                "",
                "com.android.chrome",
                "com.chrome.beta",
                "com.chrome.dev",
                "com.google.android.apps.chrome",
        };
    }
}

package com.quavinia.android.internal.wit.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solsafen.core.ws.helpers.HttpManagerHelper;
import com.solsafen.core.ws.models.OtherApplication;
import com.solsafen.core.ws.models.WitEnvironment;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.squareup.picasso.Picasso;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Helper class to identify and get some application elements
 */
public class AppHelper {

    private AppHelper() {
        // unused helper constructor
    }

    /**
     * Returns the application's accentColor
     * @param context the context
     * @return the accentColor
     */
    public static int getThemeAccentColor(Context context) {
        // With resolveRefs true, theme references are followed, so data holds the final color. If
        // the theme lacks the attribute, data stays at the TypedValue default of 0. The same holds
        // for the two methods below.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    /**
     * Returns the application's primaryColor
     * @param context the context
     * @return the primaryColor
     */
    public static int getThemePrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Returns the application's primaryDarkColor
     * @param context the context
     * @return the primaryDarkColor
     */
    public static int getThemePrimaryDarkColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    /**
     * Returns the Wit environment enumeration value, according to the application status
     * @param context the application context
     * @return the environment as WitEnvironment enumeration
     */
    public static WitEnvironment getWitEnvironment(Context context, DebugManager debugManager) {

        // Only debuggable builds read the debug toggle. Other builds always get
        // getWitEnvironment(context, false).
        if (AppHelper.isDebuggable(context)) {
            if (debugManager.hasValue("SOCLE_URLS_DEBUGGABLE")) {
                if (debugManager.isEnabled("SOCLE_URLS_DEBUGGABLE")) {
                    return HttpManagerHelper.getWitEnvironment(context, true);
                }
                else {
                    return HttpManagerHelper.getWitEnvironment(context, false);
                }
            }
            else {
                // On the first debuggable run this stores false so the toggle exists. The call
                // then falls through to the non-debug environment.
                debugManager.enable("SOCLE_URLS_DEBUGGABLE", false);
            }
        }
        return HttpManagerHelper.getWitEnvironment(context, false);
    }

    /**
     * Conversion de pixels en dp
     * @param context the context
     * @param px the pixel value to convert
     * @return the value in dp
     */
    public static int pxToDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The factor is the display density, not the physical horizontal dpi. For
        // example, a density of 2 gives a factor of 2, so 100 px becomes 50 dp, rounded to the nearest
        // int.
        return Math.round(px / displayMetrics.density);
    }

    /**
     * Conversion de dp en pixels
     * @param context the context
     * @param dp the dp value to convert
     * @return the value in pixels
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // This is the inverse of pxToDp. For example, a density of 3 gives a factor of 3, so 10 dp
        // becomes 30 px.
        return Math.round(dp * displayMetrics.density);
    }

    /*
     * Returns whether the SSO feature is enabled
     * @param context the context where the feature should be set
     * @return true if enabled, false otherwise
     */
    public static boolean isSSOEnabled(Context context) {
        // In debuggable builds a stored AUTH_SNCF_ID value wins. On the first call it is seeded
        // with isSsoSupported() and persisted. Other builds use isSsoSupported() directly.
        if (AppHelper.isDebuggable(context)) {
            DebugManager debugManager = App.getAppComponent().debugManager();
            if (debugManager.hasValue("AUTH_SNCF_ID")) {
                return debugManager.isEnabled("AUTH_SNCF_ID");
            } else {
                boolean isGoogleServicesOk = isSsoSupported();
                debugManager.enable("AUTH_SNCF_ID", isGoogleServicesOk);
                return isGoogleServicesOk;
            }
        } else {
            return isSsoSupported();
        }
    }

    private static boolean isSsoSupported() {
        // Always true, so SSO is on in non-debuggable builds and defaults to on in debuggable
        // ones.
        return true;
    }

    /**
     * Manages the Debug ssl pinning tool integration
     * @param context the application context
     */
    public static boolean isSSLPinning(Context context, DebugManager debugManager, boolean fromGplayVersion) {
        // Non-debuggable builds always pin. A debuggable Google Play variant forces pinning off
        // and records false. Otherwise a stored value wins, or true is seeded and returned.
        if (AppHelper.isDebuggable(context)) {
            if (fromGplayVersion) {
                debugManager.enable("SSL_PINNING", false);
                return false;
            }
            if (debugManager.hasValue("SSL_PINNING")) {
                return debugManager.isEnabled("SSL_PINNING");
            }
            debugManager.enable("SSL_PINNING", true);
        }
        return true;
    }

    /**
     * Returns the application debuggable information
     * @param context the context
     * @return true if debuggable, false otherwise
     */
    public static boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Gestion du click sur l'item d'une autre application
     *
     * @param packageManager the application package manager
     * @param application    the other application to be launched
     * @param activity       a link to the current activity
     */
    public static void onOtherAppClicked(PackageManager packageManager, OtherApplication application, Activity activity) {
        // Nothing is launched when getUrlMdm() is null, even if the deep-link package is
        // installed. getDeepLink() is used as a package name.
        Intent intent = null;
        if (application.getUrlMdm() != null) {
            if (AppHelper.isPackageInstalled(application.getDeepLink(), packageManager)) {
                intent = packageManager.getLaunchIntentForPackage(application.getDeepLink());

            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(application.getUrlMdm().startsWith("http") ?
                        application.getUrlMdm()
                        : "https://" + application.getUrlMdm()));
            }
        }
        if (intent != null) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Nothing on the device opens the link.
            }
        }
    }

    /**
     * Vérifie que l'application est installée
     *
     * @param packageName    the application package name
     * @param packageManager the application package manager
     * @return true if installed, false otherwise
     */
    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // A flags value of 0 asks for no extra package data. The lookup only matters for
            // whether NameNotFoundException is thrown.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the Picasso instance
     * @param context the context
     * @return the picasso instance
     */
    public static Picasso getPicasso(Context context) {
        // The environment and the client are both chosen by isDebuggable(), not by the
        // SOCLE_URLS_DEBUGGABLE toggle that getWitEnvironment reads. Each call builds a new client
        // and a new Picasso, so callers wanting a shared cache must keep the result. With no
        // decodable key the environment is null and the interceptor sends no Authorization key.
        Interceptor authentInterceptor = HttpManagerHelper.getAuthentInterceptor(HttpManagerHelper.getWitEnvironment(context, AppHelper.isDebuggable(context)), null);
        OkHttpClient okHttpClient = HttpManagerHelper.getClient(AppHelper.isDebuggable(context), authentInterceptor);
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build();
    }
}

/*
 * Activity that starts a login or logout task and passes it the redirect that comes back. onCreate
 * either opens CertActivity when Core.aliasSet is set, or reads the "type" extra and runs the
 * matching task on the thread pool. onNewIntent stores the redirect URL in
 * AuthorizationTask.authResult and signals it. onResume and onDestroy also signal it, so a waiting
 * task is released when no redirect arrives.
 */
package com.quavinia.android.internal.sncfid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavinia.android.internal.sncfid.customtabs.CustomTabsHelper;
import com.quavinia.android.internal.sncfid.helper.LogHelper;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SdkTask;

/**
 * Activity receiving the authentication redirect. It starts the login or logout task
 * and unlocks the pending authorization task when the redirect arrives.
 */
public class AccessTokenReceiver extends Activity {
    /**
     * Set by onPause, so onResume can tell a return to this activity from the first resume after
     * onCreate.
     */
    private boolean paused = false;
    /**
     * Stays null when Core.aliasSet is set, or when the "type" extra is absent or unrecognised.
     */
    private SdkTask task;

    /**
     * Does nothing when TokenHelper has no pending callback.
     */
    protected static void sendFailure(Exception e) {
        if (TokenHelper.pendingCallback != null)
            TokenHelper.pendingCallback.onFailure(e);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.method();

        // Get the bundle
        Bundle bundle = getIntent().getExtras();

        if (Core.aliasSet) {
            LogHelper.i("Transparent authentication");
            Intent i = new Intent(this, CertActivity.class);
            startActivity(i);
        } else {
            int major = -1;
            if (!Core.wrapped) {
                String packageName = CustomTabsHelper.getPackageNameToUse(this, Core.tokenCacheEnabled);
                // No package can open the page, so the callback URL is cleared, the TokenHelper
                // lock is released and the activity closes before any task starts.
                if (packageName == null) {
                    AuthorizationTask.authResult.setCallbackUrl(null);
                    TokenHelper.releaseLock();
                    finish();
                    return;
                } else {
                    LogHelper.i("Default authentication");
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(CustomTabsHelper.getPackageNameToUse(this, Core.tokenCacheEnabled), 0);
                        String version = pInfo.versionName;
                        // Only Chrome sets major. For example, versionName "96.0.4664.45" splits
                        // to "96", giving 96. Any other browser leaves major at -1.
                        if (pInfo.packageName.contains("chrome") && version.split("\\.").length > 0) {
                            String majorStr = version.split("\\.")[0];
                            major = Integer.parseInt(majorStr);
                            LogHelper.d("Chrome version :" + Integer.toString(major));

                        } else {
                            LogHelper.w("Error in package version");
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        LogHelper.e(e.getMessage(), e);
                        // The failure is reported, but the method goes on with major still -1.
                        sendFailure(e);
                    }
                }
            }


            if (null != bundle) {
                String taskType = bundle.getString("type");
                LogHelper.d("Task type : " + taskType);
                // Custom tabs are only used with Chrome 48 or newer
                boolean hasCustomTabs = Core.tokenCacheEnabled && major >= 48;
                // Since major stays -1 when Core.wrapped is set, both tasks then get hasCustomTabs
                // false.
                if (TextUtils.equals(taskType, "login")) {
                    this.task = new AuthorizationTask(this, hasCustomTabs, this);
                } else if (TextUtils.equals(taskType, "logout")) {
                    this.task = new LogoutTask(this, hasCustomTabs, this);
                }
            }

            if (null != this.task) {
                this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                // No task was created, so the failure goes to the pending callback and to
                // Core.sendMessage, and then the activity closes.
                sendFailure(new SDKException(SDKException.UNKNOWN_ERROR));
                Core.sendMessage(this, "com.quavinia.android.notif.UNKNOWN");
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogHelper.d("onDestroy");
        if (this.task != null) {
            // An unfinished task is cleaned up and authResult is signalled, so nothing stays
            // blocked on it after the activity is gone.
            if (this.task.getStatus() != AsyncTask.Status.FINISHED) {
                this.task.clean();
                AuthorizationTask.authResult.signal();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogHelper.d("onNewIntent");
        String resourceId = intent.getDataString();

        if (Core.aliasSet) {
            LogHelper.i("Transpartent Auth");
        } else {
            LogHelper.d(resourceId);
            AuthorizationTask.authResult.setCallbackUrl(resourceId);
            LogHelper.w("Unlocking task");
            AuthorizationTask.authResult.signal();
            LogHelper.d("Callback finished");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
        LogHelper.d("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume after a pause with no redirect URL recorded means the flow ended without a
        // result, so the task is unlocked and the activity closes.
        if (AuthorizationTask.authResult.callbackUrl == null) {
            if (this.paused) {
                LogHelper.w("Unlocking task ...");
                AuthorizationTask.authResult.signal();
                finish();
            }
        }
    }
}

package com.quavinia.android.internal.sncfid.helper;

import android.os.AsyncTask;

/**
 * A sign-in or logout task; clean releases its resources and wakes up any waiting thread.
 */
public abstract class SdkTask extends AsyncTask<Void, Void, Void> {

    public abstract void clean();
}

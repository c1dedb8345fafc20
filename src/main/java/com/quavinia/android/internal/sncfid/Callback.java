package com.quavinia.android.internal.sncfid;

import java.io.Serializable;

/**
 * Callback allow to know if an authentication task is successful or not.
 */
public abstract  class Callback implements Serializable {

    /**
     * Callback when success
     */
    public abstract void onSuccess();

    /**
     * Callback when failure
     * @param e error
     */
    public abstract void onFailure(Exception e);
}

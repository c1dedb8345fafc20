/*
 * Exception for code 202, whose message says the device appears rooted; the constructor logs that
 * message through LogHelper as soon as the exception is created.
 */
package com.quavinia.android.internal.sncfid.helper;

public class SDKFatalException extends SDKException {

    public final static int FATAL_EXCEPTION = 202;

    public SDKFatalException(int errorCode) {
        super(errorCode);
        logError();
    }

    private void logError() {
        logMessage(getMessage());
    }

    @Override
    public String getMessage() {
        switch (this.errorCode){
            case FATAL_EXCEPTION : return "Votre terminal semble être rooté";
            default: return "";
        }
    }

    private void logMessage(String message) {
        LogHelper.e("Error " + errorCode + " : "+message, this);
    }
}

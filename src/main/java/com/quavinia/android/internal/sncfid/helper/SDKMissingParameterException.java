/*
 * Exception for code 201, whose message reports an unfilled initialization field; it logs that
 * message through LogHelper on creation, and any other code gives an empty message.
 */
package com.quavinia.android.internal.sncfid.helper;

public class SDKMissingParameterException extends SDKException{

    public final static int INIT_FAILED = 201;

    public SDKMissingParameterException(int errorCode) {
        super(errorCode);
        logError();
    }

    private void logError() {
        logMessage(getMessage());
    }

    @Override
    public String getMessage() {
        switch (this.errorCode){
            case INIT_FAILED: return "Un des champs d’initialisation n’est pas renseigné, veuillez vérifier la configuration.";
            default: return "";
        }
    }

    private void logMessage(String message) {
        LogHelper.e("Error " + errorCode + " : "+message, this);
    }
}

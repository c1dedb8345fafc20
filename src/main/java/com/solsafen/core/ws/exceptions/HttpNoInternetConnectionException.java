/*
 * Checked exception whose detail message is always the fixed no-connection text.
 */
package com.solsafen.core.ws.exceptions;

public class HttpNoInternetConnectionException extends Exception {

    private static final String DETAILED_MESSAGE = "No connection available";

    public HttpNoInternetConnectionException(){
        super(DETAILED_MESSAGE);
    }
}

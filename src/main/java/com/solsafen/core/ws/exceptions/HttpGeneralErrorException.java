package com.solsafen.core.ws.exceptions;

/**
 * This class handles any general http error that is not a client or a server exception
 */
public class HttpGeneralErrorException extends Exception{

    /**
     * Keeps the original throwable as the cause, so its stack trace is not lost.
     */
    public HttpGeneralErrorException(Throwable e){
        super(e);
    }
}

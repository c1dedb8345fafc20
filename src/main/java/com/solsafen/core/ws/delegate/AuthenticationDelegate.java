/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.solsafen.core.ws.delegate;

public class AuthenticationDelegate {
}

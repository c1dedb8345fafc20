package com.solsafen.core.ws.models;

/**
 * An element of the "alerts" list, which ExpressAlertsResponse reads as {@link Information}
 */
public class Alert extends Information {
}

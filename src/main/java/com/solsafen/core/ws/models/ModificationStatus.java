/*
 * Two fixed status values, with no fields or methods.
 */
package com.solsafen.core.ws.models;

public enum ModificationStatus
{
    CREATION,
    CREATION_DETOURNEMENT
}

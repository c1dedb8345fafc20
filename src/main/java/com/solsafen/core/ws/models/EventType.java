/*
 * Lists the kinds of schedule events, from normal running through delays, route modifications and
 * cancellations, and groups them for callers. The static getters each build a new fixed-size list
 * with Arrays.asList, so callers cannot add or remove entries. The instance checks isDeleted and
 * isLate test the same constants as getAllDeletionTypes and getLateTypes, so each pair has to be
 * changed together.
 */
package com.solsafen.core.ws.models;

import java.util.Arrays;
import java.util.List;

public enum EventType {
    NORMAL,
    /**
     * The plain RETARD, MODIFICATION and SUPPRESSION constants sit next to their detailed
     * variants; the groups below include plain RETARD but leave out plain MODIFICATION and
     * SUPPRESSION.
     */
    RETARD,
    RETARD_OBSERVE,
    RETARD_PROJETE,
    MODIFICATION,
    MODIFICATION_PROLONGATION,
    MODIFICATION_LIMITATION,
    MODIFICATION_DETOURNEMENT,
    MODIFICATION_DESSERTE_SUPPRIMEE,
    MODIFICATION_DESSERTE_AJOUTEE,
    SUPPRESSION,
    SUPPRESSION_PARTIELLE,
    SUPPRESSION_TOTALE,
    SUPPRESSION_DETOURNEMENT,
    /**
     * Event writes this constant into a parcel when its own type is null.
     */
    UNKNOWN;

    public static List<EventType> getAllDeletionTypes() {
        return Arrays.asList(SUPPRESSION_PARTIELLE, SUPPRESSION_TOTALE, SUPPRESSION_DETOURNEMENT);
    }

    public static List<EventType> getAllModificationTypes() {
        return Arrays.asList(
                MODIFICATION_PROLONGATION,
                MODIFICATION_LIMITATION,
                MODIFICATION_DETOURNEMENT,
                MODIFICATION_DESSERTE_SUPPRIMEE,
                MODIFICATION_DESSERTE_AJOUTEE);
    }

    /**
     * Useful to check the eligibility of exceptional terminus and new departure
     *
     * @return list of {@link EventType} eligible to exceptional terminus and new departure
     */
    public static List<EventType> getExceptionalTerminusOrNewDepartureEligibleTypes() {
        return Arrays.asList(
                MODIFICATION_PROLONGATION,
                MODIFICATION_LIMITATION,
                MODIFICATION_DETOURNEMENT);
    }

    public static List<EventType> getLateTypes() {
        return Arrays.asList(
                EventType.RETARD_OBSERVE,
                EventType.RETARD_PROJETE,
                EventType.RETARD);
    }

    /**
     * Useful to check the eligibility of modified route display
     *
     * @return list of {@link EventType} eligible to modified route display
     */
    public static List<EventType> getModifiedRouteEligibleTypes() {
        return Arrays.asList(
                EventType.MODIFICATION_DESSERTE_SUPPRIMEE,
                EventType.MODIFICATION_DESSERTE_AJOUTEE,
                EventType.MODIFICATION_DETOURNEMENT);
    }

    /**
     * Same as getAllDeletionTypes without SUPPRESSION_TOTALE, so it is true for partial or detour
     * cancellations only.
     */
    public static List<EventType> getNonTotalDeletionTypes() {
        return Arrays.asList(SUPPRESSION_PARTIELLE, SUPPRESSION_DETOURNEMENT);
    }

    /**
     * Plain SUPPRESSION does not count as deleted here, exactly as in getAllDeletionTypes.
     */
    public boolean isDeleted() {
        return this == EventType.SUPPRESSION_PARTIELLE
                || this == EventType.SUPPRESSION_TOTALE
                || this == EventType.SUPPRESSION_DETOURNEMENT;
    }

    /**
     * True only for the cancellation-by-detour constant; MODIFICATION_DETOURNEMENT returns false.
     */
    public boolean isDetour() {
        return this == EventType.SUPPRESSION_DETOURNEMENT;
    }

    public boolean isLate() {
        return this == RETARD_OBSERVE
                || this == RETARD_PROJETE
                || this == RETARD;
    }

    public boolean isNormal() {
        return this == NORMAL;
    }
}

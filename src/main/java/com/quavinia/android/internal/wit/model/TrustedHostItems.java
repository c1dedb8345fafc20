package com.quavinia.android.internal.wit.model;

import java.util.ArrayList;

/**
 * Class for manage Trusted host items
 */

public class TrustedHostItems {
    /**
     * Shared static list that is cleared and refilled on every lookup.
     */
    private static final ArrayList<String> trustedHostsList = new ArrayList<>();

    /**
     * Get list of trusted host from this function
     * @return  the list of trusted items list
     */
    private static ArrayList<String> getTrustedHostItems() {

        // Clearing first keeps repeated calls from adding the same host more than once.
        trustedHostsList.clear();

        trustedHostsList.add("core-one.vendor.example");
        trustedHostsList.add("pages.vendor.example");
        trustedHostsList.add("core-two.vendor.example");
        trustedHostsList.add("app.operator.example");
        trustedHostsList.add("store.vendor.example");
        trustedHostsList.add("core-safe.vendor.example");
        trustedHostsList.add("core-three.vendor.example");
        trustedHostsList.add("core-three.staging.vendor.example");
        trustedHostsList.add("live.service.example");
        trustedHostsList.add("staging.service.example");

        return trustedHostsList;
    }

    /**
     * check if host is in trusted list of this app
     * @param hostName  the host name
     * @return  true if host is in trusted list.
     */
    public static synchronized boolean isHostnameInTrustedList(String hostName){
        // Uses an exact, case-sensitive String.equals match, so a host must be listed exactly as
        // given; a null host name returns false.
        return getTrustedHostItems().contains(hostName);
    }
}

package com.quavinia.android.internal.wit.helpers;

import android.text.TextUtils;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.RegionalInformation;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Helper class to encapsulate the use of areas
 */
public class AreaHelper {
    private AreaHelper() {
        // private helper constructor
    }

    /**
     * Returns the area matching the given formatted wording
     * @param formattedWording the formatted wording
     * @return the feed area information
     */
    public static AreaDB getAreaFromFormattedLabel(String formattedWording) {
        // findFirst returns null when no row has this formattedWording. The result is tied to the
        // Realm instance from RealmHelper and to its thread.
        return RealmHelper.getRealmInstance()
                .where(AreaDB.class)
                .equalTo("formattedWording", formattedWording)
                .findFirst();
    }

    /**
     * Returns the area matching the given displayed wording
     * @param displayedWording the displayed wording
     * @return the feed area information
     */
    public static AreaDB getAreaFromLabel(String displayedWording) {
        return RealmHelper.getRealmInstance()
                .where(AreaDB.class)
                .equalTo("displayedWording", displayedWording)
                .findFirst();
    }

    /**
     * Returns the areas list
     * @return the areas list from db
     */
    public static RealmResults<AreaDB> getAreas() {
        // RealmResults are live and reflect later writes. Areas are the rows with isRegion false;
        // regions are the rows with isRegion true.
        return RealmHelper.getRealmInstance()
                .where(AreaDB.class)
                .equalTo("isRegion", false)
                .findAll();
    }

    /**
     * Returns the regions list
     * @return the regions list from db
     */
    public static RealmResults<AreaDB> getRegions() {
        return RealmHelper.getRealmInstance()
                .where(AreaDB.class)
                .equalTo("isRegion", true)
                .findAll();
    }

    /**
     * Updates or creates the list of regions
     * @param regionalInformationList the regional information list to update
     * @param longCourseInformationList the information lists by area formatted wording
     */
    public static void updateList(List<RegionalInformation> regionalInformationList, Map<String, List<Information>> longCourseInformationList) {
        // If either argument is null, nothing happens and the list is left unsorted.
        if (regionalInformationList == null || longCourseInformationList == null) {
            return;
        }

        // For a non-empty list, only existing entries are updated by formatted label. Entries
        // without a key in the map keep their current list, and map keys with no entry are
        // ignored.
        if (!regionalInformationList.isEmpty()) {
            for (RegionalInformation regionalInformation : regionalInformationList) {
                String key = regionalInformation.getAreaFormattedLabel();
                if (!TextUtils.isEmpty(key) && longCourseInformationList.containsKey(key)) {
                    regionalInformation.setInformationList(longCourseInformationList.get(key));
                }
            }
        }
        else {
            for (Map.Entry<String, List<Information>> informationEntry : longCourseInformationList.entrySet()) {
                List<Information> informationList = informationEntry.getValue();
                // This may return null for an unknown label, and that null is passed into the new
                // RegionalInformation.
                AreaDB realmArea = AreaHelper.getAreaFromFormattedLabel(informationEntry.getKey());
                // The caller's list is filled in place, so it must be modifiable.
                regionalInformationList.add(new RegionalInformation(realmArea, informationList));
            }
        }

        // Sorts in place by area label, using case-sensitive String ordering.
        Collections.sort(regionalInformationList, new Comparator<RegionalInformation>() {
            @Override
            public int compare(RegionalInformation o1, RegionalInformation o2) {
                return o1.getAreaLabel().compareTo(o2.getAreaLabel());
            }
        });
    }
}

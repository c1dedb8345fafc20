/*
 * View contract that receives either the fetched list of other applications or the failure that
 * stopped the fetch.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.OtherApplication;

import java.util.List;

public interface OtherApplicationsView extends MainView {
    void onApplicationsFetched(List<OtherApplication> otherApplications);
    void onApplicationsFetchFailed(Throwable t);
}

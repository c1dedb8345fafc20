/*
 * Fetches the list of other applications and reports it, or a failure, to its view, with the same
 * handling as HomePresenter.fetchApplications.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.OtherApplicationsView;

import javax.inject.Inject;

public class OtherApplicationsPresenter extends MainPresenter<OtherApplicationsView>
{
    @Inject
    HttpManager mHttpManager;

    public OtherApplicationsPresenter()
    {
        App.getAppComponent().inject(this);
    }

    public void fetchApplications()
    {
        // A 401 or 402 renews the token and replays through the inherited four-argument start; a
        // response without a body fails with a message carrying the HTTP code.
        start("fetchApplications", mHttpManager.getOtherApplications(), (homeView, otherApplicationsResponse) -> {
            if (otherApplicationsResponse.body() != null) {
                homeView.onApplicationsFetched(otherApplicationsResponse.body().getOtherApplication());
            } else {
                homeView.onApplicationsFetchFailed(new Exception("Other applications request failed with code " + otherApplicationsResponse.code()));
            }
        }, (homeView, throwable) -> {
            homeView.onApplicationsFetchFailed(throwable);
        });
    }

}

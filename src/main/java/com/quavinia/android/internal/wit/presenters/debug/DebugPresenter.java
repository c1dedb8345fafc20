/*
 * Presenter for a DebugView that gets its own HttpManager from the app component when it is built,
 * and adds no behaviour of its own to MainPresenter.
 */
package com.quavinia.android.internal.wit.presenters.debug;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.DebugView;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import javax.inject.Inject;

public class DebugPresenter extends MainPresenter<DebugView> {

    @Inject
    HttpManager httpManager;

    public DebugPresenter() {
        App.getAppComponent().inject(this);
    }

}

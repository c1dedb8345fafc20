/*
 * Presenter with no behaviour of its own; its constructor fills the inherited httpManager through
 * the app component.
 */
package com.quavinia.android.internal.wit.presenters;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.MessageWitListView;

public class MessageWitListPresenter extends MainPresenter<MessageWitListView>
{
    public MessageWitListPresenter()
    {
        App.getAppComponent().inject(this);
    }
}

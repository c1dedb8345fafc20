/*
 * Fetches the contacts list for a contacts screen, turning the loader on before the request and
 * off on every outcome. A response without a body becomes an exception carrying the HTTP status
 * code and message, which is shown as an error. A failed request is reported through onSocleError
 * and then displayed as well. getView() is dereferenced before the request starts, so a view must
 * be attached when fetchContacts is called.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.responses.ContactsResponse;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.ContactsListView;

import javax.inject.Inject;

import retrofit2.Response;

public class ContactsListPresenter extends MainPresenter<ContactsListView> {
    @Inject
    HttpManager httpManager;

    public ContactsListPresenter() {
        App.getAppComponent().inject(this);
    }

    public void fetchContacts() {
        getView().updateLoader(true);
        start("contactsRequestOthers", httpManager.getContacts(), new OnNext<ContactsListView, Response<ContactsResponse>>() {
            @Override
            public void call(ContactsListView contactsListView, final Response<ContactsResponse> response) {
                contactsListView.updateLoader(false);
                if (response.body() == null) {
                    // Example: a 404 response whose message is "Not Found" produces the text "HTTP
                    // 404 Not Found".
                    contactsListView.displayError(new Exception("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                contactsListView.displayContacts(response.body().getContacts());
            }
        }, new OnError<ContactsListView>() {
            @Override
            public void call(ContactsListView contactsListView, Throwable throwable) {
                contactsListView.onSocleError(throwable);
                contactsListView.updateLoader(false);
                contactsListView.displayError(throwable);
            }
        });
    }
}

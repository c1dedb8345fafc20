/*
 * View contract for a contacts screen, with separate callbacks for the contacts, loading state, an
 * empty result and an error.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import com.solsafen.core.ws.models.ContactObject;

import java.util.List;

public interface ContactsListView extends MainView {
    void displayContacts(List<ContactObject> contacts);
    void updateLoader(boolean isLoadingActive);
    void displayNoItems();
    void displayError(Throwable throwable);
}

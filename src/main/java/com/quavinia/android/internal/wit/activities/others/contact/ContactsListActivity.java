/*
 * Lists contacts in a RecyclerView and opens ContactDetailsActivity for the tapped one. On
 * creation it asks the presenter to call fetchContacts once the view is attached. The presenter
 * hands the result to displayContacts, which keeps the list for click handling and passes the same
 * list to the adapter. Click positions therefore index directly into that list.
 */
package com.quavinia.android.internal.wit.activities.others.contact;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.ContactObject;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity;
import com.quavinia.android.internal.wit.adapters.ContactsAdapter;
import com.quavinia.android.internal.wit.interfaces.views.ContactsListView;
import com.quavinia.android.internal.wit.presenters.ContactsListPresenter;

import java.util.List;

import rx.functions.Action1;

public class ContactsListActivity extends AbstractListActivity<ContactsListPresenter>
        implements ContactsListView {

    private ContactsAdapter adapter;
    /**
     * Set only by displayContacts; onItemClicked uses it to map a position to a contact.
     */
    private List<ContactObject> contacts;

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        // The key names this deferred start for the presenter; the fetch runs when a view is
        // attached rather than immediately.
        getPresenter().startOnViewAttached("contacts_list_start_on_attach", new Action1<ContactsListView>() {
            @Override
            public void call(ContactsListView view) {
                getPresenter().fetchContacts();
            }
        });

        // The adapter starts with no data until displayContacts supplies a list.
        adapter = new ContactsAdapter(this, null);
        tagPage("/divers/contact/liste_regions/");
    }

    @Override
    protected void onItemClicked(int position) {
        // Ignores positions past the end: with 3 contacts, position 3 does nothing.
        if (position >= contacts.size()) return;
        ContactObject contact = contacts.get(position);
        Intent intent = new Intent(this, ContactDetailsActivity.class);
        // This key must match the one ContactDetailsActivity reads; the contact travels as a
        // parcelable extra.
        intent.putExtra("others_contact_key", contact);
        startActivity(intent);
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected String initTitle() {
        return getString(R.string.others_item_contact);
    }

    @Override
    protected String initPlaceholder() {
        return null;
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return adapter;
    }

    @Override
    protected @NonNull
    ContactsListPresenter instantiatePresenter() {
        return new ContactsListPresenter();
    }

    @Override
    public void displayContacts(List<ContactObject> contacts) {
        this.contacts = contacts;
        this.adapter.update(contacts);
    }
}

/*
 * Lists ContactObject entries in item_text_pastille rows, each labelled with the contact's region
 * and with the count badge hidden. The adapter keeps its own copy of the items, and update() swaps
 * in new contents and redraws. Every row gets the same click listener, so that listener has to
 * work out which row was tapped from the view it receives.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.ContactObject;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.viewholders.PastilleItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<PastilleItemViewHolder> {

    /**
     * The adapter's own list: replaceItems copies the elements into it, so later changes to the
     * caller's list don't show until update() is called.
     */
    private List<ContactObject> contacts = new ArrayList<>();
    private View.OnClickListener clickListener;

    public ContactsAdapter(View.OnClickListener clickListener, List<ContactObject> contacts) {
        this.clickListener = clickListener;
        // No notify here, since no observer is attached while the constructor runs.
        replaceItems(contacts, false);
    }

    private void replaceItems(List<ContactObject> contactObjects, boolean notify) {
        contacts.clear();

        // A null list leaves the adapter empty rather than failing.
        if (contactObjects != null) {
            contacts.addAll(contactObjects);
        }

        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void update(List<ContactObject> contacts) {
        replaceItems(contacts, true);
    }

    @Override
    public void onBindViewHolder(PastilleItemViewHolder vHolder, int position) {

        ContactObject contact = contacts.get(position);

        vHolder.mLabel.setText(contact.getRegion());

        // The shared layout has a badge, and contacts never use it, so it is hidden on every bind.
        vHolder.mPastille.setVisibility(View.GONE);

        vHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public PastilleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View pastilleView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_pastille, parent, false);

        return new PastilleItemViewHolder(pastilleView);
    }

}

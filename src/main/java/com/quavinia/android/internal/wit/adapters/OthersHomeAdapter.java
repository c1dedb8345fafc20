/*
 * Drives a list that mixes String section titles and OtherListItem entries, choosing each row's
 * type by the element's class. The adapter holds the caller's list itself, so insertions and
 * removals made here change that list. addItemOnTopInfoUtil inserts an item just after the
 * useful-info title, which it finds by comparing titles against a string resource through a weakly
 * held Context. Positions listed in hiddenPositions are bound as GONE rows.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.OtherListItem;
import com.quavinia.android.internal.wit.interfaces.listeners.OthersItemSelectedListener;
import com.quavinia.android.internal.wit.viewholders.HeaderViewHolder;
import com.quavinia.android.internal.wit.viewholders.OthersItemViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Class adapting a basic list of items with a title
 */
public class OthersHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;

    private OthersItemSelectedListener listener;
    private ArrayList<Object> items;
    /**
     * Held weakly so the adapter does not keep the Context alive, which means it may be null when
     * read.
     */
    private WeakReference<Context> contextRef;// pour avoir access aux ressources
    private List<Integer> hiddenPositions=new ArrayList<>();

    public OthersHomeAdapter(OthersItemSelectedListener listener, ArrayList<Object> items, Context context) {
        this.listener = listener;
        this.items = items;
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Returns the index of the first OtherListItem equal to item, or -1 if there is none. String
     * titles are skipped.
     */
    private int indexOfItem(OtherListItem item) {
        int position = -1;

        for (int i = 0; i < this.items.size() && position == -1; i++) {
            Object itemAt = this.items.get(i);
            if (itemAt instanceof OtherListItem && ((OtherListItem) itemAt).equals(item)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Returns the existing index if the item is already listed. Otherwise it inserts the item
     * right after the title and returns that index: a title at 3 gives insertion at 4 and a return
     * value of 4. Returns -1 when no title matches, including when the Context has been collected.
     */
    public int addItemOnTopInfoUtil(OtherListItem item) {
        int found = indexOfItem(item);
        //On n'ajoute l'item que s'il ne figure pas déjà dans la liste
        if (found == -1) {
            int titilePosition = -1;

            //On cherche le titre "informations utiles" dans la liste
            for (int i = 0; i < this.items.size() && titilePosition == -1; i++) {
                Object itemAt = this.items.get(i);
                // Read on each iteration; once the weak reference is cleared, no element can
                // match.
                Context context = contextRef.get();
                if (context != null && itemAt instanceof String && ((String) itemAt).equalsIgnoreCase(context.getString(R.string.others_title_useful_info))) {
                    titilePosition = i;
                }
            }
            //Si on trouve le titre
            if (titilePosition != -1) {
                //On ajoute un élément après le titre
                items.add(titilePosition + 1, item);
                notifyDataSetChanged();
            }
            //Si le titre n'est pas trouvé on renvoie -1 sinon la position de l'élément ajouté
            if (titilePosition != -1) {
                found = titilePosition + 1;
            }
        }
        return found;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-String element, not only an OtherListItem, becomes a content row.
        if (items.get(position) instanceof String)
            return ITEM_TYPE_HEADER;
        else
            return ITEM_TYPE_CONTENT;
    }

    /**
     * Bind the view holder with the item
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            String title = (String) items.get(position);
            ((HeaderViewHolder) viewHolder).bindData(title);
        } else if (viewHolder instanceof OthersItemViewHolder){
            // Hidden rows are set to GONE without binding data. Visible rows are reset to VISIBLE
            // because a recycled holder may have been hidden before.
            if (!hiddenPositions.contains(position)) {
                OthersItemViewHolder othersItemViewHolder = (OthersItemViewHolder) viewHolder;
                othersItemViewHolder.itemView.setVisibility(View.VISIBLE);
                OtherListItem item = (OtherListItem) items.get(position);
                othersItemViewHolder.bindData(listener, item);
            }else {
                ((OthersItemViewHolder) viewHolder).itemView.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Create a new holder for the header or item line
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case ITEM_TYPE_HEADER:
                View header = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_list_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(header);
                break;
            default:
                View item = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_others, viewGroup, false);
                viewHolder = new OthersItemViewHolder(item);
                break;
        }
        return viewHolder;
    }


    /**
     * Later elements move down by one index, and the whole list is rebound.
     */
    public void removeItemAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * index must point to an OtherListItem, otherwise the cast throws. Only that row is rebound.
     */
    public void updateNotifications(int index, int number) {
        ((OtherListItem)items.get(index)).setNotifNumber(number);
        notifyItemChanged(index);
    }
}

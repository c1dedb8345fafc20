/*
 * Lists the reservations and on-board services of one PracticalInformation object in a
 * RecyclerView, each group as a header row followed by one row per entry. The constructor fixes
 * the size of the reservation section, and getItemViewType and onBindViewHolder both use it to
 * split positions between the two sections. onCreateViewHolder turns the header and item types
 * into HeaderViewHolder and ContentViewHolder, whose TextViews ButterKnife binds.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.PracticalInformation;
import com.solsafen.core.ws.models.Reservation;
import com.solsafen.core.ws.models.ServiceOnBoard;
import com.solsafen.core.ws.utils.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.quavinia.android.internal.wit.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class PracticalInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private List<Reservation> reservations;
    private List<ServiceOnBoard> servicesOnBoard;
    /**
     * Rows taken by the reservation section, header included: 0 when there are no reservations,
     * otherwise size + 1, so 2 reservations give 3. It is set only in the constructor and stays 0
     * for a null list.
     */
    private int reservationItemCount;


    public PracticalInformationAdapter(Context context, PracticalInformation data) {
        this.reservations = data.getReservations();
        this.servicesOnBoard = data.getServicesOnBoard();
        if (reservations != null) {
            reservationItemCount = reservations.isEmpty() ? 0 : reservations.size() + 1;
        }
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The loaded mappings are not used afterwards.
        HashMap mappings = (HashMap) FileUtils.getObjectFromJson(context, type, "mappings/reservations.json");
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its entries plus one header, so 2 reservations and 3 services
        // give 3 + 4 = 7 rows.
        int serviceOnBoardItemCount = (servicesOnBoard != null && !servicesOnBoard.isEmpty() ? servicesOnBoard.size() + 1 : 0);
        int reservationItemCount = (reservations != null && !reservations.isEmpty() ? reservations.size() + 1 : 0);
        return reservationItemCount + serviceOnBoardItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 reservations (section size 3), position 0 is the reservation header, 1 and 2 are
        // reservation rows, 3 is the services header, and 4 onwards are service rows. With no
        // reservations the section size is 0, so position 0 is the only header and every later
        // position is a service row.
        if (position == 0) {
            return HEADER;
        }
        if (position < reservationItemCount) {
            return ITEM;
        }
        if (position == reservationItemCount) {
            return HEADER;
        }
        return ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == HEADER) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // Position 0 heads whichever section comes first, so it shows the services title when
            // there are no reservations.
            if (position == 0) {
                if (reservations != null && !reservations.isEmpty()) {
                    holder.mHeader.setText(R.string.practical_information_reservation_header);
                } else {
                    holder.mHeader.setText(R.string.practical_information_services_header);
                }
            } else {
                holder.mHeader.setText(R.string.practical_information_services_header);
            }
        } else {
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            if (position < reservationItemCount) {
                // Minus one skips the header, so position 1 shows reservation 0.
                Reservation reservation = reservations.get(position - 1);
                String category = reservation.getCategory();
                String name = reservation.getName();
                // For category "Bar" and name "Car 5" this yields "Bar : Car 5"; a null or empty
                // name leaves just the category.
                String text = !TextUtils.isEmpty(name) ? category + " : " + name : category;
                holder.mContent.setText(text);
            } else {
                // Skips the reservation section and the services header: with a section size of 3,
                // position 4 shows service 0.
                holder.mContent.setText(servicesOnBoard.get(position - reservationItemCount - 1).getName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_practical_information_header, viewGroup, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_practical_information_cell, viewGroup, false);
            return new ContentViewHolder(view);
        }
        // getItemViewType only returns HEADER or ITEM, so one of the branches above always
        // applies.
        return null;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_practical_information_header_text)
        TextView mHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_practical_information_content_text)
        TextView mContent;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

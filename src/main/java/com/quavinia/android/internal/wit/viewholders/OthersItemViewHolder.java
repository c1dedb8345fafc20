/*
 * Binds an OtherListItem to a row, showing its label, its icon resource and a notification count,
 * and sends clicks on the row to the given OthersItemSelectedListener.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.OtherListItem;
import com.quavinia.android.internal.wit.interfaces.listeners.OthersItemSelectedListener;

public class OthersItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.other_item_title)
    TextView mItemTitle;

    @BindView(R.id.other_item_notif)
    TextView mNotif;

    @BindView(R.id.other_item_picto)
    ImageView mPicto;

    public OthersItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    private void bindNotification(final OtherListItem item) {
        // A count of 0 hides the badge; any other value is shown, so 3 shows the text "3", and
        // negative counts are shown as well.
        if (item.getNotifNumber() == 0) {
            mNotif.setVisibility(View.GONE);

        } else {
            mNotif.setVisibility(View.VISIBLE);
            mNotif.setText(Integer.toString(item.getNotifNumber()));
        }
    }


    public void bindData(final OthersItemSelectedListener listener, final OtherListItem item) {
        // Hidden first so that a reused row starts without the previous item's badge before
        // bindNotification decides again.
        mNotif.setVisibility(View.GONE);

        mItemTitle.setText(item.getLabel());
        mPicto.setImageResource(item.getIconId());

        bindNotification(item);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is captured at bind time and called without a null check, so
                // bindData needs a non-null listener.
                listener.onItemSelected(item);
            }
        });
    }

}

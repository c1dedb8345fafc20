/*
 * Shows one OtherApplication as a row. The constructor binds the title and image views through
 * ButterKnife. bindItem fills the title, loads the logo URL into the image through the Picasso
 * instance from AppHelper, and sets a click listener on the whole row. The click reads the
 * listener field only when it fires, so setListener may be called before or after bindItem.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.OtherApplication;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.listeners.OnOtherAppClickedListener;
import com.quavinia.android.internal.wit.helpers.AppHelper;

public class ApplicationListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_application_title)
    public TextView mTitle;

    @BindView(R.id.item_application_imgview)
    public ImageView mImageView;

    private OnOtherAppClickedListener listener;

    public ApplicationListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindItem(final OtherApplication application) {
        mTitle.setText(application.getTitle());
        AppHelper.getPicasso(mImageView.getContext())
                .load(application.getLogoUrl())
                .into(mImageView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click is ignored rather than failing.
                if (listener != null) {
                    listener.onOtherAppClicked(application);
                }
            }
        });
    }

    public void setListener(OnOtherAppClickedListener listener) {
        this.listener = listener;
    }
}

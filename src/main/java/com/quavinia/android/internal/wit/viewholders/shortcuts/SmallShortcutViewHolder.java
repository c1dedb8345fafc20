/*
 * Small shortcut tile with a title, an optional subtitle, a type-based icon and background, a
 * notification badge, and an edit mode with a remove button. setDataOnBind sets the content and
 * click handling from the shortcut. handleNotificationData and setEditMode can be called
 * separately to update the badge and the edit state.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import java.util.List;

public class SmallShortcutViewHolder extends ShortcutViewHolder {

    private ImageView imageView;


    public SmallShortcutViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.shortcut_title);
        subtitleView = itemView.findViewById(R.id.shortcut_subtitle);
        backgroundView = itemView.findViewById(R.id.shortcut_background);
        imageView = itemView.findViewById(R.id.shortcut_imageView);
        mRemoveShortcutView = itemView.findViewById(R.id.remove_shortcut);
        mNotifShortcutView = itemView.findViewById(R.id.shortcut_notif);
    }

    /**
     * A null or empty list hides the badge. Otherwise the badge shows the list size, so three
     * items show "3".
     */
    public void handleNotificationData(@Nullable List<Information> list) {
        if (list == null || list.isEmpty()) {
            mNotifShortcutView.setVisibility(View.GONE);
            return;
        }
        mNotifShortcutView.setText(list.size() + "");
        mNotifShortcutView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDataOnBind(final ShortcutDbObject shortcut) {
        final int shortcutType = shortcut.getType();

        titleView.setText(ShortcutHelper.getFirstLine(itemView.getContext(), shortcut));
        imageView.setImageResource(ShortcutHelper.getShortcutIcon(shortcutType));
		// The icon and background are both chosen from the shortcut type, and this also replaces
		// any edit border left by setEditMode(true).
		backgroundView.setBackground(ContextCompat.getDrawable(itemView.getContext(), ShortcutHelper.getShortcutBackground(shortcutType)));

        String subtitle = ShortcutHelper.getSecondLine(itemView.getContext(), shortcut);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);

        // A click is forwarded only when the view's context implements HomeView.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                if (context instanceof HomeView) {

                    ((HomeView) context).onShortcutClicked(shortcut);
                }
            }
        });

        int type = shortcut.getType();
        // Only route-small shortcuts get a white arrow after the title. Other types clear it so a
        // reused tile does not keep one.
        if (type == Constants.SHORTCUT_TYPE_ROUTE_SMALL) {
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.arrow_white);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }


    /**
     * Turning edit mode on sets the edit border and shows the remove button. Turning it off only
     * hides the button, so the border stays until setDataOnBind sets the background again.
     */
    public void setEditMode(boolean editMode) {
        if(editMode) {
            backgroundView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shortcut_border_edit));
            mRemoveShortcutView.setVisibility(View.VISIBLE);
        } else {
            mRemoveShortcutView.setVisibility(View.GONE);
        }
    }

    /**
     * Small tiles do nothing on error.
     */
    @Override
    public void handleError() {

    }
}

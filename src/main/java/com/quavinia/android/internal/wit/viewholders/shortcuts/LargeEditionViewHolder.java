/*
 * Shows a large shortcut as title, subtitle and icon, without loading any live data. Both texts
 * come from ShortcutHelper, the icon is chosen by shortcut type, and route shortcuts also get an
 * arrow drawn to the left of the subtitle.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

public class LargeEditionViewHolder extends ShortcutViewHolder {
    ImageView iconView;

    public LargeEditionViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.edit_shortcut_title);
        subtitleView = (TextView) itemView.findViewById(R.id.edit_shortcut_subtitle);
        mRemoveShortcutView = itemView.findViewById(R.id.remove_large_shortcut);
        iconView = (ImageView) itemView.findViewById(R.id.edit_shortcut_icon);
    }

    @Override
    public void setDataOnBind(ShortcutDbObject shortcut) {
        titleView.setText(ShortcutHelper.getFirstLine(itemView.getContext(), shortcut));
        subtitleView.setText(ShortcutHelper.getSecondLine(itemView.getContext(), shortcut));
        // type 5: route
        if (shortcut.getType() == Constants.SHORTCUT_TYPE_ROUTE_LARGE) {
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_white, 0, 0, 0);
        }
        // Station, route and circulation large types each set their tab icon; any other type
        // leaves the icon as it was.
        switch (shortcut.getType()) {
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                iconView.setImageResource(R.drawable.tab_station);
                break;
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                iconView.setImageResource(R.drawable.tab_route);
                break;
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                iconView.setImageResource(R.drawable.tab_circulation);
                break;
        }
    }

    /**
     * This holder has no loading or error views, so there is nothing to update.
     */
    @Override
    public void handleError() {

    }
}

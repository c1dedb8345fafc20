/*
 * Connects a station row's name text and star image to the holder's fields, checking each view's
 * type, and unbind nulls them again. A second unbind throws, because target is already null after
 * the first.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class SearchAdapter$StationViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.StationViewHolder target;

  @UiThread
  public SearchAdapter$StationViewHolder_ViewBinding(SearchAdapter.StationViewHolder target,
      View source) {
    this.target = target;

    target.mStationName = Utils.findRequiredViewAsType(source, R.id.search_item_station_name_tview, "field 'mStationName'", TextView.class);
    // The star is checked as an ImageView, unlike the favorite views of route and circulation
    // rows, which are plain Views.
    target.mStarIcon = Utils.findRequiredViewAsType(source, R.id.search_item_station_fav_imgview, "field 'mStarIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.StationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationName = null;
    target.mStarIcon = null;
  }
}

/*
 * Connects the title, arrival, departure and favorite views of a circulation row to the holder's
 * fields, and unbind disconnects them again. ButterKnife.bind in the holder's constructor finds
 * this class by name. Each lookup is by id under source and fails if the view is missing.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class SearchAdapter$CirculationViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.CirculationViewHolder target;

  @UiThread
  public SearchAdapter$CirculationViewHolder_ViewBinding(SearchAdapter.CirculationViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.circu_title, "field 'mTitle'", TextView.class);
    target.mArrival = Utils.findRequiredViewAsType(source, R.id.circu_arrival, "field 'mArrival'", TextView.class);
    target.mDeparture = Utils.findRequiredViewAsType(source, R.id.circu_departure, "field 'mDeparture'", TextView.class);
    // The favorite view is kept as a plain View, so only its presence is checked, not its type.
    target.favImgView = Utils.findRequiredView(source, R.id.circu_list_fav, "field 'favImgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.CirculationViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call fails here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mArrival = null;
    target.mDeparture = null;
    target.favImgView = null;
  }
}

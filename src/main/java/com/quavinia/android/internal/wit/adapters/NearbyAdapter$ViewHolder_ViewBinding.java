/*
 * Binds the favorite icon, place name and distance views of a NearbyAdapter.ViewHolder from its
 * row, and clears them on unbind. The constructor requires each id to exist with the stated widget
 * type. unbind drops the target before clearing the fields, so it can run only once: a second call
 * throws IllegalStateException.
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

public class NearbyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.ViewHolder target;

  @UiThread
  public NearbyAdapter$ViewHolder_ViewBinding(NearbyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mFavoriteIcon = Utils.findRequiredViewAsType(source, R.id.nearby_favorite, "field 'mFavoriteIcon'", ImageView.class);
    target.mPlaceName = Utils.findRequiredViewAsType(source, R.id.nearby_place_name, "field 'mPlaceName'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.nearby_distance, "field 'mDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavoriteIcon = null;
    target.mPlaceName = null;
    target.mDistance = null;
  }
}

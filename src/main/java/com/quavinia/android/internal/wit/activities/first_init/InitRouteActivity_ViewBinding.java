/*
 * Binds the route form views of an InitRouteActivity to its fields. The constructor looks up each
 * view by id under a root view and checks it against the expected class before storing it on the
 * activity. unbind later sets those same fields back to null. The two calls are meant as a pair:
 * bind once, then unbind once, and a second unbind fails.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;

public class InitRouteActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private InitRouteActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window.
     */
    @UiThread public InitRouteActivity_ViewBinding(InitRouteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public InitRouteActivity_ViewBinding(InitRouteActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, makes Utils throw,
        // and the quoted field description in the message names the field that failed.
        target.mDepartureBar = Utils.findRequiredViewAsType(source, R.id.init_route_departure_edit, "field 'mDepartureBar'", TextView.class);
        target.mDepartureIsStation = Utils.findRequiredViewAsType(source, R.id.init_route_departure_station, "field 'mDepartureIsStation'", AppCompatRadioButton.class);
        target.mDepartureIsAddress = Utils.findRequiredViewAsType(source, R.id.init_route_departure_address, "field 'mDepartureIsAddress'", AppCompatRadioButton.class);
        target.mArrivalBar = Utils.findRequiredViewAsType(source, R.id.init_route_arrival_edit, "field 'mArrivalBar'", TextView.class);
        target.mArrivalIsStation = Utils.findRequiredViewAsType(source, R.id.init_route_arrival_station, "field 'mArrivalIsStation'", AppCompatRadioButton.class);
        target.mArrivalIsAddress = Utils.findRequiredViewAsType(source, R.id.init_route_arrival_address, "field 'mArrivalIsAddress'", AppCompatRadioButton.class);
        target.mSwitchEnds = Utils.findRequiredViewAsType(source, R.id.init_route_switch, "field 'mSwitchEnds'", ImageView.class);
        target.mDepartureRadioGroup = Utils.findRequiredViewAsType(source, R.id.init_route_departure_switch, "field 'mDepartureRadioGroup'", RadioGroup.class);
        target.mArrivalRadioGroup = Utils.findRequiredViewAsType(source, R.id.init_route_arrival_switch, "field 'mArrivalRadioGroup'", RadioGroup.class);
        target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.init_route_search, "field 'mSearchButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InitRouteActivity target = this.target;
        // A second unbind finds the target already null and throws, so a double release shows up
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field means the activity no longer refers to these views after
        // unbinding, even if the activity object itself is still held.
        target.mDepartureBar = null;
        target.mDepartureIsStation = null;
        target.mDepartureIsAddress = null;
        target.mArrivalBar = null;
        target.mArrivalIsStation = null;
        target.mArrivalIsAddress = null;
        target.mSwitchEnds = null;
        target.mDepartureRadioGroup = null;
        target.mArrivalRadioGroup = null;
        target.mSearchButton = null;
    }
}

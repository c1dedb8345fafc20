/*
 * Connects each view field of RouteActivity to the view with the matching resource id, and
 * disconnects them again. The constructor walks a fixed list of lookups; each one finds the view
 * under the given root, checks it against the field's type and assigns it. unbind releases the
 * same fields in the same order. The target reference doubles as the bound or unbound state: the
 * constructor sets it and unbind nulls it, so a binding can be released exactly once.
 */
package com.quavinia.android.internal.wit.activities.route;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.ClearableEditText;

public class RouteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private RouteActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view has been set, otherwise every required lookup below fails.
     */
    @UiThread
    public RouteActivity_ViewBinding(RouteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Allows binding against any root view that contains all the ids below, not only the window.
     */
    @UiThread
    public RouteActivity_ViewBinding(RouteActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws, and the quoted
        // text names the field in that exception so the broken layout entry can be found.
        target.mDepartureBar = Utils.findRequiredViewAsType(source, R.id.route_departure_edit, "field 'mDepartureBar'", ClearableEditText.class);
        target.mDepartureIsStation = Utils.findRequiredViewAsType(source, R.id.route_departure_station, "field 'mDepartureIsStation'", AppCompatRadioButton.class);
        target.mDepartureIsAddress = Utils.findRequiredViewAsType(source, R.id.route_departure_address, "field 'mDepartureIsAddress'", AppCompatRadioButton.class);
        target.mArrivalBar = Utils.findRequiredViewAsType(source, R.id.route_arrival_edit, "field 'mArrivalBar'", ClearableEditText.class);
        target.mArrivalIsStation = Utils.findRequiredViewAsType(source, R.id.route_arrival_station, "field 'mArrivalIsStation'", AppCompatRadioButton.class);
        target.mArrivalIsAddress = Utils.findRequiredViewAsType(source, R.id.route_arrival_address, "field 'mArrivalIsAddress'", AppCompatRadioButton.class);
        target.mSwitchEnds = Utils.findRequiredViewAsType(source, R.id.route_switch, "field 'mSwitchEnds'", ImageView.class);
        target.mDepartureRadioGroup = Utils.findRequiredViewAsType(source, R.id.route_departure_switch, "field 'mDepartureRadioGroup'", RadioGroup.class);
        target.mArrivalRadioGroup = Utils.findRequiredViewAsType(source, R.id.route_arrival_switch, "field 'mArrivalRadioGroup'", RadioGroup.class);
        target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.route_search_button, "field 'mSearchButton'", TextView.class);
        target.mLeaveAfter = Utils.findRequiredViewAsType(source, R.id.route_leave_after, "field 'mLeaveAfter'", AppCompatRadioButton.class);
        target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.route_date_layout, "field 'mDateLayout'", LinearLayout.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.route_date, "field 'mDate'", TextView.class);
        target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.route_time_layout, "field 'mTimeLayout'", LinearLayout.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.route_time, "field 'mTime'", TextView.class);
        target.mShowMoreOptions = Utils.findRequiredViewAsType(source, R.id.route_show_more_options, "field 'mShowMoreOptions'", Switch.class);
        // The id name is spelled exactly as in the layout resources; renaming it on only one side
        // breaks this lookup.
        target.mMoreOptions = Utils.findRequiredViewAsType(source, R.id.route_additionnal_options, "field 'mMoreOptions'", LinearLayout.class);
        target.mShowMoreOptionsLayout = Utils.findRequiredViewAsType(source, R.id.route_show_more_options_layout, "field 'mShowMoreOptionsLayout'", LinearLayout.class);
        // The transport-mode check boxes from here through mOthers are bound one by one; adding a
        // mode means adding a lookup here and a matching null assignment in unbind.
        target.mEveryMode = Utils.findRequiredViewAsType(source, R.id.route_option_every_mode, "field 'mEveryMode'", CheckBox.class);
        target.mEveryTrain = Utils.findRequiredViewAsType(source, R.id.route_option_every_train, "field 'mEveryTrain'", CheckBox.class);
        target.mTerAnd = Utils.findRequiredViewAsType(source, R.id.route_option_ter_and, "field 'mTerAnd'", CheckBox.class);
        target.mIntercites = Utils.findRequiredViewAsType(source, R.id.route_options_intercites, "field 'mIntercites'", CheckBox.class);
        target.mOtherTrains = Utils.findRequiredViewAsType(source, R.id.route_options_other_trains, "field 'mOtherTrains'", CheckBox.class);
        target.mBus = Utils.findRequiredViewAsType(source, R.id.route_options_bus, "field 'mBus'", CheckBox.class);
        target.mCar = Utils.findRequiredViewAsType(source, R.id.route_options_car, "field 'mCar'", CheckBox.class);
        target.mMetro = Utils.findRequiredViewAsType(source, R.id.route_options_metro, "field 'mMetro'", CheckBox.class);
        target.mTramways = Utils.findRequiredViewAsType(source, R.id.route_options_tramway, "field 'mTramways'", CheckBox.class);
        target.mOthers = Utils.findRequiredViewAsType(source, R.id.route_options_others, "field 'mOthers'", CheckBox.class);
        target.mViaUic = Utils.findRequiredViewAsType(source, R.id.route_via_uic, "field 'mViaUic'", ClearableEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.route_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Clearing the stored target before touching the fields means a repeated call hits the guard
     * and throws instead of nulling twice. After this returns, every bound field of the activity
     * is null, so activity code must not read them past unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the views stay reachable
        // through the local.
        RouteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.mLeaveAfter = null;
        target.mDateLayout = null;
        target.mDate = null;
        target.mTimeLayout = null;
        target.mTime = null;
        target.mShowMoreOptions = null;
        target.mMoreOptions = null;
        target.mShowMoreOptionsLayout = null;
        target.mEveryMode = null;
        target.mEveryTrain = null;
        target.mTerAnd = null;
        target.mIntercites = null;
        target.mOtherTrains = null;
        target.mBus = null;
        target.mCar = null;
        target.mMetro = null;
        target.mTramways = null;
        target.mOthers = null;
        target.mViaUic = null;
        target.mRecyclerView = null;
    }
}

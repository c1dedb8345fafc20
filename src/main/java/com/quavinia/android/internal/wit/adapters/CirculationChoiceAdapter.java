/*
 * Shows a tappable list of ExtendedTrainSchedule entries, one item_circulation_choice row each.
 * The row's TextViews live in CircuViewHolder and are filled in by ButterKnife through its binding
 * class. onBindViewHolder writes the conveyor, mode, number and info, plus the effective origin
 * and destination that ExtendedCirculationEventsHelper works out. The planned origin or
 * destination is shown only when it differs from the effective one. A tap passes the row's
 * schedule to the CirculationListView.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.ExtendedCirculationEventsHelper;
import com.quavinia.android.internal.wit.interfaces.views.CirculationListView;

import java.util.ArrayList;

public class CirculationChoiceAdapter extends RecyclerView.Adapter<CirculationChoiceAdapter.CircuViewHolder> {

    /**
     * The constructor replaces this with the caller's own list reference, so no copy is made and
     * the list must not be null, or getItemCount throws.
     */
    ArrayList<ExtendedTrainSchedule> circulations = new ArrayList<>();

    /**
     * The shared helper instance is fetched once per adapter.
     */
    private ExtendedCirculationEventsHelper eventsHelper = ExtendedCirculationEventsHelper.getInstance();

    CirculationListView listView;

    public CirculationChoiceAdapter(ArrayList<ExtendedTrainSchedule> circulations, CirculationListView listView) {
        this.circulations = circulations;
        this.listView = listView;
    }

    @Override
    public int getItemCount() {
        return circulations.size();
    }

    @Override
    public void onBindViewHolder(CircuViewHolder vHolder, int position) {

        final ExtendedTrainSchedule schedule = circulations.get(position);

        vHolder.mConveyer.setText(schedule.getConveyor());
        vHolder.mMode.setText(schedule.getMode());
        vHolder.mNumber.setText(schedule.getNumber());

        String initialOrigin = schedule.getOrigin();
        String effectiveOrigin = eventsHelper.getEffectiveDepartureStation(schedule);

        vHolder.mEffectiveOrigin.setText(eventsHelper.getEffectiveDepartureStation(schedule));
        // For example, an origin "A" with an effective origin "B" shows "A" as well as "B". A null
        // origin, or one equal to the effective value, hides the view, and it is hidden on every
        // bind so a recycled row doesn't keep another schedule's text.
        if (initialOrigin != null && !initialOrigin.equals(effectiveOrigin)) {
            vHolder.mInitialOrigin.setText(initialOrigin);
            vHolder.mInitialOrigin.setVisibility(View.VISIBLE);
        } else {
            vHolder.mInitialOrigin.setVisibility(View.GONE);
        }

        String initialDestination = schedule.getDestination();
        String effectiveDestination = eventsHelper.getEffectiveArrivalStation(schedule);

        vHolder.mEffectiveDestination.setText(eventsHelper.getEffectiveArrivalStation(schedule));
        // Same rule as for the origin: the planned destination is visible only when it is non-null
        // and differs from the effective arrival station.
        if (initialDestination != null && !initialDestination.equals(effectiveDestination)) {
            vHolder.mInitialDestination.setText(initialDestination);
            vHolder.mInitialDestination.setVisibility(View.VISIBLE);
        } else {
            vHolder.mInitialDestination.setVisibility(View.GONE);
        }

        vHolder.mInfo.setText(schedule.getCirculationInfo());


        // A new listener is set on every bind and captures this row's schedule, so a recycled view
        // reports the schedule it currently shows.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.onCirculationSelected(schedule);
            }
        });

    }

    @Override
    public CircuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View circuView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_circulation_choice, parent, false);

        return new CircuViewHolder(circuView);
    }

    class CircuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circu_conveyor)
        TextView mConveyer;
        @BindView(R.id.circu_choice_mode)
        TextView mMode;
        @BindView(R.id.circu_choice_number)
        TextView mNumber;
        @BindView(R.id.circu_choice_initial_origin)
        TextView mInitialOrigin;
        @BindView(R.id.circu_choice_initial_destination)
        TextView mInitialDestination;
        @BindView(R.id.circu_choice_effective_origin)
        TextView mEffectiveOrigin;
        @BindView(R.id.circu_choice_effective_destination)
        TextView mEffectiveDestination;
        @BindView(R.id.circu_choice_info)
        TextView mInfo;

        CircuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

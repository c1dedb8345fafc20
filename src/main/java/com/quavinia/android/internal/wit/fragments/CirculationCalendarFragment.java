/*
 * Shows a full-width dialog holding a circulation calendar and a close button. newInstance packs
 * the date strings and an optional color resource into the arguments, and onCreate reads them back
 * into fields. onViewCreated then binds the views and pushes the color and dates into the calendar
 * view. A color of 0 leaves the layout's own colors in place.
 */
package com.quavinia.android.internal.wit.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.views.CirculationCalendarView;

public class CirculationCalendarFragment extends DialogFragment {

    @BindView(R.id.view_calendar)
    CirculationCalendarView circulationCalendarView;
    @BindView(R.id.action_bar)
    LinearLayout actionBar;
    /**
     * Stays null when the arguments carry no date array; onViewCreated then passes an empty array
     * instead.
     */
    @Nullable
    private String[] circulationDates;
    /**
     * 0 means no override color was given.
     */
    @ColorRes
    private int universeColor;

    public CirculationCalendarFragment() {
    }

    /**
     * Arguments survive fragment recreation, so values travel in the bundle rather than in
     * constructor fields.
     */
    public static CirculationCalendarFragment newInstance(String[] circulationDate, @ColorRes int universeColor) {
        Bundle argument = new Bundle();
        argument.putStringArray("argCirculationDates", circulationDate);
        argument.putInt("argUniverseColor", universeColor);

        CirculationCalendarFragment calendarFragment = new CirculationCalendarFragment();
        calendarFragment.setArguments(argument);
        return calendarFragment;
    }

    @OnClick(R.id.action_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circulationDates = getArguments() != null ? getArguments().getStringArray("argCirculationDates") : null;
        universeColor = getArguments() != null ? getArguments().getInt("argUniverseColor") : 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // requestFeature has to run before the dialog gets its content, so the title is
            // dropped here rather than later.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circulation_calendar, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the window to the screen width, with height fitted to the content, overriding
        // the default dialog size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fills actionBar and circulationCalendarView through the generated binding; both must
        // exist before the lines below use them.
        ButterKnife.bind(this, view);
        if (universeColor != 0) {
            // The stored value is a resource ID and must be resolved against the context into a
            // color int before views can take it.
            int color = ContextCompat.getColor(requireContext(), universeColor);

            actionBar.setBackgroundColor(color);
            circulationCalendarView.setHeaderColor(color);
        }

        circulationCalendarView.setCirculationsDate(circulationDates == null ? new String[0] : circulationDates);
    }
}

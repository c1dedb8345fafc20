/*
 * Shows a 24-hour `TimePickerDialog` that starts at the current time and forwards the chosen time
 * to `timeSetListener`. `setOnTimeSetListener` must be called before `show`, which throws
 * otherwise. If the listener is gone when a time is chosen, the hosting activity is used when it
 * implements the interface.
 */
package com.quavinia.android.internal.wit.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener{

    /**
     * Receives the picked time; set through `setOnTimeSetListener` or taken from the activity in
     * `onTimeSet`.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The fragment itself is the dialog's callback so it can forward the time; the final
        // `true` selects 24-hour mode.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), this, hour, minute, true);
        dialog.setTitle(null);
        return dialog;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // A dialog that the system recreated has lost its listener; the caller passes its activity.
        if (timeSetListener == null && getActivity() instanceof TimePickerDialog.OnTimeSetListener) {
            timeSetListener = (TimePickerDialog.OnTimeSetListener) getActivity();
        }
        timeSetListener.onTimeSet(timePicker, hourOfDay, minute);
    }

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        this.timeSetListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The check runs only here, so a listener lost after `show` is handled by the activity
        // fallback in `onTimeSet`.
        if(timeSetListener == null) {
            throw new RuntimeException("setOnTimeSetListener should be called, mTimeSetListener should be implemented");
        }
        super.show(manager, tag);
    }
}

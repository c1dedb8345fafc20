package com.quavinia.android.internal.wit.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker limited to 10 days before today through 4 months after. A listener must be set
 * before show.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    DatePickerDialog.OnDateSetListener dateSetListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);

        // If today is 15 March, the minimum is 5 March.
        c.add(Calendar.DATE, -10); // Subtract 10 days from current date
        dialog.getDatePicker().setMinDate(c.getTimeInMillis());

        // Undoes the -10 days first so the maximum counts from today: 15 March gives 15 July.
        c.add(Calendar.DATE, 10);   // Restore the date used above
        c.add(Calendar.MONTH, 4);   // And add 4 month
        dialog.getDatePicker().setMaxDate(c.getTimeInMillis());

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // A dialog that the system recreated has lost its listener; both callers pass their activity.
        if (dateSetListener == null && getActivity() instanceof DatePickerDialog.OnDateSetListener) {
            dateSetListener = (DatePickerDialog.OnDateSetListener) getActivity();
        }
        // Dates earlier than this minimum are not passed on to the listener.
        long minDate = view.getMinDate();       // Already set

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        if (minDate <= c.getTimeInMillis()) {
            // Do something with the date chosen by the user
            dateSetListener.onDateSet(view, year, month, day);
        }
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        dateSetListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A missing listener is caught here, before the dialog can show.
        if (dateSetListener != null) {
            super.show(manager, tag);
        } else {
            throw new Error("setOnDateSetListener should be called, mDateSetListener should be implemented");
        }
    }
}

/*
 * Runs the first-run profile choice screen, with this activity as the click listener for four
 * views. Three of them open the route, station or train setup screen through NavigationHelper. The
 * fourth shows a confirmation dialog, and confirming it skips setup: the profile-initialized flag
 * is written to shared preferences first, and then the home screen opens. The subtitle is built
 * from three string resources, and its middle part is colored.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;

public class InitActivity extends AbstractNoPresenterActivity implements View.OnClickListener {


    /**
     * Called from onCreate after the layout is in place, because it looks up init_subtitle by id.
     */
    private void highlightSubtitle() {

        // Highlight the middle part of the subtitle with the logo color
        TextView subtitle = findViewById(R.id.init_subtitle);
        String t1 = getString(R.string.first_connection_subtitle1);
        String t2 = getString(R.string.first_connection_subtitle2);
        String t3 = getString(R.string.first_connection_subtitle3);
        // The parts are joined with single spaces, so the second part starts at t1.length() + 1 in
        // the combined text.
        Spannable spannable = new SpannableString(t1 + " " + t2 + " " + t3);
        int color = getResources().getColor(R.color.wit_logo_color);
        // The span runs from t1.length() to t1.length() + t2.length() + 1, which covers the space
        // before t2 and all of t2, but not the space after it. For example, with parts "ab", "cd"
        // and "ef", the text is "ab cd ef", the span is 2 to 5, and the colored text is " cd".
        spannable.setSpan(new ForegroundColorSpan(color), t1.length(), t1.length() + t2.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        subtitle.setText(spannable);
    }

    @Override protected Universe getUniverse() {
        return Universe.INIT;
    }

    /**
     * Injects this activity through the app component first, then lets the base class run its own
     * injection step.
     */
    @Override protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    /**
     * Alert responses are not shown on this screen, so the override does nothing.
     */
    @Override public void updateAlerts(String response) {

    }

    @Override protected int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The views looked up below must exist once super.onCreate returns. Otherwise findViewById
        // yields null and setOnClickListener throws.
        super.onCreate(savedInstanceState);
        findViewById(R.id.init_moving_selection).setOnClickListener(this);
        findViewById(R.id.init_station_selection).setOnClickListener(this);
        findViewById(R.id.init_train_selection).setOnClickListener(this);
        findViewById(R.id.init_ignore).setOnClickListener(this);
        highlightSubtitle();
        tagPage("/initialisation/choix_profil/");
    }

    /**
     * Dispatches on the view id. An id not listed here falls through with no effect.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.init_moving_selection:
                NavigationHelper.launchRouteInit(this);
                break;
            case R.id.init_station_selection:
                NavigationHelper.launchStationInit(this);
                break;
            case R.id.init_train_selection:
                NavigationHelper.launchCirculationInit(this);
                break;
            case R.id.init_ignore:
                // The skip event is tagged as soon as the dialog is shown, before the user
                // answers. Skips that are then cancelled are counted too.
                tagEvent("initialisation", "ignorer_etape");
                new AlertDialog.Builder(this).setTitle(R.string.ignore_step_alert_title)
                                             .setMessage(R.string.ignore_step_alert_text)
                                             .setPositiveButton(R.string.ignore_step_alert_positive, new DialogInterface.OnClickListener() {
                                                 public void onClick(DialogInterface dialog, int which) {
                                                     dialog.dismiss();
                                                     // The profile is marked initialized before the home
                                                     // screen is launched, so that leaving setup is
                                                     // recorded even though no profile was chosen.
                                                     SharedPrefHelper.setProfileInitialized(InitActivity.this);
                                                     NavigationHelper.launchHomeActivity(InitActivity.this);
                                                 }
                                             })
                                             .setNegativeButton(R.string.ignore_step_alert_negative, null)
                                             .show();
                break;
        }
    }
}

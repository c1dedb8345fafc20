/*
 * Shows the disturbances of one area, given in the "disturbed_area_key" extra. The area label
 * becomes the title, and OtherHelper builds the details text from the area's disturbances list.
 * ButterKnife binds the three views right after super.onCreate, before any method touches them. If
 * the extra is missing, the area stays null and the title and details stay empty, but the back
 * button still works.
 */
package com.quavinia.android.internal.wit.activities.others.disturbances;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.DisturbedArea;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.helpers.OtherHelper;

public class DisturbancesActivity extends AbstractNoPresenterActivity {

    @BindView(R.id.disturbances_details)
    TextView mDisturbancesView;

    @BindView(R.id.disturbances_area_title)
    TextView mAreaLabel;

    @BindView(R.id.disturbance_area_back)
    View mBack;

    private DisturbedArea disturbedArea;

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disturbances;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before initTitle and setupBackButton, which both use the bound fields.
        ButterKnife.bind(this);

        readIntentExtras();
        initTitle();
        setupBackButton();

        tagPage("/divers/infos_ptp/details/");
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, disturbedArea stays null and initTitle then returns without touching the
        // views.
        if (bundle == null) return;
        disturbedArea = bundle.getParcelable("disturbed_area_key");
    }

    private void setupBackButton() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initTitle() {
        if (disturbedArea == null) {
            return;
        }
        mAreaLabel.setText(disturbedArea.getLabel());
        // Analytics event labelled with the area label.
        tagEvent("divers", "infos_ptp", disturbedArea.getLabel());

        // OtherHelper turns the area's disturbances into the single string that is displayed.
        String disturbances = OtherHelper.getDisturbances(this, disturbedArea.getDisturbances());
        mDisturbancesView.setText(disturbances);
    }
}

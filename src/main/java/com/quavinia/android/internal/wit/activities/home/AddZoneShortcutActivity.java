/*
 * Lets the user pick a region or a forecast area from a vertical list and turns that choice into a
 * home shortcut of the type given in the launching intent. onCreate binds the views and reads the
 * type from the extras before it builds the list, the title, the subtitle and the page tag,
 * because all of these depend on the type. Tapping an area sends its label to
 * ShortcutHelper.addShortcut. An event is tagged only when the add succeeds, and the flow then
 * always ends through ShortcutHelper.finishAddingShortcut with that outcome. Cancel ends the flow
 * with false, while the back arrow only runs the default back behaviour.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.adapters.AreaAdapter;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.AreaSelectedListener;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import io.realm.RealmResults;

/**
 * Activity pour ajouter un raccourcis vers une zone
 */
public class AddZoneShortcutActivity extends AbstractNoPresenterActivity implements AreaSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views can be used before that call.
     * Each id must exist in activity_add_zone_shortcut or binding fails.
     */
    @BindView(R.id.add_shortcut_list_regions)
    RecyclerView mAreasRecyclerView;
    @BindView(R.id.choose_region_title)
    TextView mSubtitle;
    @BindView(R.id.add_shortcut_page_title)
    TextView mTitle;
    @BindView(R.id.back_arrow)
    View mBack;
    @BindView(R.id.cancel_adding_shortcut)
    View mCancel;


    // 2 : trafic, 3 : travaux, 8 : prévisions
    private int shortcutType = Constants.SHORTCUT_TYPE_TRAFIC;

    /**
     * Le clique sur la fleche retour
     */
    private void setupBackButton() {
        // Unlike cancel, this does not call ShortcutHelper.finishAddingShortcut.
        mBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Le clique sur le "Annuler"
     */
    private void setupCancelButton() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the flow and reports that no shortcut was added.
                ShortcutHelper.finishAddingShortcut(AddZoneShortcutActivity.this , false);
            }
        });
    }

    /**
     * Charge les zones de prévisions ou les régions dans le recyclerview
     */
    private void setupAreaList() {
        // The divider draws transparent_rectangle_shape instead of the theme's default divider
        // drawable.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.transparent_rectangle_shape);
        divider.setDrawable(drawable);

        //charge les aires de previsions ou les régions
        RealmResults<AreaDB> areas = shortcutType == Constants.SHORTCUT_TYPE_LINES_FORECAST ? AreaHelper.getAreas() : AreaHelper.getRegions();

        // areas come from AreaHelper.getAreas only for the forecast type. Traffic, railwork and
        // any other value list AreaHelper.getRegions instead. The adapter is given this activity,
        // which implements AreaSelectedListener.
        mAreasRecyclerView.setAdapter(new AreaAdapter(this, areas));
        mAreasRecyclerView.addItemDecoration(divider);
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Runs before setupAreaList in onCreate, so the list has a layout manager before it gets
        // an adapter.
        mAreasRecyclerView.setLayoutManager(layoutManager);
    }

    private void updateSubtitle() {
        // Only the forecast type changes the subtitle. Every other type keeps the text set in the
        // layout.
        if (shortcutType == Constants.SHORTCUT_TYPE_LINES_FORECAST) {
            mSubtitle.setText(R.string.choose_zone);
        }
    }

    /**
     * Lit le type de raccourcis à créer (trafic, prévisions, travaux)
     */
    private void readShortcutType() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // When the extras exist but hold no "shortcut_type_key", the traffic type is used.
            // When there are no extras, the field keeps its traffic default.
            shortcutType = args.getInt("shortcut_type_key", Constants.SHORTCUT_TYPE_TRAFIC);
        }
    }

    private void initTitle(){
        String title;
        // Railwork and forecast get their own titles. Any other value, including an unexpected
        // one, falls to the traffic title.
        switch (shortcutType){
            case Constants.SHORTCUT_TYPE_RAILWORK :
                title = getString(R.string.new_railworks_tile_title);
                break;

            case Constants.SHORTCUT_TYPE_LINES_FORECAST :
                title = getString(R.string.new_forecast_tile_title);
                break;

            default:
                title = getString(R.string.new_traffic_tile_title);
                break;
        }
        mTitle.setText(title);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_zone_shortcut;
    }

    @Override
    protected void injectActivity() {
        //--- init dagger injection
        App.getAppComponent().inject(this);
        // The app component injects this activity before the parent class runs its own injection
        // step.
        super.injectActivity();
    }

    @Override
    public void onAreaSelected(AreaDB area) {
        Bundle bundle = new Bundle();
        // The shortcut receives only the area's label, stored under "area_label_key".
        bundle.putString("area_label_key", area.getLabel());
        boolean shortcutHasBeenAdded = ShortcutHelper.addShortcut(this, shortcutType, bundle);

        // No event is tagged when the add fails, or when the type is none of the three listed
        // types.
        if (shortcutHasBeenAdded) {
            // tag
            if (shortcutType == Constants.SHORTCUT_TYPE_RAILWORK) {
                tagEvent("home", "ajout_raccourci_travaux", area.getLabel());
            } else if (shortcutType == Constants.SHORTCUT_TYPE_LINES_FORECAST) {
                tagEvent("home", "ajout_raccourci_previsions", area.getLabel());
            } else if (shortcutType == Constants.SHORTCUT_TYPE_TRAFIC) {
                tagEvent("home", "ajout_raccourci_trafic", area.getLabel());
            }
        }
        // Called whether or not the add succeeded, and passes that outcome on.
        ShortcutHelper.finishAddingShortcut(this, shortcutHasBeenAdded);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setupLayoutManager and every other setup step, since they all use the
        // bound views.
        ButterKnife.bind(this);
        setupLayoutManager();
        // Must run before setupAreaList, initTitle and updateSubtitle, which all read
        // shortcutType.
        readShortcutType();
        setupAreaList();
        setupBackButton();
        setupCancelButton();
        initTitle();
        updateSubtitle();


        // tags
        if (shortcutType == Constants.SHORTCUT_TYPE_TRAFIC) {
            // Only the three known types tag a page. Any other type tags none.
            tagPage("/home/ajout_raccourci/trafic/");
        } else if (shortcutType == Constants.SHORTCUT_TYPE_LINES_FORECAST) {
            tagPage("/home/ajout_raccourci/previsions/");
        } else if (shortcutType == Constants.SHORTCUT_TYPE_RAILWORK) {
            tagPage("/home/ajout_raccourci/travaux/");
        }
    }
}

/*
 * Final first-run step. It shows region and area AreaDB entries from Realm in two lists, each
 * backed by an AreaAdapter built with this activity, which implements AreaSelectedListener. When
 * an entry is selected, onAreaSelected first turns the extras from the previous step into a
 * shortcut. It then adds a shortcut for the chosen area, marks the profile initialized and opens
 * the home screen. Both RecyclerView fields are bound by ButterKnife in onCreate before
 * setupAreaLists uses them.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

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
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.AreaSelectedListener;
import com.quavinia.android.internal.wit.model.db.AreaDB;

import io.realm.RealmResults;

public class InitLastActivity extends AbstractNoPresenterActivity implements AreaSelectedListener {

    @BindView(R.id.init_region_recyclerview)
    RecyclerView mRegionRecyclerView;

    @BindView(R.id.init_area_recyclerview)
    RecyclerView mAreaRecyclerView;

    private void setupBackButton() {
       findViewById(R.id.init_last_back_icon).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onBackPressed();
           }
       });
    }

    /**
     * Sets a vertical layout manager on each list and turns nested scrolling off for both. It then
     * attaches one adapter per Realm result set and wires the back button.
     */
    private void setupAreaLists() {

        mAreaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRegionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRegionRecyclerView.setNestedScrollingEnabled(false);
        mAreaRecyclerView.setNestedScrollingEnabled(false);

        // One decoration instance, whose drawable is replaced by a resource shape, is added to
        // both lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.transparent_rectangle_shape);

        itemDecoration.setDrawable(divider);

        // Areas and regions come from separate AreaHelper queries. The RealmResults are handed
        // straight to the adapters.
        RealmResults<AreaDB> dbAreas = AreaHelper.getAreas();
        RealmResults<AreaDB> dbRegions = AreaHelper.getRegions();
        mAreaRecyclerView.setAdapter(new AreaAdapter(this, dbAreas));
        mRegionRecyclerView.setAdapter(new AreaAdapter(this, dbRegions));

        mAreaRecyclerView.addItemDecoration(itemDecoration);
        mRegionRecyclerView.addItemDecoration(itemDecoration);

        setupBackButton();
    }

    /**
     * Forwards the launch extras to ShortcutHelper, with the type read from shortcut_type_key.
     * With no extras, nothing is added. If the key is missing, getInt yields 0 and that value is
     * passed on.
     */
    private void addShortcutFromPreviousStep() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int searchType = bundle.getInt("shortcut_type_key");
            ShortcutHelper.addShortcut(this, searchType, bundle);
        }
    }

    @Override protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override public void updateAlerts(String response) {

    }

    /**
     * Two shortcuts can be added here: one from the previous step's extras, and one for the chosen
     * area.
     */
    @Override public void onAreaSelected(AreaDB areaDB) {
        addShortcutFromPreviousStep();
        // Regions get SHORTCUT_TYPE_TRAFIC and other areas get SHORTCUT_TYPE_LINES_FORECAST. In
        // both cases the area label is the only extra.
        int shortCutType = areaDB.isRegion() ? Constants.SHORTCUT_TYPE_TRAFIC : Constants.SHORTCUT_TYPE_LINES_FORECAST;
        Bundle bundle = new Bundle();
        bundle.putString("area_label_key", areaDB.getLabel());
        ShortcutHelper.addShortcut(this, shortCutType, bundle);
        // The initialized flag is written only after both shortcuts are added, and before the home
        // screen is launched.
        SharedPrefHelper.setProfileInitialized(this);
        tagEvent("initialisation", "choix_region", areaDB.getLabel());
        NavigationHelper.launchHomeActivity(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_init_last;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupAreaLists, which dereferences both RecyclerView fields.
        ButterKnife.bind(this);
        setupAreaLists();
        tagPage("/initialisation/choix_region/");
    }
}

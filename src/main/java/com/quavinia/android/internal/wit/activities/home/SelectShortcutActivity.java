/*
 * Shows the shortcut types a user can add, split into a primary group of three large types and a
 * secondary group of six. Both groups go to ShortcutTypeAdapter, which is shown in a vertical list
 * with divider lines. The cancel icon closes the screen without adding anything.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.adapters.ShortcutTypeAdapter;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.ui.LineDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

public class SelectShortcutActivity extends AbstractNoPresenterActivity {

    //region<<<---------------------------------BINDS----------------------------------------------------

    @BindView(R.id.list_shortcuts_to_add_recycler) RecyclerView mShortcutTypes;
    @BindView(R.id.cancel_adding_shortcut) ImageView mCancel;

    /**
     * Primary group: the large station, circulation and route types.
     */
    List<Integer> primaryShortcutTypes = Arrays.asList(Constants.SHORTCUT_TYPE_STATION_LARGE, Constants.SHORTCUT_TYPE_CIRCULATION_LARGE, Constants.SHORTCUT_TYPE_ROUTE_LARGE);
    /**
     * Secondary group: the small versions of those three types, plus traffic, lines forecast and
     * railwork.
     */
    List<Integer> secondaryShortcutTypes = Arrays.asList(Constants.SHORTCUT_TYPE_STATION_SMALL, Constants.SHORTCUT_TYPE_CIRCULATION_SMALL, Constants.SHORTCUT_TYPE_ROUTE_SMALL, Constants.SHORTCUT_TYPE_TRAFIC, Constants.SHORTCUT_TYPE_LINES_FORECAST, Constants.SHORTCUT_TYPE_RAILWORK);

    //endregion<<<----------------------------------------------------------------------------------------------------------------------

    @Override
    protected Universe getUniverse() {
        // Always reports HOME, since this screen belongs to the home section.
        return Universe.HOME;
    }

    @Override
    protected void injectActivity() {
        // This activity's own fields are injected before the parent's injection runs.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    //region<<<---------------------------------LIFECYCLE----------------------------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shortcut;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before setupShortcutTypeList and the cancel listener use them.
        ButterKnife.bind(this);
        tagPage("/home/ajout_raccourci/");
        setupShortcutTypeList();
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without setting a result, so the calling screen receives the default
                // cancelled result.
                finish();
            }
        });
    }

    //endregion<<---------------------------------------------------------------------------------------------------------------

    private void setupShortcutTypeList(){
        ShortcutTypeAdapter shortcutTypeAdapter = new ShortcutTypeAdapter(primaryShortcutTypes, secondaryShortcutTypes);
        // A vertical list that is not reversed: the first item is at the top.
        mShortcutTypes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mShortcutTypes.addItemDecoration(new LineDividerItemDecoration(this));
        mShortcutTypes.setAdapter(shortcutTypeAdapter);
    }
}

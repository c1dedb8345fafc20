/*
 * Edit mode for the home screen. Stored shortcuts appear in a two-column grid, where the user can
 * drag them into a new order or remove them, and a switch sets whether the home search bar is
 * shown. The presenter loads the list on the first resume, and onShortcutsFetched copies it into
 * the local shortcuts list. The drag and remove callbacks then change that list in place and
 * record one tag label for each removed shortcut. Validate saves the switch, tags the edit and
 * each removal, and returns the edited list as the activity result. Cancel finishes without a
 * result and leaves the stored switch value unchanged.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.DisturbedArea;
import com.solsafen.core.ws.models.OtherApplication;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.ShortcutAdapter;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutTouchCallback;
import com.quavinia.android.internal.wit.interfaces.listeners.OnShortcutEditListener;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;
import com.quavinia.android.internal.wit.presenters.HomePresenter;
import com.quavinia.android.internal.wit.viewholders.shortcuts.ShortcutViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity du mode edition de la page d'accueil
 */
public class EditHomeActivity extends AbstractPresenterActivity<HomePresenter> implements HomeView, OnShortcutEditListener,
        View.OnClickListener {

    /**
     * Attached to the recycler view in onCreate. onStartDrag passes drag requests to it, so it
     * must exist before any drag starts.
     */
    private ItemTouchHelper itemTouchHelper;

    @BindView(R.id.home_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_switch)
    SwitchCompat mSearchSwitch;

    private ShortcutAdapter adapter;

    /**
     * Working copy of the shortcuts. The span lookup reads it, the adapter is given it, and the
     * result intent carries it. onShortcutsFetched refills this same object instead of replacing
     * it.
     */
    private ArrayList<ShortcutDbObject> shortcuts = new ArrayList<>();
    /**
     * One label per recorded removal, with duplicates kept. The labels are tagged only when the
     * user validates, so a cancel drops them.
     */
    private List<String> removedShortcutLabels = new ArrayList<>();
    /**
     * Set once the stored list has been loaded, so that later resumes keep the current edits.
     */
    private boolean shortcutsLoaded = false;

    /**
     * Enregistre le raccourcis supprimé
     */
    private void recordRemovedShortcut(ShortcutDbObject removedShortcut) {
        // label stays null for any type outside the nine cases, so such a removal is not recorded.
        // For example, removing two traffic shortcuts adds "petit_trafic" twice.
        String label = null;
        switch (removedShortcut.getType()) {
            case Constants.SHORTCUT_TYPE_TRAFIC:
                label = "petit_trafic";
                break;
            case Constants.SHORTCUT_TYPE_LINES_FORECAST:
                label = "petit_previsions";
                break;
            case Constants.SHORTCUT_TYPE_RAILWORK:
                label = "petit_travaux";
                break;
            case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
                label = "petit_itineraire";
                break;
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                label = "grand_itineraire";
                break;
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                label = "grand_circulation";
                break;
            case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
                label = "petit_circulation";
                break;
            case Constants.SHORTCUT_TYPE_STATION_SMALL:
                label = "petit_gare";
                break;
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                label = "grand_gare";
                break;
        }
        // TextUtils.isEmpty is true for null, so it skips the unmatched types.
        if (!TextUtils.isEmpty(label)){
            removedShortcutLabels.add(label);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_home;
    }


    /**
     * Tague les raccourcis supprimés
     */
    private void tagRemovedShortcuts() {
        //tag des raccourcis supprimés
        for (String label : removedShortcutLabels){
            tagEvent("home", "suppression_raccourci", label);
        }
    }

    /**
     * Validation des modifications : tag, visibilité de la barre de recherche et raccourcis supprimés
     */
    private void saveEdits() {
        // Tags the overall edit first, then saves the switch, then tags each removal.
        tagEvent("home", "modifications");
        saveSearchBarVisibility();
        tagRemovedShortcuts();
    }

    @Override
    protected void injectActivity() {
        // init dagger injection
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    /**
     * Gere les clique des boutons "valider" et "annuler"
     */
    @Override
    public void onClick(View view) {
        // Validate saves the edits and returns the result. Cancel, and any other id, only
        // finishes.
        switch (view.getId()) {
            case R.id.valid_shortcut_edition:
                saveEdits();
                Intent intent = new Intent();
                // The shortcuts are sent in their edited order under "shortcuts_list_key". The
                // ArrayList field type matches what putParcelableArrayListExtra needs.
                intent.putParcelableArrayListExtra("shortcuts_list_key", shortcuts);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cancel_shortcut_edition:
            default:
                finish();
                break;
        }
    }

    /**
     * The HomeView callbacks from here to updateWitMessage have no use in edit mode and do
     * nothing.
     */
    @Override
    public void onApplicationsFetchFailed(Throwable throwable) {
        // do nothing
    }

    @Override
    public void onApplicationsFetched(List<OtherApplication> applications) {
        // do nothing
    }

    @Override
    public void onCloseApplicationsPanelClicked() {
        // do nothing
    }

    @Override
    public void onShortcutClicked(ShortcutDbObject shortcut) {
        // do nothing
    }

    @Override
    public void refreshItemInAdapter(Object message, ShortcutDbObject shortcut) {
        // do nothing
    }

    @Override
    public void refreshShortcutForError(ShortcutDbObject shortcut) {
        // do nothing
    }

    @Override
    public void switchToEditMode() {
        // do nothing
    }

    @Override
    public void updateDisturbances(ArrayList<DisturbedArea> disturbedAreas) {
        // do nothing
    }

    @Override
    public void updateWitMessage(ArrayList<ShivaEvent> witmessage) {
        // do nothing
    }

    // region elements initialisation methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initialisation des boutons
        findViewById(R.id.valid_shortcut_edition).setOnClickListener(this);
        // The two buttons are looked up directly, not bound. Both send their clicks to onClick.
        findViewById(R.id.cancel_shortcut_edition).setOnClickListener(this);

        // switch de visibilité de la barre de recherche
        mSearchSwitch.setChecked(SharedPrefHelper.isHomeSearchBarVisible(this));

        // initialisation du layout manager
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The grid has two spans per row. Types 1, 5 and 7 return 2 and fill a whole row, and
        // other types return 1. For types [2, 1, 2] the spans are 1, 2, 1: the first shortcut sits
        // alone, because the next one needs a full row, and the third one starts a new row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position at or past the end of shortcuts gets one column, so the lookup never
                // indexes past the list.
                if (position >= shortcuts.size()) {
                    // special case for missed item
                    return 1;
                } else {
                    int type = shortcuts.get(position).getType();
                    // les grands raccourcis occupent deux colonnes
                    if (type == 1 || type == 5 || type == 7) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        // adapter
        adapter = new ShortcutAdapter(this);
        // The adapter starts empty and is filled when onShortcutsFetched runs.
        mRecyclerView.setAdapter(adapter);

        // touch callback initialisation
        ShortcutTouchCallback touchCallback = new ShortcutTouchCallback(this);
        // The callback is given this activity, which implements OnShortcutEditListener.
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on resume until a first result arrives. onShortcutsFetched then replaces the
        // whole content of shortcuts.
        if (!shortcutsLoaded) {
            // Until the first result arrives, each resume asks again. After that, coming back from
            // a pause keeps the user's unsaved changes.
            getPresenter().getShortcuts();
        }
    }

    /**
     * Gere le déplacement du raccourcis
     */
    @Override
    public void onShortcutMove(int fromPosition, int toPosition) {
        // Swapping neighbour by neighbour moves one item and shifts the others by one place. For
        // [A, B, C], moving 0 to 2 gives [B, C, A], and moving 2 to 0 gives [C, A, B]. Equal
        // positions swap nothing.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(shortcuts, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(shortcuts, i, i - 1);
            }
        }
        // The adapter is told about the move after the local list already holds the new order.
        adapter.onShortcutMove(shortcuts, fromPosition, toPosition);
    }

    /**
     * Gere la suppression du raccourcis
     */
    @Override
    public void onShortcutRemoved(ShortcutDbObject shortcut) {
        // remove(Object) takes out the first element that is equal to this one.
        shortcuts.remove(shortcut);
        recordRemovedShortcut(shortcut);
    }

    @Override
    public void onShortcutsFetched(List<ShortcutDbObject> shortcuts) {
        // Copies the fetched elements into the local list, so later edits change this list and not
        // the caller's.
        this.shortcuts.clear();
        this.shortcuts.addAll(shortcuts);
        // Set before the adapter update, so any later onResume skips the fetch.
        shortcutsLoaded = true;
        adapter.updateShortcutList(this.shortcuts, this);
    }

    /**
     * Active le déplacement du raccourcis
     */
    @Override
    public void onStartDrag(ShortcutViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Gère la barre de recherche
     */
    private void saveSearchBarVisibility() {
        // Runs only when the user validates, so a cancel leaves the stored value unchanged.
        SharedPrefHelper.setHomeSearchVisible(this, mSearchSwitch.isChecked());
    }

    @NonNull
    @Override
    protected HomePresenter instantiatePresenter() {
        return new HomePresenter();
    }

    // endregion
}

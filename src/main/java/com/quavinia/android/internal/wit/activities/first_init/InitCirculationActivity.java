/*
 * Runs the circulation-choice step of first-run setup. Tapping the search bar or the mic opens a
 * search screen under CIRCULATION_SEARCH_REQUEST_CODE. An OK result for that code does four
 * things: it deletes the first stored shortcut in Realm, shows the chosen name in the bar, tags
 * it, and opens the circulation list with InitLastActivity.class passed along. The search bar
 * field is bound by ButterKnife in onCreate, and that must happen before any listener touches it.
 */
package com.quavinia.android.internal.wit.activities.first_init;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import io.realm.Realm;

public class InitCirculationActivity extends AbstractNoPresenterActivity implements View.OnClickListener {

    /**
     * Null until ButterKnife.bind runs in onCreate. Its current text is also sent to the search
     * screen as the starting query.
     */
    @BindView(R.id.search_bar_edittext)
    TextView mSearchBar;

    private void setupBackButton() {
        findViewById(R.id.init_circulation_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupMicButton() {
        findViewById(R.id.init_circulation_mic).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NavigationHelper.startSearchActivityWithMic(InitCirculationActivity.this, Constants.CIRCULATION_SEARCH_REQUEST_CODE);
            }
        });
    }

    /**
     * Results with other request codes, and non-OK results, skip straight to the superclass call.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.CIRCULATION_SEARCH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Runs before the new name is handled, so one existing shortcut is removed for
                // every successful pick.
                deleteFirstShortcut();
                // Prefers the picked item's name and falls back to the typed text. The Intent is
                // used without a null check, so an OK result is expected to carry one.
                String circulationType = data.hasExtra("item_name_key") ? data.getStringExtra("item_name_key") : data.getStringExtra("searched_text_key");
                mSearchBar.setText(circulationType);
                tagEvent("initialisation", "choix_circulation", circulationType);
                // The arguments 7, false and false are passed through to NavigationHelper
                // unchanged.
                NavigationHelper.startCirculationListActivity(InitCirculationActivity.this, circulationType, null, null, 7, false, false, InitLastActivity.class);
                tagPage("/initialisation/choix_circulation/desambiguisation/");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finds and deletes inside a single Realm write transaction. findFirst returns the first
     * ShortcutDbObject in query order, or null when the table is empty; in that case the
     * transaction commits with no change.
     */
    private void deleteFirstShortcut() {
        final Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        ShortcutDbObject db = realm.where(ShortcutDbObject.class)
                                   .findFirst();
        if (db != null) {
            db.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    @Override public void onClick(View v) {

        // Only the search bar uses this listener, so the view argument is not checked.
        NavigationHelper.startSearchActivityForResult(InitCirculationActivity.this, Constants.CIRCULATION_SEARCH_REQUEST_CODE, mSearchBar.getText()
                                                                                                 .toString(), false);
    }

    @Override protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override public void updateAlerts(String response) {

    }

    @Override protected int getLayoutId() {
        return R.layout.activity_init_circulation;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the calls below, because they dereference mSearchBar.
        ButterKnife.bind(this);
        mSearchBar.setOnClickListener(this);
        setupBackButton();
        setupMicButton();
        tagPage("/initialisation/choix_circulation/");
    }
}

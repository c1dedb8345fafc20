/*
 * Lets the user pick a circulation and turn it into either a home screen shortcut or the data
 * shown by a circulation app widget; the isForAppWidget extra chooses which. Tapping the search
 * field or the mic opens a search activity, and its result fills selectedId and selectedName and
 * enables the add button. On add, a picked item is looked up by code and saved at once. Free text
 * instead opens a circulation list to settle which circulation is meant, and that list's bundle
 * comes back under CIRCULATION_ADD_SHORTCUT. For a widget, the code writes per-widget preferences,
 * refreshes the widget and returns its id as the activity result.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.views.ClearableEditText;
import com.quavinia.android.internal.wit.widgets.CirculationAppWidget;

public class AddCirculationShortcutActivity extends AbstractNoPresenterActivity implements View.OnClickListener, ClearableEditText.Listener {

    @BindView(R.id.add_circu_edittext)
    ClearableEditText mEditText;
    @BindView(R.id.back_arrow)
    ImageView mBack;
    @BindView(R.id.add_circulation_shortcut_title)
    TextView mTitleTextView;
    @BindView(R.id.add_circu_shortcut)
    View mAdd;
    @BindView(R.id.add_circulation_search_mic)
    ImageView mMic;

    /**
     * Shortcut format read from the intent. Without the extra it defaults to the small circulation
     * format, and only the large format changes which page is tagged.
     */
    private int shortcutType;
    /**
     * Defaults to true when the intent has no isForAppWidget extra, so a launch without it is
     * treated as widget setup.
     */
    private boolean isForAppWidget;
    /**
     * Both are set from search results and cleared by didClearText. A non-empty selectedId means a
     * concrete item was picked; a name with a null id is free text.
     */
    private String selectedId;
    private String selectedName;
    /**
     * Stays invalid until saveAppWidgetCirculation reads the real id from the intent.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    private void showWidgetTitle() {
        // Depends on readIntentExtras having read isForAppWidget first.
        if (isForAppWidget) {
            mTitleTextView.setText(R.string.circulation_widget);
        }
    }

    private void readIntentExtras() {
        shortcutType = getIntent().getIntExtra("shortcut_type_key", Constants.SHORTCUT_TYPE_CIRCULATION_SMALL);
        isForAppWidget = getIntent().getBooleanExtra("isForAppWidget", true);
    }

    private void setupMicButton() {
        mMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.startSearchActivityWithMic(AddCirculationShortcutActivity.this, Constants.CIRCULATION_SEARCH_REQUEST_CODE);
            }
        });
    }

    private void setupEditTextSearch() {
        // Not focusable, so a tap never brings up the keyboard here; the touch listener turns the
        // tap into a search screen instead.
        mEditText.setFocusable(false);
        mEditText.setListener(this);
        mEditText.setOnTouchListener((view, event) -> {
            // Only the finger-up event starts the search, passing the current text so the search
            // screen opens prefilled. Returning true consumes that event, while other events
            // return false and go on to the view's own handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                NavigationHelper.startSearchActivityForResult(this, Constants.CIRCULATION_SEARCH_REQUEST_CODE, mEditText.getText().toString(), false, null);
                return true;
            }
            return false;
        });
    }

    private void setupViews() {
        setupEditTextSearch();
        setupMicButton();
        mBack.setColorFilter(ContextCompat.getColor(this, R.color.edit_mode_textcolor));
        findViewById(R.id.cancel_adding_shortcut).setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void didClearText(View view) {
        selectedName = null;
        selectedId = null;
        mAdd.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_circu_shortcut;
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A search result carries either a picked item, with id and name, or only free text. In
        // the free-text case the id is cleared and only the name is set. Add is enabled only when
        // the resulting text is non-empty.
        if (requestCode == Constants.CIRCULATION_SEARCH_REQUEST_CODE && resultCode == RESULT_OK && data.getExtras() != null) {
            if (data.hasExtra("item_id_key")) {
                selectedId = data.getExtras().getString("item_id_key");
                selectedName = data.getExtras().getString("item_name_key");
            } else {
                selectedId = null;
                selectedName = data.getExtras().getString("searched_text_key");
            }
            mEditText.setText(selectedName);
            mAdd.setEnabled(!mEditText.getText().toString().isEmpty());
        }

        // Result of the circulation list. For a widget, the bundle is turned into a CirculationDB
        // and saved. Otherwise ShortcutHelper builds the shortcut from the bundle, and the event
        // is tagged only when that worked and the bundle holds circu_number. The flow ends with
        // the success flag either way.
        if (requestCode == Constants.CIRCULATION_ADD_SHORTCUT && resultCode == RESULT_OK && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            if (this.isForAppWidget) {
                createCirculationFromBundle(bundle);
            } else {
                boolean success = ShortcutHelper.addShortcut(this, shortcutType, bundle);
                if (success && bundle.containsKey("circu_number")) {
                    tagEvent("home", "ajout_raccourci_circulation", bundle.getString("circu_number"));
                }
                ShortcutHelper.finishAddingShortcut(this, success);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_circu_shortcut:
                // A picked item has an id and is fetched from the Realm store by that code. Free
                // text has no id and goes to the list instead, which does nothing if the name is
                // empty as well.
                if (!TextUtils.isEmpty(selectedId)) {
                    CirculationDB circulationDB = RealmHelper.getCirculationsWithCode(selectedId);
                    if (isForAppWidget) {
                        saveAppWidgetCirculation(circulationDB);
                    } else {
                        addShortcutForCirculation(circulationDB);
                    }
                } else {
                    openCirculationList();
                }
                break;
            case R.id.cancel_adding_shortcut:
                // Cancel ends the flow as a failure, through the same call a failed add makes.
                ShortcutHelper.finishAddingShortcut(this, false);
                break;
            case R.id.back_arrow:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before setupViews, which uses the bound fields. readIntentExtras
        // must come before showWidgetTitle and the page tag, which read the intent values it
        // stores.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntentExtras();
        setUniverse(Universe.HOME);
        setupViews();
        showWidgetTitle();
        if (shortcutType == Constants.SHORTCUT_TYPE_CIRCULATION_LARGE) {
            tagPage("/home/ajout_raccourci/circulation_grand_format/");
        } else {
            tagPage("/home/ajout_raccourci/circulation_petit_format/");
        }
    }

    private void openCirculationList() {
        // Nothing to settle without a name, so the list is not opened.
        if (TextUtils.isEmpty(selectedName)) {
            return;
        }

        tagPage("/home/ajout_raccourci/circulation/desambiguisation/");

        NavigationHelper.startCirculationListActivityForShortcut(this, selectedName);
    }

    private void addShortcutForCirculation(CirculationDB circu) {
        // Ends the flow with the success flag whether or not the add worked. The analytics event
        // is sent only on success, with the circulation number as its label.
        boolean success = ShortcutHelper.addShortcut(this, circu, shortcutType);
        if (success) {
            tagEvent("home", "ajout_raccourci_circulation", circu.getNumber());
        }
        ShortcutHelper.finishAddingShortcut(this, success);
    }

    private void saveAppWidgetCirculation(CirculationDB circulationDB) {

        // The widget id is read from the launching intent at save time, and every preference below
        // is keyed by it, so several widgets keep separate data. For mode Bus, number 42, from A
        // to B, the stored title is "Bus 42" and the subtitle is "A > B".
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        SharedPrefHelper.setAppWidgetTitle(this, circulationDB.getMode() + " " + circulationDB.getNumber(), appWidgetId);
        SharedPrefHelper.setAppWidgetSubtitle(this, circulationDB.getDeparture() + " > " + circulationDB.getArrival(), appWidgetId);
        SharedPrefHelper.setAppWidgetItemId(this, circulationDB.getCode(), appWidgetId);
        SharedPrefHelper.setCirculationNumberAppWidget(this, circulationDB.getNumber(), appWidgetId);

        // Refreshes the widget only after all four preferences for this id are written.
        CirculationAppWidget.updateAppWidget(this, AppWidgetManager.getInstance(this), appWidgetId);

        // A widget configuration activity reports success by returning RESULT_OK with
        // EXTRA_APPWIDGET_ID; finish then closes this screen.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);

        finish();
    }

    private void createCirculationFromBundle(Bundle bundle) {
        // Builds a CirculationDB only to carry the bundle values into saveAppWidgetCirculation.
        // circu_origin becomes the departure and circu_destination the arrival, and nothing here
        // writes the object to the database.
        CirculationDB circulationDB = new CirculationDB();
        circulationDB.setCode(bundle.getString("circu_code"));
        circulationDB.setMode(bundle.getString("circu_mode"));
        circulationDB.setNumber(bundle.getString("circu_number"));
        circulationDB.setDeparture(bundle.getString("circu_origin"));
        circulationDB.setArrival(bundle.getString("circu_destination"));

        saveAppWidgetCirculation(circulationDB);
    }
}

/*
 * Runs the home screen: a two-column grid of user shortcuts, an applications panel, disturbance
 * and message banners, and a search bar that opens a separate search screen. Views are bound in
 * onCreate, and onResume asks the HomePresenter for disturbances, messages and shortcuts (or
 * reuses an edited list). The presenter answers through the HomeView callbacks, which fill the
 * adapter and start one request per shortcut; onPause cancels those requests. Results from the
 * edit and search screens arrive in onActivityResult before the next onResume. Taps set a one-shot
 * universe that getUniverse reports once and then resets to HOME.
 */
package com.quavinia.android.internal.wit.activities.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.DisturbedArea;
import com.solsafen.core.ws.models.OtherApplication;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.activities.others.disturbances.DisturbedAreaListActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitTypeListActivity;
import com.quavinia.android.internal.wit.adapters.ShortcutAdapter;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.OnOtherAppClickedListener;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.RegionalInformation;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;
import com.quavinia.android.internal.wit.presenters.HomePresenter;
import com.quavinia.android.internal.wit.views.ClearableEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeActivity extends AbstractPresenterActivity<HomePresenter> implements
		View.OnClickListener, HomeView, OnOtherAppClickedListener {

	//region<<<---------------------------------BINDS----------------------------------------------------

	@BindView(R.id.home_recyclerview) RecyclerView mRecyclerView;
	@BindView(R.id.home_search_view) ClearableEditText mSearchView;
	@BindView(R.id.home_search_layout) LinearLayout mSearchLayout;
	@BindView(R.id.home_alert_view) LinearLayout mAlertView;
	@BindView(R.id.home_alert_pastille) TextView mAlertPastille;
	@BindView(R.id.home_alert_message_wit_view) LinearLayout mAlertMessageWitView;
	@BindView(R.id.home_alert_message_wit_title) TextView mAlertMessageWitPTitle;
	@BindView(R.id.home_alert_message_wit_pastille) TextView mAlertMessageWitPastille;
	@BindView(R.id.home_quick_search_mic) ImageView mMic;

	/**
	 * Injected through HomeActivity_MembersInjector; read only by the debug dialog, which shows
	 * its base URL.
	 */
	@Inject HttpManager httpManager;

	//endregion<<<----------------------------------------------------------------------------------------------------------------------

	@Override
	protected Universe getUniverse(){
		// One-shot read: returns the universe picked by the last navigation, then resets the field
		// to HOME so later calls report HOME again.
		Universe univ = universe;
		universe = Universe.HOME;
		return univ;
	}

	@Override
	protected void injectActivity() {
		// The app component must inject this activity's own fields before the parent does its
		// injection.
		App.getAppComponent().inject(this);
		super.injectActivity();
	}

	/**
	 * Pending universe that getUniverse hands out once; onActivityResult sets it before starting
	 * the circulation or station screen.
	 */
	private Universe universe = Universe.HOME;

	/**
	 * Set when the edit screen returns a list, so the following onResume shows that list instead
	 * of asking the presenter again; cleared on every resume.
	 */
	private boolean shortcutsChanged = false;

	/**
	 * Last text returned by the search screen; put back into the search field on resume while the
	 * search bar is visible.
	 */
	private String searchText = "";

	private ShortcutAdapter shortcutAdapter;

	/**
	 * Mirror of the shortcuts shown by the adapter; the span lookup sizes grid cells from it, and
	 * onPause cancels one request per entry.
	 */
	private ArrayList<ShortcutDbObject> shortcuts = new ArrayList<>();

	//region<<<---------------------------------LIFECYCLE----------------------------------------------------
	@Override
	protected int getLayoutId() {
		return R.layout.activity_home;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before the setup calls below, which use the bound views.
		ButterKnife.bind(this);
		tagPage("/home/");
		findViewById(R.id.contact_number_view).setOnClickListener(this);
		findViewById(R.id.edit_mode_view).setOnClickListener(this);
		setupShortcutsList();
		setupDebugLogo();
		setupSearchField();
		setupMicButton();
		launchTutoIfFirstLaunch("tutoHome", 0);
	}

	@Override
	protected void onPause() {
		// Cancels each shortcut's request so no result reaches the adapter while the screen is
		// paused; onResume starts them again through onShortcutsFetched.
		for (ShortcutDbObject shortcut : shortcuts){
			getPresenter().cancel(shortcut);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getPresenter().getDisturbances();
		getPresenter().getWitMessages();
		if (!shortcutsChanged){
			getPresenter().getShortcuts();
		}else{
			// A copy is passed because onShortcutsFetched clears this.shortcuts before adding the
			// argument; passing the field itself would empty it.
			onShortcutsFetched(new ArrayList<>(shortcuts));
		}
		shortcutsChanged = false;
		// The search bar's visibility is a stored preference, so it is checked on each resume.
		if (SharedPrefHelper.isHomeSearchBarVisible(this)){
			mSearchLayout.setVisibility(View.VISIBLE);
			mSearchView.setText(searchText);
		}else{
			mSearchLayout.setVisibility(View.GONE);
		}
		fetchApplicationsIfDue();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == Constants.EDIT_SHORTCUTS_REQUEST_CODE && resultCode == RESULT_OK) {
			//Shortcuts changed
			shortcuts = data.getParcelableArrayListExtra("shortcuts_list_key");
			ShortcutHelper.updateShortcutList(shortcuts);
			shortcutsChanged = true;
			Timber.d("onActivityResult");
		} else if (requestCode == Constants.HOME_SEARCH_REQUEST_CODE && resultCode == RESULT_OK) {
			//Searched text changed
			searchText = data.getStringExtra("searched_text_key");
			SearchItem itemSelected = (SearchItem) data.getSerializableExtra("search_type_key");
			if (itemSelected == SearchItem.CIRCULATION){
				tagEvent("home", "recherche_gare");
				// Shadows the field so that a chosen item's name can replace the typed text for
				// this navigation only; the stored search text is kept.
				String searchText = this.searchText;
				if (data.hasExtra("item_name_key")){
					searchText = data.getStringExtra("item_name_key");
				}
				universe = Universe.CIRCULATION;
				NavigationHelper.startCirculationListActivity(this, searchText);
			}else if (itemSelected == SearchItem.STATION){
				tagEvent("home", "recherche_circulation");
				// For a station result, both the name and the id come from the chosen item, not
				// from the typed text.
				String stationName = data.getExtras().getString("item_name_key");
				String stationId = data.getExtras().getString("item_id_key");
				universe = Universe.STATION;
				NavigationHelper.startStationDetailsActivity(this, stationName, stationId);
			}
		}
	}
	//endregion<<---------------------------------------------------------------------------------------------------------------

	//region<<<---------------------------------PRESENTER----------------------------------------------------

	@Override
	@NonNull
	protected HomePresenter instantiatePresenter(){
		return new HomePresenter();
	}

	//endregion<<-------------------------------------------------------------------------------------------

	//region<<<---------------------------------HOME INTERACTION----------------------------------------------------

	@Override
	public void onApplicationsFetched(List<OtherApplication> applications) {
		// The presenter filters the fetched applications before they reach the adapter.
		shortcutAdapter.addApplicationsList(getPresenter().getOtherApplicationsWithUrlMdmOnly(applications));
	}

	@Override
	public void onApplicationsFetchFailed(Throwable throwable) {

	}

	@Override
	public void onCloseApplicationsPanelClicked() {
		// The explanation dialog appears only when the preference reports a first closing.
		if (SharedPrefHelper.isFirstPanelClosing(this)){
			new AlertDialog.Builder(this)
					.setTitle(R.string.others_item_applications)
					.setMessage(getString(R.string.find_our_applications))
					.setNeutralButton(R.string.ok, null)
					.show();
		}

		// fetchApplicationsIfDue compares against this date to decide when to fetch the
		// applications again.
		SharedPrefHelper.updateApplicationPanelCloseDate(this, Calendar.getInstance().getTimeInMillis());
		// Sends null down the same path as a fetch result, so the panel is updated through the
		// presenter and the adapter.
		onApplicationsFetched(null);
	}

	@Override
	public void onShortcutsFetched(List<ShortcutDbObject> shortcuts) {
		// The adapter is updated first; then the mirror list is refilled, then one presenter
		// request is started per shortcut, and each answers later through refreshItemInAdapter or
		// refreshShortcutForError.
		shortcutAdapter.updateShortcutList(shortcuts);
		this.shortcuts.clear();
		this.shortcuts.addAll(shortcuts);
		getPresenter().startRequests(shortcuts);
	}

	@Override
	public void refreshItemInAdapter(Object item, ShortcutDbObject shortcut) {
		// The presenter's answers can arrive before setupShortcutsList has created the adapter, so
		// a null adapter is skipped.
		if (shortcutAdapter != null){
			shortcutAdapter.updateShortcutFromWS(item, shortcut);
		}
	}

	@Override
	public void refreshShortcutForError(ShortcutDbObject shortcut) {
		if (shortcutAdapter != null){
			shortcutAdapter.updateShortcutWithError(shortcut);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.edit_mode_view:
				switchToEditMode();
				break;
			case R.id.contact_number_view:
				new AlertDialog.Builder(this)
						.setTitle(R.string.alert_number_title)
						.setPositiveButton(R.string.call_alert_number, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								tagEvent("home", "appel_3117");
								Intent intent = new Intent(Intent.ACTION_DIAL);
								// ACTION_DIAL only opens the dialer with the number filled in; the
								// user still has to place the call.
								intent.setData(Uri.parse("tel:" + getString(R.string.alert_number)));
								startActivity(intent);
							}
						})
						.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.show();
				break;
			// Reachable only in debuggable builds (see setupDebugLogo). The last argument is
			// whether the base URL contains "ppr".
			case R.id.home_wit_logo:
				new AlertDialog.Builder(this)
						.setTitle(R.string.app_name)
						.setMessage(getString(R.string.infos_debug,
								"468",
								"618dd20ce81221dfba14e543349c89e27bdc8934",
								"2.8.0",
								"origin/release/2.8.0",
								"NON",
								httpManager.getBaseUrl(),
								httpManager.getBaseUrl().contains("ppr")))
						.setNeutralButton(R.string.ok, null)
						.show();
				break;
			default:
				break;
		}
	}


	@Override
	public void onOtherAppClicked(OtherApplication application) {
		AppHelper.onOtherAppClicked(getPackageManager(), application, this);
	}

	@Override
	public void onShortcutClicked(@NonNull ShortcutDbObject shortcutChosenObject) {
		// Small and large variants of a type open the same screen. Circulation uses label2 and the
		// id, station uses label1, label2 and a side, and route builds its two end points with
		// RouteHelper.
		switch (shortcutChosenObject.getType()) {
			case Constants.SHORTCUT_TYPE_CIRCULATION_SMALL:
			case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
				tagEvent("home", "raccourci_circulation", shortcutChosenObject.getLabel2());
				setUniverse(Universe.CIRCULATION);
				NavigationHelper.startCirculationDetailsActivity(HomeActivity.this, shortcutChosenObject.getLabel2(), shortcutChosenObject.getId());
				break;
			case Constants.SHORTCUT_TYPE_STATION_SMALL:
			case Constants.SHORTCUT_TYPE_STATION_LARGE:
				tagEvent("home", "raccourci_gare", shortcutChosenObject.getLabel1());
				setUniverse(Universe.STATION);
				// The side code passed to the station screen is "de" when the shortcut is a
				// departure and "ar" otherwise.
				String side = shortcutChosenObject.isDeparture() ? "de" : "ar";
				NavigationHelper.startStationDetailsActivity(HomeActivity.this, shortcutChosenObject.getLabel1(), shortcutChosenObject.getLabel2(), side);
				break;
			case Constants.SHORTCUT_TYPE_ROUTE_SMALL:
			case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
				tagEvent("home", "raccourci_itineraire", shortcutChosenObject.getLabel1() + "_" + shortcutChosenObject.getLabel2());
				setUniverse(Universe.ROUTE);
				NavigationHelper.startRouteListActivityWithDefaultParams(HomeActivity.this, RouteHelper.getDeparture(shortcutChosenObject) , RouteHelper.getArrival(shortcutChosenObject));
				break;
			case Constants.SHORTCUT_TYPE_TRAFIC:
				tagEvent("home", "raccourci_infos_trafic", shortcutChosenObject.getLabel1());
				setUniverse(Universe.OTHERS);
				// The traffic, railwork and forecast shortcuts each keep the area label in label1,
				// and AreaHelper turns it into the area for RegionalInformation.
				NavigationHelper.startTrafficInfoListActivity(HomeActivity.this, new RegionalInformation(AreaHelper.getAreaFromLabel(shortcutChosenObject.getLabel1())));
				break;
			case Constants.SHORTCUT_TYPE_RAILWORK:
				tagEvent("home", "raccourci_infos_travaux", shortcutChosenObject.getLabel1());
				setUniverse(Universe.OTHERS);
				NavigationHelper.startRailworkInfoListActivity(HomeActivity.this, new RegionalInformation(AreaHelper.getAreaFromLabel(shortcutChosenObject.getLabel1())));
				break;
			case Constants.SHORTCUT_TYPE_LINES_FORECAST:
				tagEvent("home", "raccourci_previsions", shortcutChosenObject.getLabel1());
				setUniverse(Universe.OTHERS);
				NavigationHelper.startForecastInfoListActivity(HomeActivity.this, new RegionalInformation(AreaHelper.getAreaFromLabel(shortcutChosenObject.getLabel1())));
				break;
			default:
				Toast.makeText(this, "À faire", Toast.LENGTH_SHORT).show();
				break;
		}
	}

	//endregion<<-------------------------------------------------------------------------------------------

	//region<<<---------------------------------UI----------------------------------------------------

	@Override
	public void switchToEditMode() {
		NavigationHelper.startHomeEditActivity(this, Constants.EDIT_SHORTCUTS_REQUEST_CODE);
	}

	//endregion<<-------------------------------------------------------------------------------------------

	//region<<<---------------------------------WIDGETS----------------------------------------------------

	@Override
	public void updateDisturbances(ArrayList<DisturbedArea> areas) {
		// A null list and an empty list both hide the banner; otherwise the badge shows the count,
		// for example 3 areas gives "3".
		boolean shouldShowDisturbances = (areas != null) && (!areas.isEmpty());
		mAlertView.setVisibility(shouldShowDisturbances ? View.VISIBLE : View.GONE);
		if (shouldShowDisturbances){
			mAlertPastille.setText(Integer.toString(areas.size()));
			// The listener is replaced on every update, and it sends the list from the latest
			// call.
			mAlertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tagEvent("home", "infos_PTP");
					setUniverse(Universe.OTHERS);
					Intent intent = new Intent(HomeActivity.this, DisturbedAreaListActivity.class);
					intent.putParcelableArrayListExtra("disturbed_areas_list_key", areas);
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public void updateWitMessage(ArrayList<ShivaEvent> shivaEvents) {
		// The title is picked with a plural resource, so its wording follows the count, for
		// example 1 versus 4 messages.
		boolean shouldShowWitMessages = (shivaEvents != null) && (!shivaEvents.isEmpty());
		mAlertMessageWitView.setVisibility(shouldShowWitMessages ? View.VISIBLE : View.GONE);
		if (shouldShowWitMessages){
			mAlertMessageWitPastille.setText(Integer.toString(shivaEvents.size()));
			mAlertMessageWitPTitle.setText(getResources().getQuantityText(R.plurals.bandeau_title_wit_message, shivaEvents.size()));
			mAlertMessageWitView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Compares each message's type with the first one, ignoring case. If the types
					// differ, the type list opens; if they all match, two or more messages open
					// the message list, and a single one opens directly. For example, types "A"
					// and "a" count as the same type and open the list of 2.
					boolean allSameType = true;
					String type = shivaEvents.get(0).getType();
					for (int i=0; i<shivaEvents.size(); i++){
						if (!type.equalsIgnoreCase(shivaEvents.get(i).getType())){
							allSameType = false;
							break;
						}
					}
					if (!allSameType){
						tagEvent("home", "infos_WIT");
						setUniverse(Universe.OTHERS);
						Intent intent = new Intent(HomeActivity.this, MessageWitTypeListActivity.class);
						intent.putParcelableArrayListExtra("message_wit_list_key", shivaEvents);
						startActivity(intent);
					}else{
						if (shivaEvents.size() > 1){
							NavigationHelper.startMessageWitListActivity(HomeActivity.this, shivaEvents);
						}else{
							NavigationHelper.startMessageWitActivity(HomeActivity.this, shivaEvents.get(0));
						}
					}
				}
			});
		}
	}

	/**
	 * Fetch the other applications only if the panel was last closed more than 5 days ago.
	 */
	private void fetchApplicationsIfDue(){
		// The default close date is now minus 6 days, and the cutoff is now minus 5 days. A panel
		// never closed therefore gets the default, which falls before the cutoff, so the
		// applications are fetched. A panel closed 3 days ago is not before the cutoff, so nothing
		// is fetched.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -6);
		Calendar calFirstPanelClose = Calendar.getInstance();
		calFirstPanelClose.setTimeInMillis(SharedPrefHelper.getApplicationCloseDate(this, cal.getTimeInMillis()));
		cal.add(Calendar.DATE, 1);
		if (calFirstPanelClose.before(cal)) {
			getPresenter().fetchApplications();
		}
	}

	private void setupShortcutsList() {
		GridLayoutManager lLayout = new GridLayoutManager(HomeActivity.this, 2);
		// The lookup reads shortcutAdapter only while laying out, and by then the adapter has been
		// assigned below.
		lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				//Return span=2 if app pub is displayed
				if (shortcutAdapter.isWithPub()){
					if (position == 0) return 2;
					position--;
				}

				// Positions past the shortcut list, such as the application items, take one
				// column.
				if (position < shortcuts.size()) {
					int shortcutType = shortcuts.get(position).getType();
					if (shortcutType == Constants.SHORTCUT_TYPE_STATION_LARGE ||
							shortcutType == Constants.SHORTCUT_TYPE_ROUTE_LARGE ||
							shortcutType == Constants.SHORTCUT_TYPE_CIRCULATION_LARGE) {
						return 2;
					}
				}
				return 1;
			}
		});
		mRecyclerView.setLayoutManager(lLayout);

		shortcutAdapter = new ShortcutAdapter(this);
		mRecyclerView.setAdapter(shortcutAdapter);
	}

	private void setupSearchField() {
		// The field cannot take focus, so no keyboard appears; the touch listener sends the user
		// to the search screen instead.
		mSearchView.setFocusable(false);
		mSearchView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the finger lift opens the search screen, so one tap opens it once.
				// Returning true consumes that event.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					tagEvent("home", "champ_recherche");
					NavigationHelper.startSearchActivityForResult(HomeActivity.this, Constants.HOME_SEARCH_REQUEST_CODE, mSearchView.getText().toString());
					return true;
				}
				return false;
			}
		});
	}

	//endregion<<-------------------------------------------------------------------------------------------

	//region<<<---------------------------------HELPERS----------------------------------------------------

	private void setupDebugLogo() {
		boolean isDebug = AppHelper.isDebuggable(this);
		View witLogo = findViewById(R.id.home_wit_logo);
		// The logo is looked up without binding and may be missing from the layout, hence the null
		// check; only debuggable builds get the click.
		if (isDebug && (witLogo != null)) {
			witLogo.setOnClickListener(this);
		}
	}

	private void setupMicButton(){
		mMic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same request code as the search field, so the voice result is handled
				// by the same branch of onActivityResult.
				NavigationHelper.startSearchActivityWithMic(HomeActivity.this, Constants.HOME_SEARCH_REQUEST_CODE);
			}
		});
	}

	//endregion<<-------------------------------------------------------------------------------------------
}

/*
 * Declares the application's singleton dependency graph, built from CoreModule and AppModule, and
 * the entry points through which objects created outside it receive their dependencies.
 * Activities, presenters, views, widget services and the database migration helper each pass
 * themselves to a matching inject method, which fills their @Inject fields and methods from the
 * graph. One component instance must be shared so that @Singleton bindings such as the
 * HttpManager, ShivaRepository and UniverseManager stay single. The Universe binding is unscoped,
 * so each injection reads whatever UniverseManager holds at that moment.
 */
package com.quavinia.android.internal.wit.di.components;

import com.obleren.android.mvp.di.CoreModule;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.activities.PdfActivity;
import com.quavinia.android.internal.wit.activities.SearchActivity;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.WebviewActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationListActivity;
import com.quavinia.android.internal.wit.activities.debug.DebugActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitCirculationActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitLastActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitRouteActivity;
import com.quavinia.android.internal.wit.activities.first_init.InitStationActivity;
import com.quavinia.android.internal.wit.activities.home.AddCirculationShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.AddRouteShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.AddStationShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.AddZoneShortcutActivity;
import com.quavinia.android.internal.wit.activities.home.EditHomeActivity;
import com.quavinia.android.internal.wit.activities.home.HomeActivity;
import com.quavinia.android.internal.wit.activities.home.SelectShortcutActivity;
import com.quavinia.android.internal.wit.activities.others.AboutActivity;
import com.quavinia.android.internal.wit.activities.others.ExpressAlertListActivity;
import com.quavinia.android.internal.wit.activities.others.HelpActivity;
import com.quavinia.android.internal.wit.activities.others.OtherApplicationsActivity;
import com.quavinia.android.internal.wit.activities.others.OthersActivity;
import com.quavinia.android.internal.wit.activities.others.TrafficAreaListActivity;
import com.quavinia.android.internal.wit.activities.others.contact.ContactDetailsActivity;
import com.quavinia.android.internal.wit.activities.others.contact.ContactsListActivity;
import com.quavinia.android.internal.wit.activities.others.disturbances.DisturbancesActivity;
import com.quavinia.android.internal.wit.activities.others.disturbances.DisturbedAreaListActivity;
import com.quavinia.android.internal.wit.activities.others.forecasts.ForecastInfoListActivity;
import com.quavinia.android.internal.wit.activities.others.forecasts.ForecastsZoneListActivity;
import com.quavinia.android.internal.wit.activities.others.maps.MapsDetailActivity;
import com.quavinia.android.internal.wit.activities.others.maps.MapsListActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitListActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitTypeListActivity;
import com.quavinia.android.internal.wit.activities.others.railwork_info.RailworkInfoDetailActivity;
import com.quavinia.android.internal.wit.activities.others.railwork_info.RailworkInfoListActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoDetailActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoListActivity;
import com.quavinia.android.internal.wit.activities.route.RouteActivity;
import com.quavinia.android.internal.wit.activities.route.RouteDetailsActivity;
import com.quavinia.android.internal.wit.activities.route.RoutesListActivity;
import com.quavinia.android.internal.wit.activities.station.StationActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.di.modules.AppModule;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.database.DatabaseMigration;
import com.quavinia.android.internal.wit.presenters.CirculationDetailsPresenter;
import com.quavinia.android.internal.wit.presenters.CirculationListPresenter;
import com.quavinia.android.internal.wit.presenters.ContactsListPresenter;
import com.quavinia.android.internal.wit.presenters.DisturbedAreaListPresenter;
import com.quavinia.android.internal.wit.presenters.ForecastPresenter;
import com.quavinia.android.internal.wit.presenters.ForecastZonePresenter;
import com.quavinia.android.internal.wit.presenters.HomePresenter;
import com.quavinia.android.internal.wit.presenters.MessageWitListPresenter;
import com.quavinia.android.internal.wit.presenters.MessageWitTypeListPresenter;
import com.quavinia.android.internal.wit.presenters.OtherApplicationsPresenter;
import com.quavinia.android.internal.wit.presenters.OthersHomePresenter;
import com.quavinia.android.internal.wit.presenters.PdfDownloadPresenter;
import com.quavinia.android.internal.wit.presenters.RouteDetailsPresenter;
import com.quavinia.android.internal.wit.presenters.RouteListPresenter;
import com.quavinia.android.internal.wit.presenters.SplashScreenPresenter;
import com.quavinia.android.internal.wit.presenters.StationDetailsPresenter;
import com.quavinia.android.internal.wit.presenters.TraficPresenter;
import com.quavinia.android.internal.wit.presenters.TraficRegionListPresenter;
import com.quavinia.android.internal.wit.presenters.debug.DebugPresenter;
import com.quavinia.android.internal.wit.presenters.search.CirculationSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.QuickSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.RouteSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.StationSearchPresenter;
import com.quavinia.android.internal.wit.views.WitBottomNavigationView;
import com.quavinia.android.internal.wit.widgets.UpdateCirculationWidgetService;
import com.quavinia.android.internal.wit.widgets.UpdateStationWidgetService;
import com.quavinia.android.internal.wit.widgets.WidgetClickDispatcherActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {CoreModule.class, AppModule.class})
public interface AppComponent
{
    // Provision method: returns the DebugManager passed into AppModule's constructor, so code that
    // is not injected can fetch it directly from the component.
    DebugManager debugManager();

    // Members-injection methods follow. Each fills only the members declared on the given static
    // type and its supertypes, so a subclass passed here gets none of its own @Inject fields
    // filled, and each target must call the overload for its own class.
    void inject(App target);

    // Injected fields stay null until the matching call has run, so the call must come before any
    // use of them.
    void inject(PdfActivity target);

    void inject(SearchActivity target);

    void inject(SplashScreenActivity target);

    void inject(WebviewActivity target);

    // The three circulation screens each need their own overload, because injection is keyed by
    // declared type.
    void inject(CirculationActivity target);

    void inject(CirculationDetailsActivity target);

    void inject(CirculationListActivity target);

    void inject(DebugActivity target);

    // The first-launch steps inject separately. Singleton bindings are shared across the steps,
    // while the unscoped Universe is read anew at each step's injection.
    void inject(InitActivity target);

    void inject(InitCirculationActivity target);

    void inject(InitLastActivity target);

    void inject(InitRouteActivity target);

    void inject(InitStationActivity target);

    // The shortcut editors and the home screen share one component, so any scoped binding they
    // receive is the same object across all of them.
    void inject(AddCirculationShortcutActivity target);

    void inject(AddRouteShortcutActivity target);

    void inject(AddStationShortcutActivity target);

    void inject(AddZoneShortcutActivity target);

    void inject(EditHomeActivity target);

    void inject(HomeActivity target);

    void inject(SelectShortcutActivity target);

    // Each list and detail pair here injects independently. Only scoped bindings give the two
    // screens the same object; an unscoped binding such as Universe can differ if UniverseManager
    // changed between the two injections.
    void inject(AboutActivity target);

    void inject(ExpressAlertListActivity target);

    void inject(HelpActivity target);

    void inject(OtherApplicationsActivity target);

    void inject(OthersActivity target);

    void inject(TrafficAreaListActivity target);

    void inject(ContactDetailsActivity target);

    void inject(ContactsListActivity target);

    void inject(DisturbancesActivity target);

    void inject(DisturbedAreaListActivity target);

    void inject(ForecastInfoListActivity target);

    void inject(ForecastsZoneListActivity target);

    void inject(MapsDetailActivity target);

    void inject(MapsListActivity target);

    void inject(MessageWitActivity target);

    void inject(MessageWitListActivity target);

    void inject(MessageWitTypeListActivity target);

    void inject(RailworkInfoDetailActivity target);

    void inject(RailworkInfoListActivity target);

    void inject(TrafficInfoDetailActivity target);

    void inject(TrafficInfoListActivity target);

    // The route and station screens follow the same rule: one overload per concrete class.
    void inject(RouteActivity target);

    void inject(RouteDetailsActivity target);

    void inject(RoutesListActivity target);

    void inject(StationActivity target);

    void inject(StationDetailsActivity target);

    // DatabaseMigration is injected like a screen even though it is not a UI class. It can rely on
    // injected fields only after the component exists and this call has run.
    void inject(DatabaseMigration target);

    // Presenters receive field injection too. A presenter that reads an injected field before its
    // inject call has run sees null, so the call has to come first in its setup.
    void inject(CirculationDetailsPresenter target);

    void inject(CirculationListPresenter target);

    void inject(ContactsListPresenter target);

    void inject(DisturbedAreaListPresenter target);

    void inject(ForecastPresenter target);

    void inject(ForecastZonePresenter target);

    void inject(HomePresenter target);

    void inject(MessageWitListPresenter target);

    void inject(MessageWitTypeListPresenter target);

    void inject(OtherApplicationsPresenter target);

    void inject(OthersHomePresenter target);

    void inject(PdfDownloadPresenter target);

    void inject(RouteDetailsPresenter target);

    void inject(RouteListPresenter target);

    void inject(SplashScreenPresenter target);

    void inject(StationDetailsPresenter target);

    void inject(TraficPresenter target);

    void inject(TraficRegionListPresenter target);

    // The debug and search presenters sit in subpackages but use the same single component, so
    // they share its singletons with the screens.
    void inject(DebugPresenter target);

    void inject(CirculationSearchPresenter target);

    void inject(QuickSearchPresenter target);

    void inject(RouteSearchPresenter target);

    void inject(StationSearchPresenter target);

    // A custom view is injected as well. It needs an already-built component, so it can be filled
    // only once the application has created one.
    void inject(WitBottomNavigationView target);

    // The widget update services run without a visible screen but draw from the same component.
    // When they run in the same process as the activities, they share scoped objects such as the
    // HttpManager with them.
    void inject(UpdateCirculationWidgetService target);

    void inject(UpdateStationWidgetService target);

    // The widget click dispatcher needs its own overload, since it is an activity type separate
    // from every screen above.
    void inject(WidgetClickDispatcherActivity target);

}

/*
 * Sets the app's shared services on activities, presenters, one view, two widget services, the
 * application object and a database migration helper, by assigning their fields. The constructor
 * turns the two modules into providers once. Every HttpManager, UniverseManager, PresenterCache,
 * ShivaRepository, application Context and DebugManager handed out afterwards comes from one
 * cached provider per type, so all targets injected by one component share the same instance of
 * each. The universe object is the exception: it is fetched by calling the app module directly on
 * each injection. Each public inject overload forwards to a private helper that sets supertype
 * members before subtype members, and components can only be made through the nested Builder,
 * which requires an app module and supplies a default core module.
 */
package com.quavinia.android.internal.wit.di.components;

import android.content.Context;

import com.solsafen.core.ws.managers.HttpManager;
import com.obleren.android.mvp.PresenterCache;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity_MembersInjector;
import com.obleren.android.mvp.di.CoreModule;
import com.obleren.android.mvp.di.CoreModule_GetPresenterCacheFactory;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.App_MembersInjector;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity_MembersInjector;
import com.quavinia.android.internal.wit.activities.PdfActivity;
import com.quavinia.android.internal.wit.activities.SearchActivity;
import com.quavinia.android.internal.wit.activities.SplashScreenActivity;
import com.quavinia.android.internal.wit.activities.WebviewActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity;
import com.quavinia.android.internal.wit.activities.circulation.CirculationDetailsActivity_MembersInjector;
import com.quavinia.android.internal.wit.activities.circulation.CirculationListActivity;
import com.quavinia.android.internal.wit.activities.debug.DebugActivity;
import com.quavinia.android.internal.wit.activities.debug.DebugActivity_MembersInjector;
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
import com.quavinia.android.internal.wit.activities.home.HomeActivity_MembersInjector;
import com.quavinia.android.internal.wit.activities.home.SelectShortcutActivity;
import com.quavinia.android.internal.wit.activities.others.AboutActivity;
import com.quavinia.android.internal.wit.activities.others.AboutActivity_MembersInjector;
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
import com.quavinia.android.internal.wit.activities.others.maps.MapsListActivity_MembersInjector;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitListActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitTypeListActivity;
import com.quavinia.android.internal.wit.activities.others.railwork_info.RailworkInfoDetailActivity;
import com.quavinia.android.internal.wit.activities.others.railwork_info.RailworkInfoListActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoDetailActivity;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoListActivity;
import com.quavinia.android.internal.wit.activities.route.RouteActivity;
import com.quavinia.android.internal.wit.activities.route.RouteActivity_MembersInjector;
import com.quavinia.android.internal.wit.activities.route.RouteDetailsActivity;
import com.quavinia.android.internal.wit.activities.route.RouteDetailsActivity_MembersInjector;
import com.quavinia.android.internal.wit.activities.route.RoutesListActivity;
import com.quavinia.android.internal.wit.activities.station.StationActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity;
import com.quavinia.android.internal.wit.activities.station.StationDetailsActivity_MembersInjector;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.di.modules.AppModule;
import com.quavinia.android.internal.wit.di.modules.AppModule_GetApplicationContextFactory;
import com.quavinia.android.internal.wit.di.modules.AppModule_GetDebugManagerFactory;
import com.quavinia.android.internal.wit.di.modules.AppModule_GetHttpManagerFactory;
import com.quavinia.android.internal.wit.di.modules.AppModule_GetShivaRepositoryFactory;
import com.quavinia.android.internal.wit.di.modules.AppModule_GetUniverseFactory;
import com.quavinia.android.internal.wit.di.modules.AppModule_GetUniverseManagerFactory;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.database.DatabaseMigration;
import com.quavinia.android.internal.wit.helpers.database.DatabaseMigration_MembersInjector;
import com.quavinia.android.internal.wit.presenters.CirculationDetailsPresenter;
import com.quavinia.android.internal.wit.presenters.CirculationDetailsPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.CirculationListPresenter;
import com.quavinia.android.internal.wit.presenters.CirculationListPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.ContactsListPresenter;
import com.quavinia.android.internal.wit.presenters.ContactsListPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.DisturbedAreaListPresenter;
import com.quavinia.android.internal.wit.presenters.DisturbedAreaListPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.ForecastPresenter;
import com.quavinia.android.internal.wit.presenters.ForecastPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.ForecastZonePresenter;
import com.quavinia.android.internal.wit.presenters.ForecastZonePresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.HomePresenter;
import com.quavinia.android.internal.wit.presenters.HomePresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.MainPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.MessageWitListPresenter;
import com.quavinia.android.internal.wit.presenters.MessageWitTypeListPresenter;
import com.quavinia.android.internal.wit.presenters.MessageWitTypeListPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.OtherApplicationsPresenter;
import com.quavinia.android.internal.wit.presenters.OtherApplicationsPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.OthersHomePresenter;
import com.quavinia.android.internal.wit.presenters.OthersHomePresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.PdfDownloadPresenter;
import com.quavinia.android.internal.wit.presenters.PdfDownloadPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.RouteDetailsPresenter;
import com.quavinia.android.internal.wit.presenters.RouteDetailsPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.RouteListPresenter;
import com.quavinia.android.internal.wit.presenters.RouteListPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.SplashScreenPresenter;
import com.quavinia.android.internal.wit.presenters.SplashScreenPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.StationDetailsPresenter;
import com.quavinia.android.internal.wit.presenters.StationDetailsPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.TraficPresenter;
import com.quavinia.android.internal.wit.presenters.TraficPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.TraficRegionListPresenter;
import com.quavinia.android.internal.wit.presenters.TraficRegionListPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.debug.DebugPresenter;
import com.quavinia.android.internal.wit.presenters.debug.DebugPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.search.CirculationSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.QuickSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.QuickSearchPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.search.RouteSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.RouteSearchPresenter_MembersInjector;
import com.quavinia.android.internal.wit.presenters.search.StationSearchPresenter;
import com.quavinia.android.internal.wit.presenters.search.StationSearchPresenter_MembersInjector;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;
import com.quavinia.android.internal.wit.views.WitBottomNavigationView;
import com.quavinia.android.internal.wit.views.WitBottomNavigationView_MembersInjector;
import com.quavinia.android.internal.wit.widgets.UpdateCirculationWidgetService;
import com.quavinia.android.internal.wit.widgets.UpdateCirculationWidgetService_MembersInjector;
import com.quavinia.android.internal.wit.widgets.UpdateStationWidgetService;
import com.quavinia.android.internal.wit.widgets.UpdateStationWidgetService_MembersInjector;
import com.quavinia.android.internal.wit.widgets.WidgetClickDispatcherActivity;
import com.quavinia.android.internal.wit.widgets.WidgetClickDispatcherActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one provider per shared service. Callers get an instance from
 * builder(), then call inject on each target after that target exists, because nothing here
 * creates the targets; it only fills in their fields. The one value this class hands out directly
 * is the DebugManager, through debugManager().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Yields a single PresenterCache for the life of this component. That instance is set on every
   * activity whose helper below calls the base presenter activity injector, so all of them receive
   * the same cache object.
   */
  private Provider<PresenterCache> getPresenterCacheProvider;

  /**
   * Yields one UniverseManager for the life of this component. Presenter activities, the splash
   * presenter, the widget click dispatcher and the debug activity all read this provider, so they
   * all hold the same manager.
   */
  private Provider<UniverseManager> getUniverseManagerProvider;

  /**
   * Yields one HttpManager for the life of this component. It is the most widely used dependency
   * here, going to every presenter, several activities, the widget services and App. It is also
   * passed into the ShivaRepository factory, so the repository uses this same manager.
   */
  private Provider<HttpManager> getHttpManagerProvider;

  /**
   * The only module kept after construction. Injection helpers pass it to
   * AppModule_GetUniverseFactory.getUniverse each time a universe is needed, because the universe
   * has no provider field of its own.
   */
  private final AppModule appModule;

  /**
   * Yields one ShivaRepository for the life of this component. Only the message type list, home
   * and others home presenters receive it.
   */
  private Provider<ShivaRepository> getShivaRepositoryProvider;

  /**
   * Yields the application Context from the app module, cached after the first request.
   * DatabaseMigration is its only consumer in this component.
   */
  private Provider<Context> getApplicationContextProvider;

  /**
   * Yields one DebugManager, shared between debugManager() callers and DebugActivity, so both see
   * the same object.
   */
  private Provider<DebugManager> getDebugManagerProvider;

  /**
   * Reached only from Builder.build. By then appModuleParam has passed the builder requirement
   * check and coreModuleParam has been defaulted, so neither is null here. The app module is
   * stored before initialize runs, although initialize itself works only from its parameters.
   */
  private DaggerAppComponent(CoreModule coreModuleParam, AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(coreModuleParam, appModuleParam);
  }

  /**
   * Each call returns a new builder with no modules set. A caller must at least supply an app
   * module before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps each module factory in DoubleCheck, so each module method runs at most once, on the
   * first get(), and every later get() returns the cached object, even when called from several
   * threads. Nothing is created while the component is being built. For example, the first
   * presenter injected triggers the module's HttpManager method once; a later presenter injected
   * by the same component receives that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CoreModule coreModuleParam, final AppModule appModuleParam) {
    // The core module supplies the presenter cache; every other provider below comes from the app
    // module.
    this.getPresenterCacheProvider =
        DoubleCheck.provider(CoreModule_GetPresenterCacheFactory.create(coreModuleParam));
    this.getUniverseManagerProvider =
        DoubleCheck.provider(AppModule_GetUniverseManagerFactory.create(appModuleParam));
    // Must be assigned before the ShivaRepository provider is built on the next statement. That
    // statement passes the field's current value, and if the order were swapped the repository
    // factory would receive null instead of the HttpManager provider.
    this.getHttpManagerProvider =
        DoubleCheck.provider(AppModule_GetHttpManagerFactory.create(appModuleParam));
    // The repository factory receives the cached HttpManager provider rather than its own factory,
    // so the repository and every other HttpManager user share one manager.
    this.getShivaRepositoryProvider =
        DoubleCheck.provider(
            AppModule_GetShivaRepositoryFactory.create(appModuleParam, getHttpManagerProvider));
    // Cached like the others, even though a Context from the module would typically be the same
    // each time. The first get() fixes the value for the life of this component.
    this.getApplicationContextProvider =
        DoubleCheck.provider(AppModule_GetApplicationContextFactory.create(appModuleParam));
    // Cached, so debugManager() and DebugActivity injection share one instance however many times
    // either is used.
    this.getDebugManagerProvider =
        DoubleCheck.provider(AppModule_GetDebugManagerFactory.create(appModuleParam));
  }

  /**
   * Java chooses among the inject overloads by the static type of the argument at compile time. A
   * subclass of SearchActivity passed as a SearchActivity therefore receives only the members that
   * injectSearchActivity sets. Each override returns nothing and discards the helper's return
   * value.
   */
  @Override
  public void inject(SearchActivity target) {
    injectSearchActivity(target);
  }

  /**
   * Like every presenter activity overload, this leads to the presenter cache, universe and
   * universe manager being set on the target.
   */
  @Override
  public void inject(StationActivity target) {
    injectStationActivity(target);
  }

  /**
   * The route activity also has a subclass-level universe manager set, in addition to the three
   * base members.
   */
  @Override
  public void inject(RouteActivity target) {
    injectRouteActivity(target);
  }

  /**
   * The station details activity has the universe set a second time at subclass level.
   */
  @Override
  public void inject(StationDetailsActivity target) {
    injectStationDetailsActivity(target);
  }

  /**
   * First-init screens such as this one get only the three base presenter activity members.
   */
  @Override
  public void inject(InitActivity target) {
    injectInitActivity(target);
  }

  /**
   * The home activity is the one home screen that also receives an HttpManager.
   */
  @Override
  public void inject(HomeActivity target) {
    injectHomeActivity(target);
  }

  @Override
  public void inject(EditHomeActivity target) {
    injectEditHomeActivity(target);
  }

  @Override
  public void inject(SelectShortcutActivity target) {
    injectSelectShortcutActivity(target);
  }

  @Override
  public void inject(AddStationShortcutActivity target) {
    injectAddStationShortcutActivity(target);
  }

  @Override
  public void inject(AddCirculationShortcutActivity target) {
    injectAddCirculationShortcutActivity(target);
  }

  @Override
  public void inject(AddRouteShortcutActivity target) {
    injectAddRouteShortcutActivity(target);
  }

  @Override
  public void inject(AddZoneShortcutActivity target) {
    injectAddZoneShortcutActivity(target);
  }

  /**
   * Circulation screens other than the details screen get only the base members.
   */
  @Override
  public void inject(CirculationActivity target) {
    injectCirculationActivity(target);
  }

  @Override
  public void inject(CirculationListActivity target) {
    injectCirculationListActivity(target);
  }

  @Override
  public void inject(OthersActivity target) {
    injectOthersActivity(target);
  }

  @Override
  public void inject(InitCirculationActivity target) {
    injectInitCirculationActivity(target);
  }

  @Override
  public void inject(InitStationActivity target) {
    injectInitStationActivity(target);
  }

  @Override
  public void inject(InitRouteActivity target) {
    injectInitRouteActivity(target);
  }

  @Override
  public void inject(InitLastActivity target) {
    injectInitLastActivity(target);
  }

  @Override
  public void inject(RoutesListActivity target) {
    injectRoutesListActivity(target);
  }

  @Override
  public void inject(RouteDetailsActivity target) {
    injectRouteDetailsActivity(target);
  }

  /**
   * The about screen also receives an HttpManager at subclass level.
   */
  @Override
  public void inject(AboutActivity target) {
    injectAboutActivity(target);
  }

  @Override
  public void inject(HelpActivity target) {
    injectHelpActivity(target);
  }

  @Override
  public void inject(DisturbedAreaListActivity target) {
    injectDisturbedAreaListActivity(target);
  }

  @Override
  public void inject(DisturbancesActivity target) {
    injectDisturbancesActivity(target);
  }

  @Override
  public void inject(ContactsListActivity target) {
    injectContactsListActivity(target);
  }

  @Override
  public void inject(TrafficAreaListActivity target) {
    injectTrafficAreaListActivity(target);
  }

  @Override
  public void inject(RailworkInfoListActivity target) {
    injectRailworkInfoListActivity(target);
  }

  @Override
  public void inject(TrafficInfoListActivity target) {
    injectTrafficInfoListActivity(target);
  }

  @Override
  public void inject(RailworkInfoDetailActivity target) {
    injectRailworkInfoDetailActivity(target);
  }

  @Override
  public void inject(ContactDetailsActivity target) {
    injectContactDetailsActivity(target);
  }

  @Override
  public void inject(TrafficInfoDetailActivity target) {
    injectTrafficInfoDetailActivity(target);
  }

  @Override
  public void inject(ForecastInfoListActivity target) {
    injectForecastInfoListActivity(target);
  }

  @Override
  public void inject(ForecastsZoneListActivity target) {
    injectForecastsZoneListActivity(target);
  }

  @Override
  public void inject(ExpressAlertListActivity target) {
    injectExpressAlertListActivity(target);
  }

  @Override
  public void inject(PdfActivity target) {
    injectPdfActivity(target);
  }

  @Override
  public void inject(WebviewActivity target) {
    injectWebviewActivity(target);
  }

  /**
   * The maps list is the only maps screen that also receives an HttpManager.
   */
  @Override
  public void inject(MapsListActivity target) {
    injectMapsListActivity(target);
  }

  @Override
  public void inject(MapsDetailActivity target) {
    injectMapsDetailActivity(target);
  }

  @Override
  public void inject(MessageWitTypeListActivity target) {
    injectMessageWitTypeListActivity(target);
  }

  @Override
  public void inject(MessageWitListActivity target) {
    injectMessageWitListActivity(target);
  }

  @Override
  public void inject(MessageWitActivity target) {
    injectMessageWitActivity(target);
  }

  /**
   * Presenter overloads begin here. Presenters never receive the presenter cache or universe; they
   * mostly get HttpManager fields, and three of them also get the repository.
   */
  @Override
  public void inject(StationSearchPresenter target) {
    injectStationSearchPresenter(target);
  }

  /**
   * The circulation search presenter only has its base HttpManager field set.
   */
  @Override
  public void inject(CirculationSearchPresenter target) {
    injectCirculationSearchPresenter(target);
  }

  @Override
  public void inject(RouteSearchPresenter target) {
    injectRouteSearchPresenter(target);
  }

  @Override
  public void inject(QuickSearchPresenter target) {
    injectQuickSearchPresenter(target);
  }

  @Override
  public void inject(StationDetailsPresenter target) {
    injectStationDetailsPresenter(target);
  }

  @Override
  public void inject(RouteListPresenter target) {
    injectRouteListPresenter(target);
  }

  @Override
  public void inject(RouteDetailsPresenter target) {
    injectRouteDetailsPresenter(target);
  }

  @Override
  public void inject(DisturbedAreaListPresenter target) {
    injectDisturbedAreaListPresenter(target);
  }

  @Override
  public void inject(ContactsListPresenter target) {
    injectContactsListPresenter(target);
  }

  @Override
  public void inject(TraficRegionListPresenter target) {
    injectTraficRegionListPresenter(target);
  }

  @Override
  public void inject(TraficPresenter target) {
    injectTraficPresenter(target);
  }

  @Override
  public void inject(PdfDownloadPresenter target) {
    injectPdfDownloadPresenter(target);
  }

  @Override
  public void inject(ForecastPresenter target) {
    injectForecastPresenter(target);
  }

  @Override
  public void inject(ForecastZonePresenter target) {
    injectForecastZonePresenter(target);
  }

  @Override
  public void inject(MessageWitTypeListPresenter target) {
    injectMessageWitTypeListPresenter(target);
  }

  /**
   * The message list presenter, unlike the message type list presenter, gets no repository, only
   * the base HttpManager.
   */
  @Override
  public void inject(MessageWitListPresenter target) {
    injectMessageWitListPresenter(target);
  }

  /**
   * The splash screen activity is injected like any other presenter activity. Its presenter,
   * handled by the next overload, is the only presenter that receives a UniverseManager.
   */
  @Override
  public void inject(SplashScreenActivity target) {
    injectSplashScreenActivity(target);
  }

  @Override
  public void inject(SplashScreenPresenter target) {
    injectSplashScreenPresenter(target);
  }

  @Override
  public void inject(CirculationListPresenter target) {
    injectCirculationListPresenter(target);
  }

  @Override
  public void inject(CirculationDetailsPresenter target) {
    injectCirculationDetailsPresenter(target);
  }

  @Override
  public void inject(CirculationDetailsActivity target) {
    injectCirculationDetailsActivity(target);
  }

  /**
   * A view rather than an activity, so it receives only the universe and none of the activity base
   * members.
   */
  @Override
  public void inject(WitBottomNavigationView target) {
    injectWitBottomNavigationView(target);
  }

  @Override
  public void inject(HomePresenter target) {
    injectHomePresenter(target);
  }

  @Override
  public void inject(OthersHomePresenter target) {
    injectOthersHomePresenter(target);
  }

  /**
   * The application object receives only the HttpManager. Whichever HttpManager-using inject runs
   * first in a component causes the manager to be created.
   */
  @Override
  public void inject(App target) {
    injectApp(target);
  }

  /**
   * The only target that needs the application Context, so the Context provider is read by nothing
   * else.
   */
  @Override
  public void inject(DatabaseMigration target) {
    injectDatabaseMigration(target);
  }

  /**
   * The widget services are not presenter activities, so they get an HttpManager and nothing else.
   */
  @Override
  public void inject(UpdateCirculationWidgetService target) {
    injectUpdateCirculationWidgetService(target);
  }

  @Override
  public void inject(UpdateStationWidgetService target) {
    injectUpdateStationWidgetService(target);
  }

  /**
   * Receives only the UniverseManager, with no presenter cache or universe, because its helper
   * uses its own injector instead of the activity base injectors.
   */
  @Override
  public void inject(WidgetClickDispatcherActivity target) {
    injectWidgetClickDispatcherActivity(target);
  }

  @Override
  public void inject(OtherApplicationsActivity target) {
    injectOtherApplicationsActivity(target);
  }

  @Override
  public void inject(OtherApplicationsPresenter target) {
    injectOtherApplicationsPresenter(target);
  }

  /**
   * Returns the component's single DebugManager instead of setting it on a target. The first call
   * creates it through the app module, and repeated calls return the same object that
   * DebugActivity receives.
   */
  @Override
  public DebugManager debugManager() {
    return getDebugManagerProvider.get();
  }

  @Override
  public void inject(DebugPresenter target) {
    injectDebugPresenter(target);
  }

  /**
   * The debug activity gets the most members of any activity: the three base ones plus a
   * DebugManager and a second UniverseManager.
   */
  @Override
  public void inject(DebugActivity target) {
    injectDebugActivity(target);
  }

  /**
   * Every activity helper opens with the same three steps: the presenter cache through the base
   * library's activity injector, then the universe and universe manager through the app's abstract
   * presenter activity injector. Setting the base members first means any subclass step below runs
   * last. The return value is the same object that was passed in.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    // The module method is called afresh on every injection and nothing here caches its result.
    // Whether two activities end up with the same universe object depends entirely on AppModule.
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private StationActivity injectStationActivity(StationActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Same three base steps, followed by a subclass-level UniverseManager.
   */
  private RouteActivity injectRouteActivity(RouteActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    // The universe manager is set twice, through the abstract base injector and through the
    // subclass injector. Both calls read the DoubleCheck provider, so both members hold the same
    // instance and cannot disagree.
    RouteActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Same base steps, then a second universe set at the subclass level.
   */
  private StationDetailsActivity injectStationDetailsActivity(StationDetailsActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    // Unlike the provider-backed members, the two universe values come from two separate
    // getUniverse calls. Nothing in this class makes them the same object; that is decided by the
    // module.
    StationDetailsActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    return instance;
  }

  private InitActivity injectInitActivity(InitActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Base steps plus one HttpManager.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    // In a fresh component where no presenter has run yet, this get() is what creates the
    // HttpManager; later targets reuse it.
    HomeActivity_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  private EditHomeActivity injectEditHomeActivity(EditHomeActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private SelectShortcutActivity injectSelectShortcutActivity(SelectShortcutActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private AddStationShortcutActivity injectAddStationShortcutActivity(
      AddStationShortcutActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private AddCirculationShortcutActivity injectAddCirculationShortcutActivity(
      AddCirculationShortcutActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private AddRouteShortcutActivity injectAddRouteShortcutActivity(
      AddRouteShortcutActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private AddZoneShortcutActivity injectAddZoneShortcutActivity(AddZoneShortcutActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private CirculationActivity injectCirculationActivity(CirculationActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private CirculationListActivity injectCirculationListActivity(CirculationListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private OthersActivity injectOthersActivity(OthersActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private InitCirculationActivity injectInitCirculationActivity(InitCirculationActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private InitStationActivity injectInitStationActivity(InitStationActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private InitRouteActivity injectInitRouteActivity(InitRouteActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private InitLastActivity injectInitLastActivity(InitLastActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private RoutesListActivity injectRoutesListActivity(RoutesListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Follows the same pattern as the station details activity: three base steps, then the universe
   * again at subclass level.
   */
  private RouteDetailsActivity injectRouteDetailsActivity(RouteDetailsActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    // A second getUniverse call, separate from the one made two statements earlier.
    RouteDetailsActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    return instance;
  }

  /**
   * Base steps plus an HttpManager, which is the same cached instance the home activity and
   * presenters receive.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    AboutActivity_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  private HelpActivity injectHelpActivity(HelpActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private DisturbedAreaListActivity injectDisturbedAreaListActivity(
      DisturbedAreaListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private DisturbancesActivity injectDisturbancesActivity(DisturbancesActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private ContactsListActivity injectContactsListActivity(ContactsListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private TrafficAreaListActivity injectTrafficAreaListActivity(TrafficAreaListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private RailworkInfoListActivity injectRailworkInfoListActivity(
      RailworkInfoListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private TrafficInfoListActivity injectTrafficInfoListActivity(TrafficInfoListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private RailworkInfoDetailActivity injectRailworkInfoDetailActivity(
      RailworkInfoDetailActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private ContactDetailsActivity injectContactDetailsActivity(ContactDetailsActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private TrafficInfoDetailActivity injectTrafficInfoDetailActivity(
      TrafficInfoDetailActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private ForecastInfoListActivity injectForecastInfoListActivity(
      ForecastInfoListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private ForecastsZoneListActivity injectForecastsZoneListActivity(
      ForecastsZoneListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private ExpressAlertListActivity injectExpressAlertListActivity(
      ExpressAlertListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private PdfActivity injectPdfActivity(PdfActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Base steps plus an HttpManager for the list screen; MapsDetailActivity, just below, receives
   * no HttpManager.
   */
  private MapsListActivity injectMapsListActivity(MapsListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    MapsListActivity_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  private MapsDetailActivity injectMapsDetailActivity(MapsDetailActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private MessageWitTypeListActivity injectMessageWitTypeListActivity(
      MessageWitTypeListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private MessageWitListActivity injectMessageWitListActivity(MessageWitListActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private MessageWitActivity injectMessageWitActivity(MessageWitActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Presenter helpers start with the shared base presenter injector and then add subclass members.
   * Both steps here read the same provider, so the base field and the subclass field hold one
   * HttpManager.
   */
  private StationSearchPresenter injectStationSearchPresenter(StationSearchPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    StationSearchPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Only the base step runs, so this presenter has no subclass-level HttpManager set by this
   * component.
   */
  private CirculationSearchPresenter injectCirculationSearchPresenter(
      CirculationSearchPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  private RouteSearchPresenter injectRouteSearchPresenter(RouteSearchPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    RouteSearchPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Same two-step pattern as the station search presenter: the base field first, then the subclass
   * field, both set to the one HttpManager.
   */
  private QuickSearchPresenter injectQuickSearchPresenter(QuickSearchPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    QuickSearchPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private StationDetailsPresenter injectStationDetailsPresenter(StationDetailsPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    StationDetailsPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private RouteListPresenter injectRouteListPresenter(RouteListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    RouteListPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  private RouteDetailsPresenter injectRouteDetailsPresenter(RouteDetailsPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    RouteDetailsPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private DisturbedAreaListPresenter injectDisturbedAreaListPresenter(
      DisturbedAreaListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    DisturbedAreaListPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private ContactsListPresenter injectContactsListPresenter(ContactsListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    ContactsListPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private TraficRegionListPresenter injectTraficRegionListPresenter(
      TraficRegionListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    TraficRegionListPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private TraficPresenter injectTraficPresenter(TraficPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    TraficPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  private PdfDownloadPresenter injectPdfDownloadPresenter(PdfDownloadPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    PdfDownloadPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private ForecastPresenter injectForecastPresenter(ForecastPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    ForecastPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private ForecastZonePresenter injectForecastZonePresenter(ForecastZonePresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    ForecastZonePresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Receives the base HttpManager and a repository, but no subclass HttpManager.
   */
  private MessageWitTypeListPresenter injectMessageWitTypeListPresenter(
      MessageWitTypeListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    // In a fresh component, the previous statement's get() creates the HttpManager, and this get()
    // then creates the repository through a factory that was given the HttpManager provider, so
    // the repository is built on that same manager.
    MessageWitTypeListPresenter_MembersInjector.injectShivaRepository(
        instance, getShivaRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the base presenter member is set, which leaves it with the same single member as the
   * circulation search presenter.
   */
  private MessageWitListPresenter injectMessageWitListPresenter(MessageWitListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * The only presenter that receives a UniverseManager, and it gets no subclass-level HttpManager.
   */
  private SplashScreenPresenter injectSplashScreenPresenter(SplashScreenPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    // This is the same UniverseManager instance that every presenter activity and the widget click
    // dispatcher receive.
    SplashScreenPresenter_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  private CirculationListPresenter injectCirculationListPresenter(
      CirculationListPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    CirculationListPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  private CirculationDetailsPresenter injectCirculationDetailsPresenter(
      CirculationDetailsPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    CirculationDetailsPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors the station and route details activities: the base steps, then a second universe at
   * subclass level.
   */
  private CirculationDetailsActivity injectCirculationDetailsActivity(
      CirculationDetailsActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    // Like the other details activities, this is a separate module call from the base universe
    // step and is not cached here.
    CirculationDetailsActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    return instance;
  }

  /**
   * The only view injected by this component. It takes just a universe and touches no provider
   * field.
   */
  private WitBottomNavigationView injectWitBottomNavigationView(
      WitBottomNavigationView instance) {
    WitBottomNavigationView_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    return instance;
  }

  /**
   * Sets three members: the base HttpManager, the subclass HttpManager, then the repository. The
   * repository comes last, so by the time it is first created the HttpManager already exists.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    HomePresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    // Shares the repository instance with the others home and message type list presenters.
    HomePresenter_MembersInjector.injectShivaRepository(
        instance, getShivaRepositoryProvider.get());
    return instance;
  }

  /**
   * Has the same three-member layout as the home presenter, so both presenters end up with the
   * same HttpManager and the same repository.
   */
  private OthersHomePresenter injectOthersHomePresenter(OthersHomePresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    OthersHomePresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    OthersHomePresenter_MembersInjector.injectShivaRepository(
        instance, getShivaRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets one member only. If App is injected before any other target, this call is the one that
   * triggers HttpManager creation.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * The first call makes the Context provider call the app module. Repeated migrations injected by
   * the same component share that Context.
   */
  private DatabaseMigration injectDatabaseMigration(DatabaseMigration instance) {
    DatabaseMigration_MembersInjector.injectMApplicationContext(
        instance, getApplicationContextProvider.get());
    return instance;
  }

  /**
   * Needs no presenter cache, universe or universe manager, only the shared HttpManager.
   */
  private UpdateCirculationWidgetService injectUpdateCirculationWidgetService(
      UpdateCirculationWidgetService instance) {
    UpdateCirculationWidgetService_MembersInjector.injectHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Set up the same way as the circulation widget service, so both widget services use one
   * HttpManager.
   */
  private UpdateStationWidgetService injectUpdateStationWidgetService(
      UpdateStationWidgetService instance) {
    UpdateStationWidgetService_MembersInjector.injectHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Uses its own injector rather than the activity base injectors, so no presenter cache or
   * universe is set on it.
   */
  private WidgetClickDispatcherActivity injectWidgetClickDispatcherActivity(
      WidgetClickDispatcherActivity instance) {
    WidgetClickDispatcherActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Only the three base members are set; the matching presenter gets its HttpManager through its
   * own overload.
   */
  private OtherApplicationsActivity injectOtherApplicationsActivity(
      OtherApplicationsActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * A two-step presenter like the search presenters: the base HttpManager field, then the subclass
   * field.
   */
  private OtherApplicationsPresenter injectOtherApplicationsPresenter(
      OtherApplicationsPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    OtherApplicationsPresenter_MembersInjector.injectMHttpManager(
        instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Receives HttpManagers only; the DebugManager goes to the activity, not to this presenter.
   */
  private DebugPresenter injectDebugPresenter(DebugPresenter instance) {
    MainPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    DebugPresenter_MembersInjector.injectMHttpManager(instance, getHttpManagerProvider.get());
    return instance;
  }

  /**
   * Five steps: the three base members, then the DebugManager, then the UniverseManager again at
   * subclass level.
   */
  private DebugActivity injectDebugActivity(DebugActivity instance) {
    BasePresenterActivity_MembersInjector.injectSetPresenterCache(
        instance, getPresenterCacheProvider.get());
    AbstractPresenterActivity_MembersInjector.injectMUniverse(
        instance, AppModule_GetUniverseFactory.getUniverse(appModule));
    AbstractPresenterActivity_MembersInjector.injectMUniverseManager(
        instance, getUniverseManagerProvider.get());
    // The same DebugManager returned by debugManager(), created on whichever of the two is used
    // first.
    DebugActivity_MembersInjector.injectDebugManager(instance, getDebugManagerProvider.get());
    // Read from the same DoubleCheck provider as the abstract base step, so both universe manager
    // members hold one instance.
    DebugActivity_MembersInjector.injectUniverseManager(
        instance, getUniverseManagerProvider.get());
    return instance;
  }

  /**
   * Collects the two modules before construction. Both fields stay null until their setters are
   * called, and each setter overwrites any earlier value, so the last call wins.
   */
  public static final class Builder {
    /**
     * Optional. build fills in a default if it is still null.
     */
    private CoreModule coreModule;

    /**
     * Required. build refuses to proceed while this is null.
     */
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Example: builder().appModule(m).build() defaults the core module and returns a component;
     * builder().build() throws IllegalStateException from checkBuilderRequirement naming
     * AppModule. Each successful call constructs a new component with its own providers, so two
     * components built from one builder each cache their own HttpManager and other instances.
     */
    public AppComponent build() {
      if (coreModule == null) {
        // Stored in the builder field, so a second build on the same builder reuses this same
        // CoreModule object rather than making another.
        this.coreModule = new CoreModule();
      }
      // Checked only after the core default is applied. A missing app module fails here, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(coreModule, appModule);
    }

    /**
     * Rejects null immediately with a NullPointerException from checkNotNull instead of deferring
     * the failure to build, and returns this so calls can be chained.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Also rejects null at once. Without this setter being called with a real module, build cannot
     * succeed.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

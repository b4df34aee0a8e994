/*
 * Builds and holds the app-wide object graph and hands it out through Dagger Android injectors. A
 * builder takes the DLApplication, then initialize wires providers from the application through
 * the database, network and utility modules into data sources, repositories, view model providers
 * and one ViewModelFactory. The wiring is lazy, so no object is constructed until some provider's
 * get() runs. Injecting the application installs a dispatching injector keyed by the seven
 * activity classes; injecting an activity creates a new subcomponent for it, and four of those
 * subcomponents add fragment keys of their own. Memoized providers in the outer class are shared
 * by every subcomponent, so all screens reach one database, one HTTP client, one scheduler set and
 * one ViewModelFactory.
 */
package com.vallenix.di.component;

import androidx.lifecycle.ViewModel;

import com.vallenix.DLApplication;
import com.vallenix.data.local.BookMarkLocalDataSource;
import com.vallenix.data.local.BookMarkLocalDataSource_Factory;
import com.vallenix.data.local.ConfigLocalDataSource;
import com.vallenix.data.local.ConfigLocalDataSource_Factory;
import com.vallenix.data.local.HistoryLocalDataSource;
import com.vallenix.data.local.HistoryLocalDataSource_Factory;
import com.vallenix.data.local.ProgressLocalDataSource;
import com.vallenix.data.local.ProgressLocalDataSource_Factory;
import com.vallenix.data.local.VideoLocalDataSource;
import com.vallenix.data.local.VideoLocalDataSource_Factory;
import com.vallenix.data.local.room.AppDatabase;
import com.vallenix.data.local.room.dao.ConfigDao;
import com.vallenix.data.local.room.dao.ProgressDao;
import com.vallenix.data.local.room.dao.VideoDao;
import com.vallenix.data.local.room.dao.WebsiteBookMarkDao;
import com.vallenix.data.local.room.dao.WebsiteHistoryDao;
import com.vallenix.data.remote.ConfigRemoteDataSource;
import com.vallenix.data.remote.ConfigRemoteDataSource_Factory;
import com.vallenix.data.remote.service.ConfigService;
import com.vallenix.data.repository.BookMarkRepositoryImpl;
import com.vallenix.data.repository.BookMarkRepositoryImpl_Factory;
import com.vallenix.data.repository.ConfigRepositoryImpl;
import com.vallenix.data.repository.ConfigRepositoryImpl_Factory;
import com.vallenix.data.repository.HistoryRepositoryImpl;
import com.vallenix.data.repository.HistoryRepositoryImpl_Factory;
import com.vallenix.data.repository.ProgressRepositoryImpl;
import com.vallenix.data.repository.ProgressRepositoryImpl_Factory;
import com.vallenix.data.repository.VideoRepositoryImpl;
import com.vallenix.data.repository.VideoRepositoryImpl_Factory;
import com.vallenix.di.module.ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release;
import com.vallenix.di.module.ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release;
import com.vallenix.di.module.ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release;
import com.vallenix.di.module.ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release;
import com.vallenix.di.module.ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release;
import com.vallenix.di.module.ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release;
import com.vallenix.di.module.ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release;
import com.vallenix.di.module.DatabaseModule;
import com.vallenix.di.module.DatabaseModule_ProvideVideoDaoFactory;
import com.vallenix.di.module.DatabaseModule_ProvideConfigDaoFactory;
import com.vallenix.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.vallenix.di.module.DatabaseModule_ProvideHistoryDaoFactory;
import com.vallenix.di.module.DatabaseModule_ProvideProgressDaoFactory;
import com.vallenix.di.module.DatabaseModule_ProvideWebsiteBookMarkDaoFactory;
import com.vallenix.di.module.NetworkModule;
import com.vallenix.di.module.NetworkModule_ProvideConfigServiceFactory;
import com.vallenix.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.vallenix.di.module.UtilModule;
import com.vallenix.di.module.UtilModule_ProvideAppUtilFactory;
import com.vallenix.di.module.UtilModule_ProvideFileUtilFactory;
import com.vallenix.di.module.UtilModule_ProvideSystemUtilFactory;
import com.vallenix.di.module.activity.MainModule_BindBrowserFragment;
import com.vallenix.di.module.activity.MainModule_BindProgressFragment;
import com.vallenix.di.module.activity.MainModule_BindVideoFragment;
import com.vallenix.di.module.activity.SettingModule_BindSettingsFragment;
import com.vallenix.di.module.activity.VideoPlayerModule_BindVideoPlayerFragment;
import com.vallenix.di.module.activity.VideoPreviewModule_BindDownloadingVideoPreviewFragment;
import com.vallenix.ui.main.home.BrowserFragment;
import com.vallenix.ui.main.home.BrowserFragment_MembersInjector;
import com.vallenix.ui.main.home.BrowserViewModel;
import com.vallenix.ui.main.home.BrowserViewModel_Factory;
import com.vallenix.ui.main.home.MainActivity;
import com.vallenix.ui.main.home.MainActivity_MembersInjector;
import com.vallenix.ui.main.home.MainViewModel;
import com.vallenix.ui.main.home.MainViewModel_Factory;
import com.vallenix.ui.main.pin.PinCodeActivity;
import com.vallenix.ui.main.pin.PinCodeActivity_MembersInjector;
import com.vallenix.ui.main.pin.PinCodeSelectVideoActivity;
import com.vallenix.ui.main.pin.PinCodeSelectVideoActivity_MembersInjector;
import com.vallenix.ui.main.pin.PinCodeSelectVideoViewModel;
import com.vallenix.ui.main.pin.PinCodeSelectVideoViewModel_Factory;
import com.vallenix.ui.main.pin.PinCodeViewModel;
import com.vallenix.ui.main.pin.PinCodeViewModel_Factory;
import com.vallenix.ui.main.player.VideoPlayerActivity;
import com.vallenix.ui.main.player.VideoPlayerFragment;
import com.vallenix.ui.main.player.VideoPlayerFragment_MembersInjector;
import com.vallenix.ui.main.player.VideoPlayerViewModel;
import com.vallenix.ui.main.player.VideoPlayerViewModel_Factory;
import com.vallenix.ui.main.preview.DownloadingVideoPreviewActivity;
import com.vallenix.ui.main.preview.DownloadingVideoPreviewFragment;
import com.vallenix.ui.main.progress.ProgressFragment;
import com.vallenix.ui.main.progress.ProgressFragment_MembersInjector;
import com.vallenix.ui.main.progress.ProgressViewModel;
import com.vallenix.ui.main.progress.ProgressViewModel_Factory;
import com.vallenix.ui.main.settings.SettingActivity;
import com.vallenix.ui.main.settings.SettingActivity_MembersInjector;
import com.vallenix.ui.main.settings.SettingsFragment;
import com.vallenix.ui.main.settings.SettingsFragment_MembersInjector;
import com.vallenix.ui.main.settings.SettingsViewModel;
import com.vallenix.ui.main.settings.SettingsViewModel_Factory;
import com.vallenix.ui.main.splash.SplashActivity;
import com.vallenix.ui.main.splash.SplashActivity_MembersInjector;
import com.vallenix.ui.main.splash.SplashViewModel;
import com.vallenix.ui.main.splash.SplashViewModel_Factory;
import com.vallenix.ui.main.video.VideoFragment;
import com.vallenix.ui.main.video.VideoFragment_MembersInjector;
import com.vallenix.ui.main.video.VideoViewModel;
import com.vallenix.ui.main.video.VideoViewModel_Factory;
import com.vallenix.util.AppUtil;
import com.vallenix.util.FileUtil;
import com.vallenix.util.SystemUtil;
import com.vallenix.util.ViewModelFactory;
import com.vallenix.util.ViewModelFactory_Factory;
import com.vallenix.util.fragment.FragmentFactory;
import com.vallenix.util.fragment.FragmentFactoryImpl_Factory;
import com.vallenix.util.scheduler.BaseSchedulers;
import com.vallenix.util.scheduler.BaseSchedulersImpl_Factory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Created only through builder(), since the constructor is private. The nested subcomponent
 * classes are inner, not static, so they read this instance's provider fields directly instead of
 * receiving copies; a field reassigned here is seen by every subcomponent created afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This field and the six that follow hold one provider per activity. None of them caches: each
   * get() builds a new subcomponent factory. They are read every time an injector map is built,
   * both the top-level one and the four larger maps inside the activity subcomponents.
   */
  private Provider<ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release.SettingActivitySubcomponent.Factory> settingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release.DownloadingVideoPreviewActivitySubcomponent.Factory> downloadingVideoPreviewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release.PinCodeActivitySubcomponent.Factory> pinCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release.PinCodeSelectVideoActivitySubcomponent.Factory> pinCodeSelectVideoActivitySubcomponentFactoryProvider;

  /**
   * Maps each view model class to the provider that builds it; it holds nine entries and is the
   * only input of the ViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so every activity and fragment that asks for a ViewModelFactory receives the same
   * instance, and through it the same nine-entry map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Wraps the single application object passed to the builder; the database and the HTTP client
   * are the two bindings built from it.
   */
  private Provider<DLApplication> applicationProvider;

  /**
   * Caches one database, and each of the five DAO providers below reads from it, so all DAOs share
   * that one database object.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<WebsiteBookMarkDao> websiteBookMarkDaoProvider;

  private Provider<BookMarkLocalDataSource> bookMarkLocalDataSourceProvider;

  private Provider<BookMarkRepositoryImpl> bookMarkRepositoryImplProvider;

  /**
   * Not memoized: each time the ViewModelFactory asks for a MainViewModel, a new one is built. The
   * schedulers and repository it receives are still the shared, cached ones.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<ConfigDao> configDaoProvider;

  private Provider<ConfigLocalDataSource> configLocalDataSourceProvider;

  /**
   * Built once from the application and then reused; the config service below is its only consumer
   * in this graph.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<ConfigRemoteDataSource> configRemoteDataSourceProvider;

  /**
   * Combines the local and the remote config sources. Both are memoized, so the repository and any
   * other holder of those sources share the same objects.
   */
  private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

  /**
   * Yields the VideoDao that VideoLocalDataSource is built from.
   */
  private Provider<VideoDao> provideVideoDaoProvider;

  private Provider<VideoLocalDataSource> videoLocalDataSourceProvider;

  /**
   * Shared by five view model providers: browser, progress, video, pin code and pin code select
   * video. All of them receive this one cached repository.
   */
  private Provider<VideoRepositoryImpl> videoRepositoryImplProvider;

  private Provider<WebsiteHistoryDao> provideHistoryDaoProvider;

  private Provider<HistoryLocalDataSource> historyLocalDataSourceProvider;

  /**
   * Read in two places: the browser view model provider and, directly with its concrete type, the
   * settings fragment injector.
   */
  private Provider<HistoryRepositoryImpl> historyRepositoryImplProvider;

  /**
   * One scheduler object for the whole component. Six view model providers and the settings
   * fragment injector all receive it.
   */
  private Provider<BaseSchedulers> baseSchedulersImplProvider;

  private Provider<BrowserViewModel> browserViewModelProvider;

  private Provider<ProgressDao> provideProgressDaoProvider;

  private Provider<ProgressLocalDataSource> progressLocalDataSourceProvider;

  private Provider<ProgressRepositoryImpl> progressRepositoryImplProvider;

  /**
   * Built from the utility module alone and shared by the progress, video, pin code and pin code
   * select video view models.
   */
  private Provider<FileUtil> provideFileUtilProvider;

  /**
   * This and the next three view model providers are not cached, so the ViewModelFactory gets a
   * fresh view model from each of them on every request.
   */
  private Provider<ProgressViewModel> progressViewModelProvider;

  private Provider<VideoViewModel> videoViewModelProvider;

  private Provider<PinCodeViewModel> pinCodeViewModelProvider;

  private Provider<PinCodeSelectVideoViewModel> pinCodeSelectVideoViewModelProvider;

  /**
   * Memoized, so the settings fragment receives one shared SystemUtil however often it is
   * injected.
   */
  private Provider<SystemUtil> provideSystemUtilProvider;

  private Provider<AppUtil> provideAppUtilProvider;

  /**
   * Private, so the Builder is the only way in. All setup is passed to initialize, and the modules
   * and application are not kept as fields.
   */
  private DaggerAppComponent(UtilModule utilModuleParam, DatabaseModule databaseModuleParam,
      NetworkModule networkModuleParam, DLApplication applicationParam) {

    initialize(utilModuleParam, databaseModuleParam, networkModuleParam, applicationParam);

  }

  /**
   * Entry point for the component. setApplication has to be called before build, or build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new dispatching injector on every call, so the map below is rebuilt for each
   * injection. At this level the map holds only activity keys; fragments are resolved through the
   * larger maps inside the activity subcomponents.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    // The second map is for string-keyed bindings and stays empty, so lookups go by class only.
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectorMap(),
        ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of()
        );
  }

  /**
   * Seven entries, one per activity class, matching the expected size. The raw (Provider) casts
   * let providers of each activity's specific factory type be stored as providers of
   * AndroidInjector.Factory. Keys are exact classes, so a subclass of a listed activity has no
   * entry.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(DownloadingVideoPreviewActivity.class, (Provider) downloadingVideoPreviewActivitySubcomponentFactoryProvider).put(PinCodeActivity.class, (Provider) pinCodeActivitySubcomponentFactoryProvider).put(PinCodeSelectVideoActivity.class, (Provider) pinCodeSelectVideoActivitySubcomponentFactoryProvider).build();
  }

  /**
   * Order matters here. Each factory's create call reads the provider fields passed to it at that
   * moment. If a line ran before the field it depends on had been assigned, that factory would
   * capture null and fail on its first get(). So every dependency is assigned before its users,
   * and the view model map comes near the end.
   */
  private void initialize(final UtilModule utilModuleParam, final DatabaseModule databaseModuleParam,
      final NetworkModule networkModuleParam, final DLApplication applicationParam) {
    // The seven anonymous providers depend on no other field, so their place in this method does
    // not matter. Each one builds the matching inner factory when it is asked.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.settingActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release.SettingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release.SettingActivitySubcomponent.Factory get() {
        return new SettingActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release.VideoPlayerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release.VideoPlayerActivitySubcomponent.Factory get() {
        return new VideoPlayerActivitySubcomponentFactory();
      }
    };
    this.downloadingVideoPreviewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release.DownloadingVideoPreviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release.DownloadingVideoPreviewActivitySubcomponent.Factory get() {
        return new DownloadingVideoPreviewActivitySubcomponentFactory();
      }
    };
    this.pinCodeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release.PinCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release.PinCodeActivitySubcomponent.Factory get() {
        return new PinCodeActivitySubcomponentFactory();
      }
    };
    this.pinCodeSelectVideoActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release.PinCodeSelectVideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release.PinCodeSelectVideoActivitySubcomponent.Factory get() {
        return new PinCodeSelectVideoActivitySubcomponentFactory();
      }
    };
    // The builder has already rejected a null application, so this wrapper always holds the object
    // that was passed in.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck caches the first result, so the database is created on the first get() and not
    // here. Every later get() returns that same database.
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, applicationProvider));
    // Each DAO provider is created from the cached database provider, so all DAOs come from one
    // database even though their providers are separate.
    this.websiteBookMarkDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideWebsiteBookMarkDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.bookMarkLocalDataSourceProvider = DoubleCheck.provider(BookMarkLocalDataSource_Factory.create(websiteBookMarkDaoProvider));
    // The raw cast lets a provider of the concrete data source type fill a factory parameter that
    // is declared with a different type argument.
    this.bookMarkRepositoryImplProvider = DoubleCheck.provider(BookMarkRepositoryImpl_Factory.create((Provider) bookMarkLocalDataSourceProvider));
    // The field is typed as BaseSchedulers while the factory produces the implementation class, so
    // a raw cast joins them. The result is cached for the whole component.
    this.baseSchedulersImplProvider = DoubleCheck.provider((Provider) BaseSchedulersImpl_Factory.create());
    // Left unwrapped, so this is a factory and not a cache. It must come after the schedulers and
    // the bookmark repository, because it reads both fields now.
    this.mainViewModelProvider = MainViewModel_Factory.create(baseSchedulersImplProvider, (Provider) bookMarkRepositoryImplProvider);
    this.configDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideConfigDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.configLocalDataSourceProvider = DoubleCheck.provider(ConfigLocalDataSource_Factory.create(configDaoProvider));
    // The HTTP client is built from the application, so applicationProvider has to be assigned
    // before this line.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, (Provider) applicationProvider));
    // Depends on the line above; if the two were swapped, the service factory would capture a null
    // client provider.
    this.provideConfigServiceProvider = DoubleCheck.provider(NetworkModule_ProvideConfigServiceFactory.create(networkModuleParam, provideOkHttpClientProvider));
    this.configRemoteDataSourceProvider = DoubleCheck.provider(ConfigRemoteDataSource_Factory.create(provideConfigServiceProvider));
    // Both sources are assigned on the lines above. The raw casts fit the concrete providers to
    // the factory's parameter types.
    this.configRepositoryImplProvider = DoubleCheck.provider(ConfigRepositoryImpl_Factory.create((Provider) configLocalDataSourceProvider, (Provider) configRemoteDataSourceProvider));
    // Like the other DAOs, this comes from the shared cached database provider, so it has to
    // follow the database line.
    this.provideVideoDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideVideoDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.videoLocalDataSourceProvider = DoubleCheck.provider(VideoLocalDataSource_Factory.create(provideVideoDaoProvider));
    this.videoRepositoryImplProvider = DoubleCheck.provider(VideoRepositoryImpl_Factory.create((Provider) videoLocalDataSourceProvider));
    // Although the provider is named for history, it yields a WebsiteHistoryDao, which the history
    // local data source is built from.
    this.provideHistoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideHistoryDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.historyLocalDataSourceProvider = DoubleCheck.provider(HistoryLocalDataSource_Factory.create(provideHistoryDaoProvider));
    this.historyRepositoryImplProvider = DoubleCheck.provider(HistoryRepositoryImpl_Factory.create((Provider) historyLocalDataSourceProvider));
    // Needs the config, video and history repositories plus the schedulers. That is why it sits
    // after all of them; moving it higher would capture null providers.
    this.browserViewModelProvider = BrowserViewModel_Factory.create((Provider) configRepositoryImplProvider, (Provider) videoRepositoryImplProvider, (Provider) historyRepositoryImplProvider, baseSchedulersImplProvider);
    this.provideProgressDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideProgressDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    // Wraps the progress DAO in a cached data source, which the progress repository on the next
    // line reads.
    this.progressLocalDataSourceProvider = DoubleCheck.provider(ProgressLocalDataSource_Factory.create(provideProgressDaoProvider));
    this.progressRepositoryImplProvider = DoubleCheck.provider(ProgressRepositoryImpl_Factory.create((Provider) progressLocalDataSourceProvider));
    // The only dependency is the utility module, so this line could sit anywhere before its first
    // reader on the next line.
    this.provideFileUtilProvider = DoubleCheck.provider(UtilModule_ProvideFileUtilFactory.create(utilModuleParam));
    // The progress view model needs both the progress repository and the video repository, plus
    // the file util and the schedulers.
    this.progressViewModelProvider = ProgressViewModel_Factory.create(provideFileUtilProvider, baseSchedulersImplProvider, (Provider) progressRepositoryImplProvider, (Provider) videoRepositoryImplProvider);
    // The video, pin code and pin code select video view models all take the same three inputs:
    // the file util, the schedulers and the shared video repository.
    this.videoViewModelProvider = VideoViewModel_Factory.create(provideFileUtilProvider, baseSchedulersImplProvider, (Provider) videoRepositoryImplProvider);
    this.pinCodeViewModelProvider = PinCodeViewModel_Factory.create(provideFileUtilProvider, baseSchedulersImplProvider, (Provider) videoRepositoryImplProvider);
    this.pinCodeSelectVideoViewModelProvider = PinCodeSelectVideoViewModel_Factory.create(provideFileUtilProvider, baseSchedulersImplProvider, (Provider) videoRepositoryImplProvider);
    // The map gets nine entries, matching the size given to builder(9). The splash, video player
    // and settings view models come from no-argument factories created inline and stored in no
    // field. The ViewModelFactory assignment at the end of the line has to follow the map, because
    // the factory reads the map field as it is created here.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(SplashViewModel.class, (Provider) SplashViewModel_Factory.create()).put(MainViewModel.class, (Provider) mainViewModelProvider).put(BrowserViewModel.class, (Provider) browserViewModelProvider).put(VideoPlayerViewModel.class, (Provider) VideoPlayerViewModel_Factory.create()).put(ProgressViewModel.class, (Provider) progressViewModelProvider).put(VideoViewModel.class, (Provider) videoViewModelProvider).put(SettingsViewModel.class, (Provider) SettingsViewModel_Factory.create()).put(PinCodeViewModel.class, (Provider) pinCodeViewModelProvider).put(PinCodeSelectVideoViewModel.class, (Provider) pinCodeSelectVideoViewModelProvider).build(); this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // provideSystemUtilProvider and provideAppUtilProvider are read only by the fragment injectors. So
    // they can sit last, even after the view model map.
    this.provideSystemUtilProvider = DoubleCheck.provider(UtilModule_ProvideSystemUtilFactory.create(utilModuleParam));
    // Memoized, so the browser and video fragments receive the same AppUtil instance.
    this.provideAppUtilProvider = DoubleCheck.provider(UtilModule_ProvideAppUtilFactory.create(utilModuleParam));
  }

  /**
   * Installs the application's dispatching injector. Activities are injected through it
   * afterwards, so this must run before any activity asks for injection.
   */
  @Override
  public void inject(DLApplication app) {
    injectDLApplication(app);
  }

  @CanIgnoreReturnValue
  private DLApplication injectDLApplication(DLApplication instance) {
    // Hands over a newly built injector holding only the seven activity keys; fragment keys are
    // added lower down, in the activity subcomponents.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  /**
   * Collects the only required input, the application. The three modules are never set from
   * outside.
   */
  private static final class Builder implements AppComponent.Builder {
    private DLApplication application;

    @Override
    public AppComponent build() {
      // Throws if setApplication was never called, so a component cannot exist without its
      // application.
      Preconditions.checkBuilderRequirement(application, DLApplication.class);
      // The modules are created here with their no-argument constructors, and every built
      // component gets its own module instances.
      return new DaggerAppComponent(new UtilModule(), new DatabaseModule(), new NetworkModule(), application);
    }

    @Override
    public Builder setApplication(DLApplication application) {
      // Rejects null at the moment it is set, so the failure appears at the caller instead of
      // later inside build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * This and the six factories below all follow the same pattern: reject a null activity, then
   * return a new subcomponent for each create call. Because they are inner classes, those
   * subcomponents read the outer component's providers.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release.SplashActivitySubcomponent create(
        SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  private final class SettingActivitySubcomponentFactory implements ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release.SettingActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release.SettingActivitySubcomponent create(
        SettingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingActivitySubcomponentImpl(arg0);
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release.MainActivitySubcomponent create(
        MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  private final class VideoPlayerActivitySubcomponentFactory implements ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release.VideoPlayerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release.VideoPlayerActivitySubcomponent create(
        VideoPlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoPlayerActivitySubcomponentImpl(arg0);
    }
  }

  private final class DownloadingVideoPreviewActivitySubcomponentFactory implements ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release.DownloadingVideoPreviewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release.DownloadingVideoPreviewActivitySubcomponent create(
        DownloadingVideoPreviewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadingVideoPreviewActivitySubcomponentImpl(arg0);
    }
  }

  private final class PinCodeActivitySubcomponentFactory implements ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release.PinCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release.PinCodeActivitySubcomponent create(
        PinCodeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PinCodeActivitySubcomponentImpl(arg0);
    }
  }

  private final class PinCodeSelectVideoActivitySubcomponentFactory implements ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release.PinCodeSelectVideoActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release.PinCodeSelectVideoActivitySubcomponent create(
        PinCodeSelectVideoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PinCodeSelectVideoActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Keeps nothing from the activity it was created for. It has no injector method of its own, so
   * the call below resolves to the outer one, whose map has activity keys only.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBindingModule_BindSplashActivity$AceVideoDownloader_1_2_6_10_release.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {


    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The splash activity receives the top-level injector and the shared ViewModelFactory, and
      // nothing else.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The subcomponent for the settings activity. It adds a fragment key for SettingsFragment and
   * has its own cached FragmentFactory.
   */
  private final class SettingActivitySubcomponentImpl implements ActivityBindingModule_BindSettingActivity$AceVideoDownloader_1_2_6_10_release.SettingActivitySubcomponent {
    /**
     * As with the activity providers, each get() returns a new
     * SettingsFragmentSubcomponentFactory.
     */
    private Provider<SettingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    /**
     * Cached per subcomponent instance, not per component, so two SettingActivity subcomponents
     * would each build their own FragmentFactory.
     */
    private Provider<FragmentFactory> fragmentFactoryProvider;

    private SettingActivitySubcomponentImpl(SettingActivity arg0) {

      initialize(arg0);

    }

    /**
     * Hides the outer method of the same name, so this activity and its SettingsFragment both
     * dispatch through the larger map below.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          injectorMap(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of()
          );
    }

    /**
     * Eight entries: the seven activity keys repeated from the outer map, plus SettingsFragment.
     * That lets a SettingsFragment hosted by this activity be resolved.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(DownloadingVideoPreviewActivity.class, (Provider) downloadingVideoPreviewActivitySubcomponentFactoryProvider).put(PinCodeActivity.class, (Provider) pinCodeActivitySubcomponentFactoryProvider).put(PinCodeSelectVideoActivity.class, (Provider) pinCodeSelectVideoActivitySubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).build();
    }

    private void initialize(final SettingActivity arg0) {
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory();
        }
      };
      // The raw cast fits the implementation factory to the FragmentFactory field type.
      // DoubleCheck keeps one FragmentFactory for the life of this subcomponent.
      this.fragmentFactoryProvider = DoubleCheck.provider((Provider) FragmentFactoryImpl_Factory.create());
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectSettingActivity(arg0);
    }

    @CanIgnoreReturnValue
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      // The activity gets this subcomponent's injector, not the top-level one; without it,
      // injecting the SettingsFragment would find no entry.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      SettingActivity_MembersInjector.injectFragmentFactory(instance, fragmentFactoryProvider.get());
      return instance;
    }

    /**
     * Rejects a null fragment and returns a new fragment subcomponent for each call. As an inner
     * class of the activity subcomponent, it reaches that activity's injector map.
     */
    private final class SettingsFragmentSubcomponentFactory implements SettingModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public SettingModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SettingsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Keeps nothing from the fragment; all its values come from the outer providers or the
     * enclosing activity subcomponent.
     */
    private final class SettingsFragmentSubcomponentImpl implements SettingModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment arg0) {


      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      @CanIgnoreReturnValue
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // Resolves to the enclosing SettingActivity subcomponent's method, so the fragment sees
        // the same eight-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // SystemUtil, the history repository, the schedulers and the ViewModelFactory are all
        // cached at component level, so these fields share objects with the rest of the app.
        SettingsFragment_MembersInjector.injectSystemUtil(instance, provideSystemUtilProvider.get());
        SettingsFragment_MembersInjector.injectHistoryRepository(instance, historyRepositoryImplProvider.get());
        SettingsFragment_MembersInjector.injectSchedulers(instance, baseSchedulersImplProvider.get());
        SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * The subcomponent for the main activity. It keeps the activity so that its three fragments can
   * be handed a reference to it.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity$AceVideoDownloader_1_2_6_10_release.MainActivitySubcomponent {
    private Provider<MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory> browserFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory> progressFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory> videoFragmentSubcomponentFactoryProvider;

    private Provider<FragmentFactory> fragmentFactoryProvider;

    /**
     * Set once in the constructor, before initialize runs, and then passed as is to the browser,
     * progress and video fragments.
     */
    private final MainActivity activity;

    private MainActivitySubcomponentImpl(MainActivity arg0) {
      this.activity = arg0;

      initialize(arg0);

    }

    /**
     * Hides the outer method, so the activity and all three of its fragments dispatch through the
     * ten-entry map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          injectorMap(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of()
          );
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      // Ten entries: the seven activity keys, plus BrowserFragment, ProgressFragment and
      // VideoFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(DownloadingVideoPreviewActivity.class, (Provider) downloadingVideoPreviewActivitySubcomponentFactoryProvider).put(PinCodeActivity.class, (Provider) pinCodeActivitySubcomponentFactoryProvider).put(PinCodeSelectVideoActivity.class, (Provider) pinCodeSelectVideoActivitySubcomponentFactoryProvider).put(BrowserFragment.class, (Provider) browserFragmentSubcomponentFactoryProvider).put(ProgressFragment.class, (Provider) progressFragmentSubcomponentFactoryProvider).put(VideoFragment.class, (Provider) videoFragmentSubcomponentFactoryProvider).build();
    }

    private void initialize(final MainActivity arg0) {
      // Each of the three fragment factory providers returns a new factory on every get(), just
      // like the activity-level ones.
      this.browserFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory get() {
          return new BrowserFragmentSubcomponentFactory();
        }
      };
      this.progressFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory get() {
          return new ProgressFragmentSubcomponentFactory();
        }
      };
      this.videoFragmentSubcomponentFactoryProvider = new Provider<MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory get() {
          return new VideoFragmentSubcomponentFactory();
        }
      };
      // One FragmentFactory for this subcomponent, created lazily on first use by the injector
      // below.
      this.fragmentFactoryProvider = DoubleCheck.provider((Provider) FragmentFactoryImpl_Factory.create());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // The injector comes first, then the fragment factory, then the ViewModelFactory; each of
      // these calls sets one member of the activity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      MainActivity_MembersInjector.injectFragmentFactory(instance, fragmentFactoryProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same pattern as the other factories: reject a null fragment, then return a new subcomponent
     * for each call.
     */
    private final class BrowserFragmentSubcomponentFactory implements MainModule_BindBrowserFragment.BrowserFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindBrowserFragment.BrowserFragmentSubcomponent create(BrowserFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BrowserFragmentSubcomponentImpl(arg0);
      }
    }

    private final class ProgressFragmentSubcomponentFactory implements MainModule_BindProgressFragment.ProgressFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindProgressFragment.ProgressFragmentSubcomponent create(
          ProgressFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ProgressFragmentSubcomponentImpl(arg0);
      }
    }

    private final class VideoFragmentSubcomponentFactory implements MainModule_BindVideoFragment.VideoFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindVideoFragment.VideoFragmentSubcomponent create(VideoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new VideoFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Keeps nothing from the fragment. Its injections draw on outer providers and on the activity
     * field of the enclosing subcomponent.
     */
    private final class BrowserFragmentSubcomponentImpl implements MainModule_BindBrowserFragment.BrowserFragmentSubcomponent {
      private BrowserFragmentSubcomponentImpl(BrowserFragment arg0) {


      }

      @Override
      public void inject(BrowserFragment arg0) {
        injectBrowserFragment(arg0);
      }

      @CanIgnoreReturnValue
      private BrowserFragment injectBrowserFragment(BrowserFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        BrowserFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Hands the fragment the MainActivity this subcomponent was created for; it is a field
        // read, not a lookup of the fragment's host.
        BrowserFragment_MembersInjector.injectMainActivity(instance, activity);
        // AppUtil is cached at component level, so this is the same object the video fragment
        // receives.
        BrowserFragment_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
        return instance;
      }
    }

    private final class ProgressFragmentSubcomponentImpl implements MainModule_BindProgressFragment.ProgressFragmentSubcomponent {
      private ProgressFragmentSubcomponentImpl(ProgressFragment arg0) {


      }

      @Override
      public void inject(ProgressFragment arg0) {
        injectProgressFragment(arg0);
      }

      @CanIgnoreReturnValue
      private ProgressFragment injectProgressFragment(ProgressFragment instance) {
        // The progress fragment receives the ten-entry injector, the shared ViewModelFactory and
        // the stored activity, but no AppUtil.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        ProgressFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ProgressFragment_MembersInjector.injectMainActivity(instance, activity);
        return instance;
      }
    }

    private final class VideoFragmentSubcomponentImpl implements MainModule_BindVideoFragment.VideoFragmentSubcomponent {
      private VideoFragmentSubcomponentImpl(VideoFragment arg0) {


      }

      @Override
      public void inject(VideoFragment arg0) {
        injectVideoFragment(arg0);
      }

      @CanIgnoreReturnValue
      private VideoFragment injectVideoFragment(VideoFragment instance) {
        // Same set as the browser fragment, with AppUtil set before the activity; each of these
        // calls sets its own member.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        VideoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        VideoFragment_MembersInjector.injectAppUtil(instance, provideAppUtilProvider.get());
        VideoFragment_MembersInjector.injectMainActivity(instance, activity);
        return instance;
      }
    }
  }

  /**
   * The subcomponent for the video player activity. It adds only a VideoPlayerFragment key, and
   * the activity itself receives nothing besides its injector.
   */
  private final class VideoPlayerActivitySubcomponentImpl implements ActivityBindingModule_BindVideoPlayerActivity$AceVideoDownloader_1_2_6_10_release.VideoPlayerActivitySubcomponent {
    private Provider<VideoPlayerModule_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory> videoPlayerFragmentSubcomponentFactoryProvider;

    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          injectorMap(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of()
          );
    }

    /**
     * Eight entries: the seven activity keys plus VideoPlayerFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(DownloadingVideoPreviewActivity.class, (Provider) downloadingVideoPreviewActivitySubcomponentFactoryProvider).put(PinCodeActivity.class, (Provider) pinCodeActivitySubcomponentFactoryProvider).put(PinCodeSelectVideoActivity.class, (Provider) pinCodeSelectVideoActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentSubcomponentFactoryProvider).build();
    }

    private void initialize(final VideoPlayerActivity arg0) {
      this.videoPlayerFragmentSubcomponentFactoryProvider = new Provider<VideoPlayerModule_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory>() {
        @Override
        public VideoPlayerModule_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory get() {
          return new VideoPlayerFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(VideoPlayerActivity arg0) {
      injectVideoPlayerActivity(arg0);
    }

    @CanIgnoreReturnValue
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      // This activity gets no ViewModelFactory here; only its fragment, further down, receives
      // one.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      return instance;
    }

    /**
     * Rejects a null fragment and returns a new VideoPlayerFragment subcomponent for each call.
     */
    private final class VideoPlayerFragmentSubcomponentFactory implements VideoPlayerModule_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.Factory {
      @Override
      public VideoPlayerModule_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent create(
          VideoPlayerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new VideoPlayerFragmentSubcomponentImpl(arg0);
      }
    }

    private final class VideoPlayerFragmentSubcomponentImpl implements VideoPlayerModule_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent {
      private VideoPlayerFragmentSubcomponentImpl(VideoPlayerFragment arg0) {


      }

      @Override
      public void inject(VideoPlayerFragment arg0) {
        injectVideoPlayerFragment(arg0);
      }

      @CanIgnoreReturnValue
      private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
        // Resolves to the enclosing video player subcomponent's method, so the fragment dispatches
        // through the eight-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        VideoPlayerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * The subcomponent for the downloading video preview activity. Neither the activity nor its
   * fragment receives anything but an injector.
   */
  private final class DownloadingVideoPreviewActivitySubcomponentImpl implements ActivityBindingModule_BindDownloadingVideoPreviewActivity$AceVideoDownloader_1_2_6_10_release.DownloadingVideoPreviewActivitySubcomponent {
    private Provider<VideoPreviewModule_BindDownloadingVideoPreviewFragment.DownloadingVideoPreviewFragmentSubcomponent.Factory> downloadingVideoPreviewFragmentSubcomponentFactoryProvider;

    private DownloadingVideoPreviewActivitySubcomponentImpl(DownloadingVideoPreviewActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          injectorMap(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of()
          );
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      // Eight entries: the seven activity keys plus DownloadingVideoPreviewFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(DownloadingVideoPreviewActivity.class, (Provider) downloadingVideoPreviewActivitySubcomponentFactoryProvider).put(PinCodeActivity.class, (Provider) pinCodeActivitySubcomponentFactoryProvider).put(PinCodeSelectVideoActivity.class, (Provider) pinCodeSelectVideoActivitySubcomponentFactoryProvider).put(DownloadingVideoPreviewFragment.class, (Provider) downloadingVideoPreviewFragmentSubcomponentFactoryProvider).build();
    }

    private void initialize(final DownloadingVideoPreviewActivity arg0) {
      this.downloadingVideoPreviewFragmentSubcomponentFactoryProvider = new Provider<VideoPreviewModule_BindDownloadingVideoPreviewFragment.DownloadingVideoPreviewFragmentSubcomponent.Factory>() {
        @Override
        public VideoPreviewModule_BindDownloadingVideoPreviewFragment.DownloadingVideoPreviewFragmentSubcomponent.Factory get() {
          return new DownloadingVideoPreviewFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(DownloadingVideoPreviewActivity arg0) {
      injectDownloadingVideoPreviewActivity(arg0);
    }

    @CanIgnoreReturnValue
    private DownloadingVideoPreviewActivity injectDownloadingVideoPreviewActivity(
        DownloadingVideoPreviewActivity instance) {
      // Gets this subcomponent's injector, so the preview fragment it hosts can be resolved
      // through the map above.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      return instance;
    }

    /**
     * Rejects a null fragment and returns a new preview fragment subcomponent for each call.
     */
    private final class DownloadingVideoPreviewFragmentSubcomponentFactory implements VideoPreviewModule_BindDownloadingVideoPreviewFragment.DownloadingVideoPreviewFragmentSubcomponent.Factory {
      @Override
      public VideoPreviewModule_BindDownloadingVideoPreviewFragment.DownloadingVideoPreviewFragmentSubcomponent create(
          DownloadingVideoPreviewFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DownloadingVideoPreviewFragmentSubcomponentImpl(arg0);
      }
    }

    private final class DownloadingVideoPreviewFragmentSubcomponentImpl implements VideoPreviewModule_BindDownloadingVideoPreviewFragment.DownloadingVideoPreviewFragmentSubcomponent {
      private DownloadingVideoPreviewFragmentSubcomponentImpl(DownloadingVideoPreviewFragment arg0) {


      }

      @Override
      public void inject(DownloadingVideoPreviewFragment arg0) {
        injectDownloadingVideoPreviewFragment(arg0);
      }

      @CanIgnoreReturnValue
      private DownloadingVideoPreviewFragment injectDownloadingVideoPreviewFragment(
          DownloadingVideoPreviewFragment instance) {
        // The enclosing activity subcomponent's injector is the only member set on this fragment.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        return instance;
      }
    }
  }

  /**
   * Keeps nothing from the activity and adds no fragment keys, so injection here goes through the
   * outer activity-only map.
   */
  private final class PinCodeActivitySubcomponentImpl implements ActivityBindingModule_BindPinCodeActivity$AceVideoDownloader_1_2_6_10_release.PinCodeActivitySubcomponent {
    private PinCodeActivitySubcomponentImpl(PinCodeActivity arg0) {


    }

    @Override
    public void inject(PinCodeActivity arg0) {
      injectPinCodeActivity(arg0);
    }

    @CanIgnoreReturnValue
    private PinCodeActivity injectPinCodeActivity(PinCodeActivity instance) {
      // Resolves to the outer component's method, because this class has no injector method of its
      // own.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      PinCodeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same shape as the pin code subcomponent: no stored state and no fragment keys.
   */
  private final class PinCodeSelectVideoActivitySubcomponentImpl implements ActivityBindingModule_BindPinCodeSelectVideoActivity$AceVideoDownloader_1_2_6_10_release.PinCodeSelectVideoActivitySubcomponent {
    private PinCodeSelectVideoActivitySubcomponentImpl(PinCodeSelectVideoActivity arg0) {


    }

    @Override
    public void inject(PinCodeSelectVideoActivity arg0) {
      injectPinCodeSelectVideoActivity(arg0);
    }

    @CanIgnoreReturnValue
    private PinCodeSelectVideoActivity injectPinCodeSelectVideoActivity(
        PinCodeSelectVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      // Receives the shared ViewModelFactory, whose map includes the pin code select video view
      // model entry.
      PinCodeSelectVideoActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}

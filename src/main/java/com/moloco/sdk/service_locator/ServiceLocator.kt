/*
 * Wires the SDK's services together by hand: each nested object groups related services, and most
 * are built lazily on first read and then shared for the life of the process. Dependencies are
 * reached through other locators rather than passed in, so reading one property can build a chain.
 * For example, the media repository pulls in config, error reporting, storage and the HTTP client,
 * which in turn builds the session and user stores. Because each lazy value is built on first
 * read, the order in which callers touch these properties decides when, and on which thread, each
 * service is constructed. Every context-based service takes its context from
 * applicationContext(null) at that moment.
 */
package com.moloco.sdk.service_locator

import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.acm.MetricsRecorder
import com.moloco.sdk.internal.SdkGlobals
import com.moloco.sdk.internal.SdkInitializer
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.error.ErrorReportingServiceImpl
import com.moloco.sdk.internal.error.api.ErrorReportingApi
import com.moloco.sdk.internal.error.crash.CrashReportingDelegate
import com.moloco.sdk.internal.error.crash.CrashReportingService
import com.moloco.sdk.internal.error.crash.filters.SdkCrashFilter
import com.moloco.sdk.internal.http.HttpClientSetup
import com.moloco.sdk.internal.ilrd.IlrdService
import com.moloco.sdk.internal.publisher.applicationContext
import com.moloco.sdk.internal.scheduling.DispatcherProvider
import com.moloco.sdk.internal.services.AnalyticsService
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AppLifecycleService
import com.moloco.sdk.internal.services.AppLifecycleServiceImpl
import com.moloco.sdk.internal.services.ClientInfoService
import com.moloco.sdk.internal.services.ClientInfoServiceImpl
import com.moloco.sdk.internal.services.ConnectivityService
import com.moloco.sdk.internal.services.DeviceStoreService
import com.moloco.sdk.internal.services.MediaRendererCacheService
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.NetworkInfoServiceImpl
import com.moloco.sdk.internal.services.PreferencesService
import com.moloco.sdk.internal.services.PreferencesServiceImpl
import com.moloco.sdk.internal.services.SessionStoreService
import com.moloco.sdk.internal.services.SessionStoreServiceImpl
import com.moloco.sdk.internal.services.StorageService
import com.moloco.sdk.internal.services.StorageServiceImpl
import com.moloco.sdk.internal.services.SystemInfoService
import com.moloco.sdk.internal.services.SystemInfoServiceImpl
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.TimeProviderServiceImpl
import com.moloco.sdk.internal.services.UserInfoService
import com.moloco.sdk.internal.services.UserInfoServiceImpl
import com.moloco.sdk.internal.services.analytics.AnalyticsTracker
import com.moloco.sdk.internal.services.analytics.AnalyticsTrackerImpl
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.config.ConfigServiceImpl
import com.moloco.sdk.internal.services.events.EventsCollector
import com.moloco.sdk.internal.services.events.EventsServiceImpl
import com.moloco.sdk.internal.services.init.InitApi
import com.moloco.sdk.internal.services.init.InitApiImpl
import com.moloco.sdk.internal.services.init.InitCache
import com.moloco.sdk.internal.services.init.InitMetricsTracker
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.proto.ProtoSerializer
import com.moloco.sdk.internal.services.proto.ProtoSerializerImpl
import com.moloco.sdk.internal.services.usertracker.InitTimestamp
import com.moloco.sdk.internal.services.usertracker.UserSessionTracker
import com.moloco.sdk.internal.services.usertracker.UserSessionTrackerImpl
import com.moloco.sdk.internal.services.usertracker.UserTracker
import com.moloco.sdk.internal.services.usertracker.UserTrackerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaRendererService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheDirectory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepositoryImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.RawMediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.StreamingMediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.defaultMediaCacheConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventsService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportWorker
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportWorkerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.persistentHttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.ResultCallback2
import unnamed.createHttpClient

/**
 * Acts only as a namespace with no state of its own; the JVM initializes each nested object when
 * it is first referenced, not when this one is.
 */
object ServiceLocator {

    /**
     * Groups the context-backed stores; each property holds one instance, created on its first
     * read and reused after that.
     */
    internal object CoreServicesLocator {
        /**
         * Private and reached through sessionStoreInstance(), so callers see the
         * SessionStoreService interface; NetworkLocator still casts the value back to
         * SessionStoreServiceImpl.
         */
        private val sessionStore: SessionStoreService by lazy {
            SessionStoreServiceImpl(
                applicationContext(null),
            )
        }
        /**
         * Private like sessionStore; the HTTP setup, ClientInfoServiceImpl, the events collector
         * and InitApiImpl all receive this same instance.
         */
        private val userInfo: UserInfoService by lazy {
            UserInfoServiceImpl(
                applicationContext(null),
            )
        }
        val deviceStore by lazy {
            DeviceStoreService(
                applicationContext(null),
            )
        }

        val systemInfo: SystemInfoService by lazy {
            SystemInfoServiceImpl(
                applicationContext(null),
            )
        }

        val storage: StorageService by lazy {
            StorageServiceImpl(
                applicationContext(null),
            )
        }

        val connectivity by lazy {
            ConnectivityService(
                applicationContext(null),
            )
        }

        val appInfo by lazy {
            AppInfoService(
                applicationContext(null),
            )
        }

        fun sessionStoreInstance(): SessionStoreService = sessionStore
        fun userInfoInstance(): UserInfoService = userInfo
    }

    /**
     * Groups services that need at most the application context and no other locator.
     */
    internal object SystemLocator {
        /**
         * Private and read through timeProviderInstance(); AnalyticsService and both
         * ErrorReportingApi instances share this one provider.
         */
        private val timeProvider: TimeProviderService by lazy {
            TimeProviderServiceImpl()
        }
        val protoSerializer: ProtoSerializer by lazy {
            ProtoSerializerImpl()
        }
        val networkInfo: NetworkInfoService by lazy {
            NetworkInfoServiceImpl(
                applicationContext(null),
            )
        }
        val global by lazy { SdkGlobals() }

        /**
         * Looked up once on first read; later reads return the same cached ActivityManager.
         */
        val activityManager by lazy {
            applicationContext(null).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }

        fun timeProviderInstance(): TimeProviderService = timeProvider

        /**
         * Unlike the lazy properties around it, this builds a fresh AdViewContext on every call,
         * so no two callers share one.
         */
        fun createAdViewContext(): AdViewContext =
            AdViewContext(
                applicationContext(null),
            )
    }

    /**
     * Groups the HTTP client and transports; reading httpClient first builds the session and user
     * stores in CoreServicesLocator.
     */
    internal object NetworkLocator {
        /**
         * Created once, from the sessionInfo() and userInfo() values taken when it is first built.
         * The casts hold only while CoreServicesLocator builds its stores as the Impl classes; any
         * other type would throw ClassCastException here.
         */
        private val httpClient: ResultCallback2 by lazy {
            createHttpClient(
                HttpClientSetup(
                    (CoreServicesLocator.sessionStoreInstance() as SessionStoreServiceImpl).sessionInfo(),
                    (CoreServicesLocator.userInfoInstance() as UserInfoServiceImpl).userInfo(),
                ),
            )
        }
        /**
         * Pairs the context with the shared user info store; eventsCollector() passes this one
         * instance to every collector it makes.
         */
        val transport: ClientInfoService by lazy {
            ClientInfoServiceImpl(
                applicationContext(null),
                CoreServicesLocator.userInfoInstance(),
            )
        }
        /**
         * persistentTransport wraps this exact worker, so both names refer to one instance.
         */
        val persistentWorker: PersistentTransportWorker by lazy {
            PersistentTransportWorkerImpl(applicationContext(null))
        }
        val persistentTransport: PersistentTransport by lazy {
            PersistentTransportImpl(
                persistentWorker,
            )
        }

        fun httpClientInstance(): ResultCallback2 = httpClient
        fun persistentTransportInstance(): PersistentTransport = persistentTransport
    }

    internal object PreferencesLocator {
        private const val PREFERENCE_FILE_KEY = "moloco_sdk_preferences"
        /**
         * Opens the private preferences file once; within these locators its one consumer is
         * UserTrackerImpl.
         */
        val preferenceStore: PreferencesService by lazy {
            val sharedPref =
                applicationContext(null).getSharedPreferences(
                    PREFERENCE_FILE_KEY,
                    Context.MODE_PRIVATE,
                )
            PreferencesServiceImpl(sharedPref)
        }
    }

    internal object EventsLocator {
        val userTracker: UserTracker by lazy {
            UserTrackerImpl(
                PreferencesLocator.preferenceStore,
            )
        }
        /**
         * Wraps the shared userTracker; InitApiImpl receives this same session tracker, so the
         * event and init paths see one session state.
         */
        val userTrackerSession: UserSessionTracker by lazy {
            UserSessionTrackerImpl(
                InitTimestamp(),
                userTracker,
            )
        }
        val events: EventsService by lazy { EventsServiceImpl() }

        // A new collector is created on every call.
        fun eventsCollector(): EventsCollector =
            EventsCollector(
                CoreServicesLocator.sessionStoreInstance(),
                NetworkLocator.transport,
                CoreServicesLocator.userInfoInstance(),
                CoreServicesLocator.systemInfo,
                userTrackerSession,
                SystemLocator.networkInfo,
                SystemLocator.protoSerializer,
                events,
                "3.11.0",
            )
    }

    /**
     * Provides one config store, which the media cache config and the error reporter both read.
     */
    internal object ConfigLocator {
        val configStore: ConfigService by lazy {
            ConfigServiceImpl()
        }
    }

    internal object MediaLocator {
        /**
         * Reads the media cache config from the config store on first access, with
         * defaultMediaCacheConfig as the fallback, and keeps that result. The cast requires
         * configStore to be a ConfigServiceImpl.
         */
        private val mediaCacheLoader: MediaCacheConfig by lazy {
            (ConfigLocator.configStore as ConfigServiceImpl).getConfig(
                MediaCacheConfig::class.java,
                defaultMediaCacheConfig,
            )
        }

        /**
         * Builds a raw and a streaming repository that share the storage service, error reporter
         * and HTTP client, then joins them with the cache config and a cache directory. Reading
         * this can therefore build the config store, the error reporter and the HTTP client.
         */
        val mediaRepository: MediaCacheRepository by lazy {
            val rawRepository =
                RawMediaCacheRepository(
                    mediaCacheLoaderInstance(),
                    CoreServicesLocator.storage,
                    ServicesLocator.errorReporterInstance(),
                    NetworkLocator.httpClientInstance(),
                )
            // This is the same object given to rawRepository, because mediaCacheLoaderInstance()
            // returns the single lazy value.
            val cacheConfig = mediaCacheLoaderInstance()
            val streamedRepository =
                StreamingMediaCacheRepository(
                    CoreServicesLocator.storage,
                    ServicesLocator.errorReporterInstance(),
                    NetworkLocator.httpClientInstance(),
                )
            MediaCacheRepositoryImpl(
                cacheConfig,
                streamedRepository,
                rawRepository,
                MediaCacheDirectory(
                    applicationContext(null),
                    "com.moloco.sdk.xenoss.sdkdevkit.android.cache",
                ),
            )
        }

        fun mediaCacheLoaderInstance(): MediaCacheConfig = mediaCacheLoader
    }

    internal object MediaRendererCacheLocator {
        val mediaRendererCacheService by lazy {
            MediaRendererCacheService(
                applicationContext(null),
            )
        }
        /**
         * Creates a new MediaRendererService per call, but every one shares the single
         * mediaRepository and error reporter.
         */
        fun createRenderer(): MediaRendererService =
            MediaRendererService(
                MediaLocator.mediaRepository,
                ServicesLocator.errorReporterInstance(),
            )
    }

    internal object ServicesLocator {
        /**
         * Keeps the one EventsCollector created when this value is first built. Later
         * eventsCollector() calls make separate collectors that this tracker never uses.
         */
        val analyticsTracker: AnalyticsTracker by lazy {
            AnalyticsTrackerImpl(
                NetworkLocator.persistentTransportInstance(),
                EventsLocator.eventsCollector(),
                EventsLocator.events,
            )
        }
        val analyticsService: AnalyticsService by lazy {
            AnalyticsService(
                analyticsTracker,
                SystemLocator.timeProviderInstance(),
            )
        }
        /**
         * Observes the process-wide lifecycle from ProcessLifecycleOwner and is given
         * analyticsService. Building it therefore also builds the analytics tracker, the
         * persistent transport and an events collector.
         */
        private val lifecycleService: AppLifecycleService by lazy {
            AppLifecycleServiceImpl(
                ProcessLifecycleOwner.get().lifecycle,
                analyticsService,
            )
        }
        /**
         * Sends through persistentHttpRequest rather than the shared HTTP client; the media
         * repositories and every renderer hold this one instance.
         */
        private val errorReporter: ErrorReportingService by lazy {
            ErrorReportingServiceImpl(
                ConfigLocator.configStore,
                ErrorReportingApi(SystemLocator.timeProviderInstance(), persistentHttpRequest),
            )
        }

        fun lifecycleInstance(): AppLifecycleService = lifecycleService
        fun errorReporterInstance(): ErrorReportingService = errorReporter
        val ilrdTracker by lazy {
            IlrdService(
                applicationContext(null),
            )
        }
    }

    internal object CrashReporterLocator {
        /**
         * Filters crashes through a single SdkCrashFilter and builds its own ErrorReportingApi,
         * separate from errorReporter's, though both use the same time provider and
         * persistentHttpRequest.
         */
        val crashReporter by lazy {
            CrashReportingService(
                CrashReportingDelegate(
                    listOf(SdkCrashFilter()),
                    ErrorReportingApi(
                        SystemLocator.timeProviderInstance(),
                        persistentHttpRequest,
                    ),
                ),
            )
        }
    }

    internal object InitLocator {
        /**
         * Volatile makes a value written by one thread visible to readers on others. It does not
         * make a check-then-assign atomic; this locator never writes it.
         */
        @Volatile
        var cachedInitializer: SdkInitializer? = null

        /**
         * Posts init metrics through persistentHttpRequest rather than the shared HTTP client.
         */
        val metricsTracker by lazy {
            InitMetricsTracker(
                "https://sdkopmetrics-us.dsp-api.example/v1/tracking/init",
                persistentHttpRequest,
            )
        }

        /**
         * Shares the user info store, the session store and the user session tracker with the
         * event pipeline, and uses the same HTTP client as the media repositories.
         */
        val initService: InitApi by lazy {
            InitApiImpl(
                CoreServicesLocator.userInfoInstance(),
                CoreServicesLocator.sessionStoreInstance(),
                EventsLocator.userTrackerSession,
                "3.11.0",
                "https://sdkapi.dsp-api.example/v2/init",
                3000L,
                NetworkLocator.httpClientInstance(),
            )
        }

        /**
         * Reading this builds initService first. It then opens its own preferences file, separate
         * from the one in PreferencesLocator.
         */
        val initSession by lazy {
            val initApi = initService
            val sharedPref =
                applicationContext(null)
                    .getSharedPreferences(
                        "moloco_sdk_init_cache",
                        Context.MODE_PRIVATE,
                    )
            // The init cache and the session scope both run on the IO dispatcher.
            DispatcherProvider()
            // The cache is given the MetricsRecorder object itself, so it reports through that one
            // shared recorder.
            val initCache = InitCache(sharedPref, Dispatchers.IO, MetricsRecorder)
            DispatcherProvider()
            // SupervisorJob keeps one failed child coroutine from cancelling its siblings in this
            // scope; nothing in this locator cancels the scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            InitService(
                initApi,
                initCache,
                scope,
            )
        }
    }
}

/*
 * Adapts one wrapped object to many callback interfaces by casting it to the type each callback
 * expects and forwarding to it. Most callbacks are single forwards. The marker-click method walks
 * a registry in order until a handler consumes the click. The component factory h builds the
 * crash-reporting controller: it reads dependencies from the container, registers the session
 * subscriber, collects mapping and build-id resources, loads settings from cache or chains a
 * fetch, enforces the build-ID requirement and installs an uncaught exception handler. It then
 * initializes either synchronously or on a background worker and returns a handle.
 */
package com.here.sdk.mapview

import analytics.EventConnector
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import camera.ZslControlImpl
import collections.ListFactory
import com.google.android.gms.internal.measurement.w_2
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import common.BuildIdEntry
import common.CrashlyticsController
import common.ExceptionHandler
import common.ExceptionHandlerDelegate
import common.IdentifierProvider
import common.InstallationDetails
import common.ManifestFactory
import common.ManifestInfo
import common.ReportManager
import common.ResourceLookup
import common.SessionInfo
import common.SessionReporter
import app.callbacks.Binder
import components.ComponentContainer
import components.ComponentProvider
import config.ConfigHolder
import core.CameraLogger
import core.Task0
import crash.CallbackHolder
import crash.CrashComponent
import crash.FileInfoProvider
import crashlytics.RolloutStateUpdater
import crash.SessionProvider
import events.EventDispatcher
import functions.Provider
import handles.CrashlyticsHandle
import handles.RouteInfo
import handles.StartupCallback
import imaging.ImageSource
import installations.StopSelectionHandler
import io.sentry.C_2
import io.sentry.D2_2
import io.sentry.android.core.b0
import io.sentry.m0
import io.sentry.n0_2
import limits.DepthStrategy
import listeners.IgnoringListener
import mapui.MarkerEntry
import mapui.MarkerRegistry
import mapui.AlriLioRepo
import maps.MapController
import markers.MarkerHandle
import network.SettingsRequest
import app.tasks.MapEventListener
import persistence.FileStore
import persistence.ReportWriter
import image.async.ContextHolder
import playback.BindSource
import playback.BindingHub
import remote.ConfigComponent
import runnables.IndexedRunnable
import sdk.pendo.io.d6.e_2
import sdk.pendo.io.h9.k0_2
import sessions.Identity
import sessions.Subscriber
import settings.ConfigLoader
import settings.DataEntry
import settings.ErrorDelegate
import settings.ErrorHolder
import settings.ErrorState
import sources.SettingsSource
import app.diagnostics.StackTraceLimiter
import storage.BuildInfo
import tasks.TaskPool
import text.MessageFormatter
import text.StringUtils
import threading.TaskUtils
import threading.ThreadPools
import transform.Annotation
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Each callback casts f to a different type, so only the callback that matches the wrapped
 * object's actual type can run; the others throw ClassCastException.
 */
class b_2(@JvmField val f: Any) : IconProviderInternal.CreateIconCallback, EventDispatcher.LoadListener, m0.b_2,
    ComponentProvider, MapController.Callback, e_2, ImageSource.ImageAvailableListener, Provider {

    override fun accept(event: Any?) {
        // Calls the static e with the wrapped object first and the event cast to k0_2; a null or
        // mistyped event makes the cast throw.
        sdk.pendo.io.n8.c_2.e(f as sdk.pendo.io.n8.c_2, event as k0_2)
    }

    override fun apply(service: Any?): Any? {
        // Returns the argument unchanged, only cast to Annotation, so a null or foreign value
        // throws at the cast.
        return service as Annotation
    }

    @Throws(IOException::class)
    override fun f(): Any? {
        // Delegates to a0 on the f field of the wrapped n0_2, and any IOException from it
        // propagates to the caller.
        return (this.f as n0_2).f.a0()
    }

    /**
     * Moves the newest frame into the control's image buffer and returns. A null frame enqueues
     * nothing, and an IllegalStateException while acquiring is logged and swallowed so the
     * listener never throws.
     */
    override fun i(imageSource: ImageSource) {
        val control = f as ZslControlImpl
        try {
            val frame = imageSource.acquireLatestImage()
            if (frame != null) {
                control.imageBuffer.enqueue(frame)
                return
            }
        } catch (e: IllegalStateException) {
            CameraLogger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun invoke(block: Any?) {
        (block as BindingHub.BindListener).onBind((f as BindSource).value)
    }

    override fun onCreateIconReply(bs: ByteArray?, s: String?, err: IconProviderError?) {
        // Passes the reply bytes, string and error through unchanged, with the wrapped callback as
        // first argument.
        IconProvider.c(f as IconProvider.IconCallback, bs, s, err)
    }

    /**
     * Returns true at the first handler that consumes the click. A MarkerEntry only handles its
     * own marker, while each AlriLioRepo is offered every marker. Other entry types are ignored.
     */
    override fun p(marker: MarkerHandle): Boolean {
        val registry = f as MarkerRegistry
        for (element in registry.entries) {
            // An entry for a different marker falls through to the AlriLioRepo check below, which
            // skips it unless the entry is also a repo.
            if (element is MarkerEntry && element.marker == marker) {
                // A null onClick or any result other than true counts as not handled, so the
                // search continues with the next entry.
                val handledByMe = element.onClick?.invoke(marker) == true
                if (handledByMe) {
                    return true
                }
                continue
            }
            if (element !is AlriLioRepo) {
                continue
            }
            // Example: for entries [MarkerEntry for m1, repo whose handler returns true], a click
            // on m2 skips the first entry and is consumed by the repo, so the method returns true.
            // A null handler value counts as not handled.
            val inner = element.clickHandler.value?.invoke(marker) == true
            if (inner) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when package info cannot be read, throws IllegalStateException when a build ID
     * is required but empty, and otherwise returns a CrashlyticsHandle. The handle is returned
     * even if startup failed, in which case the controller's report manager is null.
     */
    override fun h(container: ComponentContainer): Any? {
        val registrarMarker = CrashlyticsRegistrar.d
        val registrar = f as CrashlyticsRegistrar
        // The start time feeds the main-thread blocking measurement logged just before returning.
        val start = System.currentTimeMillis()
        val app = container.get(ContextHolder::class.java)
        val installations = container.get(StopSelectionHandler::class.java)
        val crashDeferred = container.getDeferred(CrashComponent::class.java)
        val analyticsDeferred = container.getDeferred(EventConnector::class.java)
        val remoteConfigDeferred = container.getDeferred(ConfigComponent::class.java)
        // The executors are looked up by the registrar's a, b and c keys. Background and blocking
        // executors feed ThreadPools, while the lightweight one serves only the listener on the
        // settings task.
        val backgroundExecutor = container.getExecutor(registrar.a)
        val blockingExecutor = container.getExecutor(registrar.b)
        val lightweightExecutor = container.getExecutor(registrar.c)
        app.ensureActive()
        val ctx = app.context
        val pkg = ctx.packageName
        Log.i("FirebaseCrashlytics", "Initializing Firebase Crashlytics 19.4.4 for $pkg", null)
        // This pool is given to the controller and later runs the settings fetch chained after the
        // source tasks.
        val threadPool = ThreadPools(backgroundExecutor, blockingExecutor)
        val buildInfo = BuildInfo(ctx)
        val identifiers = IdentifierProvider(app)
        val installationDetails = InstallationDetails(ctx, pkg, installations, identifiers)
        val sessionProvider = SessionProvider(crashDeferred)
        val routeInfo = RouteInfo(analyticsDeferred)
        val sessionInfo = SessionInfo(identifiers, buildInfo)
        val kind = Subscriber.Kind.CRASHLYTICS
        val dependency = Identity.getDependency(kind)
        // The crash subscriber is registered only once. A later call keeps the existing subscriber
        // and does not release the lock again, so the release happens only on first registration.
        if (dependency.subscriber != null) {
            Log.d("SessionsDependencies", "Subscriber $kind already registered.")
        } else {
            dependency.subscriber = sessionInfo
            Log.d("SessionsDependencies", "Subscriber $kind registered.")
            dependency.lock.release(null)
        }
        val callbackHolder = CallbackHolder(remoteConfigDeferred)
        val startupCallback = StartupCallback(routeInfo)
        val fileHelper = D2_2(routeInfo)
        val controller = CrashlyticsController(app, installationDetails, sessionProvider, identifiers, startupCallback, fileHelper, buildInfo, sessionInfo, callbackHolder, threadPool)
        val pools = controller.threadPools
        app.ensureActive()
        val json = app.options.applicationId
        // The mapping_file_id string resource is preferred and the build_id string is the
        // fallback. A result of 0 from getResourceId means not found, which leaves mappingFileId
        // null.
        var id = ResourceLookup.getResourceId(ctx, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (id == 0) {
            id = ResourceLookup.getResourceId(ctx, "com.crashlytics.android.build_id", "string")
        }
        val mappingFileId = if (id != 0) {
            ctx.resources.getString(id)
        } else {
            null
        }
        val buildCommand = java.util.ArrayList<BuildIdEntry>()
        val lib = ResourceLookup.getResourceId(ctx, "com.google.firebase.crashlytics.build_ids_lib", "array")
        val arch = ResourceLookup.getResourceId(ctx, "com.google.firebase.crashlytics.build_ids_arch", "array")
        val buildIds = ResourceLookup.getResourceId(ctx, "com.google.firebase.crashlytics.build_ids_build_id", "array")
        // Entries are built only when all three array resources exist and have equal lengths, with
        // index i of each array forming one entry. For example, lengths 3, 3 and 2 log "Lengths
        // did not match: 3 3 2" and leave the list empty.
        if (lib != 0 && arch != 0 && buildIds != 0) {
            val libArr = ctx.resources.getStringArray(lib)
            val archArr = ctx.resources.getStringArray(arch)
            val buildArr = ctx.resources.getStringArray(buildIds)
            if (libArr.size != buildArr.size || archArr.size != buildArr.size) {
                val msg = java.lang.String.format("Lengths did not match: %d %d %d", libArr.size, archArr.size, buildArr.size)
                // Level 3 is Log.DEBUG, so these messages are written only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", msg, null)
                }
            } else {
                for (idx in buildArr.indices) {
                    buildCommand.add(BuildIdEntry(libArr[idx], archArr[idx], buildArr[idx]))
                }
            }
        } else {
            val msg = java.lang.String.format("Could not find resources: %d %d %d", lib, arch, buildIds)
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
        }
        val mapMsg = MessageFormatter.concat("Mapping file ID is: ", mappingFileId)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", mapMsg, null)
        }
        for (entry in buildCommand) {
            val msg = "Build id for ${entry.libraryName} on ${entry.arch}: ${entry.buildId}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
        }
        val fileProvider = FileInfoProvider(ctx)
        // The block is labelled so that a failed package lookup can make the handle null without
        // leaving h.
        val handle = run initialization@{
            val installerName: String?
            val versionCode: String
            val vn: String
            val manifest: ManifestInfo
            try {
                val packageName = ctx.packageName
                installerName = installationDetails.getInstallerPackageName()
                val packageInfo = ctx.packageManager.getPackageInfo(packageName, 0)
                // longVersionCode is used from API 28 on, and older releases read the int
                // versionCode.
                versionCode = if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode.toString()
                } else {
                    packageInfo.versionCode.toString()
                }
                val versionName = packageInfo.versionName
                // A missing version name is recorded as 0.0.
                vn = versionName ?: "0.0"
                manifest = ManifestInfo(json, mappingFileId, buildCommand, installerName, packageName, versionCode, vn, fileProvider)
            } catch (e: PackageManager.NameNotFoundException) {
                b0.d(e, "FirebaseCrashlytics", "Error retrieving app package info.")
                return@initialization null
            }
            val installMsg = MessageFormatter.concat("Installer package name is: ", installerName)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", installMsg, null)
            }
            val requestFactory = ListFactory(14)
            val installerNameCall = installationDetails.getInstallerPackageName()
            val configHolder = ConfigHolder()
            val configLoader = ConfigLoader(configHolder)
            val settingsSource = SettingsSource(buildInfo)
            val locale = Locale.US
            val endpoint = MessageFormatter.concat("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", json, "/settings")
            val settingsRequest = SettingsRequest(endpoint, requestFactory)
            val manufacturer = Build.MANUFACTURER
            val pattern = InstallationDetails.invalidChars
            // Every match of invalidChars is removed from manufacturer, model, incremental and
            // release. The model field is joined as manufacturer/model.
            val model = StringUtils.concat(manufacturer.replace(pattern.toRegex(), ""), "/", Build.MODEL.replace(pattern.toRegex(), ""))
            val incremental = Build.VERSION.INCREMENTAL.replace(pattern.toRegex(), "")
            val release = Build.VERSION.RELEASE.replace(pattern.toRegex(), "")
            var mapId = ResourceLookup.getResourceId(ctx, "com.google.firebase.crashlytics.mapping_file_id", "string")
            if (mapId == 0) {
                mapId = ResourceLookup.getResourceId(ctx, "com.crashlytics.android.build_id", "string")
            }
            val idValue = if (mapId != 0) {
                ctx.resources.getString(mapId)
            } else {
                null
            }
            // The hash key takes the non-null values among mapping id, app id, version name and
            // version code, strips hyphens, lowercases them, sorts them and concatenates them. For
            // example, "1.0" and "AB-C" become "1.0" and "abc", which sort and join to "1.0abc".
            val payloadFields = arrayOf(idValue, json, vn, versionCode)
            val parts = java.util.ArrayList<String>()
            for (part in payloadFields) {
                if (part != null) {
                    parts.add(part.replace("-", "").lowercase(Locale.US))
                }
            }
            parts.sort()
            val sb = StringBuilder()
            for (part in parts) {
                sb.append(part)
            }
            val key = sb.toString()
            // When every field was null the key is empty and keyHash stays null.
            val keyHash = if (key.isNotEmpty()) ResourceLookup.hash(key) else null
            // The code passed is 1 when no installer package name is reported and 4 otherwise.
            val flags = MessageFormatter.toCode(if (installerNameCall == null) 1 else 4)
            val appData = DataEntry(json, model, incremental, release, installationDetails, keyHash, vn, versionCode, flags)
            val errorHolder = ErrorHolder(ctx, appData, configHolder, configLoader, settingsSource, settingsRequest, identifiers)
            val cacheBehavior = ErrorState.USE_CACHE
            // Mode 0 opens the preferences file as private to the app.
            val sameInstance = errorHolder.context.getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getString("existing_instance_identifier", "") == errorHolder.dataEntry.instanceId
            val settingsTasks = errorHolder.settingsTasks
            val settingsRef = errorHolder.settingsRef
            // cached settings are only read when the stored instance id still matches
            val cached = if (sameInstance) errorHolder.loadSettings(cacheBehavior) else null
            // Cached settings that load under USE_CACHE are published at once, and task is an
            // already completed task, so no fetch happens. Otherwise any settings loaded while
            // ignoring expiry are published first, and a fetch is chained to run after the first
            // of the automatic or explicit source tasks completes.
            val task = if (cached != null) {
                settingsRef.set(cached)
                settingsTasks.get().trySetResult(cached)
                TaskPool.forResult(null)
            } else {
                val expired = errorHolder.loadSettings(ErrorState.IGNORE_CACHE_EXPIRATION)
                if (expired != null) {
                    settingsRef.set(expired)
                    settingsTasks.get().trySetResult(expired)
                }
                val arbiter = errorHolder.identifiers
                val automaticTask = arbiter.automaticSource.task
                // Only the explicit task is read under the arbiter's lock; the automatic task is
                // read without it.
                val explicitTask = synchronized(arbiter.lock) {
                    arbiter.explicitSource.task
                }
                val firstTask = TaskUtils.firstOf(automaticTask, explicitTask)
                val fetchTask = ErrorDelegate(errorHolder, threadPool)
                // The fetch runs on the common worker of the same ThreadPools built above.
                firstTask.onSuccessTask(threadPool.commonWorker, fetchTask)
            }
            task.addListener(lightweightExecutor, IgnoringListener())
            val storage = controller.files
            val appContext = controller.context
            // requireBuild defaults to true. A bool resource takes precedence over a string
            // resource, and the string is parsed with toBoolean, so any text other than true,
            // ignoring case, turns the requirement off.
            var requireBuild = true
            if (appContext != null) {
                val res = appContext.resources
                if (res != null) {
                    val resId = ResourceLookup.getResourceId(appContext, "com.crashlytics.RequireBuildId", "bool")
                    if (resId > 0) {
                        requireBuild = res.getBoolean(resId)
                    } else {
                        val strId = ResourceLookup.getResourceId(appContext, "com.crashlytics.RequireBuildId", "string")
                        if (strId > 0) {
                            requireBuild = appContext.getString(strId).toBoolean()
                        }
                    }
                }
            }
            if (!requireBuild) {
                val verbose = "Configured not to require a build ID."
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", verbose, null)
                }
            } else if (TextUtils.isEmpty(manifest.buildId)) {
                b0.c("FirebaseCrashlytics", ".")
                b0.c("FirebaseCrashlytics", ".     |  | ")
                b0.c("FirebaseCrashlytics", ".     |  |")
                b0.c("FirebaseCrashlytics", ".     |  |")
                b0.c("FirebaseCrashlytics", ".   \\ |  | /")
                b0.c("FirebaseCrashlytics", ".    \\    /")
                b0.c("FirebaseCrashlytics", ".     \\  /")
                b0.c("FirebaseCrashlytics", ".      \\/")
                b0.c("FirebaseCrashlytics", ".")
                val errMsg = "The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin"
                b0.c("FirebaseCrashlytics", errMsg)
                b0.c("FirebaseCrashlytics", ".")
                b0.c("FirebaseCrashlytics", ".      /\\")
                b0.c("FirebaseCrashlytics", ".     /  \\")
                b0.c("FirebaseCrashlytics", ".    /    \\")
                b0.c("FirebaseCrashlytics", ".   / |  | \\")
                b0.c("FirebaseCrashlytics", ".     |  |")
                b0.c("FirebaseCrashlytics", ".     |  |")
                b0.c("FirebaseCrashlytics", ".     |  |")
                b0.c("FirebaseCrashlytics", ".")
                throw java.lang.IllegalStateException(errMsg)
            }
            // A new session id is shared by the file store and the report manager task queued
            // below.
            val sessionId = ManifestFactory().id
            // leaving startup skips the asynchronous initialization; leaving handlerSetup schedules it
            run startup@{
                run handlerSetup@{
                    try {
                        // Both markers are named files inside the controller's storage, and only
                        // the initialization marker is checked for existence afterwards.
                        controller.crashMarker = w_2("crash_marker", storage)
                        controller.initializationMarker = w_2("initialization_marker", storage)
                        val fileStore = FileStore(sessionId, storage, pools)
                        val listener = ReportWriter(storage)
                        val bundle = StackTraceLimiter(DepthStrategy(12))
                        val config2 = controller.callbackHolder
                        val binder = RolloutStateUpdater(fileStore)
                        val assoc = MapEventListener(binder)
                        (config2.deferred as Binder).subscribe(assoc)
                        val kitpos = SessionReporter.create(controller.context, controller.idManager, controller.files, manifest, listener, fileStore, bundle, errorHolder, controller.crumbSource, controller.sessionSubscriber, controller.threadPools)
                        controller.reportManager = ReportManager(controller.context, controller.idManager, controller.collectionArbiter, controller.files, controller.crashMarker, manifest, fileStore, listener, kitpos, controller.nativeComponent, controller.eventLogger, controller.sessionSubscriber, controller.threadPools)
                        val marker = controller.initializationMarker
                        val markerName = marker.f as String
                        val markerFiles = marker.s as BuildInfo
                        val markerDir = markerFiles.directory
                        // This existence check happens before the detached task is submitted, and
                        // a true result leads to the synchronous path further down.
                        val exists = File(markerDir, markerName).exists()
                        val persistedDetached = pools.commonWorker.executor.submit(C_2(controller, 1))
                        // waits at most three seconds; a failure or timeout is ignored
                        try {
                            val finishedPreviously = persistedDetached.get(3L, TimeUnit.SECONDS) as Boolean?
                            true == finishedPreviously
                        } catch (e: java.lang.Exception) {
                        }
                        val manager = controller.reportManager
                        // The previous default handler is captured before replacement and passed
                        // into the new ExceptionHandler.
                        val prevHandler = Thread.getDefaultUncaughtExceptionHandler()
                        // The report manager's task for the new session is queued before the
                        // default handler is replaced.
                        manager.threadPools.commonWorker.execute(Task0(2, manager, sessionId))
                        val delegate = ExceptionHandlerDelegate(manager)
                        val managerSessions = manager.sessionProvider
                        val handler = ExceptionHandler(delegate, errorHolder, prevHandler, managerSessions)
                        manager.exceptionHandler = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                        // Synchronous initialization needs the leftover marker. If the
                        // network-state permission is granted (0 is PERMISSION_GRANTED) and no
                        // network is connected or connecting, leaving handlerSetup falls back to
                        // the background path. Without the permission, connectivity is not
                        // checked.
                        if (exists) {
                            if (appContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                                val cm = appContext.getSystemService("connectivity") as ConnectivityManager
                                val info = cm.activeNetworkInfo
                                if (info == null || !info.isConnectedOrConnecting) {
                                    return@handlerSetup
                                }
                            }
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", "Crashlytics did not finish previous background initialization. Initializing synchronously.", null)
                            }
                            // Leaving startup afterwards skips the background task, because
                            // initialization has already run on this thread.
                            controller.runInitialization(errorHolder)
                            return@startup
                        }
                    } catch (e: java.lang.Exception) {
                        b0.d(e, "FirebaseCrashlytics", "Crashlytics was not started due to an exception during initialization")
                        controller.reportManager = null
                        return@startup
                    }
                }
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Successfully configured exception handler.", null)
                }
                // This point is reached when no marker exists or the network is down, and
                // initialization is then queued on the common worker.
                val taskRunner = IndexedRunnable(3, controller, errorHolder)
                pools.commonWorker.execute(taskRunner)
            }
            CrashlyticsHandle(controller)
        }
        // Example: a start at 1000 ms and an end at 1020 ms gives 20, which exceeds 16, so the
        // blocking time is logged at debug level.
        val elapsed = System.currentTimeMillis() - start
        if (elapsed > 16L) {
            val msg = "Initializing Crashlytics blocked main for $elapsed ms"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
        }
        return handle
    }

}

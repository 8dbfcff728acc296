/*
 * Collects app, device, battery, memory, locale and storage details into a LogEntry at
 * construction and hands it to a startup SdkTask on the single-thread scheduler, which sets
 * initialized once setup succeeds. Log records from createLogEntry, issues from reportIssue and
 * key/value device data from setDeviceData become UploadTasks that pass through enqueue. Until
 * initialized is true they wait in pendingTasks; afterwards any waiting ones are submitted first,
 * in insertion order, to the BackpressureController that feeds the one-thread upload pool. Status,
 * manifest and device-data work runs on the one-thread ioExecutor, so those jobs run one at a time
 * in submit order. createLogEntry and setDeviceData take record numbers from the shared sequence
 * counter, which every UploadTask also receives.
 */
package app.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;

import app.collections.ListFactory;
import app.location.LocationInfo;
import app.monitoring.MemoryMonitor;
import app.request.RequestPolicy;
import app.resolve.ConnectivityMonitor;
import app.results.ResultFactory;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class BugfenderSdk {
    public final String apiKey;
    public final boolean collectAndroidId;
    public final SdkConfig config;
    public final ConnectivityMonitor connectivity;
    /**
     * Not set in the constructor; ResourceInitializer creates it from config.crashStore only while
     * it is still null.
     */
    public CrashLogger crashLogger;
    public final BackpressureController requestQueue;
    /**
     * Replaced as a whole by updateStatus and read from other threads, hence volatile; the
     * constructor leaves it null, and buildUpload passes whatever value it holds at that moment to
     * each UploadTask.
     */
    public volatile DeviceStatus deviceStatus;
    public final ExecutorService ioExecutor;
    public final DeviceIdProvider deviceInfoProvider;
    /**
     * Written by the startup SdkTask on the scheduler thread and read by enqueue and updateStatus
     * on caller threads; volatile makes that write visible to them.
     */
    public volatile boolean initialized = false;
    /**
     * Passed by value to ManifestViewModel during startup, so changing it after the startup task
     * has read it does not affect that run.
     */
    public long maxStorageBytes = 5242880;
    public final HttpClient httpClient;
    public final TimerScheduler flushTimer;
    public final FileReader fileStore;
    /**
     * Buffer for UploadTasks enqueued before initialization; a copy-on-write list lets
     * flushPending iterate a stable snapshot while other threads keep adding.
     */
    public final CopyOnWriteArrayList pendingTasks;
    /**
     * Shared counter: each createLogEntry and setDeviceData record takes the next value, and the
     * same instance goes to every UploadTask and to ManifestViewModel.
     */
    public final AtomicLong sequence = new AtomicLong();
    public final ScheduledExecutorService scheduler;
    public final TaskRunner taskRunner;
    /**
     * First one or two segments of this class's package, or null; createLogEntry skips stack
     * frames whose class names start with it.
     */
    public final String packagePrefix;
    public final ExecutorService uploadExecutor;
    public final io.sentry.internal.debugmeta.c_2 debugMeta;

    public BugfenderSdk(String apiKey, SdkConfig sdkConfig, HttpClient httpClient, TaskRunner taskRunner, FileReader fileReader, ConnectivityMonitor connectivity, DeviceIdProvider deviceIdProvider, io.sentry.internal.debugmeta.c_2 debugMeta) {
        this.apiKey = apiKey;
        this.config = sdkConfig;
        this.httpClient = httpClient;
        this.fileStore = fileReader;
        this.connectivity = connectivity;
        this.deviceInfoProvider = deviceIdProvider;
        this.taskRunner = taskRunner;
        this.debugMeta = debugMeta;
        // Fixed to true here, so the startup task always records $android_id as device data.
        this.collectAndroidId = true;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.uploadExecutor = Executors.newFixedThreadPool(1);
        // Executors.newFixedThreadPool returns a ThreadPoolExecutor, so this cast holds; the
        // controller gets the upload pool itself plus a MemoryMonitor bound to this SDK.
        ThreadPoolExecutor uploadPool = (ThreadPoolExecutor) this.uploadExecutor;
        this.requestQueue = new BackpressureController(uploadPool, new MemoryMonitor(this));
        this.ioExecutor = Executors.newFixedThreadPool(1);
        this.flushTimer = new TimerScheduler();
        this.pendingTasks = new CopyOnWriteArrayList<>();
        String packageName;
        if (BugfenderSdk.class.getPackage() != null) {
            // Pattern.quote is needed because split takes a regex and a bare dot would match every
            // character. For package app.diagnostics the prefix is app.diagnostics; a one-segment
            // package yields just that segment.
            String[] split = BugfenderSdk.class.getPackage().getName().split(Pattern.quote("."));
            packageName = split.length > 1 ? split[0] + "." + split[1] : split[0];
        } else {
            packageName = null;
        }
        this.packagePrefix = packageName;
        long currentTimeMillis = System.currentTimeMillis();
        ProviderSupplier providerSupplier = new ProviderSupplier(apiKey);
        String versionName = "3.4.1";
        // If the package lookup throws, the hard-coded fallback version name is kept; the same
        // applies to the version code below.
        try {
            Context context = deviceIdProvider.store;
            versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        String versionCode = "20250117";
        try {
            Context context = deviceIdProvider.store;
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception ignored) {
        }
        LocationInfo locationInfo = new LocationInfo(providerSupplier, versionName, versionCode);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Context context2 = deviceIdProvider.store;
        // Registering a null receiver for this sticky broadcast only returns the last battery
        // intent without subscribing; it is null when none exists, leaving level and scale at -1.
        Intent batteryIntent = context2.registerReceiver(null, intentFilter);
        int level = batteryIntent != null ? batteryIntent.getIntExtra("level", -1) : -1;
        int scale = batteryIntent != null ? batteryIntent.getIntExtra("scale", -1) : -1;
        // A missing level or scale extra gives 0. Otherwise the level is divided by the scale, e.g.
        // 80 of 100 becomes 0.8f.
        float batteryLevel = (level == -1 || scale == -1) ? 0.0f : level / (float) scale;
        // collectDeviceInfo reads the same version, locale and time-zone sources again, plus
        // storage and the device name.
        DeviceInfo deviceInfo = collectDeviceInfo();
        long freeMemory = deviceIdProvider.config.memory.free;
        String language = Locale.getDefault().getLanguage();
        int orientation = context2.getResources().getConfiguration().orientation;
        String osVersion = Build.VERSION.RELEASE;
        SystemStats.Memory memory = deviceIdProvider.config.memory;
        long totalMemory = memory.total;
        Executor executor = this.scheduler;
        // Used memory is total minus free, e.g. 4000 total and 1500 free give 2500.
        long usedMemory = totalMemory - memory.free;
        String displayName;
        // getDisplayName(false, 0) asks for the standard-time name in short style; any throwable
        // falls back to a fixed GMT offset string.
        try {
            TimeZone timeZone = TimeZone.getDefault();
            displayName = timeZone.getDisplayName(false, 0);
        } catch (Throwable ignored) {
            displayName = "GMT+00:00";
        }
        Date date = new Date();
        // The device id is read or created by the provider, parsed as a UUID and passed through
        // generateNamedUuid; an id that is not UUID-formatted makes UUID.fromString throw here.
        String deviceId = ResourceUtils.generateNamedUuid(UUID.fromString(this.deviceInfoProvider.getOrCreateDeviceId())).toString();
        // The LogEntry fields are used as they are named: zoom holds the battery level, startTime
        // free memory, uploadedBytes total memory, downloadedBytes used memory, retryCount the
        // orientation, path the derived device id, and lastModified the construction time.
        LogEntry logEntry = new LogEntry();
        logEntry.state = deviceInfo;
        logEntry.location = locationInfo;
        logEntry.zoom = batteryLevel;
        logEntry.startTime = freeMemory;
        logEntry.createdAt = date;
        logEntry.title = osVersion;
        logEntry.author = language;
        logEntry.url = displayName;
        logEntry.uploadedBytes = totalMemory;
        logEntry.downloadedBytes = usedMemory;
        logEntry.retryCount = orientation;
        logEntry.errorMessage = "Android";
        logEntry.lastModified = currentTimeMillis;
        logEntry.size = 0L;
        logEntry.path = deviceId;
        // Both single-thread pools drop tasks they reject, for example after shutdown, instead of
        // throwing RejectedExecutionException; the scheduler keeps its default handler.
        ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        ((ThreadPoolExecutor) this.ioExecutor).setRejectedExecutionHandler(discardPolicy);
        uploadPool.setRejectedExecutionHandler(discardPolicy);
        // Startup runs asynchronously on the scheduler thread; the constructor returns at once,
        // and initialized stays false until that task succeeds.
        executor.execute(new SdkTask(0, this, logEntry));
    }

    /**
     * Each record becomes its own UploadTask that shares the config, task runner and sequence
     * counter with the SDK.
     */
    public final UploadTask buildUpload(SessionRecord sessionRecord) {
        return new UploadTask(this.config, new RequestPolicy(this.config, 2), sessionRecord, this.taskRunner, new ListFactory(4), this.sequence, this.deviceStatus);
    }

    /**
     * Returns the issue id built from the device id. The issue itself and then a level-6 log
     * record tagged bf_issue, carrying that id as its text, are enqueued in that order, so both
     * are buffered if the SDK is not yet initialized.
     */
    public final UUID reportIssue(String title, String text, String type) {
        UUID issueId = ResourceUtils.generateNamedUuid(UUID.fromString(this.deviceInfoProvider.getOrCreateDeviceId()));
        IssueData issueData = new IssueData();
        issueData.id = issueId;
        // A null or empty type defaults to issue.
        issueData.type = TextUtils.isEmpty(type) ? "issue" : type;
        issueData.title = title;
        issueData.text = text;
        issueData.extras = null;
        issueData.sentAt = 0L;
        issueData.attachments = null;
        enqueue(new UploadTask(this.config, new StoreProvider(this.config), issueData, this.taskRunner, new ResultFactory(1), this.sequence, this.deviceStatus));
        enqueue(buildUpload(createLogEntry(6, "bf_issue", issueId.toString())));
        return issueId;
    }

    /**
     * Hands the key/value pair to a DeviceDataTask on ioExecutor. When that task calls back with
     * true, a bf_key_value record whose source reads, e.g., Set device data "$package_id"="x.y" is
     * enqueued; with false nothing is logged.
     */
    public final <T> void setDeviceData(final StackTraceLimiter stackTraceLimiter) {
        final BugfenderSdk logger = this;
        Object callback = new Object() {
            public final void accept(Object obj) {
                if ((Boolean) obj) {
                    StackTraceLimiter entry = stackTraceLimiter;
                    String message = "Set device data \"" + (String) entry.limiters + "\"=\"" + entry.fallback + "\"";
                    Date date = new Date();
                    // Takes a number from the shared counter just as createLogEntry does; flags
                    // and level are 0 and message and detail are empty, because no call site is
                    // recorded.
                    long andIncrement = logger.sequence.getAndIncrement();
                    SessionRecord sessionRecord = new SessionRecord();
                    sessionRecord.flags = 0;
                    sessionRecord.level = 0;
                    sessionRecord.timestamp = andIncrement;
                    sessionRecord.date = date;
                    sessionRecord.tag = "bf_key_value";
                    sessionRecord.message = "";
                    sessionRecord.detail = "";
                    sessionRecord.source = message;
                    sessionRecord.label = null;
                    sessionRecord.reference = null;
                    logger.enqueue(logger.buildUpload(sessionRecord));
                }
            }
        };
        FileReader fileReader = logger.fileStore;
        DeviceDataTask deviceDataTask = new DeviceDataTask<>(fileReader, stackTraceLimiter, callback);
        logger.ioExecutor.submit(deviceDataTask);
    }

    /**
     * Callers on any thread may enqueue; the pending list absorbs tasks until the startup task
     * sets initialized.
     */
    public final void enqueue(UploadTask task) {
        if (!this.initialized) {
            this.pendingTasks.add(task);
            // The 501st buffered task clears the whole buffer, itself included, so an SDK that
            // never initializes holds at most 500 tasks.
            if (this.pendingTasks.size() > 500) {
                this.pendingTasks.clear();
                return;
            }
            return;
        }
        // Buffered tasks go to the queue before the new one, so tasks enqueued earlier are
        // submitted ahead of this one.
        if (this.pendingTasks.size() > 0) {
            flushPending();
        }
        this.requestQueue.submit(task);
    }

    /**
     * Builds a SessionRecord for the first caller frame outside the SDK package. It puts
     * class.method in message, the file name in detail, the line number in flags, the text in
     * source, and the current thread's name and id in label and reference.
     */
    public final SessionRecord createLogEntry(int level, String tag, String text) {
        HashMap hashMap = new HashMap(3);
        hashMap.put(0, "");
        hashMap.put(1, "");
        hashMap.put(2, String.valueOf(0));
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement stackTraceElement = null;
        String prefix = this.packagePrefix;
        // first frame outside the SDK's own package, skipping the logging frames
        if (prefix != null && stackTrace.length > 4) {
            int index = 4;
            while (true) {
                if (index < stackTrace.length) {
                    StackTraceElement candidate = stackTrace[index];
                    if (!candidate.getClassName().startsWith(prefix)) {
                        stackTraceElement = candidate;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
        }
        // When the prefix is null or every frame from index 4 onward lies inside the package,
        // frame 6 is used if the trace has at least seven frames; with six or fewer frames the
        // defaults stay.
        if (stackTraceElement != null || stackTrace.length > 6) {
            if (stackTraceElement == null) {
                stackTraceElement = stackTrace[6];
            }
            // StackTraceElement.getFileName returns null when the file is unknown, and that null
            // is stored as the file.
            String fileName = stackTraceElement.getFileName();
            hashMap.put(0, stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName());
            hashMap.put(1, fileName);
            hashMap.put(2, String.valueOf(stackTraceElement.getLineNumber()));
        }
        Date date = new Date(System.currentTimeMillis());
        String name = Thread.currentThread().getName();
        String threadId = String.valueOf(Thread.currentThread().getId());
        String method = (String) hashMap.get(0);
        long andIncrement = this.sequence.getAndIncrement();
        String file = (String) hashMap.get(1);
        int priority = androidx.datastore.preferences.protobuf.t_2.a(level);
        // Line numbers are stored as strings and parsed back, e.g. "42" becomes 42, and the
        // default "0" gives 0.
        int intValue = Integer.valueOf((String) hashMap.get(2)).intValue();
        SessionRecord sessionRecord = new SessionRecord();
        sessionRecord.level = priority;
        sessionRecord.flags = intValue;
        sessionRecord.timestamp = andIncrement;
        sessionRecord.date = date;
        sessionRecord.tag = tag;
        sessionRecord.message = method;
        sessionRecord.detail = file;
        sessionRecord.source = text;
        sessionRecord.label = name;
        sessionRecord.reference = threadId;
        return sessionRecord;
    }

    /**
     * Runs on ioExecutor behind any earlier status or manifest work; callers may ignore the
     * returned Future or wait on it.
     */
    public final Future<Result<Integer>> sendDeviceStatus(DeviceStatus deviceStatus) {
        DeviceStatusTask deviceStatusTask = new DeviceStatusTask(this.config, this.taskRunner, this.apiKey, this.deviceInfoProvider, deviceStatus);
        return this.ioExecutor.submit(deviceStatusTask);
    }

    /**
     * Does nothing while offline.
     */
    public final void updateStatus() {
        boolean isOnline = this.connectivity.isOnline();
        if (isOnline) {
            DeviceStatus deviceStatus = this.deviceStatus;
            boolean z = false;
            int i = 0;
            // Carries latestSdkVersion and flagged over from the current status, or 0 and false
            // when none exists, into a new status built with true.
            if (deviceStatus != null) {
                int i2 = deviceStatus.latestSdkVersion;
                z = deviceStatus.flagged;
                i = i2;
            }
            this.deviceStatus = new DeviceStatus(i, true, z);
            // Before initialization only the status object is replaced. Afterwards two sync jobs
            // go through the request queue, and two jobs plus the status send run on ioExecutor in
            // this order.
            if (this.initialized) {
                SdkConfig sdkConfig = this.config;
                ScanUiState scanUiState = new ScanUiState(sdkConfig);
                BackpressureController backpressureController = this.requestQueue;
                backpressureController.submit(scanUiState);
                backpressureController.submit(new SyncStateTask(sdkConfig));
                StopSelectionHandlerImpl stopSelectionHandlerImpl = new StopSelectionHandlerImpl(this.config, this.taskRunner);
                ExecutorService executor = this.ioExecutor;
                executor.submit(stopSelectionHandlerImpl);
                StatusReportTask statusReportTask = new StatusReportTask(this.config, this.taskRunner, this.apiKey);
                executor.submit(statusReportTask);
                sendDeviceStatus(this.deviceStatus);
            }
        }
    }

    /**
     * Assembles the identity and environment data that goes into the startup LogEntry.
     */
    public final DeviceInfo collectDeviceInfo() {
        DeviceIdProvider deviceIdProvider = this.deviceInfoProvider;
        String orCreateDeviceId = deviceIdProvider.getOrCreateDeviceId();
        String deviceName = (String) null;
        // deviceName starts null, so this branch always runs: the global device_name setting is
        // used, or the manufacturer if that setting is empty.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Settings.Global.getString(deviceIdProvider.store.getContentResolver(), "device_name");
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = Build.MANUFACTURER;
            }
        }
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String versionName = "3.4.1";
        try {
            Context context = deviceIdProvider.store;
            versionName = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        String versionCode = "20250117";
        try {
            Context context2 = deviceIdProvider.store;
            versionCode = String.valueOf(context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionCode);
        } catch (Exception ignored) {
        }
        String language = Locale.getDefault().getLanguage();
        String timeZoneName = "GMT+00:00";
        try {
            timeZoneName = TimeZone.getDefault().getDisplayName(false, 0);
        } catch (Throwable ignored) {
        }
        // Total bytes are the block count times the block size of the data partition, e.g.
        // 1,000,000 blocks of 4096 bytes give 4,096,000,000; available bytes use the available
        // block count instead.
        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        long totalBytes = statFs.getBlockCountLong() * blockSizeLong;
        File dataDirectory2 = Environment.getDataDirectory();
        StatFs statFs2 = new StatFs(dataDirectory2.getPath());
        long availableBytes = statFs2.getBlockSizeLong() * statFs2.getAvailableBlocksLong();
        String sdkVersion = String.valueOf(20250117);
        // True only when the system setting firebase.test.lab equals the string true; null or any
        // other value gives false.
        boolean equals = "true".equals(Settings.System.getString(deviceIdProvider.store.getContentResolver(), "firebase.test.lab"));
        return new DeviceInfo(orCreateDeviceId, deviceName, model, osVersion, versionName, versionCode, language, timeZoneName, "Android", this.apiKey, sdkVersion, totalBytes, availableBytes, equals);
    }

    /**
     * Moves buffered tasks to the request queue. Each task is removed before it is submitted, so
     * if two threads flush at once only the one whose remove succeeds submits it, and no task is
     * submitted twice.
     */
    public final void flushPending() {
        CopyOnWriteArrayList pending = this.pendingTasks;
        for (Callable task : (CopyOnWriteArrayList<Callable>) pending) {
            if (pending.remove(task)) {
                this.requestQueue.submit(task);
            }
        }
    }
}

/*
 * Refreshes device status as a Runnable: it fetches the status, saves it as JSON in a private app
 * directory, then installs a new DeviceStatus on the LogClient. An SdkException from the fetch
 * picks the fallback: a FatalException shuts the client's executors down, while any other keeps an
 * existing status or installs DeviceStatus.DEFAULT.
 */
package app.diagnostics;

import app.errors.ErrorReporter;
import app.resolve.ClientHolder;
import app.resolve.StatusJson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.concurrent.ThreadPoolExecutor;

public final class StatusWriter implements Runnable {

    public final FileReader config;
    public final ClientHolder holder;
    public final TaskRunner statusFetcher;
    public final DeviceInfo2 statusRequest;
    public final SdkConfig writerState;



    public StatusWriter(TaskRunner statusFetcher, DeviceInfo2 statusRequest, FileReader config, ClientHolder holder, SdkConfig writerState) {
        this.statusFetcher = statusFetcher;
        this.statusRequest = statusRequest;
        this.config = config;
        this.holder = holder;
        this.writerState = writerState;
    }

    @Override
    public final void run() {
        ClientHolder holder = this.holder;

        try {

            TaskRunner fetcher = this.statusFetcher;
            DeviceInfo2 input = this.statusRequest;
            DeviceStatus status = fetcher.fetchStatus(input.id, input, config.load(true));

            SdkConfig writer = writerState;
            writer.getClass();

            // Context.getDir with mode 0 (private) creates the directory when it is missing.
            File folder = writer.context.getDir("bugfender", 0);

            File file = new File(folder, "device_status.json");
            String json = StatusJson.serialize(status);

            try (Writer w = new FileWriter(file)) {
                w.write(json);
            } catch (IOException e) {
                ErrorReporter.report(e);
            }

            holder.getClass();

            LogClient sdk = (LogClient) holder.client;

            boolean flag = status.active;
            int count = status.count;
            boolean verbose = status.verbose;

            DeviceStatus copy = new DeviceStatus(count, flag, verbose);
            sdk.deviceStatus = copy;

        } catch (SdkException error) {

            holder.getClass();
            LogClient sdk = (LogClient) holder.client;

            if (error instanceof FatalException) {
                ThreadPoolExecutor exec = sdk.requestQueue.executor;
                if (exec != null) {
                    exec.shutdown();
                }
                // The request executor's shutdown lets tasks already queued finish but rejects new
                // ones.
                sdk.ioExecutor.shutdown();
                sdk.scheduler.shutdown();

            } else {

                // A status set earlier is kept; the default applies only when none exists yet.
                if (sdk.deviceStatus == null) {
                    sdk.deviceStatus = DeviceStatus.DEFAULT;
                }
            }
        }
    }
}

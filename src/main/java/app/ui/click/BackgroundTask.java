/*
 * Runs one of two background jobs chosen by kind, and casts its four untyped slots to different
 * types for each job. Kind 0 downloads an offline Widevine license for the first period of a DASH
 * manifest. It stores the key set id, Base64 encoded, in the streaming activity's shared
 * preferences. Any other kind looks up a transport backend by the event's backend name, decorates
 * the payload and hands a PersistEventTask to the scheduler's synchronization guard. It reports
 * success or failure through the schedule callback. Callers must put objects of the matching types
 * in each slot, or the casts throw ClassCastException.
 */
package app.ui.click;

import android.net.Uri;
import android.util.Base64;

import backends.Backend;

import callbacks.ScheduleCallback;

import com.tornevo.core.activity.StreamingActivity;

import helper.DownloadHelper;

import java.io.IOException;
import java.util.Objects;
import java.util.logging.Logger;

import com.google.android.exoplayer2.source.dash.DashUtil;
import scheduling.EventScheduler;
import scheduling.PersistEventTask;
import com.google.android.exoplayer2.upstream.DataSource;
import transport.EventContext;
import transport.TransportEvent;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the job in run: 0 is the DRM license download, and every other value is the event
     * scheduling path.
     */
    public final int kind;
    public final Object target;
    public final Object input;
    public final Object callback;
    public final Object extra;

    @Override
    public final void run() {

        int kind = this.kind;
        switch (kind) {
            case 0: {
                BaseActivity activity = (StreamingActivity) this.target;
                String drmLicenseUrl = (String) input;
                DataSource.Factory dataSourceFactory = (DataSource.Factory) callback;
                Uri uri = (Uri) extra;
                int defaultIndex = StreamingActivity.defaultIndex;
                Objects.requireNonNull(activity);
                try {
                    com.google.android.exoplayer2.drm.OfflineLicenseHelper drmSessionManagerThread = com.google.android.exoplayer2.drm.OfflineLicenseHelper.newWidevineInstance(drmLicenseUrl, dataSourceFactory, new com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher());
                    DataSource dataSource = dataSourceFactory.createDataSource();
                    // Loads the manifest once, takes period 0 and reads a format with DRM init
                    // data from it. A null format means nothing is downloaded and nothing is
                    // stored.
                    com.google.android.exoplayer2.Format format = DashUtil.loadFormatWithDrmInitData(dataSource, DashUtil.loadManifest(dataSource, uri).getPeriod(0));
                    if (format != null) {
                        byte[] offlineLicenseKeySetId;
                        synchronized (drmSessionManagerThread) {
                            DownloadHelper.checkArgument(format.drmInitData != null);
                            offlineLicenseKeySetId = drmSessionManagerThread.downloadLicense(format);
                        }
                        // The returned key set id is stored as Base64 text under DRM_LICENSE_DATA.
                        // apply commits to memory at once and writes to disk asynchronously.
                        String licenseData = Base64.encodeToString(offlineLicenseKeySetId, Base64.DEFAULT);
                        activity.sharedPreferences.edit().putString("DRM_LICENSE_DATA", licenseData).apply();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                EventScheduler scheduler = (EventScheduler) this.target;
                EventContext event = (EventContext) input;
                ScheduleCallback callback = (ScheduleCallback) this.callback;
                TransportEvent payload = (TransportEvent) extra;
                Logger logger = EventScheduler.LOGGER;
                Objects.requireNonNull(scheduler);
                try {
                    // A null backend from the registry is reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    Backend encoder = scheduler.backendRegistry.get(event.getBackendName());
                    if (encoder == null) {
                        String message = String.format("Transport backend '%s' is not registered", event.getBackendName());
                        EventScheduler.LOGGER.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        TransportEvent decoratedPayload = encoder.decorate(payload);
                        // The persist task is handed to the guard before the callback receives
                        // null, so success is only reported after that hand-off.
                        scheduler.synchronizationGuard.execute(new PersistEventTask(scheduler, event, decoratedPayload));
                        callback.onScheduled(null);
                    }
                } catch (Exception e) {
                    EventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                }
            }
        }
    }

    /**
     * Argument order is target, input, callback, extra, then kind; what each slot must hold
     * depends on kind, as the casts in run show.
     */
    public BackgroundTask(Object target, Object input, Object callback, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.input = input;
        this.callback = callback;
        this.extra = extra;
    }
}

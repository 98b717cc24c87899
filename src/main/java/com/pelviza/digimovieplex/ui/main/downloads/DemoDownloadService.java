/*
 * Runs ExoPlayer downloads as a foreground service that shows a progress notification under ID 1
 * and posts a separate notification when a download completes or fails. The DownloadService base
 * calls getDownloadManager to get the manager, which this class gives a
 * TerminalStateNotificationHelper as listener. The base also calls getScheduler, which supplies a
 * PlatformScheduler on API 21 and above, and getForegroundNotification while downloads run. That
 * last method also copies the first download's progress into the static downloadPercentage, which
 * other code can read.
 */
package com.pelviza.digimovieplex.ui.main.downloads;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.Nullable;

import com.pelviza.digimovieplex.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

/**
 * A {@link DownloadService} for tracking demo downloads.
 */
public class DemoDownloadService extends DownloadService {

    /**
     * Written only by getForegroundNotification and shared across the process. It keeps its last
     * value when the list is empty, so a value of 42.5 stays 42.5 after the final download leaves
     * the list.
     */
    public static float downloadPercentage;
    private static final int JOB_ID = 1;
    private static final int FOREGROUND_NOTIFICATION_ID = 1;

    public DemoDownloadService() {
        super(
                FOREGROUND_NOTIFICATION_ID,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                /* channelDescriptionResourceId= */ 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        DownloadManager downloadManager = DemoUtil.getDownloadManager( /* context= */ this);
        DownloadNotificationHelper downloadNotificationHelper = DemoUtil.getDownloadNotificationHelper( /* context= */ this);
        // Terminal notifications start at FOREGROUND_NOTIFICATION_ID + 1, which is 2, so they
        // never replace the progress notification. Each call to this method registers one more
        // listener on the manager.
        downloadManager.addListener(
                new TerminalStateNotificationHelper(
                        this, downloadNotificationHelper, FOREGROUND_NOTIFICATION_ID + 1));
        return downloadManager;
    }

    @Nullable
    @Override
    protected PlatformScheduler getScheduler() {
        // PlatformScheduler is built on JobScheduler, which exists from API 21 on. Below that,
        // null is returned and no scheduler is used.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // Only the first download's progress is kept, so with several downloads active the value
        // tracks just downloads.get(0).
        if (downloads.size() > 0) {
            downloadPercentage = downloads.get(0).getPercentDownloaded();
        }
        return DemoUtil.getDownloadNotificationHelper( /* context= */ this)
                .buildProgressNotification(
                        /* context= */ this,
                        /* smallIcon= */ R.drawable.ic_download,
                        /* contentIntent= */ null,
                        /* message= */ null,
                        downloads);
    }

    private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

        private final Context context;
        private final DownloadNotificationHelper notificationHelper;

        private int nextNotificationId;

        public TerminalStateNotificationHelper(
                Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
            // The application context is kept so the listener holds no reference to the service
            // instance.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            nextNotificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged(
                DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
            Notification notification;
            // The request's custom data bytes are decoded as UTF-8 and shown as the notification's
            // message text.
            if (download.state == Download.STATE_COMPLETED) {
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                context,
                                R.drawable.ic_baseline_check_circle,
                                /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
            } else if (download.state == Download.STATE_FAILED) {
                notification =
                        notificationHelper.buildDownloadFailedNotification(
                                context,
                                R.drawable.ic_back,
                                /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
            } else {
                // Any other state posts nothing and leaves the ID counter unchanged.
                return;
            }
            // The post-increment gives each terminal event its own ID (2, 3, 4 and so on), so
            // earlier notifications stay visible instead of being overwritten.
            NotificationUtil.setNotification(context, nextNotificationId++, notification);
        }
    }

}

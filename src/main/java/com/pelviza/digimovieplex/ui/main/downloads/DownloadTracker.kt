/*
 * Mirrors the download manager's downloads in a map keyed by content URI. The map is filled once
 * from the download index at construction and kept current through a manager listener.
 * toggleDownload reads that map to choose between a remove command and a new
 * StartDownloadDialogHelper. The helper prepares a DownloadHelper, shows TrackSelectionDialog when
 * there is a choice, and sends an add command built from the chosen tracks. Creating a helper
 * releases the previous one first. Commands reach DemoDownloadService as intents, so the map
 * changes only when the manager later reports back.
 */
package com.pelviza.digimovieplex.ui.main.downloads

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.pelviza.digimovieplex.R
import java.io.IOException

/** Keeps the state of every download and starts, removes, pauses or resumes them through DemoDownloadService. */
class DownloadTracker(
    context: Context,
    private val httpDataSourceFactory: HttpDataSource.Factory,
    downloadManager: DownloadManager
) {
    /**
     * Stored as the application context so this object does not hold on to whatever Context the
     * caller passed in; service commands and Toasts all use it.
     */
    private val context: Context = context.applicationContext
    /**
     * Updated in place on every change, so each entry holds the newest state the manager reported
     * for that URI.
     */
    private val downloads = HashMap<Uri, Download>()
    /**
     * The helper from the most recent toggle that began a new download, kept so the next such
     * toggle can release it.
     */
    private var startDownloadDialogHelper: StartDownloadDialogHelper? = null

    init {
        // Registered before the index is read, so changes reported after registration also reach
        // the map.
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(
                downloadManager: DownloadManager, download: Download, finalException: Exception?
            ) {
                // Keyed by the request URI, the same key toggleDownload looks up from the
                // MediaItem's playback URI.
                downloads[download.request.uri] = download
            }

            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                downloads.remove(download.request.uri)
            }
        })
        // Seeds the map with downloads already stored in the index; use closes the cursor even if
        // reading throws.
        try {
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) downloads[cursor.download.request.uri] = cursor.download
            }
        } catch (e: IOException) {
            // After a failed query the map holds only what the listener adds, so an existing
            // download looks absent until the manager reports on it.
            Log.w(TAG, "Failed to query downloads", e)
        }
    }

    /** Removes the item's download if there is one, else prepares it and asks which tracks to download. */
    fun toggleDownload(
        fragmentManager: FragmentManager, mediaItem: MediaItem?, renderersFactory: RenderersFactory?
    ) {
        // Items without a playback URI are ignored, since the URI is the only key the map has.
        val uri = mediaItem?.playbackProperties?.uri ?: return
        val download = downloads[uri]
        // A failed download counts as absent, so toggling it opens the download flow again instead
        // of removing it; a queued, running or completed download is removed.
        if (download != null && download.state != Download.STATE_FAILED) {
            // The final false sends the command without asking for a foreground service; the entry
            // leaves the map only when onDownloadRemoved fires.
            DownloadService.sendRemoveDownload(
                context, DemoDownloadService::class.java, download.request.id, false
            )
        } else {
            // Releasing the previous helper stops its preparation and dismisses any dialog it
            // still shows, so two download dialogs never stack.
            startDownloadDialogHelper?.release()
            startDownloadDialogHelper = StartDownloadDialogHelper(
                fragmentManager,
                DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, httpDataSourceFactory),
                mediaItem
            )
        }
    }

    /**
     * Pauses every download the service manages; there is no per-item variant.
     */
    fun pauseDownload() {
        DownloadService.sendPauseDownloads(context, DemoDownloadService::class.java, false)
    }

    /**
     * Resumes all downloads, including those paused through pauseDownload.
     */
    fun resumeDownload() {
        DownloadService.sendResumeDownloads(context, DemoDownloadService::class.java, false)
    }

    /**
     * Drives one download request: it prepares the DownloadHelper in init, shows the track dialog
     * when there is a choice and sends the add command.
     */
    private inner class StartDownloadDialogHelper(
        private val fragmentManager: FragmentManager,
        private val downloadHelper: DownloadHelper,
        private val mediaItem: MediaItem
    ) : DownloadHelper.Callback, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        /**
         * Both stay null when onPrepared starts the download directly; onClick returns early
         * without them.
         */
        private var trackSelectionDialog: TrackSelectionDialog? = null
        private var mappedTrackInfo: MappedTrackInfo? = null

        init {
            // Preparation runs asynchronously; its result arrives in onPrepared or onPrepareError.
            downloadHelper.prepare(this)
        }

        fun release() {
            downloadHelper.release()
            trackSelectionDialog?.dismiss()
        }

        override fun onPrepared(helper: DownloadHelper) {
            // Zero periods leaves nothing to choose, so the request is sent at once with the
            // helper's default selection and the helper is released.
            if (helper.periodCount == 0) {
                startDownload()
                downloadHelper.release()
                return
            }
            // Only the first period's mapped tracks feed the dialog, although onClick applies the
            // choice to every period.
            val info = helper.getMappedTrackInfo(0)
            // If no renderer has video, audio or text tracks, the dialog would have no tabs, so
            // the download starts without asking.
            if (!TrackSelectionDialog.willHaveContent(info)) {
                startDownload()
                downloadHelper.release()
                return
            }
            mappedTrackInfo = info
            // Adaptive selections are off and multiple overrides are on, so several tracks per
            // renderer can be ticked for download; this helper listens for both the click and the
            // dismissal.
            trackSelectionDialog = TrackSelectionDialog.createForMappedTrackInfoAndParameters(
                R.string.exo_download_description, info,
                DownloadHelper.getDefaultTrackSelectorParameters(context),
                allowAdaptiveSelections = false, allowMultipleOverrides = true,
                onClickListener = this, onDismissListener = this
            ).also { it.show(fragmentManager, null) }
        }

        /**
         * Shows a generic error and logs it; the helper is not released here and stays until the
         * next toggle releases it.
         */
        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            Toast.makeText(context, R.string.msg_something_went_wrong, Toast.LENGTH_LONG).show()
            Log.e(TAG, "Failed to start download", e)
        }

        /**
         * Runs from the dialog's OK button. For each period the old selections are cleared and
         * each renderer not marked disabled gets that tab's overrides; renderers without a tab
         * report enabled with an empty override list.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val info = mappedTrackInfo ?: return
            val selection = trackSelectionDialog ?: return
            val parameters = DownloadHelper.getDefaultTrackSelectorParameters(context)
            for (period in 0 until downloadHelper.periodCount) {
                downloadHelper.clearTrackSelections(period)
                for (i in 0 until info.rendererCount) {
                    if (!selection.getIsDisabled(i)) {
                        downloadHelper.addTrackSelectionForSingleRenderer(
                            period, i, parameters, selection.getOverrides(i)
                        )
                    }
                }
            }
            // The dialog dismisses itself after this listener returns, which releases the helper
            // through onDismiss.
            startDownload()
        }

        /**
         * Reached after OK or Cancel alike, so the helper of a shown dialog is released here
         * unless release got to it first.
         */
        override fun onDismiss(dialog: DialogInterface?) {
            trackSelectionDialog = null
            downloadHelper.release()
        }

        private fun startDownload() {
            // Falls back to the URI string; the playback URI is non-null because toggleDownload
            // returns early without one. The UTF-8 bytes of the title become the request's data.
            val title = mediaItem.mediaMetadata.title?.toString()
                ?: mediaItem.playbackProperties!!.uri.toString()
            val request = downloadHelper.getDownloadRequest(Util.getUtf8Bytes(title))
            DownloadService.sendAddDownload(context, DemoDownloadService::class.java, request, false)
        }
    }

    companion object {
        private const val TAG = "DownloadTracker"
    }
}

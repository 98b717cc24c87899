/*
 * Holds process-wide ExoPlayer download and playback objects, each created lazily on first request
 * and then reused. The DownloadManager writes into the same SimpleCache that the playback data
 * source reads from. Playback reads from that cache without writing back, and falls back to the
 * network when reading the cache fails. The DownloadManager, the tracker and playback share one
 * HTTP factory and one database provider. Getters synchronize on the object, and the private
 * getters they call re-enter the same lock, so each object is built at most once.
 */
package com.pelviza.digimovieplex.ui.main.downloads

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors

/** One download manager, cache, database and tracker per process, built on first use. */
object DemoUtil {
    /**
     * Passed to DownloadNotificationHelper as the channel id for download notifications.
     */
    const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"
    private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"

    /**
     * Each field stays null until its getter first runs and is never reset afterwards.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var databaseProvider: DatabaseProvider? = null
    private var downloadCache: Cache? = null
    private var downloadManager: DownloadManager? = null
    private var downloadTracker: DownloadTracker? = null
    private var downloadNotificationHelper: DownloadNotificationHelper? = null

    /** No decoder extension is bundled, so only the platform decoders are used. */
    @JvmStatic
    fun useExtensionRenderers(): Boolean = false

    @JvmStatic
    fun buildRenderersFactory(context: Context?, preferExtensionRenderer: Boolean): RenderersFactory {
        // The branches are tried top down. Because useExtensionRenderers returns false, the first
        // always matches: even with preferExtensionRenderer true, the mode is
        // EXTENSION_RENDERER_MODE_OFF.
        val mode = when {
            !useExtensionRenderers() -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
            preferExtensionRenderer -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            else -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        }
        // A null context throws NullPointerException here; the factory gets the application
        // context, not the caller's context.
        return DefaultRenderersFactory(context!!.applicationContext).setExtensionRendererMode(mode)
    }

    /**
     * One HTTP factory instance serves as the playback upstream, the download source and the
     * tracker's source.
     */
    @Synchronized
    private fun getHttpDataSourceFactory(): HttpDataSource.Factory =
        httpDataSourceFactory ?: DefaultHttpDataSource.Factory().also { httpDataSourceFactory = it }

    /** Reads downloaded media from the download cache and everything else from the network. */
    @JvmStatic
    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory =
        dataSourceFactory ?: CacheDataSource.Factory()
            .setCache(getDownloadCache(context))
            .setUpstreamDataSourceFactory(
                DefaultDataSourceFactory(context.applicationContext, getHttpDataSourceFactory())
            )
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .also { dataSourceFactory = it }

    /**
     * Built once with the application context and the channel id above; later calls return that
     * instance whatever context they pass.
     */
    @JvmStatic
    @Synchronized
    fun getDownloadNotificationHelper(context: Context): DownloadNotificationHelper =
        downloadNotificationHelper
            ?: DownloadNotificationHelper(context.applicationContext, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
                .also { downloadNotificationHelper = it }

    /**
     * Not synchronized itself; the synchronized call before it sets downloadManager, which is
     * never cleared, so the !! cannot fail once it returns.
     */
    @JvmStatic
    fun getDownloadManager(context: Context): DownloadManager {
        ensureDownloadManagerInitialized(context)
        return downloadManager!!
    }

    /**
     * The tracker is assigned in the same locked block as the manager, so it is non-null whenever
     * the manager is.
     */
    @JvmStatic
    fun getDownloadTracker(context: Context): DownloadTracker {
        ensureDownloadManagerInitialized(context)
        return downloadTracker!!
    }

    /**
     * The cache lives in a downloads folder under downloadDirectory. NoOpCacheEvictor never
     * evicts, so downloaded media stays until it is removed. Keeping a single instance matters
     * because SimpleCache does not allow two instances on one folder at once.
     */
    @Synchronized
    private fun getDownloadCache(context: Context): Cache =
        downloadCache ?: SimpleCache(
            File(downloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY),
            NoOpCacheEvictor(),
            getDatabaseProvider(context)
        ).also { downloadCache = it }

    @Synchronized
    private fun ensureDownloadManagerInitialized(context: Context) {
        // Checking under the lock means concurrent first calls build only one manager and one
        // tracker.
        if (downloadManager == null) {
            // The manager shares the database provider, cache and HTTP factory with playback, and
            // hands its download work to a fixed pool of six threads.
            val manager = DownloadManager(
                context.applicationContext,
                getDatabaseProvider(context),
                getDownloadCache(context),
                getHttpDataSourceFactory(),
                Executors.newFixedThreadPool(6)
            )
            downloadManager = manager
            // The tracker receives the context as passed, not its application context.
            downloadTracker = DownloadTracker(context, getHttpDataSourceFactory(), manager)
        }
    }

    /**
     * One ExoDatabaseProvider backs both the cache index and the manager's download index.
     */
    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider =
        databaseProvider ?: ExoDatabaseProvider(context.applicationContext).also { databaseProvider = it }

    /**
     * getExternalFilesDir(null) returns null when external storage is unavailable; in that case
     * internal filesDir is used. Its only caller is getDownloadCache, which runs under the lock.
     */
    private fun downloadDirectory(context: Context): File =
        context.getExternalFilesDir(null) ?: context.filesDir
}

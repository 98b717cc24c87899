/*
 * Flattens a list of media items into numbered extras, a count plus uri_, mime_type_ and title_
 * keys suffixed with the item index, and rebuilds them in the same order; PlayerActivity reads
 * what addToIntent wrote.
 */
package com.pelviza.digimovieplex.ui.main.downloads

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

/** Writes media items into an Intent's extras and reads them back. */
object IntentUtil {
    /**
     * Public key for a Boolean extra that PlayerActivity reads; the other keys stay private to
     * this encoding.
     */
    const val PREFER_EXTENSION_DECODERS_EXTRA = "prefer_extension_decoders"
    private const val COUNT_EXTRA = "media_item_count"
    private const val URI_EXTRA = "uri_"
    private const val MIME_TYPE_EXTRA = "mime_type_"
    private const val TITLE_EXTRA = "title_"

    @JvmStatic
    fun addToIntent(mediaItems: List<MediaItem>, intent: Intent) {
        // The count bounds the read loop and items are numbered from 0; two items give uri_0 and
        // uri_1 with count 2.
        intent.putExtra(COUNT_EXTRA, mediaItems.size)
        mediaItems.forEachIndexed { i, item ->
            val properties = item.playbackProperties!!
            intent.putExtra(URI_EXTRA + i, properties.uri.toString())
            intent.putExtra(MIME_TYPE_EXTRA + i, properties.mimeType)
            intent.putExtra(TITLE_EXTRA + i, item.mediaMetadata.title?.toString())
        }
    }

    /**
     * Without a count extra the result is empty, which PlayerActivity treats as an error and
     * closes.
     */
    @JvmStatic
    fun createMediaItemsFromIntent(intent: Intent): List<MediaItem> =
        (0 until intent.getIntExtra(COUNT_EXTRA, 0)).map { i ->
            MediaItem.Builder()
                .setUri(Uri.parse(intent.getStringExtra(URI_EXTRA + i)))
                .setMimeType(intent.getStringExtra(MIME_TYPE_EXTRA + i))
                .setMediaMetadata(
                    MediaMetadata.Builder().setTitle(intent.getStringExtra(TITLE_EXTRA + i)).build()
                )
                .build()
        }
}

/*
 * Holds the URI, downloaded flag, title and image of one offline video.
 */
package com.pelviza.digimovieplex.ui.main.downloads

data class OfflineVideoModel(

        val uri: String,
        val isDownloaded: Boolean,
        val title: String,
        val image: String
)

/*
 * Describes one video in a sports category as read from JSON, each field bound by Gson to its
 * snake_case key, and joins its optional genre names into one display string.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only artists, genres and subscription lack defaults, so building this directly must supply them;
 * artists and genres may be null.
 */
data class CategoryVideosItem(
    @field:SerializedName("parental_rating")
    val parentalRating: String = "",

    @field:SerializedName("primary_language")
    val primary_language: String = "",

    @field:SerializedName("category_slug")
    val category_slug: String = "",

    @field:SerializedName("horizontal_image")
    val horizontalImage: String = "",

    @field:SerializedName("artists")
    val artists: ArrayList<CategoryArtistsItem>?,

    @field:SerializedName("director")
    val director: String = "",

    @field:SerializedName("genres")
    val genres: ArrayList<CategoryGenresItem>?,


    @field:SerializedName("share_url")
    val shareUrl: String = "",

    @field:SerializedName("description")
    val description: String = "",

    @field:SerializedName("vertical_image")
    val verticalImage: String = "",

    @field:SerializedName("id")
    val id: Int = 0,

    @field:SerializedName("title")
    val title: String = "",

    @field:SerializedName("year_of_production")
    val yearOfProduction: String = "",

    @field:SerializedName("slug")
    val slug: String = "",

    @field:SerializedName("brightcove_id")
    val brightCoveId: String = "",

    @field:SerializedName("subscription")
    val subscription: Boolean,

    @field:SerializedName("brightcove_trailer_id")
    val brightCoveTrailerId: String = "",

    @field:SerializedName("trailer")
    val trailer: String = ""

) {
    fun getGenresNames(): String {
        val gns = StringBuilder()
        // A null list skips the loop and yields an empty string, as does an empty list.
        if (genres != null) {
            for (index in genres.indices) {
                gns.append(genres[index].name)
                // The separator follows every name but the last: genres A, B, C give "A, B, C",
                // and one genre gives just its name.
                if (index != genres.size - 1) gns.append(", ")
            }
        }
        return gns.toString()
    }
}

/*
 * Holds one video's details as read by Gson from JSON keys given in each SerializedName, such as
 * ratings, images, credits, trailer and player IDs, and a favourite flag. Two helper methods turn
 * the nullable genre and artist lists into single display strings.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class TopVideo(
    @SerializedName("parental_rating")
    val parentalRating: String = "",

    @SerializedName("horizontal_image")
    val horizontalImage: String = "",

    @SerializedName("artists")
    val artists: ArrayList<CategoryArtistsItem>?,

    @SerializedName("director")
    val director: String = "",

    @SerializedName("primary_language")
    val primaryLanguage: String? = "",

    @SerializedName("genres")
    val genres: ArrayList<VideoGenresItem>?,

    @SerializedName("share_url")
    val shareUrl: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("vertical_image")
    val verticalImage: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("trailer")
    val trailer : String = "",

    @SerializedName("year_of_production")
    val yearOfProduction: String?,

    @SerializedName("slug")
    val slug: String = "",

    @SerializedName("brightcove_id")
    val brightCoveId: String = "",

    @SerializedName("brightcove_trailer_id")
    val brightCoveTrailerId: String = "",

    @SerializedName("trailer_image")
    val trailer_image: String = "",

    @SerializedName("is_favourite")
    val is_favourite: Boolean = false
) {
    /**
     * Joins each genre's name in list order, putting ", " between entries. For example, genres
     * named Drama and Action give "Drama, Action". A null or empty list gives an empty string.
     */
    fun getGenresNames():String{
      val stringBuilder = StringBuilder()
        if(genres!=null){
          for(i in genres.indices){
              stringBuilder.append(genres[i].name)
              // The separator is left out after the last index, so the result never ends with a
              // trailing comma.
              if(i!=genres.size-1){
                  stringBuilder.append(", ")
              }
          }
        }
        return stringBuilder.toString()
    }
    /**
     * Uses the same joining rule as getGenresNames, but over artists. A single artist gives just
     * that name, and a null list gives "".
     */
    fun getArtistNames():String{
        val stringBuilder = StringBuilder()
        if(artists!=null){
            for(i in artists.indices){
                stringBuilder.append(artists[i].name)
                if(i!=artists.size-1){
                    stringBuilder.append(", ")
                }
            }
        }
        return stringBuilder.toString()
    }
}

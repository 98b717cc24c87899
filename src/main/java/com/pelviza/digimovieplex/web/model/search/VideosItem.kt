/*
 * Holds one video entry from a search response, as Gson reads it from JSON. Each
 * `@field:SerializedName` puts the annotation on the Java field behind the property, so Gson
 * matches the snake_case JSON key to that field rather than to the Kotlin name. The nested
 * "video_category" object is parsed into `VideoCategory` in the same pass. Nothing here transforms
 * or checks values: callers get the raw server strings and numeric codes.
 */
package com.pelviza.digimovieplex.web.model.search

import com.google.gson.annotations.SerializedName

/**
 * When the class is built from Kotlin code, every argument but `videoCategory` may be left out and
 * falls back to "" or 0; `videoCategory` has no default, so it must always be given. Gson reads a
 * quoted or unquoted JSON number into an Int field, and turns a JSON number into text for a String
 * field, so "season": 5 yields "5". Flags such as `isTrailer` or `dualAudio` are Ints, so a JSON
 * true or false there fails to parse. The generated `equals`, `hashCode` and `copy` cover every
 * field, so two items are equal only when all fields match.
 */
data class VideosItem(

	@field:SerializedName("tv_file")
	val tvFile: String = "",

	@field:SerializedName("language_code")
	val language_code: String = "",

	@field:SerializedName("title_bng")
	val titleBng: String = "",

	@field:SerializedName("video_category_id")
	val videoCategoryId: Int = 0,

	@field:SerializedName("episode")
	val episode: String = "",

	@field:SerializedName("trailer_file")
	val trailerFile: String = "",

	@field:SerializedName("type")
	val type: Int = 0,

	@field:SerializedName("audio_language")
	val audioLanguage: String = "",

	@field:SerializedName("points")
	val points: Int = 0,

	@field:SerializedName("brightcove_id")
	val brightcoveId: String = "",

	@field:SerializedName("secondary_label")
	val secondaryLabel: String = "",

	@field:SerializedName("video_category")
	val videoCategory: VideoCategory,

	@field:SerializedName("show_next_in_min")
	val showNextInMin: String = "",

	@field:SerializedName("season")
	val season: String = "",

	@field:SerializedName("show_next_in_sec")
	val showNextInSec: String = "",

	@field:SerializedName("id")
	val id: Int = 0,

	@field:SerializedName("vertical_image")
	val verticalImage: String = "",

	@field:SerializedName("cover_image")
	val coverImage: String = "",

	@field:SerializedName("preferred_image")
	val preferredImage: Int = 0,

	@field:SerializedName("slug")
	val slug: String = "",

	@field:SerializedName("description_bng")
	val descriptionBng: String = "",

	@field:SerializedName("order")
	val order: Int = 0,

	@field:SerializedName("web_file")
	val webFile: String = "",

	@field:SerializedName("trailer_file_tv")
	val trailerFileTv: String = "",

	@field:SerializedName("meta_title")
	val metaTitle: String = "",

	@field:SerializedName("category_season_id")
	val categorySeasonId: Int = 0,

	@field:SerializedName("director")
	val director: String = "",

	@field:SerializedName("primary_language")
	val primaryLanguage: String = "",

	@field:SerializedName("cobalt_video")
	val cobaltVideo: String = "",

	@field:SerializedName("brightcove_trailer_id")
	val brightcoveTrailerId: String = "",

	@field:SerializedName("year_of_production")
	val yearOfProduction: String = "",

	@field:SerializedName("category_order")
	val categoryOrder: Int = 0,

	@field:SerializedName("trailer_text")
	val trailerText: String = "",

	@field:SerializedName("meta_description")
	val metaDescription: String = "",

	@field:SerializedName("parental_rating")
	val parentalRating: String = "",

	@field:SerializedName("video_link")
	val videoLink: String = "",

	@field:SerializedName("rollover_image")
	val rolloverImage: String = "",

	@field:SerializedName("primary_label")
	val primaryLabel: String = "",

	@field:SerializedName("meta_keyword")
	val metaKeyword: String = "",

	@field:SerializedName("expanded_banner")
	val expandedBanner: String = "",

	@field:SerializedName("excerpt")
	val excerpt: String = "",

	@field:SerializedName("tv_background")
	val tvBackground: String = "",

	@field:SerializedName("publish_date")
	val publishDate: String = "",

	@field:SerializedName("dual_audio")
	val dualAudio: Int = 0,

	@field:SerializedName("cobalt_trailer")
	val cobaltTrailer: String = "",

	@field:SerializedName("description")
	val description: String = "",

	@field:SerializedName("created_at")
	val createdAt: String = "",

	@field:SerializedName("duration_per_episode")
	val durationPerEpisode: String = "",

	@field:SerializedName("title")
	val title: String = "",

	@field:SerializedName("is_trailer")
	val isTrailer: Int = 0,

	@field:SerializedName("next_video_id")
	val nextVideoId: Int = 0,

	@field:SerializedName("secondary_file")
	val secondaryFile: String = "",

	@field:SerializedName("mobile_file")
	val mobileFile: String = "",

	@field:SerializedName("horizontal_image")
	val horizontalImage: String = "",

	@field:SerializedName("is_commented")
	val isCommented: Int = 0,

	@field:SerializedName("updated_at")
	val updatedAt: String = "",

	@field:SerializedName("content_type")
	val contentType: String = "",

	@field:SerializedName("dubbend_in_other_language")
	val dubbendInOtherLanguage: String = "",

	@field:SerializedName("mobile_trailer_file")
	val mobileTrailerFile: String = "",

	@field:SerializedName("tv_image")
	val tvImage: String = "",

	@field:SerializedName("skip_duration")
	val skipDuration: String = "",

	@field:SerializedName("video_text")
	val videoText: String = "",

	@field:SerializedName("video_link_type")
	val videoLinkType: Int = 0,

	@field:SerializedName("preview_trailer")
	val previewTrailer: String = "",

	@field:SerializedName("subtitle_type")
	val subtitleType: String = "",

	@field:SerializedName("video_type")
	val videoType: Int = 0,

	@field:SerializedName("og_image")
	val ogImage: String = "",

	@field:SerializedName("skip_start")
	val skipStart: String = "",

	@field:SerializedName("series_order")
	val seriesOrder: Int = 0,

	@field:SerializedName("previous_video_id")
	val previousVideoId: Int = 0
)

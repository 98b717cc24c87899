/*
 * Keeps the app's small pieces of state in one private SharedPreferences file. This includes
 * session values such as tokens, login and subscription flags, cached feed responses, the
 * continue-watching and recent lists, the current song and song list, and the downloaded-video
 * list. Each method looks up the file through getSharedPreferences, so callers only pass a Context
 * and share state through that file rather than through memory. Plain values are stored directly,
 * while objects and lists are written as Gson JSON strings and parsed back on read. List readers
 * fall back to the JSON of an empty list and return an empty list; feed readers fall back to null
 * and return null.
 */
package com.pelviza.digimovieplex.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.pelviza.digimovieplex.ui.main.downloads.OfflineVideoModel
import com.pelviza.digimovieplex.web.model.main.home.ContinueWatchingModel
import com.pelviza.digimovieplex.web.model.main.music.SongsItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Has no instance state; every member sits in the companion object, so callers use
 * Sharedpref.method(context) directly.
 */
class Sharedpref {

    companion object {
        /**
         * Name of the preferences file that every method opens; changing it would open a new,
         * empty file and leave all earlier values unreachable.
         */
        private const val APP_NAME = "Digi Movieplex"

        /**
         * Each key below names one entry in that file; renaming a key leaves the old value stored
         * but unreachable by these methods.
         */
        private const val PREF_SEARCH_COUNT = "search_count"
        private const val PREF_CONTINUE_WATCH = "continue_watch"
        private const val PREF_HOME_FEED = "home_feed"
        private const val PREF_MOVIE_FEED = "movie_feed"
        private const val PREF_SPORTS_FEED = "sports_feed"
        private const val PREF_MUSIC_FEED = "music_feed"
        private const val PREF_RECENT_LIST = "recent_list"
        private const val PREF_USER_TOKEN = "user_token"
        private const val PREF_DEVICE_LOCAL_TOKEN = "user_local_token"
        private const val PREF_FIRST_NAME = "first_name"
        private const val PREF_TEST = "test"
        private const val PREF_USER_EMAIL = "user_email"
        private const val PREF_USER_ID = "user_id"
        private const val PREF_USER_PHONE = "user_phone"
        private const val PREF_SONGS_DETAILS = "songs_details"
        private const val PREF_SONGS_LIST = "songs_list"

        private const val PREF_HOME_PROMO_PLAYED = "home_promo_player"
        private const val PREF_SELECTED_ITEM = "selected_menu_item"
        private const val PREF_MOVIE_PROMO_PLAYED = "movie_promo_played"
        private const val PREF_DOWNLOADED_LIST = "downloaded_list"
        private const val PREF_IS_USER_LOGGED_IN = "is_logged_in"
        private const val PREF_IS_USER_LOGGED_IN_PLAYTOP = "is_logged_in_playtop"
        private const val PREF_USER_SUBSCRIBED = "user_subscribed"
        private const val PREF_LANGUAGE = "user_language"

        private const val PREF_VIDEO_BRIGHTNESS = "video_brightness"

        private const val PREF_USER_REDIRECTION_SUBSCRIBED = "user_redirection_subscribed"

        /**
         * MODE_PRIVATE limits the file to this app, and Android caches the returned object per
         * file name, so repeated lookups on each call are cheap.
         */
        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE)
        }

        /**
         * apply updates the in-memory map at once and writes to disk in the background, so
         * getSearchCount sees the new count immediately; it returns 0 until something is stored.
         */
        fun setSearchCount(count: Int, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putInt(PREF_SEARCH_COUNT, count)
            editor.apply()
        }

        fun getSearchCount(context: Context): Int {
            return getSharedPreferences(context).getInt(PREF_SEARCH_COUNT, 0)
        }

        /**
         * Drops the continue-watching list and the four cached feeds, so the next reads return an
         * empty list or null; tokens, flags and downloads stay in place.
         */
        fun clearTabsFeeds(context: Context) {
            val sharedPrefs = getSharedPreferences(context)

            sharedPrefs.edit().remove(PREF_CONTINUE_WATCH).apply()
            sharedPrefs.edit().remove(PREF_HOME_FEED).apply()
            sharedPrefs.edit().remove(PREF_MOVIE_FEED).apply()
            sharedPrefs.edit().remove(PREF_SPORTS_FEED).apply()
            sharedPrefs.edit().remove(PREF_MUSIC_FEED).apply()
        }

        fun setContinueWatch(context: Context, recent: ArrayList<ContinueWatchingModel>) {
            val editor = getSharedPreferences(context).edit()
            // Serialization runs inside the try, so an IllegalArgumentException only writes a log
            // line and the previously stored list stays unchanged.
            try {
                editor.putString(PREF_CONTINUE_WATCH, Gson().toJson(recent))
                editor.apply()
            } catch (e: IllegalArgumentException){
                Log.v("continue","exception" + e)
            }
        }

        fun getContinueWatch(context: Context): ArrayList<ContinueWatchingModel> {

            // The default passed to getString is Gson's JSON for an empty list, so when nothing
            // has been saved the parse below yields an empty ArrayList rather than null.
            val emptyList = ArrayList<ContinueWatchingModel>()
            val emptyJson = Gson().toJson(emptyList)
            val json = getSharedPreferences(context).getString(PREF_CONTINUE_WATCH, emptyJson)
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // otherwise lose, so Gson builds ContinueWatchingModel objects instead of generic
            // maps.
            val type = object : TypeToken<ArrayList<ContinueWatchingModel>>() {

            }.type

            return Gson().fromJson(json, type)
        }

        /**
         * Stores the whole FeedResponse as one JSON string, replacing any earlier sports feed; the
         * music, movie and home setters below follow the same pattern.
         */
        fun setSportsFeed(context: Context, recent: FeedResponse) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_SPORTS_FEED, Gson().toJson(recent))
            editor.apply()
        }

        fun getSportsFeed(context: Context): FeedResponse? {
            val gson = GsonBuilder().create()

            // With no stored string, getString returns null and Gson's fromJson returns null for
            // null input, so callers must handle a missing cache.
            val res = gson.fromJson(
                getSharedPreferences(context).getString(PREF_SPORTS_FEED, null),
                FeedResponse::class.java
            )

            return res
        }


        fun setMusicFeed(context: Context, recent: FeedResponse) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_MUSIC_FEED, Gson().toJson(recent))
            editor.apply()
        }

        /**
         * Reads back what setMusicFeed wrote, and gives null when the key is absent or was removed
         * by clearTabsFeeds.
         */
        fun getMusicFeed(context: Context): FeedResponse? {
            val gson = GsonBuilder().create()

            val res = gson.fromJson(
                getSharedPreferences(context).getString(PREF_MUSIC_FEED, null),
                FeedResponse::class.java
            )

            return res
        }


        fun setMovieFeed(context: Context, recent: FeedResponse) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_MOVIE_FEED, Gson().toJson(recent))
            editor.apply()
        }


        /**
         * Mirrors setMovieFeed, and gives null until a movie feed is cached again after
         * clearTabsFeeds.
         */
        fun getMovieFeed(context: Context): FeedResponse? {
            val gson = GsonBuilder().create()

            val res = gson.fromJson(
                getSharedPreferences(context).getString(PREF_MOVIE_FEED, null),
                FeedResponse::class.java
            )

            return res
        }

        fun setHomeFeed(context: Context, recent: FeedResponse) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_HOME_FEED, Gson().toJson(recent))
            editor.apply()
        }


        fun getHomeFeed(context: Context): FeedResponse? {
            val gson = GsonBuilder().create()

            val res = gson.fromJson(
                getSharedPreferences(context).getString(PREF_HOME_FEED, null),
                FeedResponse::class.java
            )

            return res
        }

        /**
         * Replaces the stored list with exactly the given one; to append, a caller reads with
         * getRecent, changes the list and writes it back.
         */
        fun setRecent(recent: ArrayList<String>, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_RECENT_LIST, Gson().toJson(recent))
            editor.apply()
        }

        fun getRecent(context: Context): ArrayList<String> {
            val emptyList = ArrayList<String>()
            val emptyJson = Gson().toJson(emptyList)
            val json = getSharedPreferences(context).getString(PREF_RECENT_LIST, emptyJson)
            val type = object : TypeToken<ArrayList<String>>() {}.type

            return Gson().fromJson(json, type)
        }

        fun setFirstName(firstName: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_FIRST_NAME, firstName)
            editor.apply()
        }

        fun getFirstName(context: Context): String? {
            // Falls back to "User" when no name is stored. Passing null to setFirstName removes
            // the key, because putString with null acts as a removal, so the fallback comes back.
            return getSharedPreferences(context).getString(PREF_FIRST_NAME, "User")
        }

        fun setUserToken(token: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_USER_TOKEN, token)
            editor.apply()
        }

        fun getUserToken(context: Context): String? {
            // Returns an empty string rather than null when no token is saved, so callers test for
            // emptiness to detect a missing token.
            return getSharedPreferences(context).getString(PREF_USER_TOKEN, "")
        }

        fun setDeviceLocalToken(token: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_DEVICE_LOCAL_TOKEN, token)
            editor.apply()
        }

        fun getDeviceLocalToken(context: Context): String? {
            return getSharedPreferences(context).getString(PREF_DEVICE_LOCAL_TOKEN, "")
        }

        fun setUserEmail(email: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_USER_EMAIL, email)
            editor.apply()
        }

        fun getUserEmail(context: Context): String? {
            return getSharedPreferences(context).getString(PREF_USER_EMAIL, "")
        }

        fun setUserPhone(token: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_USER_PHONE, token)
            editor.apply()
        }

        fun getUserPhone(context: Context): String? {
            return getSharedPreferences(context).getString(PREF_USER_PHONE, "")
        }

        /**
         * This flag is stored apart from the token, ID and profile keys, so setting it to false
         * leaves those values in place.
         */
        fun setUserLoggedIn(login: Boolean, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putBoolean(PREF_IS_USER_LOGGED_IN, login)
            editor.apply()
        }

        fun isUserLoggedIn(context: Context): Boolean {
            return getSharedPreferences(context).getBoolean(PREF_IS_USER_LOGGED_IN, false)
        }

        fun setUserLoggedInPlaytop(login: Boolean, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putBoolean(PREF_IS_USER_LOGGED_IN_PLAYTOP, login)
            editor.apply()
        }

        /**
         * Separate key from isUserLoggedIn; either flag can be true while the other is false, and
         * both read false until set.
         */
        fun isUserLoggedInPlaytop(context: Context): Boolean {
            return getSharedPreferences(context).getBoolean(PREF_IS_USER_LOGGED_IN_PLAYTOP, false)
        }

        fun setUserSubscribed(subscribed: Boolean, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putBoolean(PREF_USER_SUBSCRIBED, subscribed)
            editor.apply()
        }

        fun isUserSubscribed(context: Context): Boolean {
            return getSharedPreferences(context).getBoolean(PREF_USER_SUBSCRIBED, false)
        }

        fun setUserID(token: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_USER_ID, token)
            editor.apply()
        }

        fun getUserID(context: Context): String? {
            return getSharedPreferences(context).getString(PREF_USER_ID, "")
        }

        fun setVersion(version: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            // Uses the literal key "version" rather than a companion constant, so any other access
            // must spell it exactly the same.
            editor.putString("version", version)
            editor.apply()
        }

        fun getVersion(context: Context): String? {
            return getSharedPreferences(context).getString("version", "")
        }

        fun setCurrentSong(context: Context, songsItem: SongsItem) {
            val gson = Gson()
            val editor = getSharedPreferences(context).edit()

            // Only one song is kept; each call overwrites the previous one with this item's JSON.
            editor.putString(PREF_SONGS_DETAILS, gson.toJson(songsItem))
            editor.apply()
        }

        fun getCurrentSong(context: Context): SongsItem {
            val gson = Gson()
            // A saved song is parsed into a new SongsItem, so changes to the returned object are
            // not persisted until setCurrentSong runs again.
            return gson.fromJson(
                getSharedPreferences(context).getString(PREF_SONGS_DETAILS, ""),
                SongsItem::class.java
            )
        }

        fun setSongsList(context: Context, songsList: List<SongsItem>) {
            val gson = Gson()
            val editor = getSharedPreferences(context).edit()

            // The list is stored as a JSON array in order, so getSongsList returns the items in
            // the same order.
            editor.putString(PREF_SONGS_LIST, gson.toJson(songsList))
            editor.apply()
        }

        fun getSongsList(context: Context): List<SongsItem> {
            val gson = Gson()
            val type = object : TypeToken<List<SongsItem>>() {

            }.type

            return gson.fromJson(
                getSharedPreferences(context).getString(PREF_SONGS_LIST, ""),
                type
            )
        }

        fun setHomePromoPlayed(homePromoPlayed: Boolean, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putBoolean(PREF_HOME_PROMO_PLAYED, homePromoPlayed)
            editor.apply()
        }

        /**
         * getBoolean never yields null here, so the nullable return type only widens the type; the
         * value reads false until setHomePromoPlayed(true) runs.
         */
        fun isHomePromoPlayed(context: Context): Boolean? {
            return getSharedPreferences(context).getBoolean(PREF_HOME_PROMO_PLAYED, false)
        }

        /**
         * Writes PREF_MOVIE_PROMO_PLAYED, a key separate from the home promo flag, even though its
         * parameter name matches the home setter's.
         */
        fun setMoviePromoPlayed(homePromoPlayed: Boolean, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putBoolean(PREF_MOVIE_PROMO_PLAYED, homePromoPlayed)
            editor.apply()
        }

        fun isMoviePromoPlayed(context: Context): Boolean? {
            return getSharedPreferences(context).getBoolean(PREF_MOVIE_PROMO_PLAYED, false)
        }


        fun getLanguage(context: Context): String? {
            return getSharedPreferences(context).getString(PREF_LANGUAGE, "")
        }

        fun setLanguage(lang: String?, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_LANGUAGE, lang)
            editor.apply()
        }

        /**
         * Read-modify-write: loads the stored list, appends the video only when no element equal
         * to it is present, then writes the whole list back. For example, with [A, B] stored,
         * adding C stores [A, B, C], and adding A again leaves [A, B].
         */
        fun setDownloadedList(context: Context, video: OfflineVideoModel) {
            val videoList: ArrayList<OfflineVideoModel> = getDownloadedList(context)

            if (videoList.size > 0) {
                if (!videoList.contains(video)) videoList.add(video)
            } else {
                videoList.add(video)
            }

            val gson = Gson()
            val editor = getSharedPreferences(context).edit()

            // The full list is serialized again on every call, so the work grows with the number
            // of stored downloads.
            editor.putString(PREF_DOWNLOADED_LIST, gson.toJson(videoList))
            editor.apply()
        }

        /**
         * Removes the first element equal to video and stores the rest. With [A, B] stored,
         * deleting A stores [B], deleting C leaves [A, B], and an empty list is written back as an
         * empty JSON array.
         */
        fun deleteDownloadedItem(context: Context, video: OfflineVideoModel) {
            val videoList: ArrayList<OfflineVideoModel> = getDownloadedList(context)

            if (videoList.size > 0) {
                if (videoList.contains(video)) videoList.remove(video)
            } else {
                videoList.clear()
            }

            val gson = Gson()

            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_DOWNLOADED_LIST, gson.toJson(videoList))
            editor.apply()
        }

        fun isDownloaded(
            context: Context,
            video: OfflineVideoModel
        ): Boolean {
            val videoList = getDownloadedList(context)
            // True only when an element equal to video is stored; an empty or missing list gives
            // false.
            return if (videoList.size > 0 && videoList.contains(video)) {
                true
            } else false

        }

        /**
         * A missing key falls back to the empty-list JSON, so setDownloadedList,
         * deleteDownloadedItem and isDownloaded start from a non-null list.
         */
        fun getDownloadedList(context: Context): ArrayList<OfflineVideoModel> {
            val emptyList = ArrayList<OfflineVideoModel>()
            val emptyJson = Gson().toJson(emptyList)
            val json = getSharedPreferences(context).getString(PREF_DOWNLOADED_LIST, emptyJson)
            val type = object : TypeToken<ArrayList<OfflineVideoModel>>() {}.type

            // Each call returns a new list parsed from storage, so changes to it are kept only
            // when written back, as the methods above do.
            return Gson().fromJson(json, type)
        }

        /**
         * Removes every key in the file, including tokens, flags, feeds, songs and downloads;
         * readers then return their defaults such as "User", "home" or 100.
         */
        fun clearPreferences(context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.clear()
            editor.apply()
        }

        fun setTestPref(context: Context, isBack: Boolean) {
            val editor = getSharedPreferences(context).edit()
            editor.putBoolean(PREF_TEST, isBack)
            editor.apply()
        }

        fun getTestPref(context: Context): Boolean {
            return getSharedPreferences(context).getBoolean(PREF_TEST, false)
        }


        fun setSelectedMenu(context: Context, item: String) {
            val editor = getSharedPreferences(context).edit()
            editor.putString(PREF_SELECTED_ITEM, item)
            editor.apply()
        }

        fun getSelectedMenu(context: Context): String? {
            // Defaults to "home" when no menu item has been saved.
            return getSharedPreferences(context).getString(PREF_SELECTED_ITEM, "home")
        }

        fun setVideoBrightness(context: Context, brightness: Int) {
            val editor = getSharedPreferences(context).edit()
            editor.putInt(PREF_VIDEO_BRIGHTNESS, brightness)
            editor.apply()
        }

        fun getVideoBrightness(context: Context): Int {
            // Defaults to 100 until setVideoBrightness stores a value; the int is stored and
            // returned as given, without clamping.
            return getSharedPreferences(context).getInt(PREF_VIDEO_BRIGHTNESS, 100)
        }

        /**
         * Its name differs from the getter's, but both use PREF_USER_REDIRECTION_SUBSCRIBED, so
         * they share one flag that reads false by default.
         */
        fun setUserPaymentRedirectionSubscribed(subscribed: Boolean, context: Context) {
            val editor = getSharedPreferences(context).edit()
            editor.putBoolean(PREF_USER_REDIRECTION_SUBSCRIBED, subscribed)
            editor.apply()
        }

        fun isUserRedirectionSubscribed(context: Context): Boolean {
            return getSharedPreferences(context).getBoolean(PREF_USER_REDIRECTION_SUBSCRIBED, false)
        }


    }
}

/*
 * Holds, in one companion object, the fixed values the networking code reads: two server base
 * addresses, relative endpoint paths, request parameter and header names, timeouts, error messages
 * shown to users, and payment web page addresses. It holds no state and runs no logic. Most
 * entries are compile-time constants; only the payment links are plain vals.
 */
package com.pelviza.digimovieplex.utils

/**
 * Nothing here needs an instance, so callers read each value as NetworkConstants.NAME through the
 * companion object.
 */
class NetworkConstants {
    companion object {
        // Base URL for WebserVices
        const val LIVE_BASE_URL = "https://streaming-app.example/" // live URL
        const val TEST_BASE_URL = "https://staging.example/" // test URL

        //API Constants
        const val ENDPOINT_REGISTER_USER = "api/register-otp"
        const val ENDPOINT_USER_LOGIN = "api/login-otp"
        const val ENDPOINT_RESEND_OTP = "api/resend-otp"
        const val ENDPOINT_VERIFY_OTP = "api/verify-otp"
        const val ENDPOINT_USER_LOGIN_OLD = "api/login"
        const val ENDPOINT_VERSION_MOBILE = "api/v3/version.json"
        const val ENDPOINT_SUBSCRIPTION_STATUS = "api/refreshUser"
        const val ENDPOINT_SUBSCRIPTION_REFRESH_STATUS = "api/order-status"
        const val ENDPOINT_HOME_MOBILE = "api/v3/home/mobile"
        const val ENDPOINT_DEVICE_TOKEN_UPDATE = "api/v3/device-token-update"
        const val ENDPOINT_METHOD_GET_COUNTRY_CODE = "api/getCountry"
        const val ENDPOINT_UPCOMING_DATA = "api/v3/upcoming-data"
        const val ENDPOINT_HOME_MUSIC = "api/v3/music/mobile"
        const val ENDPOINT_WATCHLIST_MOBILE = "api/v3/fav-list"
        const val ENDPOINT_SPORTS_MOBILE = "api/v3/sports/mobile"
        /**
         * This path and the album path end in a slash, so a value appended directly joins cleanly:
         * "abc" gives "api/search-data/abc".
         */
        const val ENDPOINT_SEARCH_DATA = "api/search-data/"
        const val ENDPOINT_ALBUM_DETAILS = "api/album-details/"
        /**
         * This path has no "api/" prefix, unlike its neighbours, and its "{id}" is literal text
         * that something must replace before the path can be requested.
         */
        const val ENDPOINT_ACTOR_DETAILS = "artist-details/{id}"
        const val ENDPOINT_VIDEO_MOBILE = "api/v3/videos/mobile"
        const val ENDPOINT_VIDEO_CATEGORY = "api/v3/video-category"
        const val ENDPOINT_COLLECTION_DETAILS = "api/v3/collection-details"
        const val ENDPOINT_VIDEO_DETAILS = "api/v3/video-details"
        const val ENDPOINT_PLAY_VIDEO = "api/v3/play-video"
        const val ENDPOINT_PAYU_HASH = "api/payuHash"
        const val ENDPOINT_METHOD_ORDER = "api/create_order"
        const val ENDPOINT_ORDER_SUCCESS = "api/order_success"
        const val ENDPOINT_GET_PLAN = "api/v3/getPlans"
        const val ENDPOINT_VIDEO_FAVOURITES = "api/v3/toggle-favorite"
        const val ENDPOINT_METHOD_PAYTM_CHECKSUM = "api/getHashCode"
        const val ENDPOINT_PAYMENT_GATEWAY_STATUS = "api/gateways"
        const val ENDPOINT_METHOD_GET_COUNTRY= "api/getCountries"
        const val ENDPOINT_GET_PROMO_COUPON= "api/get-promo-subscripion"
        const val ENDPOINT_CONFIRM_PROMO_COUPON= "api/promo-subscripion-confirm"
        const val ENDPOINT_LOGOUT= "api/logout"
        const val ENDPOINT_METHOD_POST_CONTACT_DETAIL= "api/contact"
        const val ENDPOINT_DELETE_ACCOUNT= "api/delete-user"
        const val ENDPOINT_ABOUT_US= "api/getContent"
        const val ENDPOINT_LOGIN_SITI= "api/login-siti"
        const val ENDPOINT_VERIFY_USER= "api/verify-user-phone"
        const val ENDPOINT_CONVERT_USER= "api/update-user-phone"
        const val ENDPOINT_RESEND_OTP_CONVERT= "api/resend-verify-otp"
        const val ENDPOINT_GENRE= "api/v3/genre"
        const val ENDPOINT_GENRES= "api/v3/genres"
        const val ENDPOINT_SHOW_CATEGORY_SEASON= "api/getShowCategorySeason"
        const val ENDPOINT_VIDEO_DETAILS_MOBILE= "api/video-details-mobile"
        const val ENDPOINT_HOME_MOBILE_TEST= "api/v3/home/mobiletest"

        /**
         * The bare name "userId" and its braced form "{userId}" on the next line are separate
         * constants, so a change to one is not carried over to the other.
         */
        const val WS_PARAM_USER_ID = "userId"
        const val UserId = "{userId}"

        const val WS_METHOD_USERS_VIEW_PROFILE =
            "api/get-user/" // WebServices for Users View Profile

        const val WS_METHOD_UPDATE_USERS_PROFILE =
            "api/update-user" // WebServices for Update Profile

        /**
         * This path is "getPlans" with no "api/" or "api/v3/" prefix, so it is not the same path
         * as ENDPOINT_GET_PLAN.
         */
        const val WS_METHOD_SUBSCRIPTION_PLAN = "getPlans"

        /**
         * Both timeouts are declared as Long with no unit attached; the code that applies them
         * decides the time unit.
         */
        const val WS_CONNECTION_TIMEOUT = 90L
        const val WS_READ_TIMEOUT = 90L

        //NETWORK ERROR CONSTANTS
        const val API_TRY_AGAIN = "Error Try Again"
        const val API_NO_INTERNET = "NO INTERNET CONNECTION"
        const val API_SERVER_ERROR = "Server Error"
        const val API_AUTHENTICATION_FAILED = "Authentication Failed"
        const val API_BAD_REQUEST = "Bad Request"
        const val API_POOR_NETWORK = "Poor Network Connection! Try Again"
        const val API_ERROR = "Parsing Error"
        /**
         * BEARER has no trailing space, so an Authorization value built from it needs an explicit
         * separator, as in "$BEARER $token". HEADER_AUTHORIZATION and PARAM_AUTHORIZATION both
         * equal "Authorization".
         */
        const val BEARER = "Bearer"
        const val HEADER_AUTHORIZATION = "Authorization"

        // Common Params
        const val PARAM_PLATFORM = "platform"
        const val PARAM_ANDROID = "android"

        // Param for Home
        const val PARAM_LOCAL_DEVICE_TOKEN = "device_token"

        // Param for Subscription PLan
        const val PARAM_ID = "id"
        const val PARAM_VAR1 = "var1"
        const val PARAM_DELETE_FLAG = "delete_flag"

        // Param for Payment Gateway
        val PAYMENT_WEBVIEW_LINK_SSL_COMMERZ =
            "https://www.partner-site.example/payment-mobile"
        val PAYMENT_WEBVIEW_LINK_PAYPAL = "https://streaming-app.example/paypal-mobile"
        val PAYMENT_WEBVIEW_LINK_BKASH = "https://www.partner-site.example/payment-mobile?type=6"
        val PAYMENT_WEBVIEW_LINK_NAGAD = "https://www.partner-site.example/payment-mobile?type=7"
        val PAYMENT_WEBVIEW_LINK_ROCKET = "https://www.partner-site.example/payment-mobile?type=8"

        val PAYMENT_WEBVIEW_LINK_CARD = "https://www.partner-site.example/payment-mobile?type=4"

        const val PARAM_ORDER_ID = "order_id"
        const val PARAM_CUSTOMER = "customer"
        /**
         * Stripe calls use this separate base address, and the three relative endpoint names below
         * it are joined to it.
         */
        const val STRIPE_BASE_URL = "https://api.stripe.com/v1/"
        const val STRIPE_ENDPOINT_CUSTOMERS = "customers"
        const val STRIPE_ENDPOINT_EPHEMERAL = "ephemeral_keys"
        const val STRIPE_ENDPOINT_PAYMENT_INTENT = "payment_intents"

        const val PARAM_STRIPE_VERSION = "Stripe-Version"
        const val PARAM_AUTHORIZATION = "Authorization"
        const val PARAM_AMOUNT = "amount"
        const val PARAM_CURRENCY = "currency"
        /**
         * The brackets are part of the form field name itself. The field sets a nested key in the
         * encoded request body.
         */
        const val PARAM_AUTO_PAYMENT = "automatic_payment_methods[enabled]"

        const val PARAM_COMMAND = "command"

        const val PARAM_TOKEN = "token"

        //Video Player
        const val PARAM_SLUG = "slug"
        /**
         * The video identifier is spelled "videoId" here but "video_id" on the next line, so each
         * request must use the spelling its endpoint expects.
         */
        const val PARAM_VIDEO_ID = "videoId"
        const val PARAM_VIDEO_ID_FAVOURITES = "video_id"

        const val PARAM_PAGE = "page"

        //Actor Details
        const val PARAM_ACTOR_ID = "id"

        const val PARAM_VIDEO_CATEGORY_SLUG = "cat_slug"
        const val PARAM_SHOW_SLUG = "show_slug"
        const val PARAM_CATEGORY_SLUG = "category_slug"
        const val PARAM_CATEGORY_SEASON = "category_season"

        //Payment webView
        const val PARAM_LANGUAGE = "language_code"
        /**
         * This key is "user_id", while WS_PARAM_USER_ID is "userId". The two are not
         * interchangeable.
         */
        const val PARAM_USER_ID = "user_id"
    }
}

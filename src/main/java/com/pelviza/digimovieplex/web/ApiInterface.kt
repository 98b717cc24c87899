/*
 * Describes the app backend as a Retrofit service. Each suspend method maps one HTTP call,
 * relative to the base URL of the Retrofit instance that implements it, onto a body, query, path
 * segment or header, and decodes the reply into a model. Callers get a retrofit2.Response, so a
 * non-2xx status comes back as a value to check with isSuccessful rather than as an exception,
 * while I/O failures still throw. Signed-in calls carry the user token either as a token query
 * parameter or as an Authorization header, chosen per endpoint. Several endpoints are reached by
 * more than one method, differing only in parameters or in the model that reads the reply.
 */
package com.pelviza.digimovieplex.web

import com.pelviza.digimovieplex.web.api.GeneralResponse
import com.pelviza.digimovieplex.web.model.DeleteFavourites.DeleteFavouritesModel
import com.pelviza.digimovieplex.web.model.Favourites.FavouritesAddModel
import com.pelviza.digimovieplex.web.model.Watchlist.WatchListModel
import com.pelviza.digimovieplex.web.model.aboutUs.AboutUsResponseModel
import com.pelviza.digimovieplex.web.model.actorDetails.ActorDetailsResponse
import com.pelviza.digimovieplex.web.model.authentication.LoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.OldLoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.RegistrationRequestModel
import com.pelviza.digimovieplex.web.model.authentication.ResendOTPRequestModel
import com.pelviza.digimovieplex.web.model.authentication.SilentLoginRequest
import com.pelviza.digimovieplex.web.model.authentication.SocialLoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import com.pelviza.digimovieplex.web.model.authentication.VerifyOTPRequestModel
import com.pelviza.digimovieplex.web.model.contactDetailModel.ContactUsRequestModel
import com.pelviza.digimovieplex.web.model.contactDetailModel.ContactUsResponseModel
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPRequestModel
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPResponseModel
import com.pelviza.digimovieplex.web.model.country.CountryResponse
import com.pelviza.digimovieplex.web.model.country.CurrentCountryResponseModel
import com.pelviza.digimovieplex.web.model.legaldisclaimer.LegalDisclaimerResponseModel
import com.pelviza.digimovieplex.web.model.logout.LogoutResponseModel
import com.pelviza.digimovieplex.web.model.main.home.CollectionDetailsResponse
import com.pelviza.digimovieplex.web.model.main.home.GenreResponse
import com.pelviza.digimovieplex.web.model.main.music.AlbumDetailsResponse
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse
import com.pelviza.digimovieplex.web.model.main.sports.VideoCategoryResponse
import com.pelviza.digimovieplex.web.model.main.sports.VideoDetailsResponse
import com.pelviza.digimovieplex.web.model.payment.CreateOrderRequestBody
import com.pelviza.digimovieplex.web.model.payment.CreateOrderResponseModel
import com.pelviza.digimovieplex.web.model.payment.GetPromoResponseModel
import com.pelviza.digimovieplex.web.model.payment.PayTMChecksumRequestModel
import com.pelviza.digimovieplex.web.model.payment.PayTMChecksumResponseModel
import com.pelviza.digimovieplex.web.model.payment.PaymentGatewayStatusResponse
import com.pelviza.digimovieplex.web.model.payment.PaymentSuccessRequestModel
import com.pelviza.digimovieplex.web.model.payment.PayuHashResponse
import com.pelviza.digimovieplex.web.model.playVideo.LocalDeviceTokenResponse
import com.pelviza.digimovieplex.web.model.playVideo.PlayVideoResponseModel
import com.pelviza.digimovieplex.web.model.privacyPolicy.PrivacyPolicyResponseModel
import com.pelviza.digimovieplex.web.model.profile.responseModel.ProfileResponse
import com.pelviza.digimovieplex.web.model.profile.updateProfile.ResponseModel.UpdateProfileResponseModel
import com.pelviza.digimovieplex.web.model.profile.updateProfile.UpdateProfileRequestModel
import com.pelviza.digimovieplex.web.model.search.GenresResponse
import com.pelviza.digimovieplex.web.model.search.SearchDataResponse
import com.pelviza.digimovieplex.web.model.subscriptionPlans.SubscriptionPlansResponseModel
import com.pelviza.digimovieplex.web.model.termsAndcondition.TermsAndConditionResponseModel
import com.pelviza.digimovieplex.web.model.upcoming.UpcomingData
import com.pelviza.digimovieplex.web.model.versionCode.VersionCodeResponseModel

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Has no implementation here; Retrofit's create builds a proxy that issues the requests, so every
 * method needs an HTTP annotation and annotated parameters or the call fails when Retrofit first
 * parses the method.
 */
interface ApiInterface {
    //..................................user authentication..........................
    @POST("api/login-otp")
    suspend fun login(@Body loginRequestModel: LoginRequestModel): Response<LoginResponseModel>

    /**
     * Takes the same request model as resendOTPConvert below; only the path differs, so choosing
     * the method is what chooses the endpoint.
     */
    @POST("api/resend-otp")
    suspend fun resendOTP(@Body resendOTPRequestModel: ResendOTPRequestModel): Response<VerificationSuccessModel>

    /**
     * Same body and response types as resendOTP, sent to api/resend-verify-otp instead of
     * api/resend-otp.
     */
    @POST("api/resend-verify-otp")
    suspend fun resendOTPConvert(@Body resendOTPRequestModel: ResendOTPRequestModel): Response<VerificationSuccessModel>

    /**
     * Overloaded with the verifyOTP below, and Kotlin picks between them by argument types; this
     * one sends no Authorization header and reads a VerificationSuccessModel.
     */
    @POST("api/verify-otp")
    suspend fun verifyOTP(@Body verifyOTPRequestModel: VerifyOTPRequestModel): Response<VerificationSuccessModel>

    /**
     * Unlike the overload above, posts a ConvertOTPRequestModel and sends the caller's auth string
     * verbatim as the Authorization header, so the caller must include whatever scheme prefix the
     * server expects.
     */
    @POST("api/verify-user-phone")
    suspend fun verifyOTP(@Body convertOTPRequestModel: ConvertOTPRequestModel,@Header("Authorization") auth : String): Response<ConvertOTPResponseModel>

    /**
     * Reuses LoginRequestModel as its body but posts it to api/update-user-phone with the
     * Authorization header, so the same body shape serves both this call and login.
     */
    @POST("api/update-user-phone")
    suspend fun convertUser(@Body loginRequestModel: LoginRequestModel,@Header("Authorization") auth : String): Response<VerificationSuccessModel>

    /**
     * Posts an OldLoginRequestModel to api/login, while login and socialLogin both post to
     * api/login-otp; all three decode the same LoginResponseModel.
     */
    @POST("api/login")
    suspend fun loginOld(@Body oldLoginRequestModel: OldLoginRequestModel): Response<LoginResponseModel>

    /**
     * Shares its path with login, so the server tells the two requests apart only by the body that
     * gets serialized, here a SocialLoginRequestModel.
     */
    @POST("api/login-otp")
    suspend fun socialLogin(@Body loginRequestModel: SocialLoginRequestModel): Response<LoginResponseModel>

    /**
     * Decodes into the same LoginResponseModel as the login methods above.
     */
    @POST("api/register-otp")
    suspend fun userRegistration(@Body registrationRequestModel: RegistrationRequestModel): Response<LoginResponseModel>

    /**
     * Sends a SilentLoginRequest with no token header or token query, and reads the reply as a
     * VerificationSuccessModel like the OTP calls.
     */
    @POST("api/login-siti")
    suspend fun postLoginSiti(@Body silentLoginRequest: SilentLoginRequest): Response<VerificationSuccessModel>

    //..................................user profile ................................
    @GET("api/logout")
    suspend fun userLogOut(@Query("token") token: String?): Response<LogoutResponseModel>

    /**
     * The user id is placed in the path and URL-encoded by Retrofit; no token travels with this
     * request.
     */
    @GET("api/get-user/{userId}")
    suspend fun getUserProfile(@Path("userId") id: String): Response<ProfileResponse>

    /**
     * A POST that carries its token in the query string rather than a body, as userLogOut does; a
     * null token makes Retrofit leave the token parameter out.
     */
    @POST("api/delete-user")
    suspend fun deleteUserAccount(@Query("token") token: String?): Response<GenresResponse>

    /**
     * Sends only the request body, with no header or token query, so anything the server needs to
     * identify the user must be inside UpdateProfileRequestModel.
     */
    @POST("api/update-user")
    suspend fun updateUserProfile(@Body userUpdateRequestModel: UpdateProfileRequestModel): Response<UpdateProfileResponseModel>

    //..................................home data ..................................
    @GET("api/v3/home/mobile")
    suspend fun getHome(@Query("android") isAndroid: Boolean,@Query("token") userToken: String): Response<FeedResponse>

    /**
     * Decodes into the same FeedResponse as getHome but sends only the android flag, with no
     * token.
     */
    @GET("api/v3/music/mobile")
    suspend fun getMusic(@Query("android") isAndroid: Boolean): Response<FeedResponse>

    /**
     * Same shape as getMusic; only the path segment selects the sports feed.
     */
    @GET("api/v3/sports/mobile")
    suspend fun getSports(@Query("android") isAndroid: Boolean): Response<FeedResponse>

    @GET("api/v3/videos/mobile")
    suspend fun getVideo(@Query("android") isAndroid: Boolean): Response<FeedResponse>

    //..................................search data ...............................

    @GET("api/v3/genres")
    suspend fun getGenres():Response<GenresResponse>

    /**
     * The search text becomes a path segment, URL-encoded by Retrofit, followed by the fixed all
     * segment.
     */
    @GET("api/search-data/{key}/all")
    suspend fun getSearchedData(@Path("key") query: String):Response<SearchDataResponse>

    //..................................genre data .................................
    @GET("api/v3/genre")
    suspend fun getGenreList(@QueryMap stringMap: HashMap<String, String>): Response<GenreResponse>

    //..................................collection data.............................
    @GET("api/v3/collection-details")
    suspend fun getCollectionList(@QueryMap stringMap: HashMap<String, String>): Response<CollectionDetailsResponse>

    //..................................play video ..................................
    @GET("api/v3/play-video")
    suspend fun getPlayVideo(@Query("id") channelId:Int): Response<PlayVideoResponseModel>

    /**
     * Shares the play-video endpoint with getPlayVideo, which sends an Int id only; this one sends
     * the id as a String plus the user token and a device_token, so the server receives the device
     * identifier together with the token.
     */
    @GET("api/v3/play-video")
    suspend fun getPlayVideoLoggedIn(@Query("id") channelId:String,@Query("token") token: String,
                                     @Query("device_token")deviceToken:String): Response<PlayVideoResponseModel>

    /**
     * The credential and the device token travel separately, the first as the Authorization header
     * and the second as a query parameter on a POST with no body parameter.
     */
    @POST("api/v3/device-token-update")
    suspend fun updateDeviceToken(@Header("Authorization") token: String,
                                  @Query("device_token")localDeviceToken :String): Response<LocalDeviceTokenResponse>

    //..................................watch list model............................
    @GET("api/v3/fav-list")
    suspend fun getWatchList(@Query("token") token: String): Response<WatchListModel>

    //..................................favourites..................................
    @POST("api/v3/toggle-favorite")
    suspend fun addToFavourites(@QueryMap stringMap: HashMap<String, String>): Response<FavouritesAddModel>

    /**
     * Posts to the same toggle-favorite path as addToFavourites with the same query-map shape, so
     * equal maps produce identical requests; the two methods differ only in the model used to read
     * the reply.
     */
    @POST("api/v3/toggle-favorite")
    suspend fun deleteFavourites(@QueryMap stringMap: HashMap<String, String>): Response<DeleteFavouritesModel>

    //.....................................upcoming data .........................
    @GET("api/v3/upcoming-data")
    suspend fun getUpcomingdata(): Response<UpcomingData>

    //...................................Actor Details...........................
    @GET("artist-details/{id}")
    suspend fun getActorDetails(@Path("id") actorId: Int): Response<ActorDetailsResponse>

    //...................................album details...........................
    @GET("api/album-details/{id}")
    suspend fun getAlbumDetails(@Path("id") albumId: Int): Response<AlbumDetailsResponse>

    //...................................Order ID .................................
    @POST("api/create_order")
    suspend fun getOrderID(@Body postOrderRequestBody: CreateOrderRequestBody): Response<CreateOrderResponseModel>

    /**
     * Identical at the HTTP level to getOrderID: same path, body type and response type.
     */
    @POST("api/create_order")
    suspend fun getOrderIDForInApp(@Body postOrderRequestBody: CreateOrderRequestBody): Response<CreateOrderResponseModel>

    //..................................GET Plans .................................
    @GET("api/v3/getPlans")
    suspend fun getPlan(@Query("platform") platform: String): Response<SubscriptionPlansResponseModel>

    /**
     * Same endpoint as getPlan with the user token added as a query parameter; getPlan sends no
     * token at all.
     */
    @GET("api/v3/getPlans")
    suspend fun getPlanForLoggedIn(@Query("platform") platform: String,@Query("token")token:String): Response<SubscriptionPlansResponseModel>

    //.....................................success payment..........................
    @POST("api/order_success")
    suspend fun orderSuccess(@Body paymentSuccessRequestModel: PaymentSuccessRequestModel): Response<CreateOrderResponseModel>

    //........................................refresh user status...................
    @POST("api/refreshUser")
    suspend fun subscriptionStatus(@Query("token") token: String): Response<GeneralResponse>

    //........................................check payment Status ..................
    @GET("api/order-status")
    suspend fun getRefreshStatus(@Query("order_id") orderId: String): Response<GeneralResponse>

    //........................................countries.........................
    @GET("api/getCountries")
    suspend fun getCountries(): Response<CountryResponse>

    //........................................payment Countries.........................
    @GET("api/getCountry")
    suspend fun getPaymentCountries(@QueryMap stringMap: HashMap<String, String>): Response<CurrentCountryResponseModel>

    //.........................................current country ........................
    @GET("api/getCountry")
    suspend fun getCurrentCountry(): Response<CurrentCountryResponseModel>

    //.........................................pay tm ....................................
    @POST("api/getHashCode")
    suspend fun getPayTMChecksum(@Body payTMChecksumRequestModel: PayTMChecksumRequestModel): Response<PayTMChecksumResponseModel>

    //.........................................payu hash code...............................
    @GET("api/payuHash")
    suspend fun getPayuHash(@Query("command") command:String,@Query("var1")hashInput:String): Response<PayuHashResponse>

    //.........................................Legal Info Data ......................
    @GET("api/getContent")
    suspend fun getLegalInfo(@Query("id") id: Int): Response<LegalDisclaimerResponseModel>

    //.........................................Privacy Policy ......................
    @GET("api/getContent")
    suspend fun getPrivacyPolicy(@Query("id") id: Int): Response<PrivacyPolicyResponseModel>

    //.........................................Terms And Condition......................
    @GET("api/getContent")
    suspend fun getTermsAndCondition(@Query("id") id: Int): Response<TermsAndConditionResponseModel>

    //.........................................About Us .....................................
    @GET("api/getContent")
    suspend fun getAboutUs(@Query("id") id: Int): Response<AboutUsResponseModel>

    //........................................payment gateway status.........................
    @GET("api/gateways")
    suspend fun getPaymentGatewayStatus(): Response<PaymentGatewayStatusResponse>

    //........................................contact us.........................
    @POST("api/contact")
    suspend fun postContactDetail(@Body contactUsRequestModel: ContactUsRequestModel): Response<ContactUsResponseModel>

    /**
     * A null platform makes Retrofit drop the parameter, so the request goes to version.json with
     * no query string.
     */
    @GET("api/v3/version.json")
    suspend fun getVersionDetails(@Query("platform") platform: String?): Response<VersionCodeResponseModel>

    /**
     * getPromoCoupon and confirmPromoCode both send the same id and token pair as query parameters
     * on a GET and decode the same GetPromoResponseModel; only the path separates them.
     */
    @GET("api/get-promo-subscripion")
    suspend fun getPromoCoupon(@Query("id") promoId: String, @Query("token") token: String): Response<GetPromoResponseModel>

    @GET("api/promo-subscripion-confirm")
    suspend fun confirmPromoCode(@Query("id") promoId: String, @Query("token") token: String): Response<GetPromoResponseModel>

    /**
     * Looks up one video by its slug; getVideoDetails reaches the same path with caller-built
     * query parameters, and both decode VideoDetailsResponse.
     */
    @GET("api/v3/video-details")
    suspend fun getVideoDetailsBySlug(@Query("slug") slug: String): Response<VideoDetailsResponse>

    /**
     * Each map entry becomes one query parameter, so the caller decides which filters are sent; a
     * HashMap gives no fixed order to those parameters in the URL.
     */
    @GET("api/v3/video-category")
    suspend fun getVideoCategory(@QueryMap stringMap: HashMap<String, String>): Response<VideoCategoryResponse>

    /**
     * Same endpoint as getVideoDetailsBySlug; a map holding only a slug key produces the same
     * request, while other keys let callers query by whatever else the server accepts.
     */
    @GET("api/v3/video-details")
    suspend fun getVideoDetails(@QueryMap stringMap: HashMap<String, String>): Response<VideoDetailsResponse>

}

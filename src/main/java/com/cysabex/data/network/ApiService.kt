/*
 * Declares the backend's Retrofit HTTP calls, each returning an RxJava Single of a Retrofit
 * Response. Methods with @Url take a full address built by ApiConstants. Methods with a path in
 * the annotation resolve it against the base URL of the Retrofit instance that creates this
 * interface. Every call carries an Authorization header: a user token for account, chat and
 * purchase calls, or baseAuth for the login, logout and two-factor calls. Request bodies arrive as
 * ready-made strings.
 */
package com.cysabex.data.network

import com.cysabex.data.network.ApiConstants.Companion.AUTHORIZATION
import com.cysabex.data.network.ApiConstants.Companion.LANG
import com.cysabex.data.network.ApiConstants.Companion.LIMIT
import com.cysabex.data.network.ApiConstants.Companion.SINCE
import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.GiftModel
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.ProductModel
import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.WalletModel
import com.cysabex.domain.model.network.LoginModel
import com.cysabex.domain.model.network.ResponseChatChangesModel
import com.cysabex.domain.model.network.ResponseContactsChangesModel
import com.cysabex.domain.model.network.ResponseSyncMessagesModel
import com.cysabex.domain.model.network.ResponseSyncProfileModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Because results are Response<T>, a non-2xx status still completes the Single with a Response
 * holding the error body. The Single fails only on transport errors or when the body cannot be
 * converted.
 */
interface ApiService {

    @GET
    fun getSettings(@Header(AUTHORIZATION) token: String, @Url url: String): Single<Response<SettingsModel>>

    /**
     * Returns Response<Void>, so only the status and headers matter and no reply body is
     * converted.
     */
    @PUT
    fun changeUserSettings(@Header(AUTHORIZATION) token: String, @Url url: String, @Body body: String): Single<Response<Void>>

    @GET
    fun getChat(@Header(AUTHORIZATION) token: String, @Url url: String): Single<Response<ChatModel>>

    @PUT
    fun updateChatSettings(@Header(AUTHORIZATION) token: String, @Url url: String, @Body body: String): Single<Response<Void>>

    @DELETE
    fun deleteChat(@Header(AUTHORIZATION) token: String, @Url url: String): Single<Response<Void>>

    @GET
    fun getWallet(@Header(AUTHORIZATION) token: String, @Url url: String): Single<Response<WalletModel>>

    @GET
    fun getGifts(@Header(AUTHORIZATION) token: String, @Url url: String): Single<Response<List<GiftModel>>>

    /**
     * limit is appended to the given address as a query value; limit=50 turns .../messages into
     * .../messages?limit=50.
     */
    @GET
    fun getMessages(@Header(AUTHORIZATION) token: String,
                    @Url url: String,
                    @Query(LIMIT) limit: Int): Single<Response<List<MessageModel>>>

    /**
     * Both since and limit are appended; since is a plain string, so the caller formats the
     * timestamp.
     */
    @GET
    fun getHistoryMessages(@Header(AUTHORIZATION) token: String,
                           @Url url: String,
                           @Query(SINCE) since: String,
                           @Query(LIMIT) limit: Int): Single<Response<List<MessageModel>>>

    @DELETE
    fun cleanChatHistory(@Header(AUTHORIZATION) token: String, @Url url: String): Single<Response<Void>>

    @PUT
    fun changeContactSettings(@Header(AUTHORIZATION) token: String,
                              @Url url: String,
                              @Body body: String): Single<Response<Void>>

    /**
     * Authenticates with baseAuth rather than a user token and returns a LoginModel.
     */
    @POST
    fun getUserAccount(@Header(AUTHORIZATION) baseAuth: String,
                       @Url url: String,
                       @Body body: String): Single<Response<LoginModel>>

    /**
     * Response<String> means the reply body is converted to a String by whichever converter the
     * Retrofit instance has.
     */
    @POST
    fun logout(@Header(AUTHORIZATION) baseAuth: String,
                       @Url url: String,
                       @Body body: String): Single<Response<String>>

    /**
     * The two-factor steps post to addresses given by the caller, and both return a LoginModel
     * like the login call.
     */
    @POST
    fun requestTwoAuthCode(@Header(AUTHORIZATION) baseAuth: String,
                           @Url url: String,
                           @Body body: String): Single<Response<LoginModel>>
    @POST
    fun sendTwoAuthCode(@Header(AUTHORIZATION) baseAuth: String,
                        @Url url: String,
                        @Body body: String): Single<Response<LoginModel>>

    /**
     * Retrofit leaves a null since out of the query, so contacts-since is then requested with no
     * since value; getChats behaves the same.
     */
    @GET(ApiConstants.CONTACTS_SINCE)
    fun getContacts(@Header(AUTHORIZATION) token: String,
                    @Query(SINCE) since: String?): Single<Response<ResponseContactsChangesModel>>

    @GET(ApiConstants.CHATS_SINCE)
    fun getChats(@Header(AUTHORIZATION) token: String,
                 @Query(ApiConstants.SINCE) since: String?): Single<Response<ResponseChatChangesModel>>

    @POST(ApiConstants.MESSAGES_SYNC)
    fun getMessagesChanges(@Header(AUTHORIZATION) token: String,
                           @Body body: String?): Single<Response<List<ResponseSyncMessagesModel>>>

    @POST(ApiConstants.SYNC)
    fun getProfileChanges(@Header(AUTHORIZATION) token: String): Single<Response<ResponseSyncProfileModel>>

    /**
     * Unlike ApiConstants.getAddContactsUrl, which formats the page address locally, this asks the
     * server for it, passing the language in the lang query.
     */
    @GET(ApiConstants.CONTACTS_URL)
    fun getAddContactsUrl(@Header(AUTHORIZATION) token: String, @Query(LANG) language: String): Single<Response<String>>

    @GET
    fun getAvailableTokensForPurchase(@Header(AUTHORIZATION) token: String,
                                      @Url url: String): Single<Response<List<ProductModel>>>

    /**
     * Confirms a purchase at the sku address from getConfirmPurchaseLink; the Void result leaves
     * only the status to check.
     */
    @POST
    fun confirmPurchase(@Header(AUTHORIZATION) token: String,
                        @Url url: String,
                        @Body body: String): Single<Response<Void>>

    /**
     * Fetches the token purchase link from the server as a String, with the language passed in the
     * lang query.
     */
    @GET(ApiConstants.TOKENS_URL)
    fun getPurchaseTokensLink(@Header(AUTHORIZATION) token: String,
                              @Query(LANG) language: String): Single<Response<String>>
}

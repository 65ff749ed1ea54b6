/*
 * Turns Retrofit responses into RxJava results: a successful call completes or emits its body, and
 * a failed call becomes a typed throwable chosen by HTTP status. For 400 responses the JSON error
 * body is read into an ApiResponse, and its code either picks a more specific throwable or is
 * folded with the summary into a RequestErrorThrowable message. The apiService and gson fields are
 * filled by the application's component during construction, so that component must exist before
 * an instance is created. The purchase handler sends every non-400 failure through
 * handleGeneralApiResponse.
 */
package com.cysabex.data.network

import android.text.TextUtils
import com.cysabex.CysaBexApplication
import com.cysabex.data.network.response.ApiResponse
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.AppCredentialsInvalidThrowable
import com.cysabex.data.throwable.PurchaseTokensDisabledThrowable
import com.cysabex.data.throwable.RefreshTokenErrorThrowable
import com.cysabex.data.throwable.RequestErrorThrowable
import com.cysabex.data.throwable.ServerException
import com.cysabex.data.throwable.UserCredentialsInvalidThrowable
import com.cysabex.domain.model.network.LoginModel
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class BongaApiClient : ApiClient {

    @Inject
    override lateinit var apiService: ApiService

    @Inject
    lateinit var gson: Gson

    init {
        // Field injection runs here, so gson is set before any handler can call parseErrorBody.
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * A success needs no body; only 401 is told apart from other failures.
     */
    override fun <T : Any?> handleGeneralEmptyApiResponse(response: Response<T>): Completable {
        return if (response.isSuccessful) {
            Completable.complete()
        } else {
            when (response.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> Completable.error(AccessTokenInvalidThrowable())
                else -> Completable.error(ServerException())
            }
        }
    }

    override fun <T> handleGeneralApiResponse(response: Response<T>): Single<T> {
        return if (response.isSuccessful) {
            // The body is asserted non-null, so a successful response without a body throws here
            // instead of emitting an error.
            Single.just(response.body()!!)
        } else {
            when (response.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> Single.error(AccessTokenInvalidThrowable())
                else -> Single.error(ServerException())
            }
        }
    }

    /**
     * For login, 401 means the app's credentials were rejected, not the access token.
     */
    override fun handleLoginApiResponse(response: Response<LoginModel>): Single<LoginModel> {
        return if (response.isSuccessful) {
            Single.just(response.body()!!)
        } else {
            when (response.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val errorResponse = parseErrorBody(response.errorBody())
                    when {
                        // A missing or unreadable error body leaves errorResponse null, which
                        // falls to the else branch and gives the message "Empty response".
                        errorResponse?.code == 101
                                || errorResponse?.code == 102 ->
                                    Single.error(UserCredentialsInvalidThrowable())
                        else -> Single.error(RequestErrorThrowable(formatApiResponse(errorResponse)))
                    }
                }

                HttpURLConnection.HTTP_UNAUTHORIZED -> Single.error(AppCredentialsInvalidThrowable())
                else -> Single.error(ServerException())
            }
        }
    }

    /**
     * Same mapping as login, except only body code 101 gives RefreshTokenErrorThrowable.
     */
    override fun handleTokenApiResponse(response: Response<LoginModel>): Single<LoginModel> {
        return if (response.isSuccessful) {
            Single.just(response.body()!!)
        } else {
            when (response.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val errorResponse = parseErrorBody(response.errorBody())
                    when {
                        errorResponse?.code == 101 -> Single.error(RefreshTokenErrorThrowable())
                        else -> Single.error(RequestErrorThrowable(formatApiResponse(errorResponse)))
                    }
                }

                HttpURLConnection.HTTP_UNAUTHORIZED -> Single.error(AppCredentialsInvalidThrowable())
                else -> Single.error(ServerException())
            }
        }
    }

    /**
     * Returns null when there is no body or reading it fails with IOException; only IOException is
     * caught, so an exception Gson raises on an unparseable body leaves this method.
     */
    private fun parseErrorBody(errorResponseBody: ResponseBody?): ApiResponse? {
        return try {
            if (errorResponseBody == null) {
                null
            } else {
                // string() consumes the body, so it can be read only once per response.
                val errorString = errorResponseBody.string()
                gson.fromJson(errorString, ApiResponse::class.java)
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Every 400 becomes a RequestErrorThrowable here, and 403 is mapped to
     * RefreshTokenErrorThrowable.
     */
    override fun handleLogoutApiResponse(response: Response<String>): Completable {
        return if (response.isSuccessful) {
            Completable.complete()
        } else {
            when (response.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val errorResponse = parseErrorBody(response.errorBody())
                    Completable.error(RequestErrorThrowable(formatApiResponse(errorResponse)))
                }

                HttpURLConnection.HTTP_UNAUTHORIZED -> Completable.error(AppCredentialsInvalidThrowable())
                HttpURLConnection.HTTP_FORBIDDEN -> return Completable.error(RefreshTokenErrorThrowable())
                else -> Completable.error(ServerException())
            }
        }
    }

    /**
     * Any non-400 failure is passed on, giving AccessTokenInvalidThrowable for 401 and
     * ServerException otherwise.
     */
    override fun handlePurchaseTokensUrlApiResponse(response: Response<String>): Single<String> {
        return if (response.isSuccessful) {
            Single.just(response.body()!!)
        } else {
            when (response.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val errorResponse = parseErrorBody(response.errorBody())
                    when {
                        errorResponse?.code == 4 -> Single.error(PurchaseTokensDisabledThrowable())
                        else -> Single.error(RequestErrorThrowable(formatApiResponse(errorResponse)))
                    }
                }
                else -> handleGeneralApiResponse(response)
            }
        }
    }

    /**
     * Example: code 7 with summary "x" gives "Code: 7\nMessage: x\n"; an empty or null summary
     * leaves out the message line.
     */
    private fun formatApiResponse(apiResponse: ApiResponse?): String {
        if (apiResponse == null) return "Empty response"
        val builder = StringBuilder()
        builder.append(getErrorCode(apiResponse.code)).append("\n")
        if (!TextUtils.isEmpty(apiResponse.summary)) {
            builder.append(getErrorMessage(apiResponse.summary)).append("\n")
        }
        return builder.toString()
    }

    private fun getErrorCode(code: Int?): String {
        // A null code yields an empty string, so the text still starts with a bare newline.
        return code?.run { String.format("Code: %d", this) } ?: ""
    }

    private fun getErrorMessage(message: String?): String {
        return message?.run { String.format("Message: %s", this) } ?: ""
    }
}

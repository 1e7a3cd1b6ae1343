/*
 * Offers JWT authentication, access to stored auth data and logout as one singleton, passing each
 * operation to a use case built on a single lazily obtained repository. The async entry points
 * launch on the application coroutine scope and report through callbacks. The blocking variant
 * runs the same suspend authenticateJWT path under runBlocking. Logout runs the logout use case
 * first, and only on success clears visitor data through ZohoLiveChat, suspending until that
 * call's completion callback fires. logOutAsync then moves to the main thread to reset the
 * channels flag and report the outcome.
 */
package com.zoho.livechat.android.modules.jwt.ui.managers

import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResultModel
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.jwt.data.AuthenticationRepository
import com.zoho.livechat.android.modules.jwt.domain.entities.AuthenticationType
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth
import com.zoho.livechat.android.modules.jwt.domain.usecases.AuthenticateIfNeededUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.ClearSalesIQAuthDataUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.GetIsAccessTokenValidUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.GetIsRefreshTokenExistsUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.GetIsUserLoggedInUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.GetSalesIQAuthUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.GetStoredRefreshTokenUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.LogOutUseCase
import com.zoho.livechat.android.modules.jwt.domain.usecases.SetSalesIQAuthUseCase
import com.zoho.livechat.android.modules.jwt.ui.models.SalesIQJWTAuth
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AuthenticationManager {
    /**
     * Every use case below receives this same repository instance, fetched the first time any of
     * them is used.
     */
    private val authenticationRepository by lazy {
        AuthenticationRepository.getInstance()
    }

    private val authenticateIfNeededUseCase by lazy {
        AuthenticateIfNeededUseCase(authenticationRepository)
    }

    private val logoutUseCase by lazy {
        LogOutUseCase(authenticationRepository)
    }

    private val setSalesIQAuthUseCase by lazy {
        SetSalesIQAuthUseCase(authenticationRepository)
    }

    private val getSalesIQAuthUseCase by lazy {
        GetSalesIQAuthUseCase(authenticationRepository)
    }

    private val clearSalesIQAuthDataUseCase by lazy {
        ClearSalesIQAuthDataUseCase(authenticationRepository)
    }

    private val getIsUserLoggedInUseCase by lazy {
        GetIsUserLoggedInUseCase(authenticationRepository)
    }

    private val getIsAccessTokenValidUseCase by lazy {
        GetIsAccessTokenValidUseCase(authenticationRepository)
    }

    private val getIsRefreshTokenExistsUseCase by lazy {
        GetIsRefreshTokenExistsUseCase(authenticationRepository)
    }

    private val getStoredRefreshToken by lazy {
        GetStoredRefreshTokenUseCase(authenticationRepository)
    }

    /**
     * The scope is read again on every access rather than cached in a field.
     */
    private val appScope: CoroutineScope
        get() = MobilistenCoroutine.applicationScope

    @JvmStatic
    fun authenticateJWTAsync(
        salesIQAuth: SalesIQAuth,
        authenticationType: AuthenticationType,
        onSuccess: (() -> Unit)?,
        onFailure: ((SalesIQError) -> Unit)?
    ) {
        // Exactly one of the two callbacks runs per call, chosen by isSuccess, on whatever
        // dispatcher applicationScope uses.
        appScope.launch {
            val result = authenticateJWT(salesIQAuth, authenticationType)
            if (result.isSuccess) {
                onSuccess?.invoke()
            }
            if (!result.isSuccess) {
                // A failure whose code is null is reported to onFailure with code -1.
                val error = result.error as SalesIQResult.Error
                onFailure?.invoke(SalesIQError.DynamicError(error.code ?: -1, error.message))
            }
        }
    }

    @JvmStatic
    fun authenticateJWTBlocking(
        salesIQAuth: SalesIQAuth,
        authenticationType: AuthenticationType
    ): SalesIQResult<Unit> {
        // The calling thread is blocked until authenticateIfNeededUseCase returns its result.
        return runBlocking {
            authenticateJWT(salesIQAuth, authenticationType)
        }
    }

    @JvmStatic
    fun clearData() {
        // This returns before clearing finishes, so a read of salesIQAuth made right after it may
        // still see the previous data.
        appScope.launch {
            clearSalesIQAuthDataUseCase()
        }
    }

    @JvmStatic
    val salesIQAuth: SalesIQAuth?
        get() = getSalesIQAuthUseCase().data

    /**
     * Null data from the use case is reported as false, not as an error.
     */
    @JvmStatic
    val isAccessTokenValid: Boolean
        get() = getIsAccessTokenValidUseCase().data ?: false

    /**
     * As with isAccessTokenValid, null data maps to false.
     */
    @JvmStatic
    val isUserLoggedIn: Boolean
        get() = getIsUserLoggedInUseCase().data ?: false

    @JvmStatic
    fun logOutAsync(
        shouldReInitialise: Boolean,
        salesIQAuth: SalesIQAuth? = null,
        callback: ZohoSalesIQResultCallback<Unit>? = null
    ) {
        // NonCancellable lets the logout and its data clearing run to completion even if the
        // application scope is cancelled midway.
        appScope.launch(NonCancellable + Dispatchers.IO) {
            val response = logOut(shouldReInitialise, salesIQAuth).toSalesIQResultModel()
            MobilistenCoroutine.dispatchInMain {
                // This flag is cleared on the main thread whether logout succeeded or failed. On
                // failure with a null error, the callback receives code -1 and an empty message.
                SalesIQApplicationManager.canInitiateChannelsApi = false
                if (response.isSuccess) {
                    callback?.onComplete(
                        com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.success(Unit)
                    )
                } else {
                    callback?.onComplete(
                        com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.failure(
                            SalesIQError.DynamicError(
                                response.error?.code ?: -1, response.error?.message ?: ""
                            )
                        )
                    )
                }
            }
        }
    }

    @JvmStatic
    fun setSalesIQAuth(salesIQAuth: SalesIQAuth?) {
        // Null and any SalesIQAuth that is not a SalesIQJWTAuth are ignored without storing
        // anything.
        if (salesIQAuth is SalesIQJWTAuth) {
            setSalesIQAuthUseCase(salesIQAuth)
        }
    }

    suspend fun authenticateJWT(
        salesIQAuth: SalesIQAuth,
        authenticationType: AuthenticationType
    ): SalesIQResult<Unit> {
        // Both authenticateJWTAsync and authenticateJWTBlocking go through this single call.
        return authenticateIfNeededUseCase(salesIQAuth, authenticationType)
    }

    // Returns the stored refresh token, or false when none is stored
    fun getRefreshToken(): Any {
        // The return type is Any because the fallback value is a Boolean rather than a token.
        return getStoredRefreshToken().data ?: false
    }

    fun isRefreshTokenExists(): Boolean {
        return getIsRefreshTokenExistsUseCase().data ?: false
    }

    suspend fun logOut(
        shouldReInitialise: Boolean = false,
        salesIQAuth: SalesIQAuth? = null
    ): SalesIQResult<Boolean> =
        withContext(NonCancellable + Dispatchers.IO) {
            val salesIQResult = logoutUseCase()
            // This bridges the callback-based clearDataForRegisterVisitor into the coroutine;
            // logOut does not return until resume is called on one of the two branches.
            suspendCoroutine { continuation ->
                if (salesIQResult.isSuccess) {
                    // shouldReInitialise is passed in two argument positions, and the trailing
                    // lambda runs once clearing completes.
                    ZohoLiveChat.clearDataForRegisterVisitor(
                        MobilistenInitProvider.application(),
                        shouldReInitialise,
                        shouldReInitialise,
                        salesIQAuth,
                        null
                    ) {
                        // When reinitialising, channels_api_triggered keeps its current value;
                        // otherwise it is reset so the channels API can be triggered again.
                        if (!shouldReInitialise) {
                            SalesIQApplicationManager.channels_api_triggered = false
                        }
                        continuation.resume(SalesIQResult.success(true))
                    }
                } else {
                    // The failed result is mapped to SalesIQResult<Boolean> so it matches the
                    // declared return type, and clearDataForRegisterVisitor is skipped.
                    continuation.resume(salesIQResult.map { false })
                }
            }
        }
}

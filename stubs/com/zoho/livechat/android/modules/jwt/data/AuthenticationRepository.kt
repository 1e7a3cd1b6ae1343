// Stand-in for com.zoho.livechat.android.modules.jwt.data.AuthenticationRepository (the chat SDK, not served
// here): the visitor's sign-in to the chat service. The app's token is kept for this process; the service
// that would check it and hand out access and refresh tokens can't be reached, so no sign-in succeeds.
package com.zoho.livechat.android.modules.jwt.data

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.jwt.domain.entities.AuthenticationType
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth
import java.io.IOException

class AuthenticationRepository private constructor() {

    @Volatile
    private var salesIQAuth: SalesIQAuth? = null

    @Volatile
    private var refreshToken: String? = null

    fun setSalesIQAuth(auth: SalesIQAuth?): SalesIQResult<Unit> {
        salesIQAuth = auth
        return SalesIQResult.success(Unit)
    }

    fun getSalesIQAuth(): SalesIQResult<SalesIQAuth?> = SalesIQResult.success(salesIQAuth)

    fun getRefreshToken(): SalesIQResult<String?> = SalesIQResult.success(refreshToken)

    fun isAccessTokenValid(): SalesIQResult<Boolean> = SalesIQResult.success(false)

    fun isUserLoggedIn(): SalesIQResult<Boolean> = SalesIQResult.success(refreshToken != null)

    suspend fun authenticate(auth: SalesIQAuth, type: AuthenticationType): SalesIQResult<Unit> {
        salesIQAuth = auth
        return SalesIQResult.failure(SalesIQResult.Error("No chat service is reachable", cause = IOException()))
    }

    suspend fun logOut(): SalesIQResult<Unit> = clear()

    fun clear(): SalesIQResult<Unit> {
        salesIQAuth = null
        refreshToken = null
        return SalesIQResult.success(Unit)
    }

    companion object {
        private val instance = AuthenticationRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}

// Stand-in for com.zoho.livechat.android.modules.jwt.domain.usecases (the chat SDK, not served here): each
// hands its call to the authentication repository.
package com.zoho.livechat.android.modules.jwt.domain.usecases

import com.zoho.livechat.android.modules.jwt.data.AuthenticationRepository
import com.zoho.livechat.android.modules.jwt.domain.entities.AuthenticationType
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth

class AuthenticateIfNeededUseCase(private val repository: AuthenticationRepository) {
    suspend operator fun invoke(auth: SalesIQAuth, type: AuthenticationType) = repository.authenticate(auth, type)
}

class LogOutUseCase(private val repository: AuthenticationRepository) {
    suspend operator fun invoke() = repository.logOut()
}

class SetSalesIQAuthUseCase(private val repository: AuthenticationRepository) {
    operator fun invoke(auth: SalesIQAuth?) = repository.setSalesIQAuth(auth)
}

class GetSalesIQAuthUseCase(private val repository: AuthenticationRepository) {
    operator fun invoke() = repository.getSalesIQAuth()
}

class ClearSalesIQAuthDataUseCase(private val repository: AuthenticationRepository) {
    operator fun invoke() = repository.clear()
}

class GetIsUserLoggedInUseCase(private val repository: AuthenticationRepository) {
    operator fun invoke() = repository.isUserLoggedIn()
}

class GetIsAccessTokenValidUseCase(private val repository: AuthenticationRepository) {
    operator fun invoke() = repository.isAccessTokenValid()
}

class GetIsRefreshTokenExistsUseCase(private val repository: AuthenticationRepository) {
    operator fun invoke() = repository.getRefreshToken().map { it != null }
}

class GetStoredRefreshTokenUseCase(private val repository: AuthenticationRepository) {
    operator fun invoke() = repository.getRefreshToken()
}

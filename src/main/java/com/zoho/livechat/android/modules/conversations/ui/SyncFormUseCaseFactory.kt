/*
 * Builds a new SyncFormUseCase on each call, backed by ConversationsHelper.brandRepository.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.brand.domain.usecases.SyncFormUseCase

internal object SyncFormUseCaseFactory : () -> SyncFormUseCase {
    override fun invoke(): SyncFormUseCase =
        SyncFormUseCase(ConversationsHelper.brandRepository)
}

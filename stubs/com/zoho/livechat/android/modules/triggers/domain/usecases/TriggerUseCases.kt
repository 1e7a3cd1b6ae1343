// Stand-in for com.zoho.livechat.android.modules.triggers.domain.usecases (the chat SDK, not served here):
// asking the chat service to start a triggered chat, which can't be reached here.
package com.zoho.livechat.android.modules.triggers.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.triggers.data.TriggersRepository
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import java.io.IOException

class InitiateTriggerUseCase(private val repository: TriggersRepository) {
    suspend operator fun invoke(
        actionType: ActionType, customActionName: String?, senderId: String?, acknowledgementKey: String,
        ignoreDepartmentValidation: Boolean, language: String?, hasCustomChatId: Boolean, shouldUseTriggerCache: Boolean,
        ignoreDelay: Boolean
    ): SalesIQResult<String> = SalesIQResult.failure(SalesIQResult.Error("No chat service is reachable", cause = IOException()))

    /** A trigger of the app's own action on the page it shows. */
    suspend operator fun invoke(
        actionType: ActionType, name: String, value: String, acknowledgementKey: String, pageTitle: String?, extra: String,
        isVoiceChat: Boolean, isProactive: Boolean, isAutoStart: Boolean, isRecurring: Boolean, shouldNotify: Boolean
    ): SalesIQResult<String> = SalesIQResult.failure(SalesIQResult.Error("No chat service is reachable", cause = IOException()))
}

class InitiateVTSTriggerUseCase(private val repository: TriggersRepository) {
    /** Starts the chat of a bot's trigger. */
    suspend operator fun invoke(botId: String, chatId: String, isVoiceChat: Boolean, shouldOpen: Boolean): SalesIQResult<String> =
        SalesIQResult.failure(SalesIQResult.Error("No chat service is reachable", cause = IOException()))

    suspend operator fun invoke(
        customActionName: String?, hasCustomChatId: Boolean, acknowledgementKey: String?, ignoreDepartmentValidation: Boolean
    ): SalesIQResult<String> = SalesIQResult.failure(SalesIQResult.Error("No chat service is reachable", cause = IOException()))
}

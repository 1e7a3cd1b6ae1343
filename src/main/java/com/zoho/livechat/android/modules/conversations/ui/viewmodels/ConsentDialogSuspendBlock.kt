/*
 * Builds a suspending block that, when invoked, has ZSIQAVCallHelper show the call-recording
 * consent dialog if needed, with its result going to a ConsentResultHandler built from the stored
 * context, chat, message, list and both callbacks.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.messages.domain.entities.Message

/**
 * Suspending lambda that shows consent dialog and handles its result
 */
internal class ConsentDialogSuspendBlock(
    private val context: Context,
    private val chat: SalesIQChat,
    private val model: PreChatFormViewModel,
    private val message: Message,
    private val list: List<Any>,
    private val callbackF: (Any?) -> Unit,
    private val callbackG: (SalesIQChat?) -> Unit
) : suspend () -> AlertDialog? {
    /**
     * Hands back the helper's dialog unchanged, which the return type allows to be null.
     */
    override suspend fun invoke(): AlertDialog? {
        return ZSIQAVCallHelper.showCallRecordingConsentIfNeeded(context, ConsentResultHandler(model, context, chat, message, list, callbackF, callbackG))
    }
}

/*
 * Gets the operator picture for a call and passes it to the call's user data and to the
 * conversation. When a picture source and a context exist, it loads the image as a bitmap through
 * Glide. It then writes the Base64 form back into the shared conversationAttributes reference,
 * updates user data, and saves the attributes and call extras for the conversation. Without a
 * source or context, or when loading fails, it falls back to the attender or metadata image. That
 * fallback is skipped when the request came from the public push API.
 */
package com.zoho.livechat.android.modules.calls.domain

import android.content.Context

import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.salesiqembed.ktx.toBase64String
import com.zoho.zsiqcore.av.model.ZSIQAVMetaData

import kotlin.jvm.internal.Ref

/**
 * Resolves the operator display picture and pushes it to user data / conversation attributes.
 */
suspend fun initiateCallListenerResult(
    context: Context?,
    conversationAttributes: Ref.ObjectRef<
            SalesIQConversationAttributes?
            >, chat: SalesIQChat?,
    requestedByPublicApiForPush: Boolean,
    metaData: ZSIQAVMetaData) {
    // Falls back to the application when no context is passed, because the bitmap load needs a
    // non-null context.
    val contextOrAppContext = context ?: MobilistenInitProvider.application()
    val encodedDp = ZSIQAVCallHelper.getDisplayPicture(conversationAttributes.element, chat)

    // With no picture or context there is nothing to load. The attender picture is set only when
    // operator images may be shown and the request is not the push one.
    if (encodedDp == null || contextOrAppContext == null) {
        if (!requestedByPublicApiForPush && ZSIQAVCallHelper.canShowOperatorImage) {
            ZSIQAVCallHelper.updateUserData(
                operatorDp = ZSIQAVCallHelper.getDp(chat?.attenderid)
            )
        }
        return
    }

    val bitmapResult = MobilistenImageUtil.getGlideImageAsBitmap(contextOrAppContext, encodedDp)
    if (bitmapResult.isSuccess) {
        val bitmap = bitmapResult.data
        // Rewrites the caller's reference, so the caller sees the encoded picture afterwards; a
        // null element stays null.
        conversationAttributes.element = conversationAttributes.element?.copy(
            encodedDisplayPicture = bitmap.toBase64String()?.value
        )
        ZSIQAVCallHelper.updateUserData(operatorDp = bitmap)
        // Saving needs both a conversation id and attributes; otherwise only user data was
        // updated.
        if (chat?.convID != null && conversationAttributes.element != null) {
            ConversationsHelper.setAttributes(
                chat.convID!!, conversationAttributes.element!!
            )
            // The encoded picture is stored on the call extras, whether they already existed or not
            ZSIQAVCallHelper.updateConversationUseCase(
                chat.chid, extras = (chat.extras
                    ?: SalesIQChat.Extras(SalesIQChat.Extras.Call())).apply {
                    call?.encodedDisplayPicture = conversationAttributes.element?.encodedDisplayPicture
                }
            )
        }
    } else {
        bitmapResult.error as SalesIQResult.Error
        if (!requestedByPublicApiForPush) {
            ZSIQAVCallHelper.updateUserData(
                operatorDp = when {
                    ZSIQAVCallHelper.canShowOperatorImage.not() ->
                        metaData.profileImage

                    else -> ZSIQAVCallHelper.getDp(chat?.attenderid) ?:
                        metaData.profileImage
                }
            )
        }
    }
}

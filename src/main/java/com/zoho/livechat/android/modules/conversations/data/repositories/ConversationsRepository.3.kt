package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import android.content.ContentValues
import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.constants.UrlUtil
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toRoomEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.fromJsonSafe
import com.zoho.salesiqembed.ktx.isNull
import com.zoho.salesiqembed.ktx.toIntOr
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import java.text.DecimalFormat
import kotlin.text.t
import kotlinx.coroutines.launch

class ConversationsRepository(
    private val application: Application
) : BaseConversationsRepository {
    // Handles a newly started chat: starts or queues a call, updates the stored chat and its messages,
    // and notifies listeners.
    private suspend fun onNewChatSuccess(
        conversationResponse: ConversationResponse?,
        acknowledgementKey: String,
        isTriggeredChat: Boolean,
        questionEntity: Message?,
        openCallListener: ZSIQAVStartCallListener?
    ) {
        // A null response does nothing: no call callback fires and no stored chat or message
        // changes.
        conversationResponse?.let { conversation ->
            clearOngoingContextData(conversation.acknowledgementKey)
            var skipCallUpdate = false

            if (conversation.type == ConversationResponse.Type.Call) {
                val mediaData = conversation.mediaData

                // A call starts at once only when neither queueType nor the media operation marks
                // it as queued. Both inner branches set skipCallUpdate, so the queue-waiting
                // update below runs only for queued calls.
                if (conversation.queueType == null && mediaData?.operation != MediaResponse.Operation.Queue) {
                    if (mediaData != null) {
                        conversation.chatId?.let { joinConversation(it, conversation.id) }
                        openCallListener?.onSuccess(
                            ZSIQAVRtcpData(
                                commonPreferencesLocalDataSource.getChannel()?.callConfigurations?.appName.orEmpty(),
                                application.applicationInfo?.labelRes?.let {
                                    application.getString(it)
                                },
                                application.packageName,
                                mediaData.rtcpCredential?.clientOtp,
                                mediaData.rtcpCredential?.conferenceKey,
                                mediaData.rtcpCredential?.userId,
                                mediaData.conversationId,
                                mediaData.mediaId,
                                "",
                                mediaData.recordingType,
                                false,
                                UrlUtil.getServiceUrl()!!
                            )
                        )
                        // Once success is reported, the queue-waiting state must not be pushed to
                        // the same listener.
                        skipCallUpdate = true
                    } else {
                        // Without media data there are no credentials to start the call, so the
                        // listener gets the failure string instead.
                        openCallListener?.onFailure(application.getString(R.string.call_state_failed))
                        skipCallUpdate = true
                    }
                }
                if (!skipCallUpdate) {
                    ZSIQAVCallHelper.updateUserData(conversation.id, mediaData?.mediaId)
                    openCallListener?.updateCallWaitingState(
                        R.string.siq_call_in_queue_title,
                        DecimalFormat("00").format(conversation.currentPosition.toIntOr(1)),
                        commonPreferencesLocalDataSource.getBoolean(
                            PreferenceKey.CallsQueuePosition.getValue()
                        ).data == true
                    )
                }
            }
            // Calls get a fresh SalesIQChat built from the response and synced to storage. Other
            // types reuse the stored chat looked up by acknowledgement key. If that lookup returns
            // null, the whole update block below is skipped.
            val salesIQChat = if (conversation.type == ConversationResponse.Type.Call) {
                SalesIQChat(
                    acknowledgementKey,
                    conversation.chatId,
                    conversation.id,
                    conversation.lastModifiedTime.toLongOrZero(),
                    1,
                    SalesIQChat.Type.Call
                ).apply {
                    deptid = conversation.department?.id
                    departmentName = conversation.department?.name
                    // The media data is moved across by round-tripping through JSON, because the
                    // response and chat media types differ.
                    media = gson.fromJsonSafe(
                        gson.toJson(conversation.mediaData),
                        SalesIQChat.Media::class.java
                    )
                    // An unparsable start time stays null here. In contrast, lastmsgtime falls
                    // back to 0.
                    chatLastInitiatedTime = conversation.startTime?.toLongOrNull()
                    question = conversation.question
                    lastmsgtime = conversation.lastModifiedTime.toLongOrZero()
                    // Extras are set only when call attributes were kept in memory under this
                    // acknowledgement key.
                    extras = commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey]?.let {
                        SalesIQChat.Extras(
                            SalesIQChat.Extras.Call(
                                it.name,
                                it.additionalInfo,
                                it.encodeDisplayPicture
                            )
                        )
                    }
                }.also {
                    CursorUtility.syncConversation(it)
                    commonPreferencesLocalDataSource.getVisitorWmsId()?.let { visitorId ->
                        questionEntity?.toRoomEntity(gson, visitorId)?.let { messageEntity ->
                            messagesLocalDataSource.updateMessage(messageEntity)
                        }
                    }
                }
            } else {
                LiveChatUtil.getChatFromConvID(acknowledgementKey)
            }

            if (conversation.chatStatus?.state == 3) {
                val brandComponents = arrayListOf<BrandComponent>()
                if (LiveChatUtil.isChatEnabled()) {
                    brandComponents.add(BrandComponent.Chat)
                }
                if (ZSIQAVCallHelper.isCallsEnabled()) {
                    brandComponents.add(BrandComponent.Call)
                }
                brandRepository.syncStatus(brandComponents)
            }

            if (salesIQChat?.isTriggeredChat == true && salesIQChat.chid != null) {
                messagesLocalDataSource.deleteTriggerChatInviteMessagesIfAvailable(salesIQChat.convID)

                if (conversation.chatId != null) {
                    // The question is fetched on the application scope so this method does not
                    // wait on it. The chat is re-synced only when a question comes back.
                    MobilistenCoroutine.applicationScope.launch {
                        getQuestion(acknowledgementKey, conversation.chatId)?.let {
                            CursorUtility.syncConversation(salesIQChat)
                        }
                    }
                }
            }

            messagesLocalDataSource.updateChatId(
                null,
                acknowledgementKey,
                conversation.id,
                conversation.chatId,
                conversation.wmsChatId
            )
            messagesLocalDataSource.updateStatus(
                conversation.id,
                Message.Type.Question,
                Message.Status.Sent
            )

            // Only fields present in the response are put, so the update leaves the other stored
            // columns unchanged.
            val cv = ContentValues()
            salesIQChat?.let {
                conversation.department?.id?.let { departmentId ->
                    cv.put("DEPTID", departmentId)
                }
                conversation.referenceId?.let { referenceId ->
                    cv.put("VISITID", referenceId)
                }
                conversation.startTime?.let { startTime ->
                    cv.put("LAST_INITIATED_TIME", startTime)
                }
                conversation.endTime?.let { endTime ->
                    cv.put("END_TIME", endTime)
                }
                conversation.missedTime?.let { missedTime ->
                    cv.put("MISSED_TIME", missedTime)
                }
                // When the response has no last-modified time, the current server time is used.
                cv.put("LMTIME", conversation.lastModifiedTime ?: LDChatConfig.getServerTime())

                // Chat identifiers and status are written only when this start time is newer than
                // the latest stored conversation time for the chat id. A missing start time
                // becomes 0 and can never pass, so those columns stay untouched and only the
                // fallback is logged.
                if (conversation.chatId != null && conversation.startTime.toLongOrZero() > conversationsLocalDataSource.getLatestConversationTime(conversation.chatId).data.toLongOrZero()) {
                    cv.put("CHATID", conversation.chatId)
                    cv.put("RCHATID", conversation.wmsChatId)
                    cv.put("RCHATID", conversation.wmsChatId)
                    cv.put("VISITORID", conversation.id)
                    if (conversation.chatStatus?.state == 3) {
                        MobilistenCoroutine.applicationScope.launch {
                            brandRepository.syncStatus(
                                arrayListOf<BrandComponent>().apply {
                                    if (LiveChatUtil.isChatEnabled()) add(BrandComponent.Chat)
                                    if (ZSIQAVCallHelper.isCallsEnabled()) add(BrandComponent.Call)
                                }
                            )
                        }
                        // This clears the attender, unread count, timers and queue fields. The
                        // queue fields use -1 and the timers use 0.
                        cv.apply {
                            put("STATUS", 3)
                            put("ATTENDER_ID", "")
                            put("ATTENDER", "")
                            put("ATTENDER_IMGKEY", "")
                            put("ATTENDER_EMAIL", "")
                            put("UNREAD_COUNT", 0)
                            put("TIMER_START_TIME", 0)
                            put("TIMER_END_TIME", 0)
                            put("QUEUEPOSITION", -1)
                            put("QUEUE_END_TIME", -1)
                            put("QUEUE_START_TIME", -1)
                            put("SHOW_QUEUE", 0)
                        }
                    } else {
                        cv.put(
                            "STATUS",
                            if (isTriggeredChat) 5 else 1
                        )
                    }
                } else {
                    LiveChatUtil.log("NewConversationFallback")
                }
                // Calls take their waiting time from the channel's call configuration, and chats
                // from the chat setting. The waiting timer starts only for unqueued conversations
                // with a positive waiting time.
                val waitingTime = if (conversation.type == ConversationResponse.Type.Call) commonPreferencesLocalDataSource.getChannel()?.callConfigurations?.sdkWaitingTime.toIntOrZero() else LiveChatUtil.getChatWaitingTime().toIntOrZero()
                if (conversation.queueType.isNull() && waitingTime > 0) {
                    cv.put(
                        "WAITING_TIMER_START_TIME",
                        LDChatConfig.getServerTime()
                    )

                }
                // The row is matched by CONVID against the acknowledgement key, which is the same
                // key used to look up the chat.
                application.contentResolver?.update(
                    ZohoLDContract.ChatConversation.contenturi,
                    cv,
                    "CONVID=?",
                    arrayOf(acknowledgementKey)
                )

                // If the chat screen is live for this chat's current id, it is re-registered under
                // the id from the response.
                if (DeviceConfig.getChatUILive() && DeviceConfig.getLiveChatID() == salesIQChat.chid) {
                    DeviceConfig.setChatUILive(true, conversation.chatId)
                }

                // Queue details are stored when the module or queue type marks a queue, or when
                // the media operation is Queue. A chat id is still needed to key them.
                if (((conversation.queueType != null && ((conversation.module?.t(
                        "chat_queue"
                    ) == true) || conversation.queueType.t("chat") || conversation.queueType.t(
                        "call"
                    ))) || conversation.mediaData?.operation == MediaResponse.Operation.Queue)
                ) {
                    conversation.chatId?.let {
                        conversationsLocalDataSource.updateChatQueueDetails(
                            it, conversation.currentPosition, conversation.averageResponseTime
                        )
                    }
                }

                if (salesIQChat.status != 2) {
                    messagesLocalDataSource.updateChatId(
                        null,
                        acknowledgementKey,
                        conversation.id,
                        conversation.chatId,
                        conversation.wmsChatId
                    )
                    salesIQChat.chid = conversation.chatId
                    messagesLocalDataSource.updateStatus(
                        conversation.id,
                        Message.Type.Question,
                        Message.Status.Sent
                    )
                }

                if (LiveChatUtil.isMultipleChatsDisabled() && LiveChatUtil.isTriggerChatAvailable()) {
                    LiveChatUtil.deleteTriggerChat()
                }
                if (salesIQChat.type == SalesIQChat.Type.Call && salesIQChat.queuePosition > 0) {
                    LiveChatUtil.triggerChatListener(
                        "QUEUE_POSITION",
                        salesIQChat
                    )
                }
                // Without a chat id, the chat's own last message is used. Otherwise the newest
                // stored message for that chat id is used, falling back to the chat's own.
                if (conversation.chatId == null) {
                    salesIQChat.lastMessage = salesIQChat.getLastMessage()
                    LiveChatUtil.triggerChatListener("CHAT_OPEN", salesIQChat)
                } else {
                    val messageEntity =
                        messagesLocalDataSource.getLastMessageWithChatId(conversation.chatId).data
                    salesIQChat.lastMessage = messageEntity?.toDomainEntity(application, gson)
                        ?: salesIQChat.getLastMessage()
                    LiveChatUtil.triggerChatListener("CHAT_OPEN", salesIQChat)
                }
            }
        }
    }
}

/*
 * Starts a new conversation for a chat after clearing the input box. It either starts the
 * conversation directly, runs the pre-chat form flow or makes an offline request. The choice
 * depends on the department's online state and waiting time, and on whether a form message exists,
 * either passed in or the chat's first stored message. It also depends on whether the chat has a
 * department and on the form configuration. addMessageToLocalRepository decides whether the form
 * message is stored before the form or offline step.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.orFalse

private suspend fun startNewConversationCoroutine(chatFragment: ChatFragment, chat: SalesIQChat?, message: Message?, addMessageToLocalRepository: Boolean) {
    chatFragment.chatViewHolder.msgEditText.setText("")
    chat?.let {
        val department: Channel.Department? = DepartmentsUtil.getDepartmentEntity(it.deptid)
        val formMessage: Message? = message ?: chatFragment.chatViewModel.getFirstMessage(null, it.chid)
        // An offline department with a waiting time leads to an offline request
        if (department?.isOnline != false || LiveChatUtil.getChatWaitingTime() <= 0L) {
            // Without a form message, nothing more happens on this branch.
            if (formMessage != null) {
                if (it.deptid != null) {
                    val lastMessage: Message? = chatFragment.chatViewModel.getLastMessage(null, it.chid)
                    // A null last message also passes, so the start is skipped only when the last
                    // message has Failure status.
                    if (lastMessage?.status != Message.Status.Failure) {
                        LiveChatUtil.setFormContextCompleted()
                        chatFragment.startConversation(it)
                    }
                } else if (chatFragment.chatViewModel.getCurrentFormMessage() != null) {
                    if (addMessageToLocalRepository) chatFragment.chatViewModel.addMessage(formMessage)
                    chatFragment.handlePreChatForm(it.isTriggeredChat)
                } else {
                    // When the pre-chat form API is disabled, no action follows.
                    if (BrandHelper.isPreChatFormApiEnabled(BrandComponent.Chat)) {
                        LiveChatUtil.syncFormConfiguration(chatFragment.salesIQChat?.isTriggeredChat.orFalse()) {
                            if (chatFragment.chatViewModel.getCurrentFormMessage() != null) {
                                // The current form message is read again inside the sync callback
                                // rather than before the sync.
                                if (Form.Message.hasOnlySingleDepartment(chatFragment.chatViewModel.getCurrentFormMessage(), chatFragment.salesIQChat?.convID)) {
                                    if (addMessageToLocalRepository) chatFragment.chatViewModel.addMessageBlocking(formMessage)
                                    chatFragment.startConversation(it)
                                } else {
                                    // With more than one department, a Conversation form type
                                    // sends the form message as a pre-chat question, and any other
                                    // type shows the pre-chat form.
                                    if (CommonUtil.getChannel()?.formType == Form.Type.Conversation) chatFragment.sendPreChatFormQuestion(formMessage)
                                    else chatFragment.handlePreChatForm(it.isTriggeredChat)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (addMessageToLocalRepository && formMessage != null) chatFragment.chatViewModel.addMessage(formMessage)
            LiveChatUtil.setFormContextCompleted()
            // The form context is marked completed before the offline request, as on the
            // direct-start path.
            chatFragment.makeOfflineRequest(it.chid)
        }
    }
}

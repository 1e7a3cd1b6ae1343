/*
 * Applies one local broadcast to a ChatFragment: handle() reads the "message" extra, and only the
 * first matching branch of a single when runs, so branch order matters. The "refreshchat" branch
 * is the longest. It re-reads the chat by chat id and by conversation id on the IO dispatcher,
 * writes the result back into the fragment's salesIQChat and currentChatId, then refreshes the
 * view model, adapter, timers, dialogs and a translation consent prompt. Other branches load
 * triggered chats, restart the end-chat timer, set the typing subtitle, resync the transcript
 * after a reconnection, and close or update the screen. All mutable state lives on the fragment,
 * and the consent dialog's buttons call the two companion helpers.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.api.GDPRTranslationConsent
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.modules.triggers.ui.TriggersHelper
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.setSubTitleWithTypeface
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pairs one received intent with the fragment it updates; it keeps no state of its own beyond
 * these two references, so every effect lands on the fragment or on LiveChatUtil.
 */
internal class MobilistenBroadcastAction(
    private val intent: Intent,
    private val fragment: ChatFragment
) {
    /**
     * Suspends because several branches reload chats inside withContext(Dispatchers.IO), so it
     * must be called from a coroutine. After each switch, the fragment fields are assigned back on
     * the caller's context.
     */
    suspend fun handle() {
        when {
            // Each branch compares the "message" extra; a null extra makes every "== true" test
            // false, so only the status check further down can still match it.
            intent.getStringExtra("message")
                ?.run { equals("refreshchat") } == true -> {
                intent.getStringExtra("chid").also { chatID ->
                    val conversationId = intent.getStringExtra("conversation_id")
                    // Captured before any reload, so the adapter below is fully redrawn only when
                    // a reload changed the status.
                    val prevChatStatus = fragment.salesIQChat?.status
                    // Nothing at all happens when the intent carries neither a chat id nor a
                    // conversation id.
                    if (chatID.isNotNull() || conversationId.isNotNull()) {
                        // True when the fragment already shows this chat id, or when it has no
                        // chat id yet but holds a chat whose chid is "temp_chid" or which is
                        // triggered, while no form context has started. For example, currentChatId
                        // null, chid "temp_chid" and no form gives true even though chatID is
                        // different.
                        val chatLoadedFromChatId =
                            (fragment.currentChatId.isNotNull() && fragment.currentChatId == chatID) ||
                                (
                                    fragment.currentChatId == null &&
                                        (
                                            fragment.salesIQChat?.let { salesIQChat ->
                                                salesIQChat.chid.equals("temp_chid") ||
                                                    salesIQChat.isTriggeredChat
                                            } == true &&
                                                !LiveChatUtil.isFormContextStarted()
                                        )
                                )
                        // A "sentmail" broadcast skips this reload and only invalidates the menu.
                        if (chatLoadedFromChatId && !intent.hasExtra("sentmail")) {
                            withContext(Dispatchers.IO) {
                                // A null lookup result leaves the existing salesIQChat in place,
                                // because the outer let assigns only non-null chats.
                                chatID?.let { LiveChatUtil.getChat(it) }
                            }?.let { fragment.salesIQChat = it }
                            // Records the broadcast's chat id in LiveChatUtil; it can be null here
                            // when only the placeholder or triggered-chat condition matched.
                            LiveChatUtil.setCurrentChatID(chatID)
                            fragment.salesIQChat?.takeIf {
                                it.isNotNull()
                            }?.run {
                                chid?.takeIf {
                                    it.isNotNull()
                                }?.run {
                                    // Keeps the fragment's id in step with the reloaded chat, so
                                    // later broadcasts are compared against it.
                                    fragment.currentChatId = chid
                                }
                            }
                        } else {
                            // Asks the activity to rebuild its options menu when this broadcast is
                            // not treated as the fragment's chat.
                            fragment.activity?.invalidateOptionsMenu()
                        }
                        // An empty conversation id counts as no match, and a null one becomes
                        // false through "== true". Otherwise it matches either the fragment's
                        // current conversation or the loaded chat's convID.
                        val conversationIdMatched = conversationId?.run {
                            if (isEmpty()) {
                                false
                            } else {
                                fragment.currentConversationId == conversationId ||
                                    fragment.salesIQChat?.let {
                                        it.isNotNull() &&
                                            it.convID.equals(conversationId)
                                    } == true
                            }
                        } == true
                        if (conversationIdMatched) {
                            // A second reload, this time by conversation id, so a chat known only
                            // by its conversation is still picked up; its result can replace the
                            // chat loaded by chat id above.
                            withContext(Dispatchers.IO) {
                                conversationId?.let {
                                    LiveChatUtil.getChatFromConvID(it)
                                }
                            }?.let { fragment.salesIQChat = it }
                            fragment.salesIQChat?.takeIf {
                                it.isNotNull()
                            }?.run {
                                chid?.takeIf {
                                    it.isNotNull()
                                }?.run {
                                    fragment.currentChatId = chid
                                }
                            }
                        } else {
                            fragment.activity?.invalidateOptionsMenu()
                        }
                        // A third reload, made when the current chat carries the broadcast's chat
                        // id, after which the title is redrawn from the fresh chat. String?.equals
                        // is null-safe, so a null chatID only matches a null chid.
                        if (fragment.salesIQChat?.let {
                                it.isNotNull() && chatID.equals(it.chid)
                            } == true
                        ) {
                            withContext(Dispatchers.IO) {
                                chatID?.let { LiveChatUtil.getChat(it) }
                            }?.let { fragment.salesIQChat = it }
                            fragment.setTitle()
                        }
                        // Pushes the chat's conversation and chat ids into the view model and
                        // hands the chat to the adapter. The !! operators rely on the check just
                        // above, since nothing in between reassigns salesIQChat.
                        if (fragment.salesIQChat.isNotNull()) {
                            fragment.chatViewModel.setAndRefreshCurrentConversationData(fragment.salesIQChat!!.convID, fragment.salesIQChat!!.chid)
                            fragment.messagesAdapter?.setSalesIQChat(fragment.salesIQChat)
                            // The full adapter redraw happens only when the status changed. For
                            // example, 2 before and 3 after triggers it; 3 and 3 does not.
                            if (prevChatStatus != fragment.salesIQChat?.status) {
                                fragment.messagesAdapter?.notifyDataSetChanged()
                            }
                        }
                        // The sub-actions and the translation prompt apply only to the chat this
                        // fragment shows; for any other chat only the "offlinecase" extra is
                        // handled.
                        if (fragment.salesIQChat?.let {
                                it.isNotNull() && chatID.equals(it.chid)
                            } == true
                        ) {
                            // Extras are tested in this order, so an intent carrying both
                            // "endchat" and "sentmail" is handled only as an end of chat.
                            when {
                                // Tears down everything tied to a live chat: pending message
                                // actions, the timer row, audio recording, all three timers and
                                // the keyboard. handleChat then redraws the input area, and any
                                // open dialog is dismissed last so that no prompt outlives the
                                // chat.
                                intent.hasExtra("endchat") -> {
                                    fragment.chatViewModel.resetMessageActionState()
                                    fragment.chatViewHolder.timerLayout.visibility = View.GONE
                                    fragment.stopRecording()
                                    fragment.resetRecordAudioView()
                                    fragment.resetRecordAudioTimer()
                                    fragment.waitingTimer?.cancel()
                                    fragment.endChatTimer?.cancel()
                                    fragment.queueTimer?.cancel()
                                    LiveChatUtil.hideKeyboard(fragment.chatViewHolder.msgEditText)
                                    fragment.handleChat()
                                    fragment.messagesAdapter?.notifyDataSetChanged()
                                    fragment.scrollToBottom()
                                    fragment.displayedAlertDialog?.run {
                                        if (isShowing) {
                                            dismiss()
                                        }
                                    }
                                }
                                intent.hasExtra("sentmail") -> {
                                    // The extra's value picks the success or failure toast; the
                                    // false default never applies here because the branch runs
                                    // only when the extra exists.
                                    if (intent.getBooleanExtra("sentmail", false)) {
                                        Toast.makeText(
                                            fragment.context,
                                            R.string.livechat_messages_email_success,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            fragment.context,
                                            R.string.livechat_messages_email_failure,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    fragment.refreshChatList()
                                }
                                intent.hasExtra("StartWaitingTimer") -> {
                                    // Starts the waiting countdown only when both the chat's start
                                    // time and the configured waiting time are above zero.
                                    // Otherwise, if the queue cannot be shown, its view is hidden
                                    // and its timer stopped; if the queue can be shown, neither
                                    // happens. handleChat runs in every case.
                                    fragment.salesIQChat?.let { chat ->
                                        when {
                                            chat.waitingTimerStartTime > 0L &&
                                                LiveChatUtil.getChatWaitingTime() > 0L -> {
                                                fragment.handleWaitingTimer(
                                                    chat.waitingTimerStartTime,
                                                    LiveChatUtil.getChatWaitingTime()
                                                )
                                            }
                                            !chat.canShowQueue() -> {
                                                fragment.chatViewHolder.queueParent.visibility = View.GONE
                                                fragment.queueTimer?.cancel()
                                            }
                                        }
                                    }
                                    fragment.handleChat()
                                }
                                // One branch serves both extras. The waiting timer is cancelled
                                // only for "EndWaitingTimer", and the banner is shown only when
                                // "show_connected_to_banner" comes with a non-null attender name.
                                intent.hasExtra("EndWaitingTimer") ||
                                    intent.hasExtra("show_connected_to_banner") -> {
                                    if (intent.hasExtra("EndWaitingTimer")) {
                                        fragment.waitingTimer?.cancel()
                                    }
                                    fragment.handleChat()
                                    if (intent.hasExtra("show_connected_to_banner") &&
                                        intent.getStringExtra("attender_name").isNotNull()
                                    ) {
                                        fragment.handleConnectedToBannerVisibility(
                                            true,
                                            intent.getStringExtra("attender_name")
                                        )
                                    }
                                }
                                else -> fragment.handleChat()
                            }
                            // After the sub-action, a broadcast flagged "istranslated" opens the
                            // translation consent dialog for the language in "lang".
                            if (intent.getBooleanExtra("istranslated", false)) {
                                val language = intent.getStringExtra("lang")
                                // A config value of 2 makes the dialog ask for consent with accept
                                // and decline buttons. Any other value shows a single "okay"
                                // button and no decline button.
                                val isConsentRequired = LiveChatUtil.getGoogleTranslateConsentConfig() == 2
                                val message = SpannableString(
                                    fragment.getString(R.string.livechat_gdpr_googletranslate_concent)
                                )
                                val moreInfo = fragment.getString(R.string.livechat_gdpr_learnmore)
                                val googleTranslateConsentPolicy = LiveChatUtil.getGoogleTranslateConsentPolicyUrl()
                                // With a policy URL, the learn-more text is appended after a space
                                // and turned into a clickable, accent-coloured link; without one,
                                // the plain message is shown.
                                if (!TextUtils.isEmpty(googleTranslateConsentPolicy)) {
                                    val builder = SpannableString("$message $moreInfo")
                                    // The span starts after the message and its separating space
                                    // and runs to the end. For example, a 40-character message and
                                    // a 10-character link text give the range 41 to 51.
                                    builder.setSpan(
                                        ChatLinkSpan(
                                            fragment,
                                            googleTranslateConsentPolicy
                                        ),
                                        message.length + 1,
                                        builder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        ForegroundColorSpan(
                                            ResourceUtil.fetchAccentColor(fragment.activity)
                                        ),
                                        message.length + 1,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                    // Stored on the fragment so the "endchat" branch can dismiss
                                    // it later.
                                    fragment.displayedAlertDialog = MobilistenAlertDialog.display(
                                        fragment.activity,
                                        fragment.getString(R.string.livechat_gdpr_googletranslate_concent_title),
                                        builder,
                                        if (isConsentRequired) {
                                            fragment.getString(R.string.livechat_gdpr_chatconsent_accept)
                                        } else {
                                            fragment.getString(R.string.livechat_gdpr_chatconsent_okay)
                                        },
                                        DialogInterface.OnClickListener { dialogInterface, whichButton ->
                                            respondTranslationConsent(
                                                isConsentRequired,
                                                fragment,
                                                language,
                                                dialogInterface,
                                                whichButton
                                            )
                                        },
                                        null,
                                        if (isConsentRequired) {
                                            fragment.getString(R.string.livechat_gdpr_chatconsent_decline)
                                        } else {
                                            null
                                        },
                                        if (isConsentRequired) {
                                            // Declining sends a refusal request for the same
                                            // language.
                                            DialogInterface.OnClickListener { dialogInterface, whichButton ->
                                                declineTranslationConsent(fragment, language, dialogInterface, whichButton)
                                            }
                                        } else {
                                            null
                                        },
                                        ResourceUtil.getColorAttribute(
                                            fragment.activity,
                                            R.attr.siq_chillie_red
                                        ),
                                        null,
                                        null,
                                        false
                                    )
                                } else {
                                    // Same dialog as above, but with the unlinked message text.
                                    fragment.displayedAlertDialog = MobilistenAlertDialog.display(
                                        fragment.activity,
                                        fragment.getString(R.string.livechat_gdpr_googletranslate_concent_title),
                                        message,
                                        if (isConsentRequired) {
                                            fragment.getString(R.string.livechat_gdpr_chatconsent_accept)
                                        } else {
                                            fragment.getString(R.string.livechat_gdpr_chatconsent_okay)
                                        },
                                        DialogInterface.OnClickListener { dialogInterface, whichButton ->
                                            respondTranslationConsent(
                                                isConsentRequired,
                                                fragment,
                                                language,
                                                dialogInterface,
                                                whichButton
                                            )
                                        },
                                        null,
                                        if (isConsentRequired) {
                                            fragment.getString(R.string.livechat_gdpr_chatconsent_decline)
                                        } else {
                                            null
                                        },
                                        if (isConsentRequired) {
                                            DialogInterface.OnClickListener { dialogInterface, whichButton ->
                                                declineTranslationConsent(fragment, language, dialogInterface, whichButton)
                                            }
                                        } else {
                                            null
                                        },
                                        ResourceUtil.getColorAttribute(
                                            fragment.activity,
                                            R.attr.siq_chillie_red
                                        ),
                                        null,
                                        null,
                                        false
                                    )
                                }
                            }
                        } else {
                            // For a chat other than the one shown, "offlinecase" reloads that chat
                            // and redraws; any other extra is ignored.
                            if (intent.hasExtra("offlinecase")) {
                                fragment.salesIQChat = LiveChatUtil.getChat(chatID)
                                fragment.handleChat()
                            }
                        }
                    }
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("refreshchatlist") } == true -> {
                // Reloads the message list and then recomputes the bottom input area.
                fragment.refreshChatList()
                fragment.handleBottomView()
            }
            intent.getStringExtra("message")
                ?.run { equals("appstatus") } == true -> {
                fragment.handleAppStatus()
            }
            // Uses == rather than the run/equals pattern; both give false for a null extra.
            intent.getStringExtra("message") == "triggered_chat" -> {
                val attenderId = intent.getStringExtra("bot_id")
                val attenderName = intent.getStringExtra("bot_name")
                val isIntelligentTrigger = intent.getBooleanExtra("is_intelligent_trigger", false)
                // Logs the bot id, any waiting details stored for the current conversation, and
                // every extra.
                LiveChatUtil.log(
                    "AnnonId 1 ChatFragment received " + attenderId + " " + TriggersHelper.getWaitingChatDetails(
                        fragment.currentConversationId
                    ) + " " + intent.extras.toString()
                )
                // A failure acknowledgement for the current conversation only cancels the waiting
                // job and stops here.
                if (intent.getBooleanExtra("update_as_failed", false) &&
                    intent.getStringExtra("acknowledgement_key") == fragment.currentConversationId
                ) {
                    fragment.botTriggerWaitingJob?.cancel()
                    return
                }
                // When the chat must wait, the bot's details are stored under the current
                // conversation id so a later broadcast can match them, and the fragment starts
                // waiting.
                if (intent.getBooleanExtra("has_to_wait", false)) {
                    TriggersHelper.addWaitingChatDetails(
                        fragment.currentConversationId,
                        WaitingChatDetails(attenderId, attenderName, isIntelligentTrigger)
                    )
                    fragment.waitForTriggerIfNeeded()
                    return
                }
                // Without force-load and without an acknowledgement key, the chat loads only when
                // the stored waiting bot id equals this bot id, or when the trigger is
                // intelligent. For example, stored "b1" and incoming "b1" loads the chat; incoming
                // "b2" returns without loading. A match also clears the stored details, stops the
                // waiting job and re-enables the input.
                if (!intent.getBooleanExtra(
                        "must_force_load_triggered_chat",
                        false
                    ) && intent.getStringExtra("acknowledgement_key").isNullOrEmpty()
                ) {
                    if (TriggersHelper.getWaitingChatDetails(fragment.currentConversationId)?.attenderId == attenderId ||
                        isIntelligentTrigger
                    ) {
                        TriggersHelper.removeWaitingChatDetails(fragment.currentConversationId)
                        fragment.loadTriggeredChat(fragment.currentConversationId)
                        fragment.botTriggerWaitingJob?.cancel()
                        fragment.chatViewHolder.msgEditText?.isEnabled = true
                        fragment.chatViewHolder.inputParentLayout.alpha = 1f
                    }
                    return
                }
                // Otherwise the chat is loaded under the acknowledgement key, which can be null
                // when only "must_force_load_triggered_chat" was set.
                fragment.loadTriggeredChat(intent.getStringExtra("acknowledgement_key"))
            }
            intent.getStringExtra("message")
                ?.run { equals("validate_conversation_for_deletion") } == true -> {
                // Launched in the fragment's lifecycle scope, so handle() returns without waiting
                // and the work is cancelled with that lifecycle.
                fragment.lifecycleScope.launch {
                    fragment.validateConversationForDeletion()
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("show_keyboard_in_chat_window") } == true -> {
                // Opens the soft keyboard in the chat window.
                fragment.showKeyboard()
            }
            // Ordering guard: when the chat's status is 4, this empty branch ends the when, so
            // "closeui" and every later message type have no effect, while the branches above
            // still run.
            fragment.salesIQChat?.status == 4 -> {}
            intent.getStringExtra("message")
                ?.run { equals("closeui") } == true -> {
                // Any throwable from finishing the activity is logged instead of being propagated.
                try {
                    fragment.activity?.finish()
                } catch (e: Throwable) {
                    LiveChatUtil.log(e)
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("checkandshareScreenshot") } == true -> {
                // Lets the fragment decide whether a screenshot can be shared.
                fragment.shareScreenshot()
            }
            intent.getStringExtra("message")
                ?.run { equals("setTitle") } == true -> {
                fragment.setTitle()
            }
            intent.getStringExtra("message")
                ?.run { equals("chattimerstart") } == true -> {
                // The string extras are converted by the OrZero helpers before they start the
                // fragment's end-chat timer.
                val endTimerStart = intent.getStringExtra("endtimerstart").toLongOrZero()
                val endTimerTime = intent.getStringExtra("endtimertime").toIntOrZero()
                val chatId = intent.getStringExtra("chid")
                fragment.handleEndChatStartTimer(endTimerStart, endTimerTime)
                // Re-sends a "refreshchat" for the same chat id through LocalBroadcastManager, so
                // the refreshchat branch above runs for it. Nothing is sent when no application is
                // available.
                val broadCastIntent = Intent("receivelivechat")
                broadCastIntent.putExtra("message", "refreshchat")
                broadCastIntent.putExtra("chid", chatId)
                ZohoLiveChat.getApplicationManager()?.application?.let { application ->
                    LocalBroadcastManager.getInstance(application)
                        .sendBroadcast(broadCastIntent)
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("endchattimer") } == true -> {
                // Acts only when the ended timer belongs to this fragment's chat id or, failing
                // that, to its conversation id under "acknowledgement_key".
                if ((fragment.currentChatId != null && fragment.currentChatId == intent.getStringExtra("chat_id")) ||
                    (fragment.currentConversationId != null && fragment.currentConversationId == intent.getStringExtra("acknowledgement_key"))
                ) {
                    fragment.chatViewHolder.timerLayout.visibility = View.GONE
                    fragment.endChatTimer?.cancel()
                    // Reloads by chat id when the chat id matched, otherwise by the
                    // acknowledgement key used as a conversation id. The end-chat timer is then
                    // reapplied from the reloaded chat's timer fields.
                    fragment.salesIQChat =
                        if (!fragment.currentChatId.isNullOrEmpty() &&
                            fragment.currentChatId == intent.getStringExtra(
                                "chat_id"
                            )
                        ) {
                            withContext(Dispatchers.IO) {
                                LiveChatUtil.getChat(fragment.currentChatId)
                            }
                        } else {
                            LiveChatUtil.getChatFromConvID(intent.getStringExtra("acknowledgement_key"))
                        }
                    fragment.handleEndChatStartTimer(
                        fragment.salesIQChat?.timerStartTime.toLongOrZero(),
                        fragment.salesIQChat?.timerEndTime.toIntOrZero()
                    )
                    // Reloads the message list so it reflects the reloaded chat.
                    fragment.refreshChatList()
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("ontyping") } == true -> {
                val chid = intent.getStringExtra("chid")
                val istyping = intent.getBooleanExtra("typing", false)
                // Typing is shown only for the chat whose rchatid equals the broadcast's chid; any
                // other chat or a missing chid clears the subtitle.
                if (fragment.salesIQChat.isNotNull() && chid != null && chid.equals(fragment.salesIQChat?.rchatid)) {
                    // The typing subtitle is suppressed when the status is 3 or 4. For example,
                    // status 2 with typing=true shows it, and status 4 clears it.
                    if (istyping && (
                            fragment.salesIQChat == null || fragment.salesIQChat?.status != 4 && fragment.salesIQChat?.status != 3
                            )
                    ) {
                        fragment.toolbar?.setSubTitleWithTypeface(R.string.livechat_messages_operator_typing)
                    } else {
                        fragment.toolbar?.subtitle = null
                    }
                } else {
                    fragment.toolbar?.subtitle = null
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("wmsconnect") } == true -> {
                // On socket connect, the send and action buttons, subtitle, list and offline
                // layout are reset first. A transcript sync then runs only when online and the
                // chat has a visitor id or status 7, and that same status 7 test is passed as the
                // proactive flag.
                fragment.setSendInputButtonState(false)
                fragment.setActionButtonState()
                fragment.actionBar?.subtitle = null
                fragment.refreshChatList()
                fragment.chatViewHolder.handleNoInternetLayout()
                if (DeviceConfig.isConnectedToInternet()) {
                    if (fragment.salesIQChat?.visitorid.isNotNull() || fragment.salesIQChat?.status == 7) {
                        // isInitialCall is always false here, whereas the networkstatus branch
                        // passes whether the first transcript call has finished.
                        fragment.chatViewModel.syncMessagesTranscript(
                            fragment.salesIQChat!!.convID,
                            fragment.salesIQChat!!.visitorid,
                            fragment.salesIQChat!!.chid,
                            fragment.salesIQChat!!.rchatid,
                            isProactiveChat = fragment.salesIQChat?.status == 7,
                            isInitialCall = false,
                            syncType = SyncMessagesTranscriptUseCase.MessageSyncType.Reconnection
                        )
                    }
                    (fragment.chatViewModel.messagesStateFlow.value as? List<Message>)?.let { messages ->
                        fragment.handleHandOffToOperatorBanner(messages = messages)
                    }
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("networkstatus") } == true -> {
                // Network changes recompute the bottom view instead of the buttons, then follow
                // the same sync path as the connect branch.
                fragment.handleBottomView()
                fragment.chatViewHolder.handleNoInternetLayout()
                if (DeviceConfig.isConnectedToInternet()) {
                    if (fragment.salesIQChat?.visitorid.isNotNull() || fragment.salesIQChat?.status == 7) {
                        // Marked as the initial call when the view model has not yet completed its
                        // first transcript request.
                        fragment.chatViewModel.syncMessagesTranscript(
                            fragment.salesIQChat?.convID,
                            fragment.salesIQChat?.visitorid,
                            fragment.salesIQChat!!.chid,
                            fragment.salesIQChat?.rchatid,
                            isProactiveChat = fragment.salesIQChat?.status == 7,
                            isInitialCall = !fragment.chatViewModel.isInitialTranscriptCallCompleted,
                            syncType = SyncMessagesTranscriptUseCase.MessageSyncType.Reconnection
                        )
                    }
                    (fragment.chatViewModel.messagesStateFlow.value as? List<Message>)?.let { messages ->
                        fragment.handleHandOffToOperatorBanner(messages = messages)
                    }
                }
            }
            intent.getStringExtra("message")
                ?.run { equals("wms_status_change") } == true -> {
                // Only redraws the offline indicator; no sync happens for this message.
                fragment.chatViewHolder.handleNoInternetLayout()
            }
        }
    }

    /**
     * Click handlers for the consent dialog, kept outside the instance, which take the fragment
     * explicitly.
     */
    companion object {
        private fun respondTranslationConsent(
            permitted: Boolean,
            fragment: ChatFragment,
            languageCode: String?,
            dialogInterface: DialogInterface,
            whichButton: Int
        ) {
            // A grant is sent only when consent was required; in the single-button case the click
            // sends nothing.
            if (permitted) {
                // The request carries the visitor id of the fragment's chat at click time, which
                // may be null, together with the language from the broadcast.
                val gdprTranslationConsent = GDPRTranslationConsent(fragment.salesIQChat?.visitorid, languageCode, true)
                gdprTranslationConsent.request()
            }
        }

        private fun declineTranslationConsent(
            fragment: ChatFragment,
            languageCode: String?,
            dialogInterface: DialogInterface,
            whichButton: Int
        ) {
            // Sends the same request with the consent flag set to false.
            val gdprTranslationConsent = GDPRTranslationConsent(fragment.salesIQChat?.visitorid, languageCode, false)
            gdprTranslationConsent.request()
        }
    }
}

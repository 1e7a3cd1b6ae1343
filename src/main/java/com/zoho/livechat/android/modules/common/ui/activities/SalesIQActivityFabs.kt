/*
 * Builds and refreshes the floating action buttons on SalesIQActivity and handles their clicks.
 * updateFabs reads the current fragment, view model settings, launcher properties and open-chat
 * lookups. It folds these into one FABsVisibility object for siqFabContainer, then rebinds the
 * chat, call and scrim click handlers to the private functions here. The chat handler either hands
 * off to the conversations fragment or opens ChatActivity. The scrim handler collapses the FAB
 * menu.
 */
package com.zoho.livechat.android.modules.common.ui.activities

import android.content.Intent
import android.view.View
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB
import com.zoho.livechat.android.modules.conversations.ui.fragments.ConversationsBaseFragment
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment
import com.zoho.livechat.android.modules.knowledgebase.ui.fragments.ArticlesFragment
import com.zoho.livechat.android.modules.knowledgebase.ui.fragments.KnowledgeBaseBaseFragment
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.hide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ignores the clicked view and starts a call through initiateNewCall.
 */
private fun SalesIQActivity.onCallClick(view: View) {
    initiateNewCall()
}

/**
 * Handles a chat FAB tap differently depending on whether the conversations screen is showing.
 */
private fun SalesIQActivity.onChatClick(view: View) {
    val currentFragment = currentFragment
    if (currentFragment is ConversationsBaseFragment) {
        // Once a form context has started, the fragment handles the tap itself. Otherwise the
        // activity starts a new conversation for that fragment.
        if (LiveChatUtil.isFormContextStarted()) {
            currentFragment.onChatFabClick()
        } else {
            initiateNewConversation(currentFragment)
        }
    } else {
        // Hides the scrim before leaving the screen so it is not left covering content.
        binding.siqConversationsScrimView.hide()
        val recentChat: com.zoho.livechat.android.models.SalesIQChat? =
            com.zoho.livechat.android.utils.LiveChatUtil.getRecentChat()
        // Shows the no-internet toast only when the recent chat cannot be opened offline and the
        // device is also disconnected. In every other case ChatActivity opens.
        if (!com.zoho.livechat.android.utils.LiveChatUtil.canAllowOpenChatActivityInOfflineState(
                recentChat
            ) && !com.zoho.livechat.android.config.DeviceConfig.isConnectedToInternet()
        ) {
            com.zoho.livechat.android.utils.MobilistenUtil.showToast(R.string.livechat_common_nointernet)
        } else {
            val intent =
                Intent(
                    this,
                    ChatActivity::class.java
                )
            // The recent chat's chid is reused only if the chat and its chid exist and its status
            // is neither 3 nor 4. For example, a chat with status 3 opens with "temp_chid"
            // instead.
            if (recentChat != null && recentChat.chid != null && recentChat.status != 4 && recentChat.status != 3) {
                intent.putExtra("chid", recentChat.chid)
            } else {
                intent.putExtra("chid", "temp_chid")
            }
            startActivity(intent)
        }
    }
}

/**
 * Taps on the scrim are ignored while the activity is loading. Otherwise the scrim is hidden and
 * the FAB container collapses.
 */
private fun SalesIQActivity.onScrimClick(view: View) {
    if (!this.isInLoadingState) {
        binding.siqConversationsScrimView.hide()
        binding.siqFabContainer.collapse(true)
    }
}

/**
 * Suspends only for the open-chat lookups, which run on Dispatchers.IO. The binding updates run in
 * the caller's context.
 */
internal suspend fun SalesIQActivity.updateFabs() {
    var showChatFab: Boolean
    showChatFab = false
    val currentFragment = currentFragment
    val multipleChatNotAllowed = viewModel.isMultipleChatRestricted()
    if (canShowChatButton()) {
        if (currentFragment is ConversationsBaseFragment) {
            // On the conversations screen the chat FAB shows when there are no chats or when
            // multiple chats are allowed.
            showChatFab = viewModel.isChatsEmpty() || !multipleChatNotAllowed
        } else {
            if (currentFragment is KnowledgeBaseBaseFragment) {
                if (currentFragment.lastFragment is ArticlesFragment && isMenuCollapsed) {
                    showChatFab = if (!isConversationsAndKnowledgeBaseEnabled()) {
                        // The lookup runs only when neither earlier condition is met, because ||
                        // short-circuits.
                        viewModel.isChatsEmpty() || !multipleChatNotAllowed || withContext(
                            Dispatchers.IO
                        ) {
                            LiveChatUtil.getAllOpenChatIds(com.zoho.livechat.android.models.SalesIQChat.Type.Chat)
                                .isNotEmpty()
                        }
                    } else {
                        (currentFragment as KnowledgeBaseBaseFragment).isArticlesAndCategoriesEmpty() == true
                    }
                }
            }
        }
    }

    //Call fab
    val isHomePageCallEnabled = BrandHelper.isHomePageCallEnabled()
    // When multiple chats are restricted, the call FAB needs zero open chats of any type. Without
    // restriction, only the brand flag matters.
    val showCallFab =
        isHomePageCallEnabled && (if (!multipleChatNotAllowed) true else withContext(
            Dispatchers.IO
        ) {
            LiveChatUtil.getAllOpenChatIds().isEmpty()
        })

    //Conversations fab
    val showConversationsFab = viewModel.isConversationsHistoryEnabled()

    //KB fab
    val showKnowledgeBaseFab = viewModel.isKnowledgeBaseEnabled()

    // The menu applies on the conversations screen or on a knowledge base screen that shows
    // ArticlesFragment.
    val showFabMenu = currentFragment is ConversationsBaseFragment
            || (currentFragment is KnowledgeBaseBaseFragment && currentFragment.lastFragment is ArticlesFragment)

    val hasOpenChats = withContext(Dispatchers.IO) {
        LiveChatUtil.getAllOpenChatIds(com.zoho.livechat.android.models.SalesIQChat.Type.Chat).size > 0
    }
    val newChatFab = !multipleChatNotAllowed
    val launcherProperties = LauncherUtil.getLauncherProperties()

    // The prechat form always shows the buttons. With both conversations and knowledge base
    // enabled, they show only on a knowledge base screen whose articles are not known to be empty.
    // Otherwise they show wherever the menu does not apply.
    val showFloatingActionButtons =
        (if (currentFragment is PrechatFormFragment) true else (if (isConversationsAndKnowledgeBaseEnabled()) (currentFragment is KnowledgeBaseBaseFragment && currentFragment.isArticlesAndCategoriesEmpty() != true) else !showFabMenu))

    // Arguments are positional, so their order must match the FABsVisibility constructor.
    val fabsVisibility: MobilistenToggleFAB.FABsVisibility = MobilistenToggleFAB.FABsVisibility(
        false,
        isHomePageCallEnabled,
        showCallFab,
        false,
        showConversationsFab,
        showChatFab,
        hasOpenChats,
        showKnowledgeBaseFab,
        newChatFab,
        showFloatingActionButtons,
        launcherProperties
    )
    binding.siqFabContainer.setFabsVisibility(fabsVisibility)
    binding.siqFabContainer.setScrimView(binding.siqConversationsScrimView)

    // Listeners are set again on every refresh, so each call replaces the previous handlers.
    binding.siqFabContainer.setOnChatClickListener { onChatClick(it) }
    binding.siqFabContainer.setOnCallClickListener { onCallClick(it) }
    binding.siqConversationsScrimView.setOnClickListener { onScrimClick(it) }
}

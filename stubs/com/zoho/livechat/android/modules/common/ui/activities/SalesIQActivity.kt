// Stand-in for com.zoho.livechat.android.modules.common.ui.activities.SalesIQActivity (the chat SDK, not served
// here), the host of the home screen's pieces in this package (conversations and articles tabs, the FABs): the
// members they call. The chat screens can't be had here and nothing starts this activity; its views are plain
// views made in code, its pages the two tab fragments, and its view model reads the chat features, all off.
package com.zoho.livechat.android.modules.common.ui.activities

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB
import com.zoho.livechat.android.modules.conversations.ui.fragments.ConversationsBaseFragment
import com.zoho.livechat.android.modules.knowledgebase.ui.fragments.KnowledgeBaseBaseFragment
import com.zoho.livechat.android.utils.LiveChatUtil

class SalesIQActivity : AppCompatActivity() {

    /** A view pager whose swiping can be turned off. */
    class PagingViewPager(context: Context) : ViewPager(context) {
        private var pagingEnabled = true
        fun setPagingEnabled(enabled: Boolean) { pagingEnabled = enabled }
        override fun onTouchEvent(ev: MotionEvent?) = pagingEnabled && super.onTouchEvent(ev)
        override fun onInterceptTouchEvent(ev: MotionEvent?) = pagingEnabled && super.onInterceptTouchEvent(ev)
    }

    class Binding(context: Context) {
        val siqFabContainer = MobilistenToggleFAB(context)
        val siqConversationsScrimView = View(context)
        val siqTabview = TabLayout(context)
        val siqViewpager = PagingViewPager(context)
    }

    /** The home screen's pages: conversations, then articles. */
    class PagerAdapter(private val pages: List<Fragment>) {
        fun getItem(position: Int): Fragment = pages[position]
        fun getPosition(type: Class<*>): Int = pages.indexOfFirst { type.isInstance(it) }
    }

    /** The chat features the home screen shows; all are off here, as no portal configures them. */
    class HomeViewModel {
        fun isMultipleChatRestricted() = LiveChatUtil.isMultipleChatRestricted()
        fun isChatsEmpty() = LiveChatUtil.getAllChats(SalesIQChat.Type.Chat).isEmpty()
        fun isConversationsHistoryEnabled() = LiveChatUtil.isConversationEnabled()
        fun isKnowledgeBaseEnabled() = LiveChatUtil.isArticlesEnabled()
    }

    val binding by lazy { Binding(this) }
    val loadingDialogView by lazy { View(this) }
    val pagerAdapter by lazy { PagerAdapter(listOf(ConversationsBaseFragment(), KnowledgeBaseBaseFragment())) }
    val viewModel = HomeViewModel()
    var isInLoadingState = false
    val isMenuCollapsed get() = binding.siqFabContainer.isCollapsed
    val currentFragment: Fragment? get() = pagerAdapter.getItem(binding.siqViewpager.currentItem)

    fun canShowChatButton() = LiveChatUtil.isChatEnabled()
    fun isConversationsAndKnowledgeBaseEnabled() = viewModel.isConversationsHistoryEnabled() && viewModel.isKnowledgeBaseEnabled()
    fun handleFABs() {}
    fun handleOfflineMessageVisibility() {}
    fun updateArticleViewTitle() {}
    fun initiateNewCall() {}
    fun initiateNewConversation(fragment: ConversationsBaseFragment) {}
}

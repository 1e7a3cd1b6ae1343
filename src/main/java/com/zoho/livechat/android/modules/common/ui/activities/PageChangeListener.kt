/*
 * Reacts when the activity's view pager settles on a page, and ignores scroll progress and scroll
 * state changes. On selection it refreshes the floating buttons, offline message visibility and
 * options menu, then gives the selected tab active icon and text colours. When the page is the
 * conversations or knowledge base fragment, it also sets that section's action bar title, decides
 * whether pager swiping is allowed, and resets the other section's tab to inactive colours. Every
 * change goes through the activity's binding, pager adapter and action bar.
 */
package com.zoho.livechat.android.modules.common.ui.activities

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.modules.conversations.ui.fragments.ConversationsBaseFragment
import com.zoho.livechat.android.modules.knowledgebase.ui.fragments.KnowledgeBaseBaseFragment
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.getColorAttribute

internal class PageChangeListener(
    private val activity: SalesIQActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The activity-wide refreshes run first and the tab restyling after them. The article title
     * update at the end runs whichever branch below matches.
     */
    override fun onPageSelected(position: Int) {
        activity.handleFABs()
        activity.handleOfflineMessageVisibility()
        activity.supportInvalidateOptionsMenu()
        // A missing tab, or a tab without a custom view, makes every following safe call a no-op,
        // so nothing is restyled.
        val tabAt = activity.binding.siqTabview.getTabAt(position)
        val tabIcon = tabAt?.customView?.findViewById<ImageView>(R.id.siq_tab_icon)
        val tabText = tabAt?.customView?.findViewById<TextView>(R.id.siq_tab_text)
        tabText?.setTypeface(DeviceConfig.getRegularFont())
        tabIcon?.setColorFilter(
            activity.getColorAttribute(R.attr.siq_tabbar_activetab_iconcolor),
            PorterDuff.Mode.SRC_ATOP
        )
        tabText?.setTextColor(activity.getColorAttribute(R.attr.siq_tabbar_activetab_textcolor))

        // Only these two fragment types reset the opposite tab to inactive colours. Any other page
        // type gets just the active styling above.
        if (activity.pagerAdapter.getItem(position) is ConversationsBaseFragment) {
            activity.binding.siqViewpager.setPagingEnabled(true)
            // A configured conversation title wins, and the bundled string resource is the
            // fallback. Without an action bar the title is left untouched.
            if (LiveChatUtil.getConversationTitle() != null && activity.supportActionBar != null) {
                activity.supportActionBar?.title = LiveChatUtil.getConversationTitle()
            } else if (activity.supportActionBar != null) {
                activity.supportActionBar?.title =
                    activity.getString(R.string.livechat_conversation_title)
            }
            // The knowledge base tab is found through the adapter by fragment class, not by a
            // fixed index, so it is located even if tab order changes.
            val tabAtKbase = activity.binding.siqTabview.getTabAt(
                activity.pagerAdapter.getPosition(
                    KnowledgeBaseBaseFragment::class.java
                )
            )
            if (tabAtKbase != null && tabAtKbase.customView != null) {
                tabAtKbase.customView?.findViewById<ImageView>(R.id.siq_tab_icon)
                    ?.setColorFilter(
                        activity.getColorAttribute(R.attr.siq_tabbar_inactivetab_iconcolor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                val kbaseTabText =
                    tabAtKbase.customView?.findViewById<TextView>(R.id.siq_tab_text)
                kbaseTabText?.typeface = DeviceConfig.getRegularFont()
                kbaseTabText?.setTextColor(activity.getColorAttribute(R.attr.siq_tabbar_inactivetab_textcolor))
            }
        } else if (activity.pagerAdapter.getItem(position) is KnowledgeBaseBaseFragment) {
            // Title and swipe permission come from the activity's current fragment rather than the
            // adapter item. If that fragment is not a knowledge base fragment, swiping is turned
            // off.
            val fragment = activity.currentFragment
            if (fragment is KnowledgeBaseBaseFragment) {
                if (activity.supportActionBar != null) {
                    activity.supportActionBar?.title =
                        fragment.currentArticlesPageTitle
                }
                // Swiping follows the fragment's own flag, so the knowledge base page can lock the
                // pager while it needs horizontal gestures.
                activity.binding.siqViewpager.setPagingEnabled(fragment.canEnablePageSwipe)
            } else {
                activity.binding.siqViewpager.setPagingEnabled(false)
            }
            // The conversations tab is looked up by class in the same way, and only its icon
            // colour, font and text colour are reset.
            val tabAt = activity.binding.siqTabview.getTabAt(
                activity.pagerAdapter.getPosition(
                    ConversationsBaseFragment::class.java
                )
            )
            if (tabAt != null && tabAt.customView != null) {
                tabAt.customView?.findViewById<ImageView>(R.id.siq_tab_icon)?.setColorFilter(
                    activity.getColorAttribute(R.attr.siq_tabbar_inactivetab_iconcolor),
                    PorterDuff.Mode.SRC_ATOP
                )
                val tabText1 = tabAt.customView?.findViewById<TextView>(R.id.siq_tab_text)
                tabText1?.typeface = DeviceConfig.getRegularFont()
                tabText1?.setTextColor(activity.getColorAttribute(R.attr.siq_tabbar_inactivetab_textcolor))
            }
        }
        activity.invalidateOptionsMenu()
        // This runs for every selected page, so the activity's own title logic decides whether an
        // article view is affected.
        activity.updateArticleViewTitle()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}

// Stand-in for the chat SDK's fragments in com.zoho.livechat.android.modules.knowledgebase.ui.fragments (not
// served here): the articles tab. No portal's articles reach it here, so it has none.
package com.zoho.livechat.android.modules.knowledgebase.ui.fragments

import androidx.fragment.app.Fragment

open class KnowledgeBaseBaseFragment : Fragment() {
    var lastFragment: Fragment? = null
    val currentArticlesPageTitle: String? get() = null
    val canEnablePageSwipe: Boolean get() = lastFragment == null || lastFragment is ArticlesFragment
    fun isArticlesAndCategoriesEmpty(): Boolean? = true
}

class ArticlesFragment : Fragment()

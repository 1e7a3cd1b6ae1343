package com.zoho.livechat.android.modules.conversations.data.repositories

/**
 * Filter: true when the second value of the pair is contained in [list].
 */
private class ClearConversationsExceptFilter(private val list: List<String>) :
    (Pair<String, String>) -> Boolean {
    override fun invoke(it: Pair<String, String>): Boolean {
        // Only the second value of the pair is checked; the first is ignored.
        return list.contains(it.second)
    }
}

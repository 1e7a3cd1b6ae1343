package com.zoho.livechat.android.modules.conversations.data.repositories

/**
 * Builds the selection clause for one status; for statuses 1 and 5 rows with that status
 * and a non-null visitor id are matched as well.
 */
private object DeleteConversationsCountFormatter : (Int) -> CharSequence {
    /**
     * Both branches keep one '?', so callers bind one argument; e.g. 5 yields STATUS == '5'.
     */
    override fun invoke(count: Int) = if (count == 1 || count == 5) {
        "(STATUS != ? OR (STATUS == '" + count + "' AND VISITORID IS NOT NULL))"
    } else {
        "STATUS != ? "
    }
}

/*
 * Maps a pair to its second string and ignores the first value entirely.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

private object NullStringsSelector : (Pair<Any?, String>) -> CharSequence {
    override fun invoke(it: Pair<Any?, String>): CharSequence {
        return it.second
    }
}

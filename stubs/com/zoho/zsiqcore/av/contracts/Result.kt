// Stand-in for com.zoho.zsiqcore.av.contracts.Result (the chat SDK's calls core, not served here): the
// callback that ZSIQAVInitializer hands the loaded call module to.
package com.zoho.zsiqcore.av.contracts

fun interface Result<T> {
    fun onSuccess(value: T)
}

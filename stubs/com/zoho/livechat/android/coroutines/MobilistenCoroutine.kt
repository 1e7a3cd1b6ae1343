// Stand-in for com.zoho.livechat.android.coroutines.MobilistenCoroutine (the chat SDK, not served here): the
// SDK's coroutine scopes and the lock that orders conversation and message writes.
package com.zoho.livechat.android.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

object MobilistenCoroutine {
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val applicationMainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun <T> dispatchInMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

    object MutexLock {
        @get:JvmName("conversationAndMessageLock")
        val conversationAndMessage = Mutex()

        fun getConversationAndMessage() = conversationAndMessage
    }
}

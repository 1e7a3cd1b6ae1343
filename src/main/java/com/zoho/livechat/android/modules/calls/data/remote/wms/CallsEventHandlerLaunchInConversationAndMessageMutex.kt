/*
 * Runs the block in the caller's own coroutine while holding the shared conversation-and-message
 * mutex, suspending until the lock is free.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

private suspend fun CoroutineScope.launchInConversationAndMessageMutex(block: suspend CoroutineScope.() -> Unit) {
    MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
        block()
    }
}

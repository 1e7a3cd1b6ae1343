package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.MessageProgress

// Two progress lists count as equal when they have the same size and every old entry
// has an entry with the same message id and progress in the new list.
internal val progressComparator = { oldList: List<MessageProgress>,
                                    newList: List<MessageProgress> ->
    when (oldList.size == newList.size) {
        // Different sizes are unequal without scanning. Matching is not one to one, so old [A, A]
        // and new [A, B] still count as equal.
        false -> false
        else  -> oldList.all { oldEntity ->
            newList.any { newEntity ->
                oldEntity.messageId == newEntity.messageId
                        && oldEntity.progress == newEntity.progress
            }
        }
    }
}

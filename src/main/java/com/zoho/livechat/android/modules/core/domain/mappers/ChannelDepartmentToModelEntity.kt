/*
 * Converts Channel.Department values, singly or as a list, into SIQDepartment objects, mapping the
 * optional domain CommunicationMode to the conversations-model enum.
 */
package com.zoho.livechat.android.modules.core.domain.mappers

import com.zoho.livechat.android.SIQDepartment
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.modules.core.domain.enums.CommunicationMode
import com.zoho.salesiqembed.ktx.orFalse

/**
 * Every department gets the same communicationMode, and list order is kept.
 */
fun List<Channel.Department>.toSIQDepartmentModelEntity(communicationMode: CommunicationMode? = null) =
    this.map { it.toSIQDepartmentModelEntity(communicationMode) }

/**
 * Missing flags become false and missing queue sizes become -1, so a department with queueSize
 * null yields -1L; a null communicationMode stays null.
 */
fun Channel.Department.toSIQDepartmentModelEntity(communicationMode: CommunicationMode? = null) =
    SIQDepartment(
        id,
        name,
        isOnline.orFalse(),
        displayName,
        isEngaged.orFalse(),
        queueSize ?: -1L,
        currentQueueSize ?: -1L,
        communicationMode?.toSIQCommunicationModeModelEntity()
    )

/**
 * An exhaustive when expression, so adding a constant to the domain enum stops this compiling
 * until it is mapped.
 */
private fun CommunicationMode.toSIQCommunicationModeModelEntity(): com.zoho.livechat.android.modules.conversations.models.CommunicationMode {
    return when (this) {
        CommunicationMode.CHAT -> com.zoho.livechat.android.modules.conversations.models.CommunicationMode.CHAT
        CommunicationMode.CALL -> com.zoho.livechat.android.modules.conversations.models.CommunicationMode.CALL
        CommunicationMode.CHAT_AND_CALL -> com.zoho.livechat.android.modules.conversations.models.CommunicationMode.CHAT_AND_CALL
    }
}

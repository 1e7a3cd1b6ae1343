// Stand-in for com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes (the chat
// SDK, not served here): the attributes an app gives a visitor's new conversation, built with its Builder.
package com.zoho.salesiq.core.modules.conversations.models

import com.zoho.livechat.android.SIQDepartment

class SalesIQConversationAttributes private constructor(
    val name: String?,
    val additionalInfo: String?,
    val displayPicture: Any?,
    val departments: List<SIQDepartment>?
) {
    fun toBuilder() = Builder().also {
        it.name = name
        it.additionalInfo = additionalInfo
        it.displayPicture = displayPicture
        it.departments = departments
    }

    class Builder {
        internal var name: String? = null
        internal var additionalInfo: String? = null
        internal var displayPicture: Any? = null
        internal var departments: List<SIQDepartment>? = null

        fun setName(name: String) = apply { this.name = name }
        fun setAdditionalInfo(additionalInfo: String) = apply { this.additionalInfo = additionalInfo }
        fun setDisplayPicture(displayPicture: Any) = apply { this.displayPicture = displayPicture }
        fun setDepartments(departments: List<SIQDepartment>) = apply { this.departments = departments }
        fun build() = SalesIQConversationAttributes(name, additionalInfo, displayPicture, departments)
    }
}

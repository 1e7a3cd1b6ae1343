// Stand-in for com.zoho.livechat.android.modules.common.domain.entities.Form (the chat SDK, not served
// here): a pre-chat form and its questions, as the service sends them.
package com.zoho.livechat.android.modules.common.domain.entities

data class Form(val id: String? = null, val type: Type? = null, val messages: List<Message>? = null) {

    enum class Type { Conversation, Classic }

    data class Message(val id: String? = null, val meta: Meta? = null, val departments: List<String>? = null) {

        data class Meta(val fieldName: String? = null, val isSkippable: Boolean? = null, val inputCard: InputCard? = null) {

            data class InputCard(val type: Type? = null) {

                enum class Type {
                    VisitorName, VisitorEmail, VisitorPhone, Campaign;

                    companion object {
                        /** The type's name as the service writes it, e.g. VisitorName gives "visitor_name". */
                        fun getValue(type: Type): String = type.name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()
                    }
                }
            }
        }

        companion object {
            /** Whether the department question offers one department only, so the chat can skip it. */
            fun hasOnlySingleDepartment(formMessage: Message?, acknowledgementKey: String?): Boolean =
                formMessage?.meta?.fieldName == "department" && formMessage.departments?.size == 1
        }
    }

    companion object {
        fun hasOnlySingleDepartment(form: Form?, acknowledgementKey: String?): Boolean =
            hasOnlySingleDepartment(form, false, acknowledgementKey)

        fun hasOnlySingleDepartment(form: Form?, isTriggeredChat: Boolean, acknowledgementKey: String?): Boolean =
            form?.messages?.any { Message.hasOnlySingleDepartment(it, acknowledgementKey) } == true
    }
}

// Stand-in for com.zoho.livechat.android.parser.SmileyParser (the chat SDK, not served here): turns the
// service's smiley codes into emoji. The SDK's smiley images are not here, so the text is kept as it is.
package com.zoho.livechat.android.parser

class SmileyParser private constructor() {
    fun addSmileySpans(text: Any?): CharSequence? = text?.toString()

    companion object {
        private val instance = SmileyParser()

        @JvmStatic
        fun getInstance() = instance
    }
}

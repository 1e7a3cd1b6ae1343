// Stand-in for com.zoho.livechat.android.ui.activities.SalesIQBaseActivity (the chat SDK, not served here): the
// base of the SDK's screens; setUpActivity applies the SDK's theme, which isn't here, so the app's theme stays.
package com.zoho.livechat.android.ui.activities

import androidx.appcompat.app.AppCompatActivity

open class SalesIQBaseActivity : AppCompatActivity() {
    fun setUpActivity() {}
}

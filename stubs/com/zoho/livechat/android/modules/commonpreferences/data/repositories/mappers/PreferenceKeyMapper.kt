// Stand-in for com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers (the chat SDK,
// not served here): the stored name of a preference key.
package com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers

import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey

/** The key's name in snake case, e.g. VisitorName gives "visitor_name". */
fun PreferenceKey.getValue(): String = name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()

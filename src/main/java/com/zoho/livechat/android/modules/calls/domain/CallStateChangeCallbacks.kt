/*
 * Each invocation returns a new empty mutable list of listeners that take a nullable call state
 * and a nullable call action.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

internal val callStateChangeCallbacks = { mutableListOf<((callState: CallState?, callAction: CallAction?) -> Unit)>() }

/*
 * Declares the callbacks a call implementation invokes on its host. They are suspending hooks for
 * invite, status checks, accept, connect and end, plus socket control, reply messages, state
 * changes and alert dialogs.
 */
package com.zoho.zsiqcore.av.contracts

import android.content.Context

import com.zoho.zsiqcore.av.listeners.AlertDialogType
import com.zoho.zsiqcore.av.listeners.ZSIQEventCompletionListener
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

interface ZSIQCallApi {
    suspend fun onInvite(mediaId: String?)
    suspend fun checkStatus(mediaId: String?): String?
    suspend fun onAccept(mediaId: String?)
    /**
     * onReInitiateCall, onAcceptDirectCall, onStateChange and showAlertDialog have empty default
     * bodies, so implementers may leave them out.
     */
    suspend fun onReInitiateCall(isDirectCall: Boolean = false, conversationId: String? = null) {}
    suspend fun onAcceptDirectCall(conversationId: String?) {}
    /**
     * throwable is nullable, so an ended call need not carry an error.
     */
    suspend fun onCallEnded(callAction: CallAction, mediaId: String?, isDirectCall: Boolean, conversationId: String?, throwable: Throwable?)
    suspend fun onCallConnected(mediaId: String?)
    suspend fun connectSocket()
    fun disConnectSocket()
    fun onReplyMessageAction(context: Context, conversationId: String?, mediaId: String?, message: String?)
    fun onStateChange(callState: CallState) {}
    fun showAlertDialog(
        context: Context,
        alertDialogType: AlertDialogType,
        data: Any? = null,
        listener: ZSIQEventCompletionListener<Boolean>
    ) {}
}

/*
 * Declares the operations a call implementation exposes to the rest of the program. These cover
 * reading the ongoing call's state, starting or re-initiating calls, and reacting to incoming,
 * accepted, rejected or missed calls. They also cover ending or failing calls, updating the caller
 * details shown, and observing state changes as Flows. create hands the implementation an
 * Application, a ZSIQCallApi and an InitConfig.
 */
package com.zoho.zsiqcore.av.contracts

import android.app.Application
import android.content.Context
import android.widget.LinearLayout

import com.zoho.zsiqcore.av.config.InitConfig
import com.zoho.zsiqcore.av.config.StatusBarConfig
import com.zoho.zsiqcore.av.listeners.StartRtcpCall
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.ZSIQAVMetaData
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import com.zoho.zsiqcore.av.model.ZSIQConfigurations
import com.zoho.zsiqcore.av.model.enumTypes.CallState

import java.util.ArrayList

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

interface ZSIQAVContract {

    /**
     * Snapshot of the current call; the media id, conversation id and incoming flag are nullable,
     * so readers must handle null.
     */
    val ongoingCallState: CallState
    val ongoingCallMediaId: String?
    val ongoingCallConversationID: String?
    val isInComingCall: Boolean?
    fun getCallStatusBar(context: Context, statusBarConfig: StatusBarConfig): LinearLayout

    fun connectSocket()
    /**
     * Callback variant of startCall, which takes a StartRtcpCall argument and returns nothing.
     */
    fun startCall(context: Context, metaData: ZSIQAVMetaData, startCall: StartRtcpCall)

    /**
     * Suspending variant that returns a kotlin.Result holding a ZSIQAVStartCallListener on
     * success; reInitiateCall below has the same return shape but takes no Context.
     */
    suspend fun startCall(context: Context, metaData: ZSIQAVMetaData): kotlin.Result<ZSIQAVStartCallListener>
    suspend fun reInitiateCall(metaData: ZSIQAVMetaData): kotlin.Result<ZSIQAVStartCallListener>

    /**
     * When isHighPriority is omitted it defaults to true.
     */
    fun showIncomingCall(context: Context?, isHighPriority: Boolean = true)

    fun onCallAccepted()

    fun onAccept(context: Context?, callState: CallState)

    fun onCallRejected(mediaId: String?)
    fun onMissed()

    fun initiateRTCP(data: ZSIQAVRtcpData)

    fun create(application: Application, callApi: ZSIQCallApi, initConfig: InitConfig)


    /**
     * When duration is omitted it defaults to 4000.
     */
    suspend fun updateInfoMessage(message: String, duration: Long = 4000L)
    fun enterPiPMode()
    fun enterFullScreen(context: Context): kotlin.Result<Unit>
    /**
     * makeCallEnd and updateCallEnd share one signature, so with no arguments mediaId is null and
     * isScreenClose is true for both.
     */
    fun makeCallEnd(mediaId: String? = null, isScreenClose: Boolean = true)
    fun updateCallEnd(mediaId: String? = null, isScreenClose: Boolean = true)
    fun updateCallFailed(error: Any? = null, log: String? = null)
    fun updateReplyMessages(replyMessages: ArrayList<String>)
    fun setCallEndAlertMessage(message : String?)
    fun setLocale(context: Context, language: String)
    fun updateUserData(
        mediaId: String? = null,
        name: String? = null,
        location: String? = null,
        conversationId: String? = null,
        profileImage: Any? = null,
        userEmail: String? = null,
        queueCount: String? = null,
        isDirectCall: Boolean? = null,
    )

    /**
     * Unlike updateUserData, where every argument is optional and isDirectCall may be null,
     * setUserData requires a name and defaults isDirectCall to false.
     */
    fun setUserData(
        mediaId: String? = null,
        name: String,
        location: String? = null,
        conversationId: String? = null,
        profileImage: Any? = null,
        userEmail: String? = null,
        isDirectCall: Boolean = false
    )
    fun updateConfiguration(zsiqConfigurations: ZSIQConfigurations)
    /**
     * onUpdateCallStatus emits bare CallState values, while onUpdateStatus pairs each CallState
     * with a String.
     */
    fun onUpdateCallStatus(): Flow<CallState>
    fun onUpdateStatus(): Flow<Pair<CallState, String>>
    fun setCallState(callState: CallState)
}

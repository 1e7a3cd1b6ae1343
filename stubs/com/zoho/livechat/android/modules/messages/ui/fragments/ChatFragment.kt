// Stand-in for com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment (the chat SDK, not served
// here), the host of the chat screen's pieces in this package: the members they call. The chat screen can't be
// had here (no chat opens: ChatActivity closes at once), so nothing attaches this fragment; its members keep the
// chat it shows and do the plain work their names say, and what only the SDK's screen draws does nothing.
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet
import com.zoho.livechat.android.modules.messages.ui.viewmodels.ChatViewModel
import com.zoho.livechat.android.ui.ChatViewHolder
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.Job
import java.io.File
import java.io.InputStream

class ChatFragment : Fragment() {

    /** A plain holder for the scroll position that the chat keeps; nothing reads it here. */
    class MessageScrollDataHelper

    /** The fragment's view binding: the input box. */
    class Binding(val inputBoxView: InputBoxView)

    /** The input box; its send button is the SDK screen's, which isn't here. */
    class InputBoxView {
        fun enableOrDisableSend() {}
    }

    var salesIQChat: SalesIQChat? = null
    var currentChatId: String? = null
    var currentConversationId: String? = null
    val chatViewModel: ChatViewModel by lazy { ViewModelProvider(this)[ChatViewModel::class.java] }
    val chatViewHolder: ChatViewHolder by lazy { ChatViewHolder(requireContext()) }
    val binding: Binding by lazy { Binding(InputBoxView()) }
    var messagesAdapter: MessagesAdapter? = null
    var displayedAlertDialog: AlertDialog? = null
    var waitingTimer: CountDownTimer? = null
    var endChatTimer: CountDownTimer? = null
    var queueTimer: CountDownTimer? = null
    var botTriggerWaitingJob: Job? = null
    var isConnectedToBannerAnimating = false
    var isInitialMessageSyncCallMade = false
    var canShowReOpenLayout = false
    var slideUpAnimation: Animation? = null
    var slideDownAnimation: Animation? = null
    val currentSuggestionsLayout: View by lazy { View(requireContext()) }
    val messageItemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, 0) {
        override fun onMove(rv: androidx.recyclerview.widget.RecyclerView, vh: androidx.recyclerview.widget.RecyclerView.ViewHolder, target: androidx.recyclerview.widget.RecyclerView.ViewHolder) = false
        override fun onSwiped(vh: androidx.recyclerview.widget.RecyclerView.ViewHolder, direction: Int) {}
    }) }
    val toolbar: Toolbar? get() = null
    val actionBar: ActionBar? get() = (activity as? AppCompatActivity)?.supportActionBar

    /** The chat's messages adapter: keeps the chat it shows. */
    class MessagesAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
        var chat: SalesIQChat? = null
        fun setSalesIQChat(chat: SalesIQChat?) { this.chat = chat }
        override fun getItemCount() = 0
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder = error("no items")
        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {}
    }

    fun setTitle() { actionBar?.title = salesIQChat?.attenderName }
    fun handleChat() {}
    fun refreshChatList() { messagesAdapter?.notifyDataSetChanged() }
    fun handleBottomView() {}
    fun updateChatViews() { refreshChatList() }
    fun scrollToBottom() { chatViewHolder.chatRecyclerView.scrollToPosition(0) }
    fun stickToBottomIfLastMessageIsCompletelyVisible() {}
    fun getFirstCompletelyVisibleItemPosition(): Int =
        (chatViewHolder.chatRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
    fun setScrollVisibility(visible: Boolean) {}
    fun setScrollDownBtnVisibility(visible: Boolean, withAnimation: Boolean) {}
    fun showKeyboard() {}
    fun hideKeyboard() { LiveChatUtil.hideKeyboard(view) }
    fun showFilePickProgress() {}
    fun dismissFilePickProgressAlertDialog() {}
    fun handleReopenButtonClick() {}
    fun handleAppStatus() {}
    fun handleWaitingTimer(startTime: Long, waitingTime: Int) {}
    fun handleEndChatStartTimer(startTime: Long, endTime: Int) {}
    fun handleConnectedToBannerVisibility(show: Boolean, attenderName: String?) {}
    fun handleHandOffToOperatorBanner(messages: List<Message>) {}
    fun loadTriggeredChat(conversationId: String?) {}
    fun waitForTriggerIfNeeded() {}
    suspend fun validateConversationForDeletion() {}
    fun shareScreenshot() {}
    fun setSendInputButtonState(enabled: Boolean) {}
    fun setActionButtonState() {}
    fun stopRecording() {}
    fun resetRecordAudioView() {}
    fun resetRecordAudioTimer() {}
    fun takePicture() {}
    fun showEditReplyLayout(messageOperationData: MessageActionsBottomSheet.MessageOperationData) {}
    fun onRetry(message: Message) {}
    fun showErrorDialog(chatId: String?, errorCode: Int) {}
    fun showAlertDialog(message: String, buttonText: String, onClick: (DialogInterface, Int) -> Any?, onDismiss: (DialogInterface) -> Any?) {
        displayedAlertDialog = AlertDialog.Builder(requireActivity()).setMessage(message)
            .setPositiveButton(buttonText) { dialog, which -> onClick(dialog, which) }.setOnDismissListener { onDismiss(it) }.show()
    }
    fun askGdprConsentPopUp(message: String, onAccept: DialogInterface.OnClickListener) {}
    fun setChatConsentAcceptedAndSyncConversation() {}
    fun setMessageInputFieldText(editText: EditText, text: String) { editText.setText(text) }
    fun handleSendButtonClick(message: String) {}
    fun handleSendButtonClickNoForm(message: String) {}
    fun sendTextMessage(message: String) {}
    fun sendFormMessage(message: String) {}
    fun sendPreChatFormQuestion(message: Message) {}
    fun startConversation(chat: SalesIQChat) {}
    fun handlePreChatForm(isTriggeredChat: Boolean) {}
    fun makeOfflineRequest(chatId: String?) {}
    fun handleNewChatRequest(message: String, messageResId: Int) {}
    fun handleProactiveReplyMessage(message: String, messageResId: Int) {}
    fun handleTriggerReplyMessage(message: String, messageResId: Int) {}
    fun createMessage(chat: SalesIQChat?, message: String?): Message? = null
    fun prepareFile(stream: InputStream, fileName: String, time: Long): File? =
        ImageUtils.writeFileToCacheDirectory(stream, ImageUtils.getFileName(fileName, time))
    fun shareFile(stream: InputStream?, file: File?, mimeType: String?, size: Long, fileName: String?, time: Long) {}
    fun previewLoadListener(image: ImageView): ((Boolean) -> Unit)? = null
}

/** Shows the replied message's picture in the edit/reply layout; the chat screen's layout isn't here. */
internal fun loadImageIfAvailable(message: Message, holder: ChatViewHolder) {}

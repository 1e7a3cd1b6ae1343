/*
 * Turns a picked file or stream into an outgoing chat message. It resolves a local file, reads
 * image dimensions or media duration, picks the message type and passes everything to the chat
 * view model's sendMessage. As a suspend function it switches to Dispatchers.Main only for
 * fragment UI calls. For large files it shows progress before sending, and after the send step it
 * restores the scroll, send-button and dialog state. A message is sent only when the fragment's
 * chat has chid, visitorid and rchatid; otherwise only the UI reset and the message action reset
 * happen.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.dorvivia.fynch.data.repository.MiscUtils
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("LocalVariableName")
private suspend fun shareFileCoroutine(
    file: File?,
    timeStamp: Long?,
    inputStream: InputStream?,
    fileName: String?,
    fileSize: Long,
    mimeType: String?,
    chatFragment: ChatFragment,
    isVoiceNote: Boolean,
) {
    // Falls back to server time, and the same stamp names the cached file and becomes the
    // message's createdTime.
    val mTimeStamp: Long = timeStamp ?: LDChatConfig.getServerTime()
    // Without a file, the stream is first written to the cache directory
    val file1: File = file ?: (if (inputStream.isNotNull()) {
        val mFileName: String = ImageUtils.getFileName(fileName, mTimeStamp)
        ImageUtils.writeFileToCacheDirectory(inputStream, mFileName)
    } else null) ?: return

    var dimens: Message.Attachment.Dimension? = null
    // Dimensions are read only up to 51200000 bytes, so a file of exactly that size is both
    // measured here and treated as large below.
    if (fileSize <= 51200000L) {
        if (mimeType != null && mimeType.startsWith("image")) {
            // Only the bounds are decoded to get the image dimensions
            val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                inInputShareable = false
                inPurgeable = true
                inPreferredConfig = Bitmap.Config.ALPHA_8
                inDither = true
            }
            BitmapFactory.decodeFile(file1.absolutePath, options)
            // outWidth and outHeight come from the bounds-only decode, and BitmapFactory leaves
            // them at -1 when the file cannot be decoded.
            dimens = ImageUtils.getDimensions(options.outWidth, options.outHeight)
        }
    }

    // duration stays -1 and formattedDuration stays null when the type is neither video nor audio,
    // the fragment has no context, or the duration metadata is missing or not a number.
    var duration: Long = -1
    var formattedDuration: String? = null
    var isMediaException: Boolean = false
    if ((mimeType?.startsWith("video") == true || mimeType?.startsWith("audio") == true) && chatFragment.context.isNotNull()) {
        val mmr: MediaMetadataRetriever = MediaMetadataRetriever()

        try {
            mmr.setDataSource(chatFragment.context, Uri.fromFile(file1))
        } catch (e: Throwable) {
            // The flag makes a video whose data source failed fall through to a plain File message
            // below.
            isMediaException = true
            LiveChatUtil.log(e)
        }
        val stamp: String? = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val durationValue: Long = stamp?.toLongOrNull() ?: -1
        if (durationValue != -1L) {
            duration = durationValue
            // Example: 125000 ms gives 125 seconds, so 2 minutes and 5 seconds left; both are
            // under 10, so each gets the "0" argument.
            val seconds: Long = durationValue / 1000
            val minutes: Long = seconds / 60
            val secondsLeft: Long = seconds % 60
            // Formatted as mm:ss
            formattedDuration = MiscUtils.appendLabelAndNumber(minutes, if (minutes < 10) "0" else "", StringBuilder()) +
                ":" + MiscUtils.appendLabelAndNumber(secondsLeft, if (secondsLeft < 10) "0" else "", StringBuilder())
        }
    }

    chatFragment.salesIQChat?.let { chat ->
        if (chat.chid != null && chat.visitorid != null && chat.rchatid != null) {
            val chatViewModel = chatFragment.chatViewModel
            val conversationId: String? = chat.convID
            val chatId: String = chat.chid!!
            val visitorId: String = chat.visitorid!!
            val chatMessage: String? = null
            // Order matters: image first, then video without a media error, then audio. A
            // video/mp4 whose data source failed matches none of these and is sent as File.
            val type: Message.Type = when {
                mimeType?.startsWith("image") == true -> Message.Type.Image
                mimeType?.startsWith("video") == true && !isMediaException -> Message.Type.Video
                mimeType?.startsWith("audio") == true -> Message.Type.Audio
                else -> Message.Type.File
            }

            val createdTime: String = mTimeStamp.toString()
            val attachment: Message.Attachment = Message.Attachment(contentType = mimeType, fileSize = fileSize, fileName = fileName, fileLocalPath = file1.absolutePath, dimensions = dimens, mime = mimeType)
            val fileType: UploadFileType = if (isVoiceNote) UploadFileType.VoiceNote else UploadFileType.Attachment
            val extras: Message.Extras = Message.Extras(file1.absolutePath, file1.name, fileSize, duration, formattedDuration, fileType)
            val isLargeFile: Boolean = fileSize >= 51200000L
            // Large files show progress and hide the keyboard on the main thread before
            // sendMessage runs.
            if (isLargeFile) withContext(Dispatchers.Main) {
                chatFragment.showFilePickProgress()
                chatFragment.hideKeyboard()
            }
            chatViewModel.sendMessage(conversationId, chatId, visitorId, chatMessage, type, createdTime, attachment, extras, file = file1)
        }
    }
    // Runs whether or not a message was sent.
    withContext(Dispatchers.Main) {
        chatFragment.setScrollVisibility(true)
        chatFragment.setScrollDownBtnVisibility(visible = false, withAnimation = true)
        chatFragment.binding.inputBoxView.enableOrDisableSend()
        chatFragment.dismissFilePickProgressAlertDialog()
    }
    // Runs after the UI reset, back on the coroutine's own context.
    chatFragment.chatViewModel.resetMessageActionState()
}

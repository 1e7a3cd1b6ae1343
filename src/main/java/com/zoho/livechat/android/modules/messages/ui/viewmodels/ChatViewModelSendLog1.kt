/*
 * Joins collected log lines into a text file and sends it as a file message marked as app logs.
 * The file is named from a string resource combined with the server time. Any throwable thrown
 * while writing or sending is caught and logged, so the caller never sees it.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull

private suspend fun ChatViewModel.sendLog(logs: java.util.ArrayList<String>, appId: String, departmentId: String, replyTo: String) {
    try {
        val messageTime = LDChatConfig.getServerTime()
        val logsString = StringBuilder()
        logs.forEach { logsString.append(it) }
        // Falls back to the literal name when no application instance is available.
        val fileName = MobilistenInitProvider.application()?.getString(R.string.app_logs_txt_file_name) ?: "app_logs.txt"
        val file = writeStringToFile(logsString, ImageUtils.getFileName(fileName, messageTime))
        // Nothing is sent for an empty log list or for a missing or zero-length file.
        if (logsString.isNotEmpty() && isNotNull(file) && file.length() > 0) {
            // The same length is used for both the attachment size and the original size.
            val fileSize = file.length()
            // The attachment is named with the resource name, while the extras carry the
            // time-stamped file's actual name and path.
            sendMessage(
                chId = appId,
                dept = departmentId,
                replyTo = replyTo,
                messageTime = messageTime.toString(),
                message = null,
                messageType = Message.Type.File,
                attachment = Message.Attachment(
                    size = fileSize,
                    name = fileName,
                    type = "text/plain",
                    contentType = "text/plain"
                ),
                extras = Message.Extras(
                    localFilePath = file.absolutePath,
                    fileName = file.name,
                    fileOriginalSize = fileSize,
                    uploadFileType = UploadFileType.AppLogs
                ),
                attachmentFiles = listOf(file)
            )
        }
    } catch (e: Throwable) {
        LiveChatUtil.log(e)
    }
}

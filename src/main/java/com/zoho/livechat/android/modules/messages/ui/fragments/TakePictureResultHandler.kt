/*
 * Processes the camera activity result: once capture succeeded and a capture URI is cached in
 * SalesIQCache, it notifies the content resolver, finds the image file on disk off the main
 * thread, and triggers a media scan. The file returned by ImageUtils.checkImageDimension supplies
 * the size checked against the upload limit. Under the limit, a missing chat or status 7 or 6
 * routes the share question into a chat flow, and any other status shares the file. Over the
 * limit, that file is deleted and a toast is shown.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.isNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun ChatFragment.handleTakePictureResult(result: ActivityResult?) {
    // A null result also returns here, because its null resultCode never equals RESULT_OK.
    if (result?.resultCode != Activity.RESULT_OK || !SalesIQCache.cameraimageuri.isNotNull()) return
    activity?.contentResolver?.notifyChange(SalesIQCache.cameraimageuri!!, null)
    // The file name comes from the cached URI, and the disk lookup runs on the IO dispatcher.
    val imgFile = withContext(Dispatchers.IO) {
        ImageUtils.getFileFromDisk(
            ImageUtils.getFileNameFromUri(SalesIQCache.cameraimageuri)
        )
    }
    // Nothing to do once the scan completes
    MediaScannerConnection.scanFile(context, arrayOf(imgFile?.absolutePath), null) { _: String?, _: Uri? -> }
    try {
        val mimeType = MobilistenUtil.File.getMimeType(SalesIQCache.cameraimageuri)
        val serverTime = LDChatConfig.getServerTime()
        val imgFileName = imgFile?.name
        // Set inside the IO block so the size is readable after it; stays 0 when
        // checkImageDimension returns null.
        var fileSizeRef = 0L
        val fileRef: File? = withContext(Dispatchers.IO) {
            val fileName = ImageUtils.getFileName(imgFileName, serverTime)
            ImageUtils.checkImageDimension(imgFile, fileName).also {
                fileSizeRef = it?.length() ?: 0L
            }
        }
        // Upload size limit in bytes
        if (fileSizeRef < 51200000L) {
            // In this branch and the status 7 and 6 branches, only the share question is sent and
            // the file is not uploaded.
            if (salesIQChat == null) {
                handleNewChatRequest(getString(R.string.livechat_messages_sharefile_ques), R.string.livechat_messages_sharefile_ques)
                refreshChatList()
                handleBottomView()
            } else if (salesIQChat?.status == 7) {
                handleProactiveReplyMessage(getString(R.string.livechat_messages_sharefile_ques), R.string.livechat_messages_sharefile_ques)
                refreshChatList()
                handleBottomView()
            } else if (salesIQChat?.status == 6) {
                handleTriggerReplyMessage(getString(R.string.livechat_messages_sharefile_ques), R.string.livechat_messages_sharefile_ques)
                refreshChatList()
                handleBottomView()
            } else {
                handleBottomView()
                // The MIME type comes from the original camera URI, while the file and size come
                // from the checkImageDimension result.
                shareFile(null, fileRef, mimeType, fileSizeRef, imgFileName, serverTime)
            }
        } else {
            fileRef?.delete()
            Toast.makeText(ZohoLiveChat.getApplicationManager()?.application, R.string.mobilisten_file_upload_size_limit_exceeded, Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Any exception thrown while processing is logged and not rethrown.
        LiveChatUtil.log(e)
    }
}

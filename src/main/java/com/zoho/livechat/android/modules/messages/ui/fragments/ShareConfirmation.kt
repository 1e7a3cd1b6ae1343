/*
 * Shows a full-screen preview overlay in the activity window for an attachment picked from the
 * chat fragment, and sends it only when the user confirms. prepareFile turns the stream into a
 * local file on the IO dispatcher, tagged with the server time captured just before. That file
 * feeds a metadata probe and the preview. Images, and videos whose metadata can be read, are shown
 * as a zoom-restricted image; anything else shows a generic file icon. Back just removes the
 * overlay, while send retimes the file name and passes the file to shareFile.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.Spannable
import android.text.SpannableString
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.ui.customviews.ZoomableImageView
import com.zoho.livechat.android.utils.CustomTypefaceSpan
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.changeDrawableColor
import com.zoho.salesiqembed.ktx.rename

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("ClickableViewAccessibility", "InflateParams")
internal suspend fun ChatFragment.shareConfirmation(mimetype: String?, stream: InputStream, attachmentName: String, size: Long) {
    // Any exception while building or adding the overlay is logged and swallowed, so callers never
    // see it.
    try {
        val mainView = layoutInflater.inflate(R.layout.siq_image_preview, null)
        val image = mainView.findViewById<ZoomableImageView>(R.id.siq_imagepreview)!!
        val back = mainView.findViewById<ImageView>(R.id.siq_imgpreview_back)!!

        val send = mainView.findViewById<FrameLayout>(R.id.siq_imagepreview_send_layout)!!
        send.background = ResourceUtil.getBackgroundShape(1, ResourceUtil.getColorAttribute(send.context, R.attr.siq_chat_screenshot_preview_icon_background_color))
        val sendIcon = mainView.findViewById<ImageView>(R.id.siq_imagepreview_send_icon)!!
        sendIcon.setImageDrawable(send.context.changeDrawableColor(R.drawable.salesiq_vector_send, Color.WHITE))
        val title = mainView.findViewById<TextView>(R.id.siq_imgpreview_title)!!
        val typeFace2 = DeviceConfig.getRegularFont()
        val typeFaceSpan2 = CustomTypefaceSpan(typeFace2)
        val spannableString2 = SpannableString(title.context.getString(R.string.livechat_messages_sharescreenshot))
        spannableString2.setSpan(typeFaceSpan2, 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.text = spannableString2
        var file: File? = null
        // This is a var because send replaces it, and send looks for its string form inside the
        // file name.
        var serverTimeCurrent = LDChatConfig.getServerTime()
        val regularFont = DeviceConfig.getRegularFont()
        val customTypefaceSpan = CustomTypefaceSpan(regularFont)
        // Runs on the IO dispatcher and writes the result into the captured file variable read by
        // every later step.
        withContext(Dispatchers.IO) {
            file = prepareFile(stream, attachmentName, serverTimeCurrent)
        }
        val metaDataRetriever = MediaMetadataRetriever()
        var cantFetchMetaData = false
        // Probes the file for media metadata; a failure only sets cantFetchMetaData, which decides
        // the preview branch below.
        try {
            metaDataRetriever.setDataSource(file?.absolutePath)
        } catch (ex: Throwable) {
            LiveChatUtil.log(ex)
            cantFetchMetaData = true
        }
        // For example, "image/png" gets an image preview; "video/mp4" gets one only if the probe
        // succeeded; a null mimetype falls to the file icon.
        if (mimetype?.startsWith("image") == true || (mimetype?.startsWith("video") == true && !cantFetchMetaData)) {
            val spannableString = SpannableString(title.context.getString(R.string.livechat_messages_shareimage))
            spannableString.setSpan(customTypefaceSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = spannableString
            MobilistenImageUtil.loadImage(image!!, file?.absolutePath, null, false, false, previewLoadListener(image), ResourcesCompat.getColor(resources, R.color.siq_white, context?.theme))
            image.restrictZoom(true)
        } else {
            val spannableString = SpannableString(title.context.getString(R.string.livechat_messages_option_sharefile))
            spannableString.setSpan(customTypefaceSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = spannableString
            image.restrictZoom(true)
            image.setImageDrawable(requireContext().changeDrawableColor(R.drawable.ic_salesiq_file_filled, Color.parseColor("#333333")))
        }

        val params = WindowManager.LayoutParams()
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // The overlay fills the screen but is not focusable, so it never takes input focus from
        // the activity window.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN

        // With no activity or no WindowManager, wm is null, the overlay never appears and the
        // listeners do nothing with windows.
        val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        wm?.addView(mainView, params)

        back.setOnClickListener {
            wm?.removeViewImmediate(mainView)
        }

        send.setOnClickListener {
            // Swap the old timestamp in the file name for the current server time
            val oldTimeFileName = file?.name?.replace(serverTimeCurrent.toString(), LDChatConfig.getServerTime().also { serverTimeCurrent = it }.toString()) ?: ""
            file?.run {
                // file points to the new path only when the rename succeeds; otherwise the old
                // reference stays.
                if (rename(oldTimeFileName)) {
                    file = File(file?.parent, oldTimeFileName)
                }
            }
            // The overlay is removed before sharing, so a failure in shareFile, which is only
            // logged, never leaves it on screen.
            wm?.removeViewImmediate(mainView)
            try {
                shareFile(stream, file, mimetype, size, attachmentName, serverTimeCurrent)
            }catch (ex: Throwable){ LiveChatUtil.log(ex) }
        }
    } catch (ex: Throwable) {
        LiveChatUtil.log(ex)
    }
}

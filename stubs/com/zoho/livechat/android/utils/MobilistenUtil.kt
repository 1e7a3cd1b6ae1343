// Stand-in for com.zoho.livechat.android.utils.MobilistenUtil (the chat SDK, not served here): toasts, a
// confirmation dialog that answers the visitor's choice, the app's package and a file's MIME type.
package com.zoho.livechat.android.utils

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object MobilistenUtil {

    @JvmStatic
    fun showToast(messageId: Int) {
        val context = MobilistenInitProvider.application() ?: return
        showToast(context, context.getString(messageId), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) = showToast(MobilistenInitProvider.application(), message, duration)

    @JvmStatic
    fun showToast(context: Context?, message: String?, isLong: Boolean) =
        showToast(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int) {
        if (context != null) Toast.makeText(context, message, duration).show()
    }

    /** Asks with the given texts; true when the positive button is pressed, false otherwise. */
    suspend fun showConfirmationDialogWithNegativeAction(
        positiveTextId: Int, negativeTextId: Int, titleId: Int, message: CharSequence, context: Context
    ): Boolean = suspendCancellableCoroutine { continuation ->
        fun answer(value: Boolean) {
            if (continuation.isActive) continuation.resume(value)
        }
        val dialog = AlertDialog.Builder(context).setTitle(titleId).setMessage(message)
            .setPositiveButton(positiveTextId) { _, _ -> answer(true) }
            .setNegativeButton(negativeTextId) { _, _ -> answer(false) }
            .setOnCancelListener { answer(false) }
            .show()
        continuation.invokeOnCancellation { dialog.dismiss() }
    }

    @JvmStatic
    fun getPackageName(): String? = MobilistenInitProvider.application()?.packageName

    @JvmStatic
    fun getAppPackageName() = getPackageName()

    object File {
        @JvmStatic
        fun getMimeType(uri: Uri?): String? {
            val extension = uri?.let { MimeTypeMap.getFileExtensionFromUrl(it.toString()) } ?: return null
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
    }
}

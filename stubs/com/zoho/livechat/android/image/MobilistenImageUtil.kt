// Stand-in for com.zoho.livechat.android.image.MobilistenImageUtil (the chat SDK, not served here): loads a
// picture as a bitmap. Pictures are local files or content here (no image service of the SDK).
package com.zoho.livechat.android.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.net.Uri
import com.zoho.livechat.android.modules.common.result.SalesIQResult

object MobilistenImageUtil {
    /** Shows the picture at the path in the view, or the placeholder colour when it can't be read. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?, url: String?, isCircular: Boolean, isRounded: Boolean, listener: ((Boolean) -> Unit)?, placeholderColor: Int) {
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageDrawable(ColorDrawable(placeholderColor))
        listener?.invoke(bitmap != null)
    }

    @JvmStatic
    suspend fun getGlideImageAsBitmap(context: Context?, source: Any): SalesIQResult<Bitmap> = runCatching {
        when (source) {
            is Bitmap -> source
            is Uri -> context!!.contentResolver.openInputStream(source)!!.use { BitmapFactory.decodeStream(it) }
            else -> BitmapFactory.decodeFile(source.toString())
        } ?: error("Not a picture: $source")
    }.fold({ SalesIQResult.success(it) }, { SalesIQResult.failure(SalesIQResult.Error(it.message, cause = it)) })
}

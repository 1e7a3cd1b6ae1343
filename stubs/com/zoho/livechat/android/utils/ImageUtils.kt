// Stand-in for com.zoho.livechat.android.utils.ImageUtils (the chat SDK, not served here): the SDK's files on
// disk, kept in the app's cache folder.
package com.zoho.livechat.android.utils

import android.graphics.BitmapFactory
import android.net.Uri
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider
import java.io.File
import java.io.InputStream

object ImageUtils {
    @JvmStatic
    fun getFileFromDisk(fileName: String): File = File(MobilistenInitProvider.application()?.cacheDir, fileName)

    /** The name a file is kept under: the given name with the time before its extension. */
    @JvmStatic
    fun getFileName(fileName: String?, time: Long): String {
        val name = fileName ?: "file"
        val dot = name.lastIndexOf('.')
        return if (dot > 0) "${name.substring(0, dot)}_$time${name.substring(dot)}" else "${name}_$time"
    }

    @JvmStatic
    fun getFileNameFromUri(uri: Uri?): String = uri?.lastPathSegment?.substringAfterLast('/') ?: ""

    /** Copies the stream into the cache folder under the given name; null when it can't be written. */
    @JvmStatic
    fun writeFileToCacheDirectory(stream: InputStream?, fileName: String): File? = runCatching {
        getFileFromDisk(fileName).also { file -> file.outputStream().use { stream!!.copyTo(it) } }
    }.getOrNull()

    /** The picture kept under the given name: a copy of the file, or null when it isn't a picture. */
    @JvmStatic
    fun checkImageDimension(file: File?, fileName: String): File? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file?.absolutePath ?: return null, options)
        if (options.outWidth <= 0) return null
        return if (file.name == fileName) file else runCatching { file.copyTo(getFileFromDisk(fileName), true) }.getOrNull()
    }

    @JvmStatic
    fun getDimensions(width: Int, height: Int) = Message.Attachment.Dimension(width, height)
}

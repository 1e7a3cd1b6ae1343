// Stand-in for com.zoho.livechat.android.utils.ImageUtils (the chat SDK, not served here): the SDK's files on
// disk, kept in the app's cache folder.
package com.zoho.livechat.android.utils

import com.zoho.livechat.android.provider.MobilistenInitProvider
import java.io.File

object ImageUtils {
    @JvmStatic
    fun getFileFromDisk(fileName: String): File = File(MobilistenInitProvider.application()?.cacheDir, fileName)
}

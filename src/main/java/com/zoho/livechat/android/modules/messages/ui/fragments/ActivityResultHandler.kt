/*
 * Handles the two request codes ChatFragment uses for attachments. For 301 it opens a system
 * chooser over every openable file type and shows a toast if no app can take it. For 302 it takes
 * a picture when camera permission is granted, and otherwise may record the permission as blocked.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.livechat.android.utils.ManifestPermissionUtil
import com.zoho.salesiqembed.ktx.isNotNull

internal class ActivityResultHandler(
    private val requestCode: Int,
    private val fragment: ChatFragment,
) {

    /**
     * Request codes other than 301 and 302 fall through with no effect.
     */
    fun execute() {
        // 301: pick a file to upload, 302: take a picture with the camera
        if (requestCode == 301) {
            if (fragment.activity.isNotNull()) {
                val intent =
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "*/*"
                        addCategory(Intent.CATEGORY_OPENABLE)
                    }
                // If starting the chooser throws ActivityNotFoundException, the user sees a short
                // toast instead of a crash.
                try {
                    fragment.activity?.let { activity ->
                        val chooserIntent =
                            Intent.createChooser(
                                intent,
                                "Select a File to Upload",
                            )
                        // The chooser is started from the activity rather than the fragment, with
                        // request code 0, so the result goes to the activity.
                        activity.startActivityForResult(
                            chooserIntent,
                            0,
                        )
                    }
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        fragment.activity,
                        "Please install a File Manager.",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        } else if (requestCode == 302) {
            if (fragment.activity.isNotNull() &&
                ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    Manifest.permission.CAMERA,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fragment.takePicture()
            } else {
                // When rationale should not be shown, the camera permission is stored as blocked
                // through ManifestPermissionUtil. When rationale should be shown, nothing happens
                // here.
                if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    ManifestPermissionUtil.addBlockPermission(Manifest.permission.CAMERA)
                }
            }
        }
    }
}

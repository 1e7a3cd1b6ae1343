// Stand-in for com.zoho.livechat.android.utils.MobilistenUtil (the chat SDK, not served here): toasts,
// a confirmation dialog, the app's package and a file's MIME type.
package com.zoho.livechat.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zoho.livechat.android.provider.MobilistenInitProvider;

public class MobilistenUtil {

    private MobilistenUtil() {
    }

    public static void showToast(int messageId) {
        Context context = MobilistenInitProvider.application();
        if (context != null) showToast(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, boolean isLong) {
        showToast(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        if (context != null) Toast.makeText(context, message, duration).show();
    }

    public static AlertDialog showConfirmationDialogWithNegativeAction(int positiveTextId, int negativeTextId, int titleId,
            String message, Activity activity, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(activity).setTitle(titleId).setMessage(message)
                .setPositiveButton(positiveTextId, positive).setNegativeButton(negativeTextId, negative).show();
    }

    public static String getPackageName() {
        Context context = MobilistenInitProvider.application();
        return context == null ? null : context.getPackageName();
    }

    public static String getAppPackageName() {
        return getPackageName();
    }

    public static class File {
        public static String getMimeType(Uri uri) {
            String extension = uri == null ? null : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
    }
}

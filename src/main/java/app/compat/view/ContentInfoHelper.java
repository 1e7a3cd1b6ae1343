/*
 * Wraps platform ContentInfo.Builder construction and setters, plus OutcomeReceiver delivery, in
 * static calls, so callers reach these API 31 classes through one class marked for that level. A
 * builder obtained from newBuilder or newBuilderFrom is then filled by the set methods, which
 * change it in place and return nothing.
 */
package app.compat.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Helper to support features available since API 31+
 */
@RequiresApi(Build.VERSION_CODES.S)
public abstract class ContentInfoHelper {
    public static ContentInfo.Builder newBuilder(@NonNull ClipData clip, int source) {

        //API 31+
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Has no body; calling it only loads and initializes this class.
     */
    public static void warmUp() {
        // Intentionally empty.
    }

    /**
     * Copies the fields of previous into a new builder, so later changes to the builder leave
     * previous untouched.
     */
    public static ContentInfo.Builder newBuilderFrom(@NonNull ContentInfo previous) {

        //API 31+
        return new ContentInfo.Builder(previous);
    }

    public static void setSource(@NonNull ContentInfo.Builder builder, int source) {

        //Requires API 31+
        builder.setSource(source);
    }

    /**
     * The receiver is raw, so any object reaches onResult with no check here; a wrong type can
     * only fail inside the receiver.
     */
    @SuppressWarnings("unchecked")
    public static void deliverResult(@NonNull OutcomeReceiver outputReceiver, Object o) {
        outputReceiver.onResult(o);
    }

    public static void setClip(@NonNull ContentInfo.Builder builder, @NonNull ClipData clip) {

        //API 31+
        builder.setClip(clip);
    }

    public static void setLinkUri(@NonNull ContentInfo.Builder builder, Uri linkUri) {

        //API 31+
        builder.setLinkUri(linkUri);
    }

    public static void setFlags(@NonNull ContentInfo.Builder builder, int flags) {

        //API 31+
        builder.setFlags(flags);
    }

    public static void setExtras(@NonNull ContentInfo.Builder builder, Bundle extras) {

        //API 31+
        builder.setExtras(extras);
    }

    /**
     * The argument must already implement OutcomeReceiver or a ClassCastException is thrown; null
     * passes through as null.
     */
    public static OutcomeReceiver asOutcomeReceiver(Object builder) {
        return (OutcomeReceiver) builder;
    }
}

/*
 * Wraps API 30 window and insets calls in static methods, so callers reach them through one class
 * marked for that level. They cover reading the SDK extension level, building insets animations
 * with their bounds, and setting how the decor and system bars behave on a given window or
 * controller.
 */
package app.compat.view;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.Window;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Helper to support features API 30+
 */
@RequiresApi(Build.VERSION_CODES.R)
abstract public class WindowInsetsHelper {
    /**
     * Reports the extension level for the API 30 SDK, which can differ from the device's own API
     * level.
     */
    public static int getSdkExtensionVersion() {

        //Requires API 30+
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static void prepare() {
        // Intentionally empty.
    }

    /**
     * The interpolator may be null, as the annotation allows.
     */
    public static @NonNull
    WindowInsetsAnimation createAnimation(
            int typeMask,
            @Nullable Interpolator interpolator, long durationMillis) {

        //Requires API 30+
        return new WindowInsetsAnimation(
                typeMask, interpolator, durationMillis);
    }

    /**
     * Passing true makes the decor view inset its content for system bars, which undoes an
     * edge-to-edge layout.
     */
    public static void fitDecorToSystemWindows(@NonNull Window activity) {
        activity.setDecorFitsSystemWindows(true);
    }

    public static @NonNull
    WindowInsetsAnimation.Bounds createBounds(
            @NonNull Insets lowerBound, @NonNull Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void setSwipeBarsBehavior(@NonNull WindowInsetsController insets) {
        // Bars hidden through this controller reappear for a while on a swipe and then hide again.
        insets.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Only the bits inside the mask change: appearance 8 turns light status bars on and light
     * navigation bars off, and other appearance bits are ignored.
     */
    public static void applyBarsAppearance(@NonNull WindowInsetsController insets, int appearance) {
        // Mask 24 covers light status bars and light navigation bars.
        insets.setSystemBarsAppearance(appearance, 24);
    }
}

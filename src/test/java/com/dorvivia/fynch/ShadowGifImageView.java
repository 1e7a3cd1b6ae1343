/*
 * Lets GifImageView be built and shown under Robolectric: its constructor body is skipped, and
 * setImageResource goes straight to ImageView's own code through a reflector.
 */
package com.dorvivia.fynch;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import pl.droidsonroids.gif.GifImageView;

/**
 * The host's part for GifImageView, whose GIF decoder is a native library of the device that can't
 * load here: the view shows its image as a plain ImageView does. Registered for every Robolectric
 * run (the tests and StartApp) in robolectric.properties.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {

    /** ImageView's constructor has read the attributes; the GIF set-up is left out. */
    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
    }

    /**
     * Replaces GifImageView's setImageResource, so its own GIF handling never runs for a resource
     * id.
     */
    @Implementation
    protected void setImageResource(int resId) {
        // @Direct calls ImageView's real method on realView, bypassing any shadow, so the drawable
        // is set just as a plain ImageView sets it.
        reflector(ImageViewReflector.class, realView).setImageResource(resId);
    }

    /**
     * The reflector interface only names the ImageView method to reach; Robolectric supplies its
     * implementation.
     */
    @ForType(ImageView.class)
    interface ImageViewReflector {
        @Direct
        void setImageResource(int resId);
    }
}

/*
 * Builds a tappable back arrow by inflating its own layout into this view and tinting the arrow
 * image with a colour read from XML. Clicks on the whole view are passed on to a listener that
 * callers set with setClickListener, so the arrow needs no listener of its own.
 */
package com.dorvivia.fynch.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class CustomBackButton extends RelativeLayout {

    private Integer backButtonColor;
    private View.OnClickListener clickListener;
    private ImageView imageView;
    private RelativeLayout relativeLayout;


    public CustomBackButton(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomBackButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomBackButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Inflating with attachToRoot true makes the layout's children children of this view,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_back_button, this, true);

        relativeLayout = findViewById(R.id.back_button_relative_layout);
        imageView = findViewById(R.id.custom_back_button_id);
        // With the one-argument constructor attrs is null, so every read from this array falls
        // back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBackButton);
        // Without the attribute the default 0 is what setColorFilter receives.
        backButtonColor = typedArray.getInteger(R.styleable.CustomBackButton_backButtonColor, 0);
        // The array is recycled as soon as the one value is read, and it must not be used after
        // this.
        typedArray.recycle();
        imageView.setColorFilter(backButtonColor);
        // The listener sits on the outer view, so a tap anywhere in its bounds counts, not only on
        // the image.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after construction still
                // applies; while none is set, taps do nothing.
                if(getClickListenerOf(CustomBackButton.this) != null){
                    getClickListenerOf(CustomBackButton.this).onClick(v);
                }

            }
        });
    }

    public static View.OnClickListener getClickListenerOf(CustomBackButton c){
        return c.clickListener;
    }

    public View.OnClickListener getClickListener(){
        return clickListener;
    }
    public ImageView getImageView(){
        return imageView;
    }
    public RelativeLayout getRelativeLayout(){
        return relativeLayout;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only the field is replaced; the tint from init stays on the inflated image.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }
}

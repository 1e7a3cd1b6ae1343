/*
 * Reads colour, corner radius and stroke width from attributes into one GradientDrawable set as
 * the background, then adjusts it after measuring and layout: it can force a square size and a
 * pill-shaped radius.
 */
package com.dorvivia.fynch.ui.slidingtabs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvivia.fynch.R;

/**
 * The unread-count badge of a tab: a text on a rounded background with an optional stroke, styled
 * by the MsgView attributes.
 */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Kept so that setStrokeWidth can change the width without losing the colour.
     */
    private final int strokeColor;
    private final boolean radiusHalfHeight;
    private final boolean widthHeightEqual;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
        background.setColor(ta.getColor(R.styleable.MsgView_mv_backgroundColor, 0));
        background.setCornerRadius(ta.getDimension(R.styleable.MsgView_mv_cornerRadius, 0));
        strokeColor = ta.getColor(R.styleable.MsgView_mv_strokeColor, 0);
        background.setStroke(ta.getDimensionPixelSize(R.styleable.MsgView_mv_strokeWidth, 0), strokeColor);
        radiusHalfHeight = ta.getBoolean(R.styleable.MsgView_mv_isRadiusHalfHeight, false);
        widthHeightEqual = ta.getBoolean(R.styleable.MsgView_mv_isWidthHeightEqual, false);
        ta.recycle();
        setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth() and getHeight() come from the previous layout, so the square is applied only
        // once the view has been laid out with a non-zero size.
        if (widthHeightEqual && getWidth() > 0 && getHeight() > 0) {
            // The longer side wins: a 40 by 24 badge is measured again as 40 by 40.
            int side = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(side, side);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (radiusHalfHeight) {
            // Half the height rounds the ends fully, e.g. a 24 px tall badge gets a 12 px radius;
            // this replaces mv_cornerRadius.
            background.setCornerRadius(getHeight() / 2f);
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        background.setStroke(strokeWidth, strokeColor);
    }
}

/*
 * Builds one equal-width child segment per title and paints the whole row with a rounded bar
 * background read from attributes. currentTab is the state shared by setTabData, each segment's
 * click handler and updateTabs, which repaints the text colour, weight and fill of every segment
 * from it. No segment exists until setTabData runs; calling it again rebuilds them all and keeps
 * the selection where the index still fits.
 */
package com.dorvivia.fynch.ui.slidingtabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.databinding.LayoutTabSegmentBinding;
import com.dorvivia.fynch.ui.slidingtabs.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal segments, one a title; the selected one is filled with the indicator colour.
 * Tapping a segment selects it and tells the listener, or tells it of a reselect.
 */
public class SegmentTabLayout extends LinearLayout {
    private final List<LayoutTabSegmentBinding> tabs = new ArrayList<>();
    private final int indicatorColor;
    private final float indicatorCornerRadius;
    private final int textSelectColor;
    private final int textUnselectedColor;
    private final float textSize;
    /**
     * 0 leaves all titles normal, 1 bolds only the selected title, and 2 bolds all of them, as
     * applied in updateTabs.
     */
    private final int textBold;
    private final boolean textAllCaps;
    /**
     * Index of the filled segment; it starts at 0 and changes only in setTabData and on a click on
     * another segment.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout);
        indicatorColor = ta.getColor(R.styleable.SegmentTabLayout_tl_indicator_color, 0xFF222831);
        indicatorCornerRadius = ta.getDimension(R.styleable.SegmentTabLayout_tl_indicator_corner_radius, 0);
        textSelectColor = ta.getColor(R.styleable.SegmentTabLayout_tl_textSelectColor, 0xFFFFFFFF);
        // Unselected text and the bar stroke default to the indicator colour when their attributes
        // are absent.
        textUnselectedColor = ta.getColor(R.styleable.SegmentTabLayout_tl_textUnselectedColor, indicatorColor);
        // 0 when unset, which keeps the title size from the segment layout.
        textSize = ta.getDimension(R.styleable.SegmentTabLayout_tl_textSize, 0);
        textBold = ta.getInt(R.styleable.SegmentTabLayout_tl_textBold, 0);
        textAllCaps = ta.getBoolean(R.styleable.SegmentTabLayout_tl_textAllCaps, false);
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(ta.getColor(R.styleable.SegmentTabLayout_tl_bar_color, 0));
        bar.setCornerRadius(indicatorCornerRadius);
        bar.setStroke(ta.getDimensionPixelSize(R.styleable.SegmentTabLayout_tl_bar_stroke_width, 0),
                ta.getColor(R.styleable.SegmentTabLayout_tl_bar_stroke_color, indicatorColor));
        ta.recycle();
        setBackground(bar);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        tabs.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++) {
            LayoutTabSegmentBinding tab = LayoutTabSegmentBinding.inflate(inflater, this, false);
            tab.tvTabTitle.setText(textAllCaps ? titles[i].toUpperCase() : titles[i]);
            if (textSize > 0) {
                tab.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            final int position = i;
            // position is captured per segment; tapping the already selected one only reports a
            // reselect and does not repaint.
            tab.getRoot().setOnClickListener(v -> {
                if (currentTab == position) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    currentTab = position;
                    updateTabs();
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly: three titles give each segment a third.
            addView(tab.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        // Clamps a stale selection to the new last index: with currentTab 3 and two titles it
        // becomes min(3, 1) = 1; with no titles, max(-1, 0) keeps it at 0.
        currentTab = Math.min(currentTab, Math.max(titles.length - 1, 0));
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            LayoutTabSegmentBinding tab = tabs.get(i);
            tab.tvTabTitle.setTextColor(selected ? textSelectColor : textUnselectedColor);
            tab.tvTabTitle.setTypeface(null, textBold == 2 || (textBold == 1 && selected) ? Typeface.BOLD : Typeface.NORMAL);
            // A new drawable is made per segment on every repaint; unselected segments get colour
            // 0, a transparent fill, so the bar shows through.
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(selected ? indicatorColor : 0);
            fill.setCornerRadius(indicatorCornerRadius);
            tab.getRoot().setBackground(fill);
        }
    }
}

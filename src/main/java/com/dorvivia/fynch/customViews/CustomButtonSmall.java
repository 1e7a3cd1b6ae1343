/*
 * Builds a small pill-style button from its own inflated layout, with text, an optional prefix
 * icon and a look chosen by type, selection and card flags read from XML. setButtonStyle maps
 * those three values to a background, text colour and typeface. setSelected keeps the stored
 * selection in step with that look. Clicks anywhere on the view go to the listener set with
 * setCustomClickListener.
 */
package com.dorvivia.fynch.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class CustomButtonSmall extends RelativeLayout {

    private RelativeLayout relativeLayout;
    private TextView textView;
    private ImageView smallButtonPrefixIcon;
    private View.OnClickListener customClickListener;

    private String smallButtonText;
    private Integer smallButtonType;
    private Integer smallButtonTextSize;
    private Boolean smallButtonSelected;

    private boolean isCardButton;


    public CustomButtonSmall(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomButtonSmall(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomButtonSmall(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(getContext()).inflate(R.layout.custom_button_small, this, true);

        relativeLayout = findViewById(R.id.buttonSmallId);
        textView = findViewById(R.id.buttonSmallTextId);
        smallButtonPrefixIcon = findViewById(R.id.buttonSmallPrefixIcon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonSmall);

        smallButtonText = typedArray.getString(R.styleable.CustomButtonSmall_smallButtonText);
        smallButtonSelected = typedArray.getBoolean(R.styleable.CustomButtonSmall_smallButtonSelected, false);
        // Type defaults to 1. Only the value 2 gets its own look; any other value is styled like
        // 1.
        smallButtonType = typedArray.getInteger(R.styleable.CustomButtonSmall_smallButtonType, 1);
        smallButtonTextSize = typedArray.getInteger(R.styleable.CustomButtonSmall_smallButtonTextSize, 12);
        isCardButton = typedArray.getBoolean(R.styleable.CustomButtonSmall_smallButtonIsCard, false);

        typedArray.recycle();

        textView.setText(smallButtonText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallButtonTextSize);
        // Applies the look once from the XML values; after this only setSelected restyles.
        setButtonStyle(smallButtonType, isCardButton, smallButtonSelected);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after inflation still works, and
                // with none set a tap does nothing.
                if (getCustomClickListenerOf(CustomButtonSmall.this) != null){
                    getCustomClickListenerOf(CustomButtonSmall.this).onClick(v);
                }
            }
        });

    }

    /**
     * Type 2 ignores the selected and card flags and always uses normal weight. Every other type
     * picks one of four looks from selected and card, with bold text only when selected. For
     * example, type 1, selected and card gives button_small_1_selected_card in bold, while type 5,
     * not selected and not card gives button_small_1 in normal weight.
     */
    private void setButtonStyle(Integer smallButtonType, boolean isCardButton, boolean smallButtonSelected) {
        if(smallButtonType == 2){
            relativeLayout.setBackgroundResource(R.drawable.button_small_2);
            textView.setTextColor(getResources().getColor(R.color.button_small_2_text));
            textView.setTypeface(null, Typeface.NORMAL);
        }else{
            if(smallButtonSelected){
                if(isCardButton){
                    relativeLayout.setBackgroundResource(R.drawable.button_small_1_selected_card);
                    textView.setTextColor(getResources().getColor(R.color.button_small_1_selected_card_text));
                    textView.setTypeface(null, Typeface.BOLD);
                }else{
                    relativeLayout.setBackgroundResource(R.drawable.button_small_1_selected);
                    textView.setTextColor(getResources().getColor(R.color.button_small_1_selected_text));
                    textView.setTypeface(null, Typeface.BOLD);
                }
            }else{
                if(isCardButton){
                    relativeLayout.setBackgroundResource(R.drawable.button_small_1_card);
                    textView.setTextColor(getResources().getColor(R.color.button_small_1_card_text));
                    textView.setTypeface(null, Typeface.NORMAL);
                }else{
                    relativeLayout.setBackgroundResource(R.drawable.button_small_1);
                    textView.setTextColor(getResources().getColor(R.color.button_small_1_text));
                    textView.setTypeface(null, Typeface.NORMAL);
                }
            }
        }
    }

    public static View.OnClickListener getCustomClickListenerOf(CustomButtonSmall b){
        return b.customClickListener;
    }
    public View.OnClickListener getCustomClickListener(){
        return customClickListener;
    }
    public RelativeLayout getRelativeLayout(){
        return relativeLayout;
    }
    public ImageView getSmallButtonPrefixIcon(){
        return smallButtonPrefixIcon;
    }
    public Boolean getSmallButtonSelected(){
        return smallButtonSelected;
    }
    public String getSmallButtonText(){
        return smallButtonText;
    }
    public Integer getSmallButtonTextSize(){
        return smallButtonTextSize;
    }
    public Integer getSmallButtonType(){
        return smallButtonType;
    }

    public TextView getTextView() {
        return textView;
    }

    public boolean isCardButton() {
        return isCardButton;
    }
    /**
     * Stores the flag only. It takes effect at the next setSelected call, which reapplies the
     * style.
     */
    public void setCardButton(boolean cardButton) {
        isCardButton = cardButton;
    }
    public void setCustomClickListener(View.OnClickListener clickListener){
        this.customClickListener = clickListener;
    }
    /**
     * Sizes the inner layout rather than this view, with width and height in pixels or the
     * LayoutParams size constants. The fresh params carry no margins or layout rules, so any set
     * earlier are dropped.
     */
    public void setCustomWidthHeight(int width, int height){
        RelativeLayout.LayoutParams parms = new LayoutParams(width, height);
        this.getRelativeLayout().setLayoutParams(parms);
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }
    /**
     * Updates the stored selection and restyles with the current type and card flag.
     * super.setSelected is not called, so View's own selected state is unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        this.smallButtonSelected = selected;
        setButtonStyle(smallButtonType, isCardButton, selected);
    }
    public void setSmallButtonPrefixIcon(ImageView smallButtonPrefixIcon) {
        this.smallButtonPrefixIcon = smallButtonPrefixIcon;
    }

    /**
     * Unlike setSelected, this stores the value without restyling.
     */
    public void setSmallButtonSelected(Boolean smallButtonSelected) {
        this.smallButtonSelected = smallButtonSelected;
    }

    public void setSmallButtonText(String smallButtonText) {
        this.smallButtonText = smallButtonText;
    }

    public void setSmallButtonTextSize(Integer smallButtonTextSize) {
        this.smallButtonTextSize = smallButtonTextSize;
    }

    /**
     * Stores the type only. The look changes at the next setSelected.
     */
    public void setSmallButtonType(Integer smallButtonType) {
        this.smallButtonType = smallButtonType;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}

/*
 * Builds a large text button from its own inflated layout and styles it as enabled, disabled or
 * default, using the LargeButtonState values. It reads text, state and text size from XML and
 * forwards clicks to a listener set with setCustomClickListener. Static data binding adapters
 * provide two-way binding of the label through "buttonText" and "buttonTextAttrChanged". A
 * separate "buttonCoinValue" adapter shows a coin icon and a price label.
 */
package com.dorvivia.fynch.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.utils.Enums.LargeButtonState;

public class CustomButtonLarge extends RelativeLayout {

    private RelativeLayout relativeLayout;
    private TextView textView;
    private String buttonText;
    private View.OnClickListener customClickListener;

    private ImageView coinImageView;
    private TextView coinsValue;
    private String buttonState;


    public CustomButtonLarge(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomButtonLarge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomButtonLarge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(getContext()).inflate(R.layout.custom_button_large, this, true);

        relativeLayout = findViewById(R.id.buttonLargeId);
        textView = findViewById(R.id.buttonLargeTextId);

        coinImageView = findViewById(R.id.coinImage);
        coinsValue = findViewById(R.id.priceLabel);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonLarge);

        buttonText = typedArray.getString(R.styleable.CustomButtonLarge_buttonText);
        buttonState = typedArray.getString(R.styleable.CustomButtonLarge_buttonState);
        // getDimension returns pixels, and the default is the label's current size, also in
        // pixels. For example, 16sp at a scaled density of 2 comes back as 32.0, which is why it
        // is applied with COMPLEX_UNIT_PX.
        float textSize = typedArray.getDimension(R.styleable.CustomButtonLarge_buttonTextSize, textView.getTextSize());

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Recycled only after all three reads. Nothing may read the array after this.
        typedArray.recycle();

        //Set default button state
        if (buttonState == null){
            buttonState = LargeButtonState.DEFAULT.getState();
        }

        textView.setText(buttonText);
        // The state string is matched against each enum's getState text, and anything unrecognised
        // falls through to DEFAULT. For example, "foo" is styled as DEFAULT, but the buttonState
        // field still holds "foo".
        if (buttonState.equals(LargeButtonState.ENABLED.getState())){
            setButtonState(LargeButtonState.ENABLED);
        }else if (buttonState.equals(LargeButtonState.DISABLED.getState())){
            setButtonState(LargeButtonState.DISABLED);
        }else {
            setButtonState(LargeButtonState.DEFAULT);
        }

        // Clicks anywhere on the view go to the listener as it is at click time. With none set,
        // taps are ignored.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCustomClickListenerOf(CustomButtonLarge.this) != null){
                    getCustomClickListenerOf(CustomButtonLarge.this).onClick(v);
                }
            }
        });

    }

    /**
     * Makes the coin icon and price label visible whenever a value is bound and sets the price
     * text. Nothing here hides them again, and a null value still shows both with an empty label.
     */
    @BindingAdapter("buttonCoinValue")
    public static void setButtonCoinValue(CustomButtonLarge b, String coinValue) {
        if (b.coinImageView != null && b.coinsValue != null){
            b.coinImageView.setVisibility(VISIBLE);
            b.coinsValue.setVisibility(VISIBLE);
            b.coinsValue.setText(coinValue);
        }
    }
    /**
     * Data binding calls this with the listener for the inverse side of "buttonText". Each text
     * change then calls onChange, which makes binding read the label back through getEditTextText.
     * A null listener attaches nothing.
     */
    @BindingAdapter(value = {"buttonTextAttrChanged"})
    public static void setListener(CustomButtonLarge b,
                                   final InverseBindingListener listener){
        if (listener == null) return;

        if ((b.getTextView()) != null){
            b.getTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.onChange();
                }
            });
        }
    }

    @BindingAdapter("buttonText")
    public static void setbuttonText(CustomButtonLarge b, String buttonText) {
        // Skipping setText when the text already matches breaks the loop. Without it, setText
        // would fire afterTextChanged, then onChange, then the inverse read, and then this setter
        // again.
        if ((b.getTextView() != null) && (!b.getTextView().getText().toString().equals(buttonText))){
            b.getTextView().setText(buttonText);
        }
    }
    @InverseBindingAdapter(attribute = "buttonText")
    public static String getEditTextText(CustomButtonLarge b) {
        if (b.getTextView() != null){
            return b.getTextView().getText().toString();
        }else {
            return "";
        }
    }
    public static View.OnClickListener getCustomClickListenerOf(CustomButtonLarge b){
        return b.customClickListener;
    }

    /**
     * Returns the raw string from XML or from the String setter. The enum overload of
     * setButtonState does not change it.
     */
    public String getButtonState(){
        return buttonState;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ImageView getCoinImageView() {
        return coinImageView;
    }

    public TextView getCoinsValue() {
        return coinsValue;
    }

    public View.OnClickListener getCustomClickListener() {
        return customClickListener;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Only stores the string; the background and text colour are left as they are.
     */
    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    /**
     * Matches by getState text, just as init does, and sets the matching background drawable and
     * text colour. Any state other than ENABLED or DISABLED gets the default look.
     */
    public void setButtonState(LargeButtonState buttonState){
        if (buttonState.getState().equals(LargeButtonState.ENABLED.getState())){
            this.getRelativeLayout().setBackgroundResource(R.drawable.button_large_enabled);
            this.getTextView().setTextColor(this.getResources().getColor(R.color.button_large_enabled_text));
        }else if (buttonState.getState().equals(LargeButtonState.DISABLED.getState())) {
            this.getRelativeLayout().setBackgroundResource(R.drawable.button_large_disabled);
            this.getTextView().setTextColor(this.getResources().getColor(R.color.button_large_disabled_text));
        }else {
            this.getRelativeLayout().setBackgroundResource(R.drawable.button_large_default);
            this.getTextView().setTextColor(this.getResources().getColor(R.color.button_large_default_text));
        }
    }
    /**
     * Only stores the field; the visible label changes through setbuttonText or getTextView.
     */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCoinImageView(ImageView coinImageView) {
        this.coinImageView = coinImageView;
    }

    public void setCoinsValue(TextView coinsValue) {
        this.coinsValue = coinsValue;
    }

    public void setCustomClickListener(View.OnClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}

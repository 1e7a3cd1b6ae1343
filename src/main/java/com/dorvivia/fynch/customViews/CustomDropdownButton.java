/*
 * Builds a dropdown-style button from its own inflated layout: a text label beside a down-arrow
 * icon that stays visible. setButtonText fills in a fallback label, capitalises its first letter
 * and marks the button selected. setSelected updates View's selected state and restyles the label
 * and icon.
 */
package com.dorvivia.fynch.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

public class CustomDropdownButton extends RelativeLayout {

    private boolean isSelected;
    private RelativeLayout relativeLayout;
    private TextView textView;
    private ImageView dropdownIcon;
    private String buttonText;

    public CustomDropdownButton(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomDropdownButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomDropdownButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_dropdown_button, this, true);

        relativeLayout = findViewById(R.id.buttonContainer);
        textView = findViewById(R.id.buttonText);
        dropdownIcon = findViewById(R.id.buttonIcon);

        // buttonText is still null here, so the label starts empty until setButtonText is called.
        textView.setText(buttonText);
        // isSelected starts false, so the first style uses normal weight.
        updateButtonStyle(isSelected);

        dropdownIcon.setImageResource(R.drawable.ic_arrow_down);

        dropdownIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Both branches use the same background and colour for the text and icon tint; only the
     * typeface changes, bold when selected.
     */
    private void updateButtonStyle(boolean selected) {
        if (selected) {
            // Apply button style for selected state
            relativeLayout.setBackgroundResource(R.drawable.button_unselected);
            textView.setTextColor(getResources().getColor(R.color.color_text_card));
            dropdownIcon.setColorFilter(getResources().getColor(R.color.color_text_card));
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            // Apply button style for unselected state

            relativeLayout.setBackgroundResource(R.drawable.button_unselected);
            textView.setTextColor(getResources().getColor(R.color.color_text_card));
            dropdownIcon.setColorFilter(getResources().getColor(R.color.color_text_card));
            textView.setTypeface(null, Typeface.NORMAL);
        }

        dropdownIcon.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty text is replaced by the commute string resource. The first character is then
     * upper-cased in the default locale, so "bus" becomes "Bus", and the button is marked selected
     * so the label turns bold.
     */
    public void setButtonText(String buttonText) {

        if (buttonText == null || buttonText.isEmpty()) {
            buttonText = this.getContext().getString(R.string.commute);
        }
        this.buttonText = buttonText;

        // Set the first letter of the text to uppercase
        this.buttonText = buttonText.substring(0, 1).toUpperCase() + buttonText.substring(1);

        // The capitalised value, not the argument, is what is shown and stored.
        textView.setText(this.buttonText);

        // Keep the dropdown icon visible
        dropdownIcon.setVisibility(VISIBLE);
        // Update the button style to reflect the text change
        setSelected(true);
    }

    /**
     * Calls super so View's own selected state follows, then keeps the field in step and restyles.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        isSelected = selected;
        updateButtonStyle(selected);
    }
}

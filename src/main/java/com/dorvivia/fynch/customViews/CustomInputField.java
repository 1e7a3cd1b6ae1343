/*
 * Wraps an inflated layout of an EditText, a prefix icon, a suffix icon and a container
 * RelativeLayout into one input widget configured from XML attributes. init reads the attributes,
 * applies hint, focus, length limit, icon visibility and input type at once, then posts
 * applyEditTextStyling so popup and design styling run on a later pass of the message queue.
 * Static binding adapters give data binding two-way access to the text: one pushes model values
 * in, one forwards every edit as a change event, and the inverse adapter reads the text back. Most
 * setters only store a field and leave the views as they are; hint, id, text and editable colour
 * act on the views directly.
 */
package com.dorvivia.fynch.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.utils.Enums;

public class CustomInputField extends RelativeLayout {

    private EditText editText;
    /**
     * Checked by applyEditTextStyling against the NOBORDER and NORMAL design values; null is
     * styled the same as NORMAL.
     */
    private String editTextDesign;
    private Boolean editTextFocusable;
    private String editTextHint;
    /**
     * Only "email", "number" and "password" change the EditText; any other value leaves the
     * layout's input type in place.
     */
    private String editTextInputType;
    private Integer editTextMaxLength;
    /**
     * When true, applyEditTextStyling applies the popup border and popup text and hint colours.
     */
    private Boolean editTextPopUp;
    private Boolean editTextShowPrefixIcon;
    private Boolean editTextShowSuffixIcon;
    private ImageView imageView;
    private ImageView imageViewPrefixIcon;
    private RelativeLayout relativeLayout;
    private ViewDataBinding binding;

    /**
     * Sets the text without comparing it first, so attached text watchers fire even when the text
     * is unchanged.
     */
    public void setEditTextText(String text){
        this.editText.setText(text);
    }
    /**
     * setText fires afterTextChanged, which calls the binding's onChange, which reads the text and
     * pushes it back here; comparing with the current text first stops that cycle after one round.
     */
    @BindingAdapter(value={"editTextText"})
    public static void setEditTextText(CustomInputField customInputField, String text) {
        if(customInputField.getEditText() != null) {
            // Check to prevent repetitive loops.
            if(!customInputField.getEditText().getText().toString().equals(text)) {
                customInputField.getEditText().setText(text);
            }
        }
    }


    /**
     * With no AttributeSet, obtainStyledAttributes yields the defaults: focusable, suffix icon
     * shown, prefix icon hidden, no popup styling and a 50-character limit.
     */
    public CustomInputField(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomInputField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomInputField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * The layout must be inflated into this view before the findViewById calls, because the child
     * views are looked up from the inflated hierarchy.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_input_field, this, true);

        editText = findViewById(R.id.edit_text_id);
        imageView = findViewById(R.id.input_image_view);
        relativeLayout = findViewById(R.id.edit_relativelayout_id);
        imageViewPrefixIcon = findViewById(R.id.input_image_view_prefix_icon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomInputField);

        editTextInputType = typedArray.getString(R.styleable.CustomInputField_editTextInputType);
        editTextHint = typedArray.getString(R.styleable.CustomInputField_editTextHint);
        editTextFocusable = typedArray.getBoolean(R.styleable.CustomInputField_editTextFocusable, true);
        editTextShowPrefixIcon = typedArray.getBoolean(R.styleable.CustomInputField_editTextShowPrefixIcon, false);
        editTextShowSuffixIcon = typedArray.getBoolean(R.styleable.CustomInputField_editTextShowSuffixIcon, true);
        // Without the attribute, input is capped at 50 characters.
        editTextMaxLength = typedArray.getInteger(R.styleable.CustomInputField_editTextMaxLength, 50);
        editTextDesign = typedArray.getString(R.styleable.CustomInputField_editTextDesign);
        editTextPopUp = typedArray.getBoolean(R.styleable.CustomInputField_editTextPopUp, false);

        // Every attribute is copied into a field before recycle, because the TypedArray must not
        // be read after it is recycled.
        typedArray.recycle();

        editText.setHint(editTextHint);
        editText.setFocusable(editTextFocusable);
        editText.setFocusableInTouchMode(editTextFocusable);
        // setFilters replaces every existing filter, so the length filter is the only one left;
        // typed or pasted text past the limit is cut, e.g. pasting 60 characters with the default
        // limit keeps the first 50.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(editTextMaxLength);
        editText.setFilters(FilterArray);

        imageViewPrefixIcon.setVisibility(editTextShowPrefixIcon?VISIBLE:GONE);
        imageView.setVisibility(editTextShowSuffixIcon?VISIBLE:GONE);

        if (editTextInputType!=null) {
            switch (editTextInputType) {
                case "email":
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case "number":
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "password":
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
            }
        }

        // Running the styling later means setEditTextPopUp or setEditTextDesign calls made right
        // after construction, before the posted runnable runs, are still honoured.
        post(() -> applyEditTextStyling());
    }


    /**
     * With a null listener nothing is attached; otherwise each call adds one more watcher, and
     * each finished edit calls onChange so the binding reads the text through getEditTextText.
     */
    @BindingAdapter(value={"editTextTextAttrChanged"})
    public static void setListener(CustomInputField customInputField, InverseBindingListener listener) {
        if(listener != null && customInputField.getEditText() != null) {
            customInputField.getEditText().addTextChangedListener(new TextWatcher() {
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

    /**
     * Returns an empty string rather than null when the EditText is absent, so bound String fields
     * never get null from this adapter.
     */
    @InverseBindingAdapter(attribute = "editTextText")
    public static String getEditTextText(CustomInputField customInputField){
        if(customInputField.getEditText() != null){
            return customInputField.getEditText().getText().toString();
        }
        else {
            return "";
        }
    }

    private void applyEditTextStyling(){
        Typeface typeface = editText.getTypeface();
        editText.setTypeface(typeface);

        // Popup styling runs first, so the NOBORDER branch below can still replace its container
        // background and hint colour.
        if(editTextPopUp){
            this.relativeLayout.setBackgroundResource(R.drawable.border_input_field_popup);
            this.editText.setTextColor(getResources().getColor(R.color.color_edit_text_color_popup));
            this.editText.setHintTextColor(getResources().getColor(R.color.color_edit_text_hint_popup));
        }

        // NOBORDER removes the container background, shows the suffix icon whatever the attribute
        // said, tints the EditText's own background with the primary text colour and drops its
        // start margin.
        if ((editTextDesign!=null)&&(editTextDesign.equals(Enums.InputFieldDesignType.NOBORDER.getValue()))){
            this.relativeLayout.setBackgroundResource(0);
            this.imageView.setVisibility(VISIBLE);
            this.editText.getBackground().setColorFilter
                    (getResources().getColor(R.color.color_text_primary), PorterDuff.Mode.SRC_ATOP);
            this.editText.setHintTextColor(getResources().getColor(R.color.color_edit_text_hint));
            // The cast throws ClassCastException if the EditText's layout params are not margin
            // params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) editText.getLayoutParams();
            params.setMarginStart(0);
            this.editText.setLayoutParams(params);
        }
        else if(editTextDesign==null||(editTextDesign.equals(Enums.InputFieldDesignType.NORMAL.getValue()))) {
            // A design value that is neither NOBORDER nor NORMAL takes neither branch and keeps
            // the layout's default backgrounds.
            this.editText.setBackgroundResource(R.color.transparent_full);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditTextDesign() {
        return editTextDesign;
    }

    /**
     * The field is null only after setEditTextFocusable(null); the getter then stores and returns
     * the same default true that init uses.
     */
    public Boolean getEditTextFocusable() {
        if(editTextFocusable == null){
            editTextFocusable = true;
        }
        return editTextFocusable;
    }

    /**
     * Reads the hint from the view rather than editTextHint, because setEditTextHint updates only
     * the view and the field keeps the XML value.
     */
    public String getEditTextHint() {
        return this.editText.getHint() != null ? this.editText.getHint().toString() : null;
    }

    public String getEditTextInputType() {
        return editTextInputType;
    }

    public Integer getEditTextMaxLength() {
        return editTextMaxLength;
    }

    public Boolean getEditTextPopUp() {
        return editTextPopUp;
    }

    /**
     * A null value set through the setter falls back to false, the same default init uses.
     */
    public Boolean getEditTextShowPrefixIcon() {
        if(editTextShowPrefixIcon==null){
            editTextShowPrefixIcon = false;
        }
        return editTextShowPrefixIcon;
    }

    /**
     * A null value set through the setter falls back to true, the same default init uses.
     */
    public Boolean getEditTextShowSuffixIcon() {
        if(editTextShowSuffixIcon==null){
            editTextShowSuffixIcon = true;
        }
        return editTextShowSuffixIcon;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getImageViewPrefixIcon() {
        return imageViewPrefixIcon;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public void setEditTextDesign(String editTextDesign) {
        this.editTextDesign = editTextDesign;
    }

    public void setEditTextFocusable(Boolean editTextFocusable) {
        this.editTextFocusable = editTextFocusable;
    }

    public void setEditTextHint(String editTextHint) {
        this.editText.setHint(editTextHint);
    }

    /**
     * Only the inner EditText's id changes; the editText field keeps its reference, so the other
     * methods still work.
     */
    public void setEditTextId(int id){
        this.editText.setId(id);
    }

    public void setEditTextInputType(String editTextInputType) {
        this.editTextInputType = editTextInputType;
    }

    public void setEditTextMaxLength(Integer editTextMaxLength) {
        this.editTextMaxLength = editTextMaxLength;
    }

    public void setEditTextPopUp(Boolean editTextPopUp) {
        this.editTextPopUp = editTextPopUp;
    }

    public void setEditTextShowPrefixIcon(Boolean editTextShowPrefixIcon) {
        this.editTextShowPrefixIcon = editTextShowPrefixIcon;
    }

    public void setEditTextShowSuffixIcon(Boolean editTextShowSuffixIcon) {
        this.editTextShowSuffixIcon = editTextShowSuffixIcon;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setImageViewPrefixIcon(ImageView imageViewPrefixIcon) {
        this.imageViewPrefixIcon = imageViewPrefixIcon;
    }

    /**
     * Only the text colour changes; focus and input stay as they were.
     */
    public void setIsEditable(boolean isEditable){
        if(isEditable){
            this.editText.setTextColor(getResources().getColor(R.color.color_edit_text_color));
        } else{
            this.editText.setTextColor(getResources().getColor(R.color.color_edit_text_color_disabled));
        }
    }

    /**
     * Each call adds another watcher next to the existing ones, including any added by the binding
     * listener adapter; none is removed.
     */
    public void setOnTextChangedListener(@Nullable TextWatcher textWatcher){
        this.editText.addTextChangedListener(textWatcher);
    }

    public void setRelativeLayoutId(int id){
        this.relativeLayout.setId(id);
    }

}

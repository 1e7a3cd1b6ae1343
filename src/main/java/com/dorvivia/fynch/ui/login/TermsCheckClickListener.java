/*
 * Stores the terms-of-use choice when the checkbox is tapped. Checking sets the view model flag
 * and stores agreed_terms_of_use, which sign-in later accepts in place of the box. Unchecking
 * clears both and disables continue, because checkFieldsAndEnableButton never disables it.
 */
package com.dorvivia.fynch.ui.login;

import android.view.View;

import com.dorvivia.fynch.utils.Enums;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;

class TermsCheckClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public TermsCheckClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        if (LoginActivity.getBinding(activity).checkBox.isChecked()) {
            activity.getViewModel().getIsTermsCondition().set(true);
            SharedPreferenceUtil.putValue("agreed_terms_of_use", true);
        } else {
            activity.getViewModel().getIsTermsCondition().set(false);
            LoginActivity.getBinding(activity).buttonContinue.setButtonState(Enums.LargeButtonState.DISABLED);
            SharedPreferenceUtil.remove("agreed_terms_of_use");
        }
    }
}

/*
 * Shows a dialog with one input field and a continue button for entering a promo code. Pressing
 * continue passes the raw text to the callback and then dismisses the dialog. Every dismissal,
 * whether from the button or otherwise, stores an empty string under the User_Type preference. On
 * the continue path, that happens only after the callback has run.
 */
package com.dorvivia.fynch.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;

public class PromoCodeDialogHelper {
    public static void showPromoCodePopup(Context context, PromoCodeCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Inflate dialog layout
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_layout_promo_code, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        // Initialize views
        Button continueButton = dialogView.findViewById(R.id.continuePromoCode);
        CustomInputField otpView = dialogView.findViewById(R.id.otp_view);

        // Set continue button listener
        continueButton.setOnClickListener(v -> {
            // There is no trimming or validation, so an empty field reaches the callback as an
            // empty string.
            String promoCode = otpView.getEditText().getText().toString();
            callback.onContinueClicked(promoCode);
            dialog.dismiss();
        });

        // Show dialog
        dialog.show();

        // Clear the stored user type when the dialog is dismissed
        dialog.setOnDismissListener(dialogInterface ->
                SharedPreferenceUtil.putValue("User_Type", ""));
    }
}

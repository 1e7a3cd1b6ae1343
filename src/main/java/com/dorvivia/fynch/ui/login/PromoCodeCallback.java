/*
 * Callback that receives the promo code text entered in the promo dialog.
 */
package com.dorvivia.fynch.ui.login;

public interface PromoCodeCallback {
    void onContinueClicked(String promoCode);
}

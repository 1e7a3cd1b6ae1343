/*
 * Callback that receives a chosen user type as a string.
 */
package com.dorvivia.fynch.ui.login;

public interface UserTypeSelectionCallback {
    void onUserTypeSelected(String userType);
}

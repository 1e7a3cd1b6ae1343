/*
 * Callbacks from the permission view model to its screen for switch changes and continuing.
 */
package com.dorvivia.fynch.ui.permissionsetup;

public interface PermissionSetupNavigator {
    // for toggles
    void toggleGPS(Boolean status);
    void toggleMotion(Boolean status);
    void toggleNotifications(Boolean status);
    void onNext();
}

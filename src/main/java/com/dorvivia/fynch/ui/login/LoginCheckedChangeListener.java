/*
 * Routes a checked-state change to one of two handlers chosen by kind, casting the stored target
 * to the type that handler expects.
 */
package com.dorvivia.fynch.ui.login;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public LoginCheckedChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        // Kind 0 forwards to LoginActivity's terms handler, and every other value treats target as
        // a Chip, so a target of the wrong type throws ClassCastException when the change fires.
        switch (kind) {
            case 0:
                LoginActivity.handleTermsCheckChange((LoginActivity) target, compoundButton, isChecked);
                return;
            default:
                Chip.a((Chip) target, compoundButton, isChecked);
                return;
        }
    }
}

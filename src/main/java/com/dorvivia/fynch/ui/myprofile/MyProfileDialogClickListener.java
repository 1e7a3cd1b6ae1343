/*
 * Lets one listener class serve several buttons of a profile dialog. A click hands the fragment,
 * the dialog and the clicked view to the fragment's static handler for this listener's kind.
 */
package com.dorvivia.fynch.ui.myprofile;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener for the buttons of a profile dialog; {@code kind} selects the action.
 */
public final class MyProfileDialogClickListener implements View.OnClickListener {
    
    public final int kind;
    public final AlertDialog dialog;
    /**
     * Held strongly, so a dialog whose buttons use this listener keeps the fragment reachable
     * while the dialog exists.
     */
    public final MyProfileFragment fragment;

    /**
     * The dialog is passed unchanged to whichever handler runs.
     */
    public MyProfileDialogClickListener(MyProfileFragment fragment, AlertDialog dialog, int kind) {
        // kind is not checked here; any int is accepted and resolved only when a click arrives.
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens instructions and 1 the FAQ. Every other value, negatives included, goes to
        // contact-us rather than failing.
        switch (this.kind) {
            case 0:
                MyProfileFragment.onInstructionsClick(this.fragment,this.dialog, view);
                return;
            case 1:
                MyProfileFragment.onFaqClick(this.fragment, this.dialog, view);
                return;
            default:
                MyProfileFragment.onContactUsClick(this.fragment, this.dialog, view);
                return;
        }
    }
}

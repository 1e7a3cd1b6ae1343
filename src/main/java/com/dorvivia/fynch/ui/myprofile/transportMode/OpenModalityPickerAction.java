/*
 * Holds the ModalityFieldClickListener that created it and, when onButtonClicked fires, reaches
 * through it to the fragment to hide the keyboard, show recyclerViewModality and set
 * isNestedRecyclerViewVisible.
 */
package com.dorvivia.fynch.ui.myprofile.transportMode;

import android.view.View;

import com.dorvivia.fynch.utils.Action;

/**
 * Action passed to the confirmation popup in update mode. It opens the modality picker the same
 * way add mode does.
 */
class OpenModalityPickerAction implements Action {
    /**
     * Kept instead of the fragment itself; its fragment field is read on each call.
     */
    public final ModalityFieldClickListener clickListener;

    public OpenModalityPickerAction(ModalityFieldClickListener modalityFieldClickListener) {
        this.clickListener = modalityFieldClickListener;
    }

    @Override
    public final void onButtonClicked() {
        ModalityFieldClickListener modalityFieldClickListener = this.clickListener;
        modalityFieldClickListener.fragment.hideKeyboard();
        modalityFieldClickListener.fragment.binding.recyclerViewModality.setVisibility(View.VISIBLE);
        modalityFieldClickListener.fragment.isNestedRecyclerViewVisible = Boolean.TRUE;
    }
}

/*
 * Routes a view click to one of five static bridge methods on AccessFragment, chosen by the index
 * fixed at construction, so one listener class can serve several buttons on that screen.
 */
package com.dorvivia.fynch.ui.permissionsetup.access;

import android.view.View;

public final class AccessClickListener implements View.OnClickListener {
    public final int index;
    public final AccessFragment fragment;

    public AccessClickListener(AccessFragment fragment, int n) {
        this.index = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to next, 1 to info, 2 to GPS info and 3 to motion info; any other value,
        // such as 4 or -1, falls to the default and opens the notification info.
        int n = this.index;
        AccessFragment accessFragment = this.fragment;
        switch (n) {
            default: {
                AccessFragment.onNotifyInfoClicked(accessFragment, view);
                break;
            }
            case 3: {
                AccessFragment.onMotionInfoClicked(accessFragment, view);
                break;
            }
            case 2: {
                AccessFragment.onGpsInfoClicked(accessFragment, view);
                break;
            }
            case 1: {
                AccessFragment.onInfoClicked(accessFragment, view);
                break;
            }
            case 0: {
                AccessFragment.onNextClicked(accessFragment, view);
            }
        }
    }
}

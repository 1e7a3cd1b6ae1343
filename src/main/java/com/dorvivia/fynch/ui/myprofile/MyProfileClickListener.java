/*
 * Routes clicks on My Profile views to one of two static handlers on MyProfileFragment, chosen by
 * the kind fixed at construction: kind 0 closes the banner, and any other kind reloads.
 */
package com.dorvivia.fynch.ui.myprofile;

import android.view.View;

public final class MyProfileClickListener implements View.OnClickListener {
  public final int kind;

  public final MyProfileFragment fragment;

  public MyProfileClickListener(MyProfileFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        MyProfileFragment.onBannerCloseClick(this.fragment, v);
        break;
      default:
        MyProfileFragment.onReloadClick(this.fragment, v);
        break;
    }
  }
}

package com.dorvivia.fynch.ui.slidingtabs.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

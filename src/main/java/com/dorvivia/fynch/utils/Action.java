/*
 * One-method callback that implementers run when a button is clicked.
 */
package com.dorvivia.fynch.utils;

public interface Action {
    void onButtonClicked();
}

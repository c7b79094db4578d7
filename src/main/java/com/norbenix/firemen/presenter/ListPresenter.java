/*
 * Holds the parent view given at construction; no other behavior is defined.
 */
package com.norbenix.firemen.presenter;

import android.view.View;

public class ListPresenter {

    private View parentView;

    public ListPresenter(View parentView) {
        this.parentView = parentView;
    }
}

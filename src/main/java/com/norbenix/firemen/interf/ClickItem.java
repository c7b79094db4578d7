/*
 * Gives empty bodies for all four IClickItem callbacks, so a subclass overrides only the clicks it
 * cares about and ignores the rest.
 */
package com.norbenix.firemen.interf;

import android.view.View;

public class ClickItem implements IClickItem {
    @Override
    public void onTitleClick(View view, int pos) {

    }

    @Override
    public void onContentClick(View view, int pos) {

    }

    @Override
    public void onImgClick(View view, int pos) {

    }

    @Override
    public void onItemClick(View view, int pos) {

    }
}

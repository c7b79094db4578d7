/*
 * Four click callbacks, each given the clicked View and an int position; ClickItem implements all
 * four as empty methods.
 */
package com.norbenix.firemen.interf;

import android.view.View;

public interface IClickItem {
    void onTitleClick(View view, int pos);

    void onContentClick(View view, int pos);

    void onImgClick(View view, int pos);

    void onItemClick(View view, int pos);
}

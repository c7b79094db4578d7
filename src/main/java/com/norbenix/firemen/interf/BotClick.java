/*
 * Callback for three actions, each given the clicked View and an int position.
 */
package com.norbenix.firemen.interf;

import android.view.View;

public interface BotClick {
    void onComplain(View view, int pos);

    void onDetail(View view, int pos);
    void onConfig(View view,int pos);
}

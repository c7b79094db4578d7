/*
 * Works as a selector on top of a text view: tapping it opens a ListPopupWindow anchored under it,
 * and tapping a row stores that row's index, writes the row's text onto the view and closes the
 * popup.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.norbenix.firemen.adapter.DropDownMenuListAdapter;

/**
 * A selector: a tap opens the adapter's rows below it, and the chosen row's text shows on it.
 * getSelectPosition is -1 until a row is chosen; setMenuEnabled(false) keeps it closed.
 */
public class DropDownMenu extends AppCompatTextView {
    private final ListPopupWindow popup;
    private int selectPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        // While the popup is open it holds focus, so touches outside it go to the popup and not to
        // the screen behind.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                // getItemAtPosition gives the adapter's item, so the text shown is whatever
                // String.valueOf makes of it; a null item shows "null".
                setText(String.valueOf(parent.getItemAtPosition(position)));
                popup.dismiss();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    /**
     * Changing the adapter keeps selectPosition and the text from the last choice.
     */
    public void setAdapter(DropDownMenuListAdapter adapter) {
        popup.setAdapter(adapter);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setMenuEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}

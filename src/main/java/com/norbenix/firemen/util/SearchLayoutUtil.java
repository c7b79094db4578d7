/*
 * Connects a screen's search bar to a SearchListener. The edit field and the cancel button are
 * looked up in the activity, so build this after setContentView, with layout_search included in
 * the layout.
 */
package com.norbenix.firemen.util;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norbenix.firemen.R;

/**
 * Wires the search bar (layout_search, included in the screen's layout): the keyboard's search
 * key reports the text, the cancel button clears it.
 */
public class SearchLayoutUtil {
    private final EditText searchEdit;

    public interface SearchListener {
        void updateSearch(String txt, View view);

        void cancelSearch();
    }

    public SearchLayoutUtil(Activity activity, final SearchListener listener) {
        searchEdit = activity.findViewById(R.id.search_edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled here; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so "  pump " is reported as "pump" and a field of
                    // blanks as "".
                    listener.updateSearch(v.getText().toString().trim(), v);
                    return true;
                }
                return false;
            }
        });
        activity.findViewById(R.id.search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before cancelSearch runs, so the listener already sees it
                // empty.
                searchEdit.setText("");
                listener.cancelSearch();
            }
        });
    }

    public void setSearchHint(String hint) {
        searchEdit.setHint(hint);
    }
}

/* Stand-in for SmileDialog (com.rosefinches.smiledialog), which no registry serves: confirm-button callback. */
package com.rosefinches.smiledialog.interfac;

public interface OnConformClickListener {
    void onConformClicked();
}

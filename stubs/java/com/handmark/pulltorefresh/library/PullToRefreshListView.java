/* Stand-in for the Android-PullToRefresh fork (com.handmark.pulltorefresh.library), which no registry serves:
   pull to refresh around a ListView. As in the library, the list's first row is its (here empty) header,
   so the rows the adapter gives start at list position 1. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, Mode.BOTH);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        list.addHeaderView(new View(context), null, false);
        return list;
    }
}

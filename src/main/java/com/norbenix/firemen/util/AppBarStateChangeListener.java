/*
 * Maps each offset change to one of three states and calls onStateChanged only when that state
 * differs from the last one reported, so subclasses see transitions rather than every scroll step.
 */
package com.norbenix.firemen.util;

import com.google.android.material.appbar.AppBarLayout;

/** Reports when the app bar becomes fully expanded, fully collapsed or in between. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so the first callback at offset 0 reports EXPANDED.
     */
    private State current = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Example with a scroll range of 300: offset 0 gives EXPANDED, -120 gives IDLE and -300
        // gives COLLAPSED.
        State state = offset == 0 ? State.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}

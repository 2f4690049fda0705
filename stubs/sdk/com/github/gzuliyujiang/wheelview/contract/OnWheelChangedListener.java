/*
 * Stand-in for the WheelView library of com.github.gzuliyujiang (not served): the listener the
 * app's wheels report to. Written from the app's callers.
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Told when a wheel settles on an item; the other events have empty defaults so that a listener
 * may override only what it needs.
 */
public interface OnWheelChangedListener {

    void onWheelSelected(WheelView view, int position);

    default void onWheelScrolled(WheelView view, int offset) {
    }

    default void onWheelScrollStateChanged(WheelView view, int state) {
    }

    default void onWheelLoopFinished(WheelView view) {
    }
}

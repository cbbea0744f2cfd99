package com.github.aakira.expandablelayout;

/**
 * Stand-in for aakira expandable-layout's ExpandableLayoutListener: the steps of an expand or
 * collapse animation.
 */
public interface ExpandableLayoutListener {

    void onAnimationStart();

    void onAnimationEnd();

    /** Before an expand animation starts. */
    void onPreOpen();

    /** Before a collapse animation starts. */
    void onPreClose();

    /** After an expand animation ends. */
    void onOpened();

    /** After a collapse animation ends. */
    void onClosed();
}

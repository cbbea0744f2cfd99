package com.github.aakira.expandablelayout;

/**
 * Stand-in for aakira expandable-layout's ExpandableLayoutListenerAdapter: an
 * ExpandableLayoutListener that does nothing, to override only the steps needed.
 */
public abstract class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onPreClose() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }
}

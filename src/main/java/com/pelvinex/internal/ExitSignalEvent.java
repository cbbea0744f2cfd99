package com.pelvinex.internal;

/**
 * Posted (sticky) when the SDK cannot be used. A cancelled signal changes nothing; otherwise the
 * payment button hides itself (hidden) or shows itself locked and disabled.
 */
public final class ExitSignalEvent {

    public final boolean cancelled;
    public final boolean hidden;

    public ExitSignalEvent(boolean cancelled, boolean hidden) {
        this.cancelled = cancelled;
        this.hidden = hidden;
    }
}

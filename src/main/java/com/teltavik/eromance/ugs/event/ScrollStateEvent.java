package com.teltavik.eromance.ugs.event;

/**
 * Posted on the EventBus when a list's scrolling starts (1) or stops (0).
 */
public class ScrollStateEvent {
    /**
     * 1 while scrolling, 0 once it stops.
     */
    public int state;

    public ScrollStateEvent(int state) {
        this.state = state;
    }
}

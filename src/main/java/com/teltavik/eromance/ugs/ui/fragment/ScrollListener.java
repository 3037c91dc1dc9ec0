package com.teltavik.eromance.ugs.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.eromance.ugs.event.ScrollStateEvent;
import com.teltavik.eromance.ugs.utils.core.manager.ScrollActionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * scroll listener
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Only the idle and dragging states post an event; settling after a fling posts nothing.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0: idle, 1: dragging
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Posts state 0 when scrolling stops, for any EventBus subscriber of ScrollStateEvent.
            EventBus.getDefault().post(new ScrollStateEvent(0));
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            EventBus.getDefault().post(new ScrollStateEvent(1));
            // ScrollActionManager is notified only when a drag begins, not when the list goes
            // idle.
            ScrollActionManager.getInstance().onScrollStart();
        }
    }

}

package com.teltavik.eromance.ugs.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.eromance.ugs.event.ScrollStateEvent;
import com.teltavik.eromance.ugs.utils.core.manager.ScrollActionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * scroll listener
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged( RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // 0: idle, 1: dragging
        if (i == 0) {
            EventBus.getDefault().post(new ScrollStateEvent(0));
        } else if (i == 1) {
            EventBus.getDefault().post(new ScrollStateEvent(1));
            ScrollActionManager.getInstance().onScrollStart();
        }
    }

}

package com.teltavik.eromance.ugs.utils.core.net;

import com.teltavik.eromance.ugs.ui.base.BaseFragment;
import com.teltavik.eromance.ugs.utils.core.data.bean.BaseEntity;

import java.util.List;

/**
 * Observes a list answer of the book server. With a fragment, an answer that arrives after its
 * view is gone is dropped.
 */
public abstract class BaseObserver<T> extends ApiObserver<List<T>> {
    private final BaseFragment fragment;

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    private boolean viewGone() {
        // getView is null before onCreateView and after onDestroyView. Without a fragment, nothing
        // is dropped.
        return fragment != null && fragment.getView() == null;
    }

    @Override
    public void onNext(BaseEntity<List<T>> entity) {
        // A dropped answer reaches neither onSuccess nor onFailure.
        if (!viewGone()) {
            super.onNext(entity);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!viewGone()) {
            super.onError(e);
        }
    }
}

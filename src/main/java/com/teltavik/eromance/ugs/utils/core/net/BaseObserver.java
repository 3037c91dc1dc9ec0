package com.teltavik.eromance.ugs.utils.core.net;

import com.teltavik.eromance.ugs.ui.base.BaseFragment;
import com.teltavik.eromance.ugs.utils.core.data.bean.BaseEntity;

import java.util.List;

import app.novel.android.main.util.common.LogUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes a list answer of the book server: onSuccess with its data when code is 0, else
 * onFailure. With a fragment, an answer that arrives after its view is gone is dropped.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<List<T>>> {
    private final BaseFragment fragment;

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onSuccess(List<T> list);

    public void onFailure(int code, String msg) {
        LogUtils.warn("BaseObserver", code + " " + msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<List<T>> entity) {
        if (fragment != null && fragment.getView() == null) {
            return;
        }
        if (entity.code == 0) {
            onSuccess(entity.data);
        } else {
            onFailure(entity.code, entity.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (fragment != null && fragment.getView() == null) {
            return;
        }
        onFailure(-1, String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

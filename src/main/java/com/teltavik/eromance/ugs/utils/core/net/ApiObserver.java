/*
 * Turns each server answer into one of two callbacks: onSuccess for code 0, and onFailure for any
 * other code or for a stream error.
 */
package com.teltavik.eromance.ugs.utils.core.net;

import com.teltavik.eromance.ugs.utils.core.data.bean.BaseEntity;

import app.novel.android.main.util.common.LogUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observes one answer of the book server: onSuccess with its data when code is 0. */
public abstract class ApiObserver<T> implements Observer<BaseEntity<T>> {

    public abstract void onSuccess(T data);

    public void onFailure(int code, String msg) {
        LogUtils.warn("ApiObserver", code + " " + msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        // Only 0 counts as success; the answer's data is passed on as it is, even when it is null.
        if (entity.code == 0) {
            onSuccess(entity.data);
        } else {
            onFailure(entity.code, entity.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // -1 marks an error without a server answer; String.valueOf turns a null message into
        // "null".
        onFailure(-1, String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

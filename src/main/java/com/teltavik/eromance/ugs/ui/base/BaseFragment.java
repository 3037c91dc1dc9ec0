package com.teltavik.eromance.ugs.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltavik.eromance.ugs.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, then runs initView() and populateContent(). An error
 * view with a reload button can be laid over the content.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private FrameLayout rootView;
    private View contentView;
    private View errorView;
    private View loadingView;
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void populateContent() {
    }

    /** Runs on every onResume. */
    public void onMyResume() {
    }

    /** Runs whenever the fragment becomes visible: resumed while shown, or shown again. */
    public void onVisible() {
    }

    /** The error view's reload button. */
    public void onReload(View view) {
        // The default only shows the content again. Subclasses that reload data override this.
        showContent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content is wrapped in a FrameLayout, so the spinner and the error view can be
        // stacked over it without touching the subclass's layout.
        rootView = new FrameLayout(inflater.getContext());
        contentView = inflater.inflate(getLayoutId(), rootView, false);
        rootView.addView(contentView);
        // Bound after the content is added, so the subclass's views are found. The bind is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound by now. initView runs before populateContent.
        initView();
        populateContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        onMyResume();
        // Hidden fragments also resume. onHiddenChanged covers a fragment that is shown after it
        // resumed. Together, onVisible runs each time the fragment becomes visible.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    /** True once the fragment has no activity or view left to show anything on. */
    public boolean isUIFinish() {
        return getActivity() == null || getActivity().isFinishing() || getView() == null;
    }

    /** Lays a spinner over the content until showContent() or showError(). */
    public void showLoading() {
        // Before onCreateView there is no view to lay the spinner on.
        if (rootView == null) {
            return;
        }
        if (loadingView == null) {
            loadingView = new ProgressBar(rootView.getContext());
            rootView.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    /** A request the user waits for: a progress dialog with the message until onRestRequestComplete(). */
    public void onRestRequestStart(String message) {
        // The previous dialog is closed first, so at most one is open. Check isUIFinish() before
        // calling, since this needs an attached context.
        onRestRequestComplete();
        progressDialog = ProgressDialog.show(getContext(), null, message);
    }

    public void onRestRequestComplete() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showError() {
        if (rootView == null) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.view_load_error, rootView, false);
            errorView.findViewById(R.id.reload_btn).setOnClickListener(this::onReload);
            rootView.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
        // The content stays hidden until showContent() or onReload().
        contentView.setVisibility(View.GONE);
    }

    /** Ends the loading state: the content shows. */
    public void hideLoading() {
        showContent();
    }

    public void showContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // These belonged to the destroyed view. Clearing them lets showLoading and showError build
        // new ones on the next view.
        errorView = null;
        loadingView = null;
    }
}

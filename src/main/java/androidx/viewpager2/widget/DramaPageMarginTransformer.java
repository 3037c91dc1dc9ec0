/*
 * Shifts each ViewPager2 page along the pager's orientation by an amount that grows with its
 * scroll position. The owning pager is found through the page's parents, and the shift is mirrored
 * for right-to-left horizontal layouts.
 */
package androidx.viewpager2.widget;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 剧情切换动画
 */
public final class DramaPageMarginTransformer implements ViewPager2.PageTransformer {
    /**
     * Must be non-negative; the per-page offset is page width times one minus this value.
     */
    private final float mScaleFactor;

    public DramaPageMarginTransformer(float scaleFactor) {
        if (scaleFactor < 0) {throw new IllegalArgumentException("Margin must be non-negative");}
        mScaleFactor = scaleFactor;
    }

    /**
     * Pages live in the pager's inner RecyclerView, so the grandparent must be the ViewPager2,
     * otherwise this throws.
     */
    private ViewPager2 requireViewPager(@NonNull View page) {
        ViewParent parent = page.getParent();
        ViewParent parentParent = parent.getParent();
        if (parent instanceof RecyclerView && parentParent instanceof ViewPager2) {
            return (ViewPager2) parentParent;
        } else {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager2 viewPager = requireViewPager(page);
        // A width of 100 and a factor of 0.8 give an offset of 20.
        float offset = page.getWidth() * (1 - mScaleFactor);
        float transformOffset = 0;
        // The shift rises linearly from 0 at position -1 to twice the offset at 1: with offset 20,
        // position -0.5 gives 10 and 0.5 gives 30, and both branches give 20 at position 0.
        if (position < -1) {
            transformOffset = 0;
        } else if (position < 1) {//[-1,1)
            if (position < 0) {//[-1,0)
                transformOffset = offset * (position + 1.0f);
            } else {//[0,1)
                transformOffset = 2 * offset - offset * (1 - position);
            }
        } else {
            transformOffset = offset * 2;
        }
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(viewPager.isRtl() ? -transformOffset : transformOffset);
        } else {
            page.setTranslationY(transformOffset);
        }
    }


}

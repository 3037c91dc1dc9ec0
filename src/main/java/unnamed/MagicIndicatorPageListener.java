/*
 * Adapter that relays every ViewPager page callback unchanged to a MagicIndicator, so the
 * indicator follows swipes and selection once this listener is added to a pager.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A partial swipe arrives as a position plus an offset: halfway from page 2 to page 3
        // gives position 2 and offset 0.5.
        this.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        this.indicator.onPageSelected(position);
    }
}

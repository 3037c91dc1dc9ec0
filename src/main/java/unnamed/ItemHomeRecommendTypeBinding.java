/*
 * Data binding for the home recommend item layout. It exposes the banner pager, its indicator, an
 * image and the root constraint layout as fields. The inflate overloads inflate
 * R.layout.item_home_recommend_type_layout through ViewDataBinding.inflateInternal with the
 * default binding component, then cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.eromance.ugs.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class ItemHomeRecommendTypeBinding extends ViewDataBinding {
    public final BannerViewPager bannerPager;
    public final IndicatorView indicator;
    public final AppCompatImageView image;
    public final ConstraintLayout root;

    public ItemHomeRecommendTypeBinding(DataBindingComponent dataBindingComponent, View view, BannerViewPager bannerViewPager, IndicatorView indicatorView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout) {
        // The 0 is the local field count passed to ViewDataBinding, meaning this binding observes
        // no observable fields.
        super((Object) dataBindingComponent, view, 0);
        this.bannerPager = bannerViewPager;
        this.indicator = indicatorView;
        this.image = appCompatImageView;
        this.root = constraintLayout;
    }

    /**
     * When z is true, the inflated root is attached to viewGroup. Either way, viewGroup supplies
     * the layout params for the root element's layout attributes.
     */
    @NonNull
    public static ItemHomeRecommendTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (ItemHomeRecommendTypeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_recommend_type_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so LayoutInflater ignores the root element's
     * layout_ attributes until the caller adds the view to a parent.
     */
    @NonNull
    public static ItemHomeRecommendTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return (ItemHomeRecommendTypeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_recommend_type_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}

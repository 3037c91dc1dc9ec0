/*
 * View binding for the fragment_drama_preview layout. inflate builds the view tree, then looks up
 * each required child id in a fixed order, and the first id not found aborts with a
 * NullPointerException naming that resource. Only five of the looked-up views are kept as fields.
 * The others are fetched only to confirm that the layout contains them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.happy.look.ui.views.StrokeTextView;
import com.google.android.material.card.MaterialCardView;
import com.teltavik.eromance.ugs.R;

public final class DramaPreviewBinding implements ViewBinding {
  /**
   * The layout's root view. inflate casts it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SubtitleView SubtitleView;

  /**
   * This is the view found under R.id.cover_iv.
   */
  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * This is the view found under R.id.playerView.
   */
  @NonNull
  public final FrameLayout playerContainer;

  /**
   * This is the card found under R.id.root_layout, not the root view itself.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  public DramaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubtitleView SubtitleView, @NonNull AppCompatImageView coverImage,
      @NonNull FrameLayout playerContainer, @NonNull MaterialCardView rootLayout) {
    this.root = rootView;
    this.SubtitleView = SubtitleView;
    this.coverImage = coverImage;
    this.playerContainer = playerContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DramaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Because the inflater gets no parent, layout
    // parameters declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the view is added below
    // instead, which requires parent to be non-null.
    View rootView = inflater.inflate(R.layout.fragment_drama_preview, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the error
    // below.
    missingId: {
      id = R.id.SubtitleView;
      SubtitleView SubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (SubtitleView == null) {
        break missingId;
      }

      id = R.id.coming_soon_layout;
      // This and the other views that are not stored are fetched only to fail early if the layout
      // lacks them.
      RelativeLayout comingSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonLayout == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.drama_list;
      RecyclerView dramaList = ViewBindings.findChildViewById(rootView, id);
      if (dramaList == null) {
        break missingId;
      }

      id = R.id.exclusive_preview;
      StrokeTextView exclusivePreview = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePreview == null) {
        break missingId;
      }

      id = R.id.high_quality;
      TextView highQuality = ViewBindings.findChildViewById(rootView, id);
      if (highQuality == null) {
        break missingId;
      }

      id = R.id.lEmpty;
      LinearLayoutCompat lEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lEmpty == null) {
        break missingId;
      }

      id = R.id.mine;
      ImageView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.more_fan_title;
      TextView moreFanTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreFanTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_bottom_bg;
      ImageView previewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (previewBottomBg == null) {
        break missingId;
      }

      id = R.id.preview_center_bg;
      ImageView previewCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (previewCenterBg == null) {
        break missingId;
      }

      id = R.id.preview_date;
      StrokeTextView previewDate = ViewBindings.findChildViewById(rootView, id);
      if (previewDate == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      NestedScrollView previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_now;
      TextView previewNow = ViewBindings.findChildViewById(rootView, id);
      if (previewNow == null) {
        break missingId;
      }

      id = R.id.preview_top_bg;
      ImageView previewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (previewTopBg == null) {
        break missingId;
      }

      id = R.id.remaining_coins;
      TextView remainingCoins = ViewBindings.findChildViewById(rootView, id);
      if (remainingCoins == null) {
        break missingId;
      }

      id = R.id.root_layout;
      MaterialCardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.zuoyi;
      ImageView zuoyi = ViewBindings.findChildViewById(rootView, id);
      if (zuoyi == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DramaPreviewBinding((ConstraintLayout) rootView, SubtitleView, coverIv,
          playerView, rootLayout);
    }
    // getResourceName yields the full resource name of the first missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Three-layer drawable for a progress or rating bar, built from a RatingLayerConfig: a background
 * layer, a transparent secondary-progress layer and a progress layer. The last two are wrapped in
 * left-anchored horizontal ClipDrawables so that the bar's level shows as a partial fill. After
 * the layers are added and given the standard android ids, findLayer unwraps each one to its
 * TiledDrawable so the tile count and any configured tints can be applied.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;

import com.bytedance.R;

public class TintedProgressDrawable extends LayerDrawable {
  public TintedProgressDrawable(RatingLayerConfig config) {
    // The three layers are added below, once they are built.
    super(new Drawable[0]);
    int backgroundRes = config.backgroundDrawableRes;
    boolean layerFlag = config.layerFlag;
    TiledDrawable backgroundLayer =
        config.createLayer(backgroundRes, R.attr.colorControlHighlight, layerFlag);
    int progressRes = config.progressDrawableRes;
    // The secondary layer loads the progress drawable itself, so it has the same shape as the
    // progress layer.
    Drawable drawable = AppCompatResources.getDrawable(config.context, progressRes);
    // The secondary progress layer is fully transparent.
    TiledDrawable secondaryLayer = new TiledDrawable(drawable);
    // mutate comes before the tint so that setTint changes only this layer and not other drawables
    // loaded from the same resource.
    secondaryLayer.mutate();
    secondaryLayer.setTint(0);
    // The level fills from the left.
    ClipDrawable secondaryClip = new ClipDrawable(secondaryLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    TiledDrawable progressLayer =
        config.createLayer(progressRes, R.attr.colorControlActivated, layerFlag);
    // The order in which layers are added fixes the indices 0, 1 and 2 that setId uses below.
    addLayer(backgroundLayer);
    addLayer(secondaryClip);
    addLayer(new ClipDrawable(progressLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL));
    // These ids let ProgressBar find each layer; the indices follow the order the layers were added above.
    setId(0, android.R.id.background);
    setId(1, android.R.id.secondaryProgress);
    setId(2, android.R.id.progress);
    // For the two clipped layers findLayer returns the inner TiledDrawable, so the calls below act
    // on the tiled drawables and not on their clip wrappers.
    TiledDrawable background = findLayer(android.R.id.background);
    TiledDrawable secondaryProgress = findLayer(android.R.id.secondaryProgress);
    TiledDrawable progress = findLayer(android.R.id.progress);
    int tileCount = config.tileCount;
    // All three layers get the same tile count; with a tileCount of 5, each of them is split into
    // five tiles.
    background.setTileCount(tileCount);
    secondaryProgress.setTileCount(tileCount);
    progress.setTileCount(tileCount);
    ColorStateList backgroundTint = config.backgroundTint;
    // A null tint leaves the tint already set on a layer, so the secondary layer stays transparent
    // unless secondaryTint is given.
    if (backgroundTint != null) {
      background.setTintList(backgroundTint);
    }
    ColorStateList secondaryTint = config.secondaryTint;
    if (secondaryTint != null) {
      secondaryProgress.setTintList(secondaryTint);
    }
    ColorStateList progressTint = config.progressTint;
    if (progressTint != null) {
      progress.setTintList(progressTint);
    }
  }

  /**
   * Accepts only the three progress-bar ids: the background is returned as it is, progress and
   * secondaryProgress are unwrapped from their ClipDrawable, and any other id throws
   * RuntimeException. Each cast assumes the layer was built by this class's constructor.
   */
  public final TiledDrawable findLayer(int layerId) {
    Drawable layer = findDrawableByLayerId(layerId);
    if (layerId != android.R.id.background) {
      if (layerId != android.R.id.progress && layerId != android.R.id.secondaryProgress) {
        throw new RuntimeException();
      }
      return (TiledDrawable) ((ClipDrawable) layer).getDrawable();
    }
    return (TiledDrawable) layer;
  }
}

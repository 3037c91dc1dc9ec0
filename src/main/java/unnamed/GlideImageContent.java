/*
 * Body of the composable lambda that renders one Glide image request. It maps the raw image state
 * to a Glide load state and reports that state to onStateChange. It then draws according to the
 * state: nothing for none, placeholder content while loading, failure content with the reason, or
 * success content followed by a painter built from a Drawable or a bitmap. Change bits from the
 * caller and the composer decide whether the whole body is skipped.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contents of GlideImage Composable.
 */
public final class GlideImageContent implements FourArgFunction {

    /**
     * Passed to the state mapper and to bitmap conversion.
     */
    public final ListState glideRequest;
    /**
     * Supplies the plugin list and is the first argument of every show call.
     */
    public final PluginComponent imageConfig;
    public final ComposeState options;
    public final Factory0 placeholder;
    public final Function1 onStateChange;
    public final ju0 content;

    public GlideImageContent(ListState glideRequest, PluginComponent imageConfig, ComposeState options, Factory0 placeholder, Function1 onStateChange, ju0 content) {
        this.glideRequest = glideRequest;
        this.imageConfig = imageConfig;
        this.options = options;
        this.placeholder = placeholder;
        this.onStateChange = onStateChange;
        this.content = content;
    }


    /**
     * Arguments arrive untyped and are cast in order: scope, image state, composer, and change
     * bits.
     */
    @Override
    public final Object invoke(Object $this$ImageRequest, Object imageState, Object composer, Object changed) {
        GlideLoadState result;
        int $dirty;
        BoxWithConstraintsScope $this$ImageRequest2 = (BoxWithConstraintsScope) $this$ImageRequest;
        ImageLoadState imageState2 = (ImageLoadState) imageState;
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter($this$ImageRequest2, "$this$ImageRequest");
        Intrinsics.checkNotNullParameter(imageState2, "imageState");
        // Mask 6 holds the scope's change state. If the caller left those bits at 0, the composer
        // is asked, and 4 (changed) or 2 (same) is recorded.
        if ((changed2 & 6) == 0) {
            $dirty = (composer2.changed($this$ImageRequest2) ? 4 : 2) | changed2;
        } else {
            $dirty = changed2;
        }
        // Mask 48 holds the same information for imageState, recorded as 32 (changed) or 16
        // (same).
        if ((changed2 & 48) == 0) {
            $dirty |= composer2.changed(imageState2) ? 32 : 16;
        }
        // The body is skipped only when the bits under mask 147 equal 146 (both inputs the same,
        // bit 128 set, bit 0 clear) and the composer allows skipping.
        if ((($dirty & 147) != 146 || !composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                // Every trace started here is closed by traceEventEnd before the function returns.
                ComposerKt.traceEventStart(-804168495, $dirty, -1, "com.skydoves.landscapist.glide.GlideImage.<anonymous> (GlideImage.kt:151)");
            }

            // The mapped state is reported on every run of the body, before anything is drawn.
            result = GlideStateMapper.map(imageState2, this.glideRequest);

            this.onStateChange.invoke(result);
            // Each branch opens and closes its own replace group under a distinct key, so Compose
            // keeps the branches' slots apart when the state type changes.
            if (result instanceof GlideNoneState) {
                composer2.startReplaceGroup(-493380295);
                composer2.endReplaceGroup();
            } else if (result instanceof GlideLoadingState) {
                composer2.startReplaceGroup(1885139282);
                Modifier modifier = oc1.p(Modifier.Companion, $this$ImageRequest2);
                ju0 function2 = this.content;
                Factory0 placeholder = this.placeholder;
                ComposeState options = this.options;
                // The loading lambda is remembered under a fixed key, so the same instance
                // survives recompositions.
                ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1135138400, true, new LoadingContent(placeholder, options, function2), composer2, 54);
                ImageStateContent.showLoading(this.imageConfig, modifier, options, lambda, composer2, 3072);
                composer2.endReplaceGroup();
            } else if (result instanceof GlideLoadState.Failure) {
                composer2.startReplaceGroup(1885733211);
                Modifier modifier2 = oc1.p(Modifier.Companion, $this$ImageRequest2);
                // The failure reason stored in the mapped state is passed on to showFailure.
                Throwable e = ((GlideLoadState.Failure) result).reason;
                ComposeState options2 = this.options;
                ImageStateContent.showFailure(this.imageConfig, modifier2, options2, e, composer2, 0);
                composer2.endReplaceGroup();
            } else if (result instanceof GlideLoadState.Success) {
                composer2.startReplaceGroup(1886036267);
                Modifier modifier3 = oc1.p(Modifier.Companion, $this$ImageRequest2);
                Object explicitResult = ((GlideLoadState.Success) result).data;
                // Success content is always shown with a converted bitmap; the data is then drawn
                // again as a painter unless it is null.
                ImageBitmap imageBitmap = ImageHelpers.toImageBitmap(explicitResult, this.glideRequest);
                ImageStateContent.showSuccess(this.imageConfig, modifier3, this.placeholder, this.options, imageBitmap, composer2, 0);
                // Null data closes the success group without drawing anything more.
                if (explicitResult == null) {
                    composer2.endReplaceGroup();
                } else {
                    // Drawable data gets a drawable painter. Any other data is converted to an
                    // ImageBitmap a second time and wrapped in a remembered BitmapPainter.
                    if (explicitResult instanceof Drawable) {
                        composer2.startReplaceGroup(1886414467);
                        // The plugins come from imageConfig only when it has some; otherwise the
                        // empty list is used.
                        List plugins = ComponentChecks.hasPlugins(this.imageConfig) ? this.imageConfig.plugins : EmptyLists.EMPTY;
                        Drawable drawable = (Drawable) explicitResult;
                        Painter drawablePainter = DrawablePainters.rememberDrawablePainter(drawable, plugins, composer2, 0);
                        composer2.endReplaceGroup();

                        composer2.startReplaceGroup(1886851908);
                        Modifier modifier4 = oc1.p(Modifier.Companion, $this$ImageRequest2);
                        ComposeState options3 = this.options;
                        ImageRendering.drawImage(options3, TestTagKt.testTag(modifier4, options3.testTag), drawablePainter, composer2, 0);
                        composer2.endReplaceGroup();
                        // The second end call closes the group opened for the Success branch.
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1886558927);
                        ImageBitmap it2 = ImageHelpers.toImageBitmap(explicitResult, this.glideRequest);
                        List imagePlugins = ComponentChecks.hasPlugins(this.imageConfig) ? this.imageConfig.plugins : EmptyLists.EMPTY;
                        Intrinsics.checkNotNullParameter(imagePlugins, "imagePlugins");
                        Intrinsics.checkNotNullParameter(it2, "imageBitmap");
                        // Inline painter creation with its own replaceable groups and trace, which
                        // are closed before the drawing group opens.
                        composer2.startReplaceableGroup(944814705);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(944814705, 0, -1, "com.skydoves.landscapist.rememberBitmapPainter (RememberPainterPlugins.kt:36)");
                        }
                        composer2.startReplaceableGroup(-219651812);
                        // Uses the non-short-circuit | so both inputs are always checked with the
                        // composer, which keeps its slot reads in the same order on every
                        // recomposition.
                        boolean inputsChanged = composer2.changed(it2) | composer2.changed(imagePlugins);
                        Object remembered = composer2.rememberedValue();

                        // A new BitmapPainter is created only when the bitmap or the plugin list
                        // changed, or when nothing has been stored yet; otherwise the stored
                        // painter is reused.
                        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                            // The two zeros are placeholders, and mask 6 tells the constructor to
                            // use the defaults for the second and third arguments.
                            remembered = new BitmapPainter(it2, 0L, 0L, 6, null);
                            composer2.updateRememberedValue(remembered);
                        }
                        composer2.endReplaceableGroup();
                        Painter bitmapPainter = (BitmapPainter) remembered;
                        ErrorPlugins.composePlugins(bitmapPainter, imagePlugins, it2, composer2, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        composer2.endReplaceableGroup();
                        composer2.endReplaceGroup();
                        Painter painter = bitmapPainter;
                        composer2.startReplaceGroup(1886851908);
                        Modifier modifier5 = oc1.p(Modifier.Companion, $this$ImageRequest2);
                        ComposeState options4 = this.options;
                        ImageRendering.drawImage(options4, TestTagKt.testTag(modifier5, options4.testTag), painter, composer2, 0);
                        composer2.endReplaceGroup();
                        // The second end call closes the success group.
                        composer2.endReplaceGroup();
                    }
                }
            } else {
                // Any other state type closes its empty group and then throws
                // NoWhenBranchMatchedException.
                composer2.startReplaceGroup(-493384566);
                composer2.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // Skip path: the composer jumps past the content emitted last time, and nothing is
        // recomputed.
        composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/*
 * Restartable composable lambda that draws an image again with the arguments captured when it was
 * created. invoke passes the captured painter, model, modifier, colour filter, alignment, content
 * scale and alpha unchanged to SharedUtils.renderImage, together with the Composer given at call
 * time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

public final class ImageLambda extends Lambda implements Function2 {
    public final Object painter;
    public final ImageModel model;
    public final Modifier modifier;
    public final ImageColorFilter colorFilter;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final int alpha;
    /**
     * changed and defaultFlags become renderImage's two trailing int arguments.
     */
    public final int changed;
    public final int defaultFlags;

    public ImageLambda(Object painter, ImageModel model, Modifier modifier, ImageColorFilter colorFilter, Alignment alignment, ContentScale contentScale, int alpha, int changed, int defaultFlags) {
        // The 2 is this lambda's arity, matching the two-argument invoke.
        super(2);
        this.painter = painter;
        this.model = model;
        this.modifier = modifier;
        this.colorFilter = colorFilter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the captured mask is set before it is passed on: a mask of 4 becomes 5, and a
        // mask that is already odd is unchanged.
        int i = this.changed | 1;
        ImageModel imageModel = this.model;
        ContentScale contentScale = this.contentScale;
        int i2 = this.defaultFlags;
        SharedUtils.renderImage(this.painter, imageModel, this.modifier, this.colorFilter, this.alignment, contentScale, this.alpha, composer, i, i2);
        return Unit.INSTANCE;
    }
}

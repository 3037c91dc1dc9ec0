/*
 * Two-argument function that, given a Composer, runs one of two composables again with arguments
 * captured at construction. The constructor used fixes kind. The first stores colors, states and a
 * composable lambda for RecomposeHelper.render; the second stores a WebActivity, a label and four
 * callbacks for CustomWebView. invoke casts each field back to the type its constructor stored and
 * passes on the changed flags with the lowest bit set, run through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.zenvovia.happy.look.ui.activity.WebActivity;

import kotlin.jvm.functions.Function1;

// Лямбда рекомпозиции для двух composable-функций; вариант выбирается полем kind.
public final class WebViewComposeLambda implements Function2 {

    public final int kind;

    /**
     * Fields are typed Object because each kind stores different types in them, so the casts in
     * invoke must match what the chosen constructor stored.
     */
    public final Object owner;
    public final Modifier modifier;
    public final Object label;
    public final Object onClickA;
    public final Object onClickB;
    public final Object onClickC;
    public final Object onClickD;
    /**
     * Bit masks captured at construction; defaultFlags is passed on unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public WebViewComposeLambda(
            ColorProvider owner,
            Modifier modifier,
            ComposeState onClickB,
            ListState onClickC,
            ColorProvider label,
            ColorProvider onClickA,
            ComposableLambda onClickD,
            int changedFlags,
            int defaultFlags) {
        // Kind 0 stores onClickB as a ComposeState, onClickC as a ListState, label and onClickA as
        // color providers, and onClickD as a composable lambda.
        this.kind = 0;
        this.owner = owner;
        this.modifier = modifier;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.label = label;
        this.onClickA = onClickA;
        this.onClickD = onClickD;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unitValue = Unit.INSTANCE;
        int i = this.kind;
        Object onClickD = this.onClickD;
        Object onClickC = this.onClickC;
        Object onClickB = this.onClickB;
        Object onClickA = this.onClickA;
        Object label = this.label;
        Object owner = this.owner;
        int changedFlags = this.changedFlags;
        switch (i) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Sets the lowest bit before the mask goes through updateChangedFlags, so 6
                // becomes 7.
                int $changed = changedFlags | 1;
                RecomposeHelper.render(
                        (ColorProvider) owner, modifier, (ComposeState) onClickB, (ListState) onClickC,
                        (ColorProvider) label, (ColorProvider) onClickA, (ComposableLambda) onClickD,
                        composer, RecomposeScopeImplKt.updateChangedFlags($changed), defaultFlags);
                return unitValue;
            }
            default:
                // Every kind other than 0 takes this branch, which needs owner to be a WebActivity
                // and label to be a String.
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int chFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((WebActivity) owner).CustomWebView(
                        modifier,
                        (String) label,
                        (Function1) onClickA,
                        (Function1) onClickB,
                        (Function1) onClickC,
                        (Function1) onClickD,
                        composer2,
                        chFlags,
                        defaultFlags);
                return unitValue;
        }
    }

    /**
     * For kind 1, the four Function1 callbacks reach CustomWebView in order A to D, after modifier and
     * label.
     */
    public WebViewComposeLambda(
            WebActivity owner,
            Modifier modifier,
            String label,
            Function1 onClickA,
            Function1 onClickB,
            Function1 onClickC,
            Function1 onClickD,
            int changedFlags,
            int defaultFlags) {
        // Kind 1 stores a WebActivity owner, a String label and four Function1 callbacks.
        this.kind = 1;
        this.owner = owner;
        this.modifier = modifier;
        this.label = label;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

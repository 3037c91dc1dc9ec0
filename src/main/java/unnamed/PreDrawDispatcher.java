/*
 * Pre-draw listener that forwards each callback to one of two targets chosen by kind and returns
 * that target's answer, which tells the view tree whether to go on drawing. Kind 0 treats target
 * as an ImpressionTracker; any other kind treats it as the second target type.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.vungle.ads.internal.ImpressionTracker;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                return ImpressionTracker.a((ImpressionTracker) this.target);
            default:
                return com.applovin.impl.s4.b((com.applovin.impl.s4) this.target);
        }
    }
}

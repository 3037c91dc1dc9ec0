/*
 * Defers one of seven static calls on a held target until run time. The mode fixed at construction
 * picks the call, and any mode outside 0 to 5 takes the default branch.
 */
package unnamed;

import com.applovin.impl.v1;

// Dispatches to one of several static actions on the target, chosen by mode.
public final class ActionRunnable implements Runnable {
    public final v1 target;
    public final int mode;

    public ActionRunnable(v1 target, int mode) { this.mode = mode; this.target = target; }

    @Override public final void run() {
        switch (this.mode) {
            case 0: v1.D(this.target); return;
            case 1: v1.G(this.target); return;

            case 2: v1.M(this.target); return;
            case 3: v1.L(this.target); return;

            case 4: v1.H(this.target); return;

            case 5: v1.J(this.target); return;

            // Negative modes and modes of 6 or more all end up here.
            default: v1.K(this.target); return;
          }
    }

}

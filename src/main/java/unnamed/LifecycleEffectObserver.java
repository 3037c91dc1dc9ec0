/*
 * Forwards each lifecycle event to one of three handlers chosen by the type code given at
 * construction. The three stored objects are untyped and are cast only when an event arrives, so a
 * type code must be paired with arguments of the types its handler expects, or the cast throws
 * ClassCastException on the first event rather than at construction.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffectObserver implements LifecycleEventObserver {
    public final int type;
    public final Object scope;
    public final Serializable effect;
    public final Object callback;

    public LifecycleEffectObserver(Object scope, Serializable effect, Object callback, int type) {
        this.type = type;
        this.scope = scope;
        this.effect = effect;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Type 0 takes a start/stop effect scope and type 1 a resume/pause effect scope; any other
        // value, not just 2, goes to MenuHostHelper with a lifecycle state and menu provider.
        switch (this.type) {
            case 0:
                LifecycleEffectKt.p((LifecycleStartStopEffectScope) this.scope, (ValueRef) this.effect, (Function1) this.callback, lifecycleOwner, event);
                return;
            case 1:
                LifecycleEffectKt.g((LifecycleResumePauseEffectScope) this.scope, (ValueRef) this.effect, (Function1) this.callback, lifecycleOwner, event);
                return;
            default:
                MenuHostHelper.a((MenuHostHelper) this.scope, (Lifecycle.State) this.effect, (MenuProvider) this.callback, lifecycleOwner, event);
                return;
        }
    }
}

/*
 * One adapter serves four callback interfaces, and each forwards its call to a static library
 * method along with the stored receiver, argument and flag. The interface being called decides the
 * casts: a motion-event function, a navigation item listener, a remote config cache continuation,
 * or a messaging broadcast continuation. The two constructors differ only in the order of their
 * parameters. If the receiver or argument has the wrong type for the callback being used, that
 * call throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ContinuationAdapter implements SuccessContinuation, Continuation,
        NavigationView.OnNavigationItemSelectedListener, Function {

    public final Object receiver;
    public final Object argument;
    public final boolean flag;

    public ContinuationAdapter(Object receiver, Object argument, boolean flag) {
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.c((com.applovin.impl.sdk.ad.b) this.receiver, (MotionEvent) this.argument, this.flag, (com.applovin.impl.v4) obj);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.c((NavController) this.receiver, this.flag, (NavigationView) this.argument, menuItem);
    }

    @Override
    public Task then(Object obj) {
        // A SuccessContinuation gets a Void result here, so obj carries no data and is only passed
        // through.
        return ConfigCacheClient.a((ConfigCacheClient) this.receiver, this.flag, (ConfigContainer) this.argument, (Void) obj);
    }

    /**
     * Takes flag before argument, but sets the same fields as the other constructor.
     */
    public ContinuationAdapter(Object receiver, boolean flag, Object argument) {
        this.receiver = receiver;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public Object then(Task task) {
        Intent intent = (Intent) this.argument;
        return FcmBroadcastProcessor.a(
                (Context) this.receiver,
                intent,
                this.flag,
                task);
    }
}

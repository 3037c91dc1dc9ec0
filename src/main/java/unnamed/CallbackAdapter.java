/*
 * Adapts one object to many callback interfaces from ad, consent, transport and Firebase
 * libraries. It stores three untyped objects and a kind, and each callback casts the stored
 * objects to the types its target needs before calling a static method. Where several targets
 * share a callback name, kind chooses the target. Other callbacks ignore kind. The objects
 * supplied at construction must match the types expected by whichever callback fires; otherwise
 * the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackAdapter implements Continuation, SynchronizationGuard.CriticalSection, CancellationSignal.OnCancelListener, com.applovin.impl.g4.a, OnSuccessListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, com.applovin.impl.k2.a {

    /**
     * The required types of these three objects depend on which callback fires and, for shared
     * callbacks, on kind.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    // Selects which target the shared callbacks forward to
    public final int kind;

    /**
     * Kind is the third parameter, but the third stored object is the last parameter, so callers
     * must keep this order.
     */
    public CallbackAdapter(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }


    /**
     * Kind 10 passes (o, sdk.k, m) to o.d, and every other kind passes (p, List, sdk.k) to p.a;
     * the two callback arguments follow in both cases.
     */
    @Override
    public void a(com.applovin.impl.d2 source, com.applovin.impl.j2 outcome) {
        switch (this.kind) {
            case 10:
                com.applovin.impl.o.d((com.applovin.impl.o) this.firstArg, (com.applovin.impl.sdk.k) this.secondArg,
                        (com.applovin.impl.m) this.thirdArg, source, outcome);
                break;

            default:
                com.applovin.impl.p.a((com.applovin.impl.p) (this.firstArg), (List) this.secondArg,
                        (com.applovin.impl.sdk.k) this.thirdArg, source, outcome);
        }


    }

    /**
     * Kind 5 passes (MediationServiceImpl, h, g4) to c, and other kinds pass
     * (MediationServiceImpl, q2, a_2) to f. The data is cast to String, so a non-string value
     * throws.
     */
    @Override
    public void a(Object data) {
        switch (this.kind) {
            case 5:
                MediationServiceImpl.c((MediationServiceImpl) this.firstArg, (com.applovin.impl.mediation.h) this.secondArg,
                        (com.applovin.impl.g4) this.thirdArg, (String) data);
                break;

            default:
                MediationServiceImpl.f((MediationServiceImpl) this.firstArg, (com.applovin.impl.q2) this.secondArg,
                        (com.applovin.impl.mediation.ads.a.a_2) this.thirdArg, (String) data);
                break;
        }


    }

    /**
     * Runs as a guarded critical section. It first persists the event for its transport context
     * through the scheduler's d field, then schedules that context with the argument 1 through its
     * a field. It returns null because the section produces no value.
     */
    @Override
    public Object execute() {
        final DefaultScheduler defaultScheduler = (DefaultScheduler) this.firstArg;
        defaultScheduler.d.persist((TransportContext) this.secondArg, (EventInternal) this.thirdArg);
        defaultScheduler.a.schedule((TransportContext) this.secondArg, 1);
        return null;
    }

    /**
     * Ignores kind; when the signal is cancelled, it forwards the two stored runnables and the
     * transition to FragmentTransitionSupport.a.
     */
    @Override
    public void onCancel() {
        Runnable runnable = (Runnable) this.thirdArg;
        FragmentTransitionSupport.a((Runnable) this.firstArg, (Transition) this.secondArg, runnable);
    }

    /**
     * Ignores kind and passes the stored FormError along with the new one, so the target receives
     * both errors.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
       com.applovin.impl.privacy.cmp.a.d((com.applovin.impl.privacy.cmp.a) this.firstArg,
               (com.applovin.impl.privacy.cmp.a.a_2) this.secondArg,
               (FormError) this.thirdArg, formError);
    }


    @Override
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.c((com.applovin.impl.privacy.cmp.a) this.firstArg, (Activity) this.secondArg,
                (com.applovin.impl.privacy.cmp.a.a_2) this.thirdArg);

    }


    /**
     * Ignores kind; the success result is cast to ConfigContainer, so any other result type
     * throws.
     */
    @Override
    public void onSuccess(Object result) {

        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.firstArg,
                (Task) this.secondArg, (RolloutsStateSubscriber) this.thirdArg,
                (ConfigContainer) result);

    }

    /**
     * Kind 1 goes to CrashlyticsTasks.a, kind 0 goes to ConfigRealtimeHttpClient.b, and all other
     * kinds go to FirebaseRemoteConfig.i. The completed task is passed last, and the target's
     * return value becomes the result of the continuation.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {

            case 1:

                return CrashlyticsTasks.a((TaskCompletionSource) this.firstArg,
                        (AtomicBoolean) this.secondArg,
                        (CancellationTokenSource) this.thirdArg, task);

            case 0:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.firstArg,
                        (Task) this.secondArg, (Task) this.thirdArg, task);

            default:
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.firstArg, (Task) this.secondArg, (Task) this.thirdArg, task);
        }
    }

}

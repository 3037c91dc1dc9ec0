/*
 * Static one-line wrappers over future calls: adding handlers, cancelling, completing with Unit
 * and creating futures, plus a listener cast and a zero crypto pattern. The stage returned by each
 * handle call is dropped, so handlers are used only for their side effects.
 */
package unnamed;

import android.media.AudioRouting$OnRoutingChangedListener;
import android.media.MediaCodec;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;

// Удобные обёртки над Java Future / CompletableFuture.
public abstract class FutureUtils {

    public static void handleFutureWithFunction(CompletableFuture future, BiFunction function) {
        future.handle(function);
    }

    public static void cancelFuture(CompletableFuture future) {
        // Passing false asks that a running task not be interrupted.
        future.cancel(false);
    }

    public static AudioRouting$OnRoutingChangedListener toRoutingListener(Object cast) {
        // Unchecked cast: an object that does not implement the listener throws
        // ClassCastException.
        return (AudioRouting$OnRoutingChangedListener) cast;
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // Both the encrypt block count and the skip block count are zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void handleWithFunction(CompletionStage future, BiFunction function) {
        future.handle(function);
    }

    public static CompletableFuture newFuture() {
        return new CompletableFuture();
    }

    public static void completeWithUnit(CompletableFuture future) {
        // Does nothing if the future is already completed.
        future.complete(Unit.INSTANCE);
    }

    public static void handleFuture(CompletableFuture future, BiFunctionAdapter adapter) {
        future.handle(adapter);
    }

    public static void handleWith(CompletionStage future, BiFunctionAdapter adapter) {
        future.handle(adapter);
    }
}

package app.novel.android.main.util.net.client;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: resubscribes after an error up to maxRetries times, then passes the error on.
 */
public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    /**
     * Counts every error of the chains this instance serves and is never reset, so use one
     * instance per retryWhen.
     */
    private int retryCount;

    public RetryFunction(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(error -> {
            if (++retryCount <= maxRetries) {
                // Any emitted item resubscribes; with maxRetries 2 the third error is passed on.
                return Observable.just(retryCount);
            }
            return Observable.error(error);
        });
    }
}

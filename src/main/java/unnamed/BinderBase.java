package unnamed;

import android.os.Binder;

// Базовый AIDL‑шный класс для сервиса (минимально).
public abstract class BinderBase extends Binder implements BinderInterface {

    /**
     * As a compile-time constant, this value of zero is inlined into other classes.
     */
    public static final int defaultCode = 0;

}

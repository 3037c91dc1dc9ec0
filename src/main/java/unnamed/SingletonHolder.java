/*
 * Lazily creates one shared instance on the first ensureInstance call.
 */
package unnamed;

// Синглтон с ленивым созданием экземпляра.
public final class SingletonHolder {

    public static final Companion Companion = new Companion(null);

    public static SingletonHolder instance;

    public static final class Companion {

        public Companion(DefaultArgs defaultArgs) {
        }

        public static void ensureInstance() {
            // Locking on the class makes concurrent first calls create the instance only once.
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
    }
}

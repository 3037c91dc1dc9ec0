/*
 * Singleton state whose string form is "Loading"; every instance equals every other and all share
 * one fixed hash, so comparing against INSTANCE with equals works.
 */
package unnamed;

public final class LoadingState extends ScreenState {
    public static final LoadingState INSTANCE = new LoadingState(null);

    public LoadingState(ConstructorMarker marker) {
        super(marker);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LoadingState)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return -1940380715;
    }

    public final String toString() {
        return "Loading";
    }
}

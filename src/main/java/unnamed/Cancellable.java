/*
 * Contract for a unit of work that can be cancelled and asked whether it has finished.
 */
package unnamed;

public interface Cancellable {

    public abstract void cancel();

    public abstract boolean isCompleted();
}

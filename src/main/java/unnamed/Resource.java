/*
 * Contract for a held resource that exposes its value, class and size and can be recycled.
 */
package unnamed;

public interface Resource {

    Class getResourceClass();
    Object get();
    void recycle();

    int getSize();

}

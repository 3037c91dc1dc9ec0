/*
 * Marker interface that adds no members to ConfigBase.
 */
package unnamed;

public interface ServiceMarker extends ConfigBase {
}

/*
 * Plain holder of a place name, a display count and a startup delay, with a readable toString.
 */
package unnamed;

public class ReplaceConfig {

    public String placeName;
    public int displayTimes;
    public long startupDelay;

    public ReplaceConfig(ConfigSource source) {
    }

    @Override
    public final String toString() {
        // Prints startupDelay before displayTimes, for example ReplaceConfig{placeName='x',
        // startupDelay=0, displayTimes=0}.
        return "ReplaceConfig{" +
                "placeName='" + placeName + '\'' +
                ", startupDelay=" + startupDelay +
                ", displayTimes=" + displayTimes +
                '}';
    }
}

/*
 * Supplies a value map, and holds one shared ProviderConfig built once from a fresh builder's
 * values.
 */
package unnamed;

import java.util.Map;

public interface DataProvider {

    ProviderConfig config = createConfig();

    static ProviderConfig createConfig() {
        ProviderConfigBuilder res = new ProviderConfigBuilder();
        return new ProviderConfig(res.values);
    }

    Map getValues();

}

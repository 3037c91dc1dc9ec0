/*
 * Static shortcuts that ask a rewarded-video API for its load and show config builders, leaving
 * all settings to the caller.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

public abstract class RewardedAdConfigs {

  public static Ad.LoadConfigBuilder loadConfigBuilder(RewardedVideoAdApi adApi) {
    return adApi.buildLoadAdConfig_2();
  }

  public static FullScreenAd.ShowConfigBuilder showConfigBuilder(RewardedVideoAdApi adApi) {
    return adApi.buildShowAdConfig_2();
  }

}

// Stands in for the ad SDK's ProviderUtil: wrap gives a provider over the set and the number.
package ads.util;

import ads.rendering.ValueProvider;

public final class ProviderUtil {
  public static ValueProvider wrap(Object... in) {
    return new ValueProvider(in);
  }
}

// Stands in for the ad SDK's SetProviders: wrap gives a provider over the set and the number.
package wrappers;

import ads.rendering.ValueProvider;

public final class SetProviders {
  public static ValueProvider wrap(Object... in) {
    return new ValueProvider(in);
  }
}

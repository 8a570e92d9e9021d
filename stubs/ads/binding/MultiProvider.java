// Stands in for the ad SDK's MultiProvider.
package ads.binding;

import ads.rendering.ValueProvider;

public class MultiProvider extends ValueProvider {
  public MultiProvider(Object... in) {
    super(in);
  }
}

// Stands in for the ad SDK's TripleFactory.
package factories;

import ads.rendering.ValueProvider;

public class TripleFactory extends ValueProvider {
  public TripleFactory(Object... in) {
    super(in);
  }
}

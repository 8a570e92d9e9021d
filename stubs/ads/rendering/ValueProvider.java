// Stands in for the ad SDK's ValueProvider, the provider type both callers pass around.
package ads.rendering;

public class ValueProvider extends ProviderBase {
  public ValueProvider(Object... in) {
    super(in);
  }
}

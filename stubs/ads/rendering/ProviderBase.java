// Stands in for the ad SDK: the provider base under every stand-in type that
// AdsDependencies and RendererComponent use.
package ads.rendering;

import java.util.ArrayList;
import java.util.List;

/** Keeps its inputs; get() returns them in order, each provider input replaced by its get(). */
public class ProviderBase implements Provider {
  public final Object[] in;

  public ProviderBase(Object... in) {
    this.in = in;
  }

  @Override
  public Object get() {
    List<Object> values = new ArrayList<>();
    for (Object input : in) {
      values.add(valueOf(input));
    }
    return values;
  }

  static Object valueOf(Object input) {
    return input instanceof Provider ? ((Provider) input).get() : input;
  }
}

interface Provider {
  Object get();
}

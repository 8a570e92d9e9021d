/*
 * Builds an AdsDependencies graph and a RendererComponent directly from freshly made modules in
 * main, then prints what they hand out: whether getRenderer returns the same Renderer twice, the
 * key sets of the two maps the Renderer holds, the signals and init info, and the values of the
 * component's providers.
 */
package ads.rendering;

import java.util.List;
import java.util.Map;

/** Builds AdsDependencies and RendererComponent from stand-in modules and prints what they hand out. */
public class AdsExample {
  public static void main(String[] args) {
    AdsDependencies ads = new AdsDependencies(new AdsComponent(), new HostModule(),
        new RuntimeModule(new Signals("wifi", "battery")), new InitModule(new InitInfo("sdk 22.1")),
        new UploadModule(), new ConsentSource(), new NativeSource());
    Renderer renderer = ads.getRenderer();
    // The Renderer's fourth input is expected to be a two-element list, command map first and
    // setting map second; the casts throw ClassCastException if that shape changes.
    List<?> settings = (List<?>) renderer.in[3];
    System.out.println("renderer: same on every call " + (renderer == ads.getRenderer()) + ", settings "
        + ((Map<?, ?>) settings.get(0)).keySet() + " " + ((Map<?, ?>) settings.get(1)).keySet());
    System.out.println("signals: " + ads.getSignals().get());
    System.out.println("init info: " + ads.getInitInfo().get());

    RendererComponent component = new RendererComponent(new RendererModule(), new ComponentContext(),
        new RendererContext(), new ScopeContext(), new Lifecycle(), new AppHost(), new Settings(), new Clock(),
        new Network());
    List<?> bundle = (List<?>) component.providerBundle.get();
    System.out.println("providerBundle: " + ((Map<?, ?>) bundle.get(0)).keySet() + " "
        + ((Map<?, ?>) bundle.get(1)).keySet());
    System.out.println("counterProvider: " + component.counterProvider.get());
    // Compares by identity, so it prints true only when both calls return the very same object.
    System.out.println("loaderAssemblyProvider: same value twice "
        + (component.loaderAssemblyProvider.get() == component.loaderAssemblyProvider.get()));
  }
}

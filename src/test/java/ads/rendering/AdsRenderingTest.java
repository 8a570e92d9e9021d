/*
 * Unit tests that build AdsDependencies and RendererComponent directly and check what they hand
 * out. The dependencies helper wires in the shared signals and a chosen InitInfo with a null
 * native source, so each test gets a fresh graph. keys copies a map's key set into a list so that
 * key order can be compared with COMMANDS and SETTINGS. The tests cover the Renderer being built
 * once and holding both setting maps, the exact signals and init info being returned, a null
 * InitInfo failing, and RendererComponent's providers yielding their inputs.
 */
package ads.rendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Builds AdsDependencies and RendererComponent from stand-in modules and checks what they hand out. */
public class AdsRenderingTest {
  /**
   * List equality is ordered, so the maps must keep their keys in exactly this order for the key
   * checks to pass.
   */
  static final List<String> COMMANDS = Arrays.asList("setAppMeasurementNPA", "setInspectorServerData");
  static final List<String> SETTINGS = Arrays.asList("setCookie", "setRenderInBrowser", "contentUrlOptedOutSetting",
      "contentVerticalOptedOutSetting", "setAppMeasurementConsentConfig", "setInspectorGesture", "setTestMode",
      "setPrivacyPreservingApiConsent", "invokeGetTopicsApiWithRecordObservation");

  private final Signals signals = new Signals("wifi");
  private final InitInfo initInfo = new InitInfo("sdk 1");

  private AdsDependencies dependencies(InitInfo info) {
    return new AdsDependencies(new AdsComponent(), new HostModule(), new RuntimeModule(signals), new InitModule(info),
        new UploadModule(), new ConsentSource(), null);
  }

  private static List<Object> keys(Object map) {
    return new ArrayList<>(((Map<?, ?>) map).keySet());
  }

  @Test
  public void rendererIsBuiltOnceAndHoldsTheSettings() {
    AdsDependencies dependencies = dependencies(initInfo);
    Renderer renderer = dependencies.getRenderer();
    assertSame(renderer, dependencies.getRenderer());
    // The registry's fourth input is the SettingHandlers over the two setting maps.
    List<?> settings = (List<?>) renderer.in[3];
    assertEquals(COMMANDS, keys(settings.get(0)));
    assertEquals(SETTINGS, keys(settings.get(1)));
    Object npa = ((Map<?, ?>) settings.get(0)).get("setAppMeasurementNPA");
    // The command entry must hold three values: a list naming npaSource, the number 15 and null.
    assertEquals(Arrays.asList(Arrays.asList("npaSource"), 15, null), npa);
  }

  @Test
  public void signalsAndInitInfoAreHandedOut() {
    AdsDependencies dependencies = dependencies(initInfo);
    assertSame(signals, dependencies.getSignals());
    assertSame(initInfo, dependencies.getInitInfo());
  }

  @Test(expected = NullPointerException.class)
  public void missingInitInfoThrows() {
    // The expected NullPointerException may come from building the graph or from getInitInfo; the
    // test passes if either throws.
    dependencies(null).getInitInfo();
  }

  @Test
  public void rendererComponentProvidersYieldTheirInputs() {
    Lifecycle lifecycle = new Lifecycle();
    RendererComponent component = new RendererComponent(new RendererModule(), new ComponentContext(),
        new RendererContext(), new ScopeContext(), lifecycle, new AppHost(), new Settings(), new Clock(), null);
    List<?> bundle = (List<?>) component.providerBundle.get();
    assertEquals(COMMANDS, keys(bundle.get(0)));
    assertEquals(SETTINGS, keys(bundle.get(1)));
    // Identity check: the provider must return the same object on both calls.
    assertSame(component.loaderAssemblyProvider.get(), component.loaderAssemblyProvider.get());
    // The lifecycle set must yield a list holding the Lifecycle passed in paired with 9, followed
    // by 5.
    assertEquals(Arrays.asList(Arrays.asList(lifecycle, 9), 5), component.lifecycleSet.get());
  }
}

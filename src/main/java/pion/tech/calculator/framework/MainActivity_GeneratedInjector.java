package pion.tech.calculator.framework;

/**
 * ActivityC implements this interface, so the activity component fills MainActivity's injected
 * fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

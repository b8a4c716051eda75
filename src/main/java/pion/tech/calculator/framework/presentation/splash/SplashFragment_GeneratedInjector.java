/*
 * Declares the hook through which a SplashFragment receives injected dependencies.
 */
package pion.tech.calculator.framework.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}

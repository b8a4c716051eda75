/*
 * Declares the hook through which a MainNavHostFragment receives injected dependencies.
 */
package pion.tech.calculator.framework.presentation.common;

public interface MainNavHostFragment_GeneratedInjector {
  void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment);
}

/*
 * Declares the hook through which an AICalculatorFragment receives injected dependencies.
 */
package pion.tech.calculator.framework.presentation.aicalculator;

public interface AICalculatorFragment_GeneratedInjector {
  void injectAICalculatorFragment(AICalculatorFragment aICalculatorFragment);
}

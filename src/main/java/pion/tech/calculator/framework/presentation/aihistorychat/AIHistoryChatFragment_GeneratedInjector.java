/*
 * Declares the hook through which an AIHistoryChatFragment receives injected dependencies.
 */
package pion.tech.calculator.framework.presentation.aihistorychat;

public interface AIHistoryChatFragment_GeneratedInjector {
  void injectAIHistoryChatFragment(AIHistoryChatFragment aIHistoryChatFragment);
}

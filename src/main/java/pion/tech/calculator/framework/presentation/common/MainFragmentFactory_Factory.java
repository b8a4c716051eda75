/*
 * Builds MainFragmentFactory instances for Dagger. Each get call pulls a Glide RequestManager from
 * the stored provider and passes it to the constructor through newInstance.
 */
package pion.tech.calculator.framework.presentation.common;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentFactory_Factory implements Factory<MainFragmentFactory> {
  private final Provider<RequestManager> glideProvider;

  public MainFragmentFactory_Factory(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  @Override
  public MainFragmentFactory get() {
    return newInstance(glideProvider.get());
  }

  public static MainFragmentFactory_Factory create(Provider<RequestManager> glideProvider) {
    return new MainFragmentFactory_Factory(glideProvider);
  }

  /**
   * Because newInstance is static, callers that already hold a RequestManager can build the
   * factory without a provider.
   */
  public static MainFragmentFactory newInstance(RequestManager glide) {
    return new MainFragmentFactory(glide);
  }
}

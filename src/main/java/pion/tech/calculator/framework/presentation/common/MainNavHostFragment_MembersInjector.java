package pion.tech.calculator.framework.presentation.common;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mainFragmentFactory directly, so the fragment field must stay non-private and reachable
 * from this package.
 */
public final class MainNavHostFragment_MembersInjector implements MembersInjector<MainNavHostFragment> {
  private final Provider<MainFragmentFactory> mainFragmentFactoryProvider;

  public MainNavHostFragment_MembersInjector(
      Provider<MainFragmentFactory> mainFragmentFactoryProvider) {
    this.mainFragmentFactoryProvider = mainFragmentFactoryProvider;
  }

  public static MembersInjector<MainNavHostFragment> create(
      Provider<MainFragmentFactory> mainFragmentFactoryProvider) {
    return new MainNavHostFragment_MembersInjector(mainFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(MainNavHostFragment instance) {
    // MainFragmentFactory is unscoped, so every injection gets a new one.
    injectMainFragmentFactory(instance, mainFragmentFactoryProvider.get());
  }

  public static void injectMainFragmentFactory(MainNavHostFragment instance,
      MainFragmentFactory mainFragmentFactory) {
    instance.mainFragmentFactory = mainFragmentFactory;
  }
}

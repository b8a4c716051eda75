/*
 * Injects a PrefUtil into MyApplication by assigning its prefUtil field directly. injectMembers
 * fetches a PrefUtil from the stored provider on each call and passes it to the static
 * injectPrefUtil, which can also be called with an existing PrefUtil.
 */
package pion.tech.calculator;

import dagger.MembersInjector;

import javax.inject.Provider;

import pion.tech.calculator.util.PrefUtil;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<PrefUtil> prefUtilProvider;

  public MyApplication_MembersInjector(Provider<PrefUtil> prefUtilProvider) {
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<PrefUtil> prefUtilProvider) {
    return new MyApplication_MembersInjector(prefUtilProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  public static void injectPrefUtil(MyApplication instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }
}

/*
 * Declares one method taking a MyApplication, which SingletonC gains by implementing this
 * interface.
 */
package pion.tech.calculator;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}

/*
 * Declares the Dagger component tree for the application: a @Singleton root, SingletonC, with
 * seven subcomponents nested beneath it by lifetime. Each parent-child edge comes from a small
 * builder module that declares the child as a subcomponent and binds the child's Builder to the
 * matching Hilt builder interface. A component owns a child exactly when that module appears in
 * its own modules list. The tree is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC.
 */
package pion.tech.calculator;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import pion.tech.calculator.framework.MainActivity_GeneratedInjector;
import pion.tech.calculator.framework.di.AppModule;
import pion.tech.calculator.framework.di.RoomModule;
import pion.tech.calculator.framework.presentation.aicalculator.AICalculatorFragment_GeneratedInjector;
import pion.tech.calculator.framework.presentation.aihistorychat.AIHistoryChatFragment_GeneratedInjector;
import pion.tech.calculator.framework.presentation.common.MainNavHostFragment_GeneratedInjector;
import pion.tech.calculator.framework.presentation.splash.SplashFragment_GeneratedInjector;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps this holder of nested declarations from being instantiated
   * outside the class.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * SingletonC installs this module, so ServiceC is a direct child of the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC the root's other direct child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ActivityC is a child of the retained component rather than
   * of the root.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, making ViewModelC a sibling of ActivityC, so its bindings
   * cannot see activity-scoped ones.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so fragment components see activity bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC too, giving views a component with activity bindings but no fragment
   * ones.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC sees fragment bindings as well as activity ones.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component; its modules supply the application context, the fragment getContext flag
   * module, builders for its two children, and AppModule and RoomModule. Implementing
   * MyApplication_GeneratedInjector gives it the injectMyApplication method.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      MyApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public static abstract class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, FragmentComponent,
      GeneratedComponent, AICalculatorFragment_GeneratedInjector,
      AIHistoryChatFragment_GeneratedInjector, MainNavHostFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector {
    @Subcomponent.Builder
    static interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public static abstract class ActivityC implements DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent,
      MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    static interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ServiceComponentBuilder {
    }
  }
}

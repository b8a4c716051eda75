package pion.tech.calculator.framework.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * App-wide bindings. PrefUtil needs no entry here: its @Inject constructor binds it.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  private AppModule() {
  }

  /**
   * Glide's RequestManager for the application context, so image loads are not tied to one
   * screen's lifecycle. MainFragmentFactory hands it to SplashFragment.
   */
  @Provides
  @Singleton
  static RequestManager provideGlide(@ApplicationContext Context context) {
    return Glide.with(context);
  }
}

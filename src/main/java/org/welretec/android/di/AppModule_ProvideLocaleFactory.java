/*
 * Hands AppModule's Locale to the dependency graph through one shared, stateless factory, failing
 * fast with a NullPointerException if the module returns null.
 */
package org.welretec.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class AppModule_ProvideLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideLocale();
  }

  public static AppModule_ProvideLocaleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideLocale() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Loaded only when create() first runs, so the JVM builds the single instance lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideLocaleFactory INSTANCE = new AppModule_ProvideLocaleFactory();
  }
}

/*
 * Builds a PreferenceProvider by calling AppModule with a Context. Each get() resolves
 * contextProvider again and passes the Context to the static providePreferenceProvider, which
 * rejects a null result.
 */
package org.welretec.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welretec.android.data.preferences.PreferenceProvider;

public final class AppModule_ProvidePreferenceProviderFactory implements Factory<PreferenceProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceProvider get() {
    return providePreferenceProvider(contextProvider.get());
  }

  public static AppModule_ProvidePreferenceProviderFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceProviderFactory(contextProvider);
  }

  /**
   * Usable without a factory instance. A null from AppModule throws a NullPointerException with
   * the message below instead of reaching an injected field.
   */
  public static PreferenceProvider providePreferenceProvider(Context context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.providePreferenceProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

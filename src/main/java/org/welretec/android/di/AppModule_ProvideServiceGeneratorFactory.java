/*
 * Builds a ServiceGenerator by calling AppModule with a Context and a Gson. Each get() resolves
 * both providers, Context first and then Gson. It delegates to the static provideServiceGenerator,
 * which callers that already hold both values can use directly.
 */
package org.welretec.android.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welretec.android.data.remote.config.ServiceGenerator;

public final class AppModule_ProvideServiceGeneratorFactory implements Factory<ServiceGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideServiceGeneratorFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServiceGenerator get() {
    return provideServiceGenerator(contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideServiceGeneratorFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideServiceGeneratorFactory(contextProvider, gsonProvider);
  }

  /**
   * Throws a NullPointerException with the given message when AppModule returns null, so a null
   * ServiceGenerator is never handed on to its users.
   */
  public static ServiceGenerator provideServiceGenerator(Context context, Gson gson) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideServiceGenerator(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

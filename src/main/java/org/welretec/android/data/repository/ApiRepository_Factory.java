/*
 * Builds ApiRepository instances for Dagger from two providers, a ServiceGenerator and a Context.
 * get pulls one value from each provider at call time and passes them to newInstance, which is the
 * one place the constructor is called.
 */
package org.welretec.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.welretec.android.data.remote.config.ServiceGenerator;

public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<ServiceGenerator> serviceProvider;

  private final Provider<Context> contextProvider;

  public ApiRepository_Factory(Provider<ServiceGenerator> serviceProvider,
      Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiRepository get() {
    // Each call to get asks both providers again, the service first and then the context.
    return newInstance(serviceProvider.get(), contextProvider.get());
  }

  public static ApiRepository_Factory create(Provider<ServiceGenerator> serviceProvider,
      Provider<Context> contextProvider) {
    return new ApiRepository_Factory(serviceProvider, contextProvider);
  }

  public static ApiRepository newInstance(ServiceGenerator service, Context context) {
    return new ApiRepository(service, context);
  }
}

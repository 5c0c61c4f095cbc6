/*
 * Supplies QuranRepository instances for Dagger: get reads a Context from the held provider on
 * each call and hands it to newInstance, which calls the constructor.
 */
package org.welretec.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuranRepository_Factory implements Factory<QuranRepository> {
  private final Provider<Context> contextProvider;

  public QuranRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuranRepository get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only wraps the provider; no repository is built until get runs.
   */
  public static QuranRepository_Factory create(Provider<Context> contextProvider) {
    return new QuranRepository_Factory(contextProvider);
  }

  public static QuranRepository newInstance(Context context) {
    return new QuranRepository(context);
  }
}

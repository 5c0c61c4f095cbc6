/*
 * Registers app-wide singletons with Hilt: one Gson with default settings, a ServiceGenerator that
 * receives the application context and that same Gson, a PreferenceProvider over the application
 * context, and the Locale that is the default when first requested.
 */
package org.welretec.android.di

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.Locale

import javax.inject.Singleton

import org.welretec.android.data.preferences.PreferenceProvider
import org.welretec.android.data.remote.config.ServiceGenerator

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
            .create()
    }

    @Provides
    @Singleton
    fun provideServiceGenerator(
        @ApplicationContext context: Context,
        gson: Gson
    ): ServiceGenerator = ServiceGenerator(context, gson)

    @Provides
    @Singleton
    fun providePreferenceProvider(
        @ApplicationContext context: Context
    ): PreferenceProvider = PreferenceProvider(context)

    @Provides
    @Singleton
    fun provideLocale(): Locale {
        // Read once per singleton component, so later calls to Locale.setDefault do not change the
        // injected value.
        return Locale.getDefault()
    }

}

// Stand-in for androidx.hilt.lifecycle.ViewModelFactoryModules (androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha,
// not served by any registry here): a working replacement. Its Dagger modules hand Hilt's DefaultViewModelFactories
// (the @DefaultActivityViewModelFactory / @DefaultFragmentViewModelFactory set) one factory that builds every view
// model named in the map of *_AssistedFactory bindings, keyed by class name, from a SavedStateHandle, and leaves
// any other class to the plain SavedStateViewModelFactory.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    @Module
    @InstallIn(ActivityComponent.class)
    public abstract static class ActivityModule {

        @Multibinds
        abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();

        @Provides
        @IntoSet
        @DefaultActivityViewModelFactory
        static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            // Hilt activities are ComponentActivities.
            ComponentActivity owner = (ComponentActivity) activity;
            Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return new HiltViewModelFactory(owner, defaultArgs,
                new SavedStateViewModelFactory(application, owner, defaultArgs), viewModelFactories);
        }
    }

    @Module
    @InstallIn(FragmentComponent.class)
    public abstract static class FragmentModule {

        @Multibinds
        abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();

        @Provides
        @IntoSet
        @DefaultFragmentViewModelFactory
        static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            Bundle defaultArgs = fragment.getArguments();
            return new HiltViewModelFactory(fragment, defaultArgs,
                new SavedStateViewModelFactory(application, fragment, defaultArgs), viewModelFactories);
        }
    }

    private static final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {

        private final ViewModelProvider.Factory delegate;
        private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

        HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory delegate,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            super(owner, defaultArgs);
            this.delegate = delegate;
            this.viewModelFactories = viewModelFactories;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
            return viewModelFactories.containsKey(modelClass.getCanonicalName())
                ? super.create(modelClass, extras) : delegate.create(modelClass, extras);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                @NonNull SavedStateHandle handle) {
            return (T) viewModelFactories.get(modelClass.getCanonicalName()).get().create(handle);
        }
    }
}

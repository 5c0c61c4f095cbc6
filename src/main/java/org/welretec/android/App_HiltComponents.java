/*
 * Declares the Dagger component tree that injects the app. ApplicationC is the singleton root,
 * built from ApplicationContextModule and AppModule, and it owns ServiceC and ActivityRetainedC.
 * ActivityRetainedC carries every ViewModel module and owns ActivityC, ActivityC owns FragmentC
 * and ViewC, and FragmentC owns ViewWithFragmentC. Each *BuilderModule names one subcomponent and
 * binds its nested Builder to the matching Hilt builder interface, so a parent hands out child
 * builders by that interface type. A child can be created only through its parent, so it sees
 * every binding its ancestors provide.
 */
package org.welretec.android;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.welretec.android.di.AppModule;
import org.welretec.android.services.MyFirebaseMessagingService_GeneratedInjector;
import org.welretec.android.ui.SplashActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.DashboardActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.account.AccountActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.account.AccountViewModel_HiltModule;
import org.welretec.android.ui.dashboard.account.language.LanguageActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.account.password.PasswordActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.account.password.PasswordViewModel_HiltModule;
import org.welretec.android.ui.dashboard.account.profile.ProfileActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.account.profile.ProfileViewModel_HiltModule;
import org.welretec.android.ui.dashboard.account.subcription.SubcriptionActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.account.subcription.free.FreeSubcriptionActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.account.subcription.free.FreeSubcriptionViewModel_HiltModule;
import org.welretec.android.ui.dashboard.ayah.AyahActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.ayah.AyahViewModel_HiltModule;
import org.welretec.android.ui.dashboard.juz.JuzFragment_GeneratedInjector;
import org.welretec.android.ui.dashboard.juz.JuzViewModel_HiltModule;
import org.welretec.android.ui.dashboard.mushaf.MushafActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.mushaf.MushafViewModel_HiltModule;
import org.welretec.android.ui.dashboard.playlist.PlaylistFragment_GeneratedInjector;
import org.welretec.android.ui.dashboard.playlist.add.AddPlaylistActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.playlist.add.PlaylistViewModel_HiltModule;
import org.welretec.android.ui.dashboard.playlist.notes.NotesActivity_GeneratedInjector;
import org.welretec.android.ui.dashboard.surah.SurahFragment_GeneratedInjector;
import org.welretec.android.ui.dashboard.surah.SurahViewModel_HiltModule;
import org.welretec.android.ui.sign.LandingActivity_GeneratedInjector;
import org.welretec.android.ui.sign.forgot.ForgotPasswordActivity_GeneratedInjector;
import org.welretec.android.ui.sign.forgot.ForgotPasswordViewModel_HiltModule;
import org.welretec.android.ui.sign.in.SignInActivity_GeneratedInjector;
import org.welretec.android.ui.sign.in.SignInViewModel_HiltModule;

public final class App_HiltComponents {
  /**
   * The private constructor keeps this holder of nested types from being instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of the component that installs
   * this module, here ApplicationC, and gives that component an ActivityRetainedC.Builder binding.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so activity components are created from the retained
   * one, and the builder is exposed as ActivityComponentBuilder.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes FragmentC a child of an activity component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also installs this module, so views attached to an activity get their ViewC from it.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC installs this module, for views whose injection needs the fragment's bindings as
   * well.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ApplicationC installs this module, so service components hang directly off the root with no
   * activity in between.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class,
          AppModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, ApplicationComponent,
      GeneratedComponent {
  }

  /**
   * Every ViewModel module is installed here rather than in ActivityC, so view model bindings
   * resolve in the retained scope, which outlasts each ActivityC it creates. Implementing
   * ActivityComponentBuilderEntryPoint lets activity components be built from this component.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AccountViewModel_HiltModule.class,
          AyahViewModel_HiltModule.class,
          ForgotPasswordViewModel_HiltModule.class,
          FreeSubcriptionViewModel_HiltModule.class,
          JuzViewModel_HiltModule.class,
          MushafViewModel_HiltModule.class,
          PasswordViewModel_HiltModule.class,
          PlaylistViewModel_HiltModule.class,
          ProfileViewModel_HiltModule.class,
          SignInViewModel_HiltModule.class,
          SurahViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    // Extending the Hilt builder interface is what lets the @Binds in
    // ActivityRetainedCBuilderModule accept this type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each *_GeneratedInjector interface adds one inject method for one activity type, so an
   * activity that needs injection must have its injector listed here. The
   * DefaultViewModelFactories and ViewModelFactoryModules activity modules supply the activity's
   * view model factory. The two builder entry points let the fragment and view managers create
   * children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SplashActivity_GeneratedInjector,
      SubcriptionActivity_GeneratedInjector, SignInActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector, PasswordActivity_GeneratedInjector,
      NotesActivity_GeneratedInjector, MushafActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector, LandingActivity_GeneratedInjector,
      FreeSubcriptionActivity_GeneratedInjector, ForgotPasswordActivity_GeneratedInjector,
      AyahActivity_GeneratedInjector, AddPlaylistActivity_GeneratedInjector,
      AccountActivity_GeneratedInjector, DashboardActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects the three listed fragments. The FragmentModule pair provides fragment-level view model
   * factories, and ViewWithFragmentCBuilderModule lets this component create ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements SurahFragment_GeneratedInjector,
      PlaylistFragment_GeneratedInjector,
      JuzFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Callers reach this builder as FragmentComponentBuilder through the binding in
    // FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * It has no modules, so it adds no bindings of its own and exposes only what ActivityC and its
   * ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * It has no modules either, and it sees fragment bindings only because its parent is FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Its only parent is the root, so the messaging service can be injected with application
   * bindings but with none from activities or view models.
   */
  @Subcomponent
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder through the root's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}

/*
 * Declares the app's whole dependency-injection graph as a tree of Dagger components, one for each
 * Android lifetime. A singleton root has an activity-retained child, which in turn has activity
 * and ViewModel children, followed by fragment, view, view-with-fragment and service levels. Each
 * nested *BuilderModule attaches one subcomponent to its parent and binds that child's concrete
 * Builder to the generic Hilt builder type, which is how Hilt's component managers create children
 * at runtime. Every child sees all bindings of its ancestors, so where a module is listed decides
 * which scope its bindings may use and who can inject them. ViewModel support is split between
 * KeyModules in the retained level and BindsModules in the ViewModel level.
 */
package com.dorvivia.fynch;

import com.dorvivia.fynch.di.module.AppModule;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivityModule;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel_HiltModules;
import com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragmentProvider;
import com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivityModule;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel_HiltModules;
import com.dorvivia.fynch.ui.dashboard.MainActivityModule;
import com.dorvivia.fynch.ui.dashboard.MainActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.dashboard.MainViewModel_HiltModules;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentModule;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentProvider;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel_HiltModules;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivityModule;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel_HiltModules;
import com.dorvivia.fynch.ui.login.LoginActivityModule;
import com.dorvivia.fynch.ui.login.LoginActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.login.LoginViewModel_HiltModules;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragmentModule;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragmentProvider;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.myprofile.MyProfileViewModel_HiltModules;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragmentModule;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragmentProvider;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel_HiltModules;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesModule;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesProvider;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel_HiltModules;
import com.dorvivia.fynch.ui.myprofile.transportMode.UserVehicleFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivityModule;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel_HiltModules;
import com.dorvivia.fynch.ui.permissionsetup.access.AccessFragmentProvider;
import com.dorvivia.fynch.ui.permissionsetup.access.AccessFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragmentProvider;
import com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragmentProvider;
import com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.permissionsetup.infoPrimary.AccessInfoPrimaryFragmentProvider;
import com.dorvivia.fynch.ui.permissionsetup.infoPrimary.AccessInfoPrimaryFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodModule;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel_HiltModules;
import com.dorvivia.fynch.ui.splash.SplashActivityModule;
import com.dorvivia.fynch.ui.splash.SplashActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.splash.SplashViewModel_HiltModules;
import com.dorvivia.fynch.ui.transactions.TransactionFragmentModule;
import com.dorvivia.fynch.ui.transactions.TransactionFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.transactions.TransactionViewModel_HiltModules;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionFragmentModule;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.MySupportMapFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.trip.TripFragmentModule;
import com.dorvivia.fynch.ui.trip.TripFragmentProvider;
import com.dorvivia.fynch.ui.trip.TripFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.trip.TripViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.add.TripAddFragmentModule;
import com.dorvivia.fynch.ui.trip.add.TripAddFragmentProvider;
import com.dorvivia.fynch.ui.trip.add.TripAddFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.trip.add.TripAddViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivityModule;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragmentModule;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragment_GeneratedInjector;
import com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.map.MapsActivity_GeneratedInjector;
import com.dorvivia.fynch.ui.trip.map.MapsModule;
import com.dorvivia.fynch.ui.trip.map.MapsViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragmentModule;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment_GeneratedInjector;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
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
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class MvvmApp_HiltComponents {
  /**
   * No instances are ever needed, because every member is a static class or an interface that
   * Dagger reads by annotation.
   */
  private MvvmApp_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MvvmApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the child's Builder under the generic ActivityRetainedComponentBuilder type that the
     * entry point on SingletonC returns; without this binding that request has no provider and
     * Dagger rejects the graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern as above for services: ServiceC becomes a direct child of the singleton root, so
   * service injection skips the activity levels entirely.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Service component managers ask for ServiceComponentBuilder, which resolves here to
     * ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * One instance lives per retained activity lifetime, surviving configuration changes, and it
   * parents both ActivityC and ViewModelC, so activity-retained-scoped bindings are shared by an
   * activity and its ViewModels. The KeyModules list which ViewModel classes Hilt manages. Each
   * has a matching BindsModule in ViewModelC, and the 19 here pair one-to-one with the 19 there.
   * Adding a ViewModel means adding both, or Hilt will not create it through this graph.
   */
  @Subcomponent(
      modules = {
          AccountSetupViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          CommuteDistanceViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          JavaSubscriptionViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MyProfileViewModel_HiltModules.KeyModule.class,
          NewTransactionsViewModel_HiltModules.KeyModule.class,
          PermissionSetupViewModel_HiltModules.KeyModule.class,
          RetentionViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TransactionViewModel_HiltModules.KeyModule.class,
          TransportModesViewModel_HiltModules.KeyModule.class,
          TripAddViewModel_HiltModules.KeyModule.class,
          TripDetailViewModel_HiltModules.KeyModule.class,
          TripViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound through ActivityRetainedCBuilderModule; Hilt's retained-component manager calls it to
    // create each retained component.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Attaches ActivityC under ActivityRetainedC, so each activity's component can read the retained
   * and singleton bindings above it.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * The activity component manager obtains ActivityComponentBuilder through the entry point on
     * ActivityRetainedC and gets ActivityC.Builder from this binding.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AccountSetupActivityModule.class,
          CalendarActivityModule.class,
          CommuteDistanceActivityModule.class,
          DashboardFragmentModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          JavaSubscriptionActivityModule.class,
          LoginActivityModule.class,
          MainActivityModule.class,
          MapsModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          MyProfileFragmentModule.class,
          PermissionSetupActivityModule.class,
          RetentionPeriodModule.class,
          SettingsFragmentModule.class,
          SplashActivityModule.class,
          TransportModesModule.class,
          TransportModesProvider.class,
          TripAddFragmentModule.class,
          TripDetailFragmentModule.class,
          TripFragmentProvider.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AccountSetupActivity_GeneratedInjector,
      CommuteDistanceActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      JavaSubscriptionActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      TransportModesActivity_GeneratedInjector,
      PermissionSetupActivity_GeneratedInjector,
      RetentionPeriodActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      CalendarActivity_GeneratedInjector,
      TripDetailFragment_GeneratedInjector,
      MapsActivity_GeneratedInjector,
      MapFullScreenFragment_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's ActivityComponentBuilder takes the activity instance before build, which makes the
    // activity itself injectable in this graph.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Places FragmentC under ActivityC, giving fragment code access to the host activity's bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Resolves the FragmentComponentBuilder that the fragment component manager fetches through
     * the entry point ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Places ViewModelC beside ActivityC under ActivityRetainedC, so ViewModels never see activity-
   * or fragment-scoped bindings and cannot receive the activity through injection.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds one ViewModelC per ViewModel through this builder binding.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AccountSetupViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          CommuteDistanceViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          JavaSubscriptionViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapsViewModel_HiltModules.BindsModule.class,
          MyProfileViewModel_HiltModules.BindsModule.class,
          NewTransactionsViewModel_HiltModules.BindsModule.class,
          PermissionSetupViewModel_HiltModules.BindsModule.class,
          RetentionViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TransactionViewModel_HiltModules.BindsModule.class,
          TransportModesViewModel_HiltModules.BindsModule.class,
          TripAddViewModel_HiltModules.BindsModule.class,
          TripDetailViewModel_HiltModules.BindsModule.class,
          TripViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's ViewModelComponentBuilder receives the SavedStateHandle for the ViewModel being made,
    // so it can be injected into that ViewModel's constructor.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One per fragment instance. Parent ActivityC supplies activity, retained and singleton
   * bindings, and these providers add fragment-level ones. Modules named for the same screen may
   * sit at different levels, for example DashboardFragmentModule in ActivityC and
   * DashboardFragmentProvider here. A binding's scope must match the level its module is in, or
   * Dagger rejects the graph. Listing the same binding both in a parent's modules and here also
   * fails as a duplicate.
   */
  @Subcomponent(
      modules = {
          AccessFragmentProvider.class,
          AccessInfoBatteryFragmentProvider.class,
          AccessInfoFragmentProvider.class,
          AccessInfoPrimaryFragmentProvider.class,
          DashboardFragmentProvider.class,
          EmailSetupFragmentProvider.class,
          MapFullScreenFragmentModule.class,
          ViewWithFragmentCBuilderModule.class,
          MyProfileFragmentProvider.class,
          NewTransactionFragmentModule.class,
          SettingsFragmentProvider.class,
          TransactionFragmentModule.class,
          TripAddFragmentProvider.class,
          TripFragmentModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements EmailSetupFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TransportModesFragment_GeneratedInjector,
      UserVehicleFragment_GeneratedInjector,
      AccessFragment_GeneratedInjector,
      AccessInfoFragment_GeneratedInjector,
      AccessInfoBatteryFragment_GeneratedInjector,
      AccessInfoPrimaryFragment_GeneratedInjector,
      TransactionFragment_GeneratedInjector,
      NewTransactionsFragment_GeneratedInjector,
      MySupportMapFragment_GeneratedInjector,
      TripFragment_GeneratedInjector,
      TripAddFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Takes the fragment before build, which makes the fragment injectable within this graph.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewC hangs off ActivityC, not FragmentC, so views built with it see no fragment bindings even
   * when placed inside a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Obtained through the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Has no modules of its own, so a view can inject only the view instance from its builder and
   * bindings inherited from ActivityC and above.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound in ViewCBuilderModule; it supplies the view instance before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A direct child of SingletonC with no modules, so services see singleton bindings and the
   * service object handed to the builder, and nothing activity-related.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound in ServiceCBuilderModule and fetched via the ServiceComponentBuilderEntryPoint on the
     * root.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Nests ViewWithFragmentC under FragmentC, so views that take this path can also inject
   * fragment-level bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Fetched through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Supplies the view instance before build, exactly as ViewC.Builder does.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

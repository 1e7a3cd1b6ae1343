/*
 * Builds the app's object graph as a tree of nested component classes. The singleton root makes
 * shared objects on first use and caches them: the context, preferences, JSON parser, HTTP client,
 * API services, repositories and data manager. Each child scope (retained activity, activity,
 * fragment, view, view model, service) gets references to its parents through its own builder.
 * Activity and fragment components write view models and adapters into screen fields through the
 * MembersInjector helpers. The view model component hands out one provider per view model class
 * for the default factory. Apart from the retained lifecycle, nothing below the root caches what
 * it creates.
 */
package com.dorvivia.fynch;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dorvivia.fynch.data.AppDataManager;
import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.local.prefs.AppPreferencesHelper;
import com.dorvivia.fynch.data.local.prefs.PreferencesHelper;
import com.dorvivia.fynch.data.remote.ApiService;
import com.dorvivia.fynch.data.remote.NewApiService;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.di.module.AppModule;
import com.dorvivia.fynch.di.module.AppModule_ProvideContextFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvideDataManagerFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvideGithubServiceFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvideGithubServiceNewFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvideGsonFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvideOkHttpClientFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvidePreferenceNameFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvidesAuthRepositoryFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvidesNewAuthRepositoryFactory;
import com.dorvivia.fynch.di.module.AppModule_ProvidesTripRepositoryFactory;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivityModule;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivityModule_ProvideAccountSetupViewModelFactory;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupActivity_MembersInjector;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel_HiltModules;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragment;
import com.dorvivia.fynch.ui.accountsetup.emailsetup.EmailSetupFragment_MembersInjector;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivity;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivityModule;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivityModule_CommuteDistanceActivityModuleFactory;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivityModule_ProvideCommuteDistanceAdapterFactory;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivity_MembersInjector;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel_HiltModules;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.dashboard.MainActivityModule;
import com.dorvivia.fynch.ui.dashboard.MainActivityModule_ProvideMainViewModelFactory;
import com.dorvivia.fynch.ui.dashboard.MainActivity_MembersInjector;
import com.dorvivia.fynch.ui.dashboard.MainViewModel;
import com.dorvivia.fynch.ui.dashboard.MainViewModel_HiltModules;
import com.dorvivia.fynch.ui.dashboard.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.dashboard.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentModule;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentModule_ProvideActivityAdapterFactory;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentModule_ProvideCo2AdapterFactory;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentModule_ProvideDashboardViewModelFactory;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragmentModule_ProvidePeriodicKpisAdapterFactory;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardFragment_MembersInjector;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel_HiltModules;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivity;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivityModule;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivityModule_ProvideJavaSubscriptionViewModelFactory;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionActivity_MembersInjector;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel_HiltModules;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.login.LoginActivity;
import com.dorvivia.fynch.ui.login.LoginActivityModule;
import com.dorvivia.fynch.ui.login.LoginActivityModule_ProvideLoginViewModelFactory;
import com.dorvivia.fynch.ui.login.LoginActivity_MembersInjector;
import com.dorvivia.fynch.ui.login.LoginViewModel;
import com.dorvivia.fynch.ui.login.LoginViewModel_HiltModules;
import com.dorvivia.fynch.ui.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragment;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragmentModule;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragmentModule_ProvideMyProfileViewModelFactory;
import com.dorvivia.fynch.ui.myprofile.MyProfileFragment_MembersInjector;
import com.dorvivia.fynch.ui.myprofile.MyProfileViewModel;
import com.dorvivia.fynch.ui.myprofile.MyProfileViewModel_HiltModules;
import com.dorvivia.fynch.ui.myprofile.MyProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.myprofile.MyProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsActivity;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsActivity_MembersInjector;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragment;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragmentModule;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragmentModule_ProvideSettingsViewModelFactory;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsFragment_MembersInjector;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel_HiltModules;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity_MembersInjector;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesFragment;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesFragment_MembersInjector;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesModule;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesModule_ProvideTransportModesViewModelFactory;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel_HiltModules;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.myprofile.transportMode.UserVehicleFragment;
import com.dorvivia.fynch.ui.myprofile.transportMode.UserVehicleFragment_MembersInjector;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivityModule;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivityModule_ProvidePermissionSetupViewModelFactory;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity_MembersInjector;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel_HiltModules;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.permissionsetup.access.AccessFragment;
import com.dorvivia.fynch.ui.permissionsetup.access.AccessFragment_MembersInjector;
import com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragment;
import com.dorvivia.fynch.ui.permissionsetup.info.AccessInfoFragment_MembersInjector;
import com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragment;
import com.dorvivia.fynch.ui.permissionsetup.infoBattery.AccessInfoBatteryFragment_MembersInjector;
import com.dorvivia.fynch.ui.permissionsetup.infoPrimary.AccessInfoPrimaryFragment;
import com.dorvivia.fynch.ui.permissionsetup.infoPrimary.AccessInfoPrimaryFragment_MembersInjector;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodActivity;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodActivity_MembersInjector;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodModule;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodModule_ProvideRetentionViewModelFactory;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel_HiltModules;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.splash.SplashActivity;
import com.dorvivia.fynch.ui.splash.SplashActivityModule;
import com.dorvivia.fynch.ui.splash.SplashActivityModule_ProvideSplashViewModelFactory;
import com.dorvivia.fynch.ui.splash.SplashActivity_MembersInjector;
import com.dorvivia.fynch.ui.splash.SplashViewModel;
import com.dorvivia.fynch.ui.splash.SplashViewModel_HiltModules;
import com.dorvivia.fynch.ui.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.transactions.TransactionFragment;
import com.dorvivia.fynch.ui.transactions.TransactionFragmentModule;
import com.dorvivia.fynch.ui.transactions.TransactionFragmentModule_ProvideTransactionViewModelFactory;
import com.dorvivia.fynch.ui.transactions.TransactionFragment_MembersInjector;
import com.dorvivia.fynch.ui.transactions.TransactionViewModel;
import com.dorvivia.fynch.ui.transactions.TransactionViewModel_HiltModules;
import com.dorvivia.fynch.ui.transactions.TransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.transactions.TransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionFragmentModule;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionFragmentModule_ProvideTransactionViewModelFactory;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsFragment;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsFragment_MembersInjector;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel_HiltModules;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.trip.MySupportMapFragment;
import com.dorvivia.fynch.ui.trip.TripFragment;
import com.dorvivia.fynch.ui.trip.TripFragmentModule;
import com.dorvivia.fynch.ui.trip.TripFragmentModule_ProvideTripAdapterFactory;
import com.dorvivia.fynch.ui.trip.TripFragmentModule_ProvideTripViewModelFactory;
import com.dorvivia.fynch.ui.trip.TripFragment_MembersInjector;
import com.dorvivia.fynch.ui.trip.TripViewModel;
import com.dorvivia.fynch.ui.trip.TripViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.TripViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.trip.TripViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.trip.add.TripAddFragment;
import com.dorvivia.fynch.ui.trip.add.TripAddFragmentModule;
import com.dorvivia.fynch.ui.trip.add.TripAddFragmentModule_ProvideTripAddViewModelFactory;
import com.dorvivia.fynch.ui.trip.add.TripAddFragment_MembersInjector;
import com.dorvivia.fynch.ui.trip.add.TripAddViewModel;
import com.dorvivia.fynch.ui.trip.add.TripAddViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.add.TripAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.trip.add.TripAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivity;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivityModule;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivityModule_CalendarViewModelFactory;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarActivity_MembersInjector;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragment;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragmentModule;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragmentModule_ProvideTripDetailViewModelFactory;
import com.dorvivia.fynch.ui.trip.detail.TripDetailFragment_MembersInjector;
import com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel;
import com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.trip.map.MapsActivity;
import com.dorvivia.fynch.ui.trip.map.MapsActivity_MembersInjector;
import com.dorvivia.fynch.ui.trip.map.MapsModule;
import com.dorvivia.fynch.ui.trip.map.MapsModule_ProvideMapsViewModelFactory;
import com.dorvivia.fynch.ui.trip.map.MapsViewModel;
import com.dorvivia.fynch.ui.trip.map.MapsViewModel_HiltModules;
import com.dorvivia.fynch.ui.trip.map.MapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorvivia.fynch.ui.trip.map.MapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenFragment_MembersInjector;
import com.dorvivia.fynch.ui.trip.mapfullscreen.MapFullScreenViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Outer holder for the root builder and every component and builder class. It has no state of its
 * own, and the private constructor means it is never instantiated, so the only way in is the
 * static builder() method.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMvvmApp_HiltComponents_SingletonC {
  private DaggerMvvmApp_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on every call. Two builds therefore give two separate graphs, each with
  // its own cached singletons and providers, and nothing is shared between them.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules the root needs before build(). The setters can be called in any
  // order, and a second call replaces the earlier value.
  public static final class Builder {
    /**
     * Optional: stays null until appModule() is called, and build() fills in a default instance if
     * it is still null.
     */
    private AppModule appModule;

    /**
     * Required: build() refuses to continue without it. It is the only source of the Application
     * object that the context and HTTP client providers use later.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null argument at this call, so a null module never reaches build()
      // or the providers.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected here as well, which keeps the "was it set" check in build() equivalent to
      // "was this setter called".
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MvvmApp_HiltComponents.SingletonC build() {
      // A caller that never set an AppModule gets one made with its no-argument constructor. The
      // same default module is then passed to every AppModule_* factory call in the singleton
      // providers.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Fails when applicationContextModule() was never called. For example, builder().build()
      // stops here, while builder().applicationContextModule(m).build() passes with a fresh
      // AppModule.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The new root only wires its providers. No data manager, HTTP client or repository exists
      // until some provider's get() is first called.
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  // Builds the innermost scope, a view attached to a fragment. Only
  // FragmentCImpl.viewWithFragmentComponentBuilder() creates it, handing over all four ancestor
  // components so the child can reach any of them.
  public static final class ViewWithFragmentCBuilder implements MvvmApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Stores the view after a null check, so build() can tell whether this setter has been
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MvvmApp_HiltComponents.ViewWithFragmentC build() {
      // build() requires that view() was called first; otherwise the requirement check fails
      // before any component is made.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The new component receives only the four ancestor references captured when this builder
      // was created.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Builds a fragment scope under one activity component. ActivityCImpl.fragmentComponentBuilder()
  // creates it, so every fragment component shares its activity's singleton, retained and activity
  // parents.
  public static final class FragmentCBuilder implements MvvmApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is rejected here; build() separately checks that the setter was called at
      // all.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MvvmApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Three fragment-level modules are created fresh for each fragment component, so their state
      // is never shared between fragments. The argument order (new-transactions, transactions,
      // trip) must match the FragmentCImpl constructor's parameter order, which differs from the
      // order of its fields. Other fragment-named modules, such as the dashboard and settings
      // modules, are not made here; they belong to the activity component.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new NewTransactionFragmentModule(), new TransactionFragmentModule(), new TripFragmentModule());
    }
  }

  // Builds a plain view scope that hangs directly off an activity component, with no fragment in
  // between. ActivityCImpl.viewComponentBuilder() is its only creator in this code.
  public static final class ViewCBuilder implements MvvmApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MvvmApp_HiltComponents.ViewC build() {
      // Like the other builders, this demands the view() call before build() will create the
      // component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Builds the view model scope. It is created from ActivityCImpl, but it takes only the singleton
  // and retained-activity parents, never the activity itself. View models built here therefore
  // can't reach activity-scoped objects.
  public static final class ViewModelCBuilder implements MvvmApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Stores the handle after a null check. Both this and the lifecycle setter must be called
      // before build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MvvmApp_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a builder given only one of the two values fails
      // at the first missing one, in the order shown.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle and lifecycle are handed to ViewModelCImpl's constructor, which sets up its
      // nineteen switching providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds an activity scope from a retained-activity component;
  // ActivityRetainedCImpl.activityComponentBuilder() is its creator.
  public static final class ActivityCBuilder implements MvvmApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MvvmApp_HiltComponents.ActivityC build() {
      // The activity must have been supplied through activity() or build() fails here.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Sixteen modules are instantiated for each activity component. They include the dashboard,
      // my-profile, settings, trip-add and trip-detail modules, which are named after fragments.
      // Fragments reach view models from those modules through the activityCImpl getters rather
      // than owning the modules.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new AccountSetupActivityModule(), new CalendarActivityModule(), new CommuteDistanceActivityModule(), new DashboardFragmentModule(), new JavaSubscriptionActivityModule(), new LoginActivityModule(), new MainActivityModule(), new MapsModule(), new MyProfileFragmentModule(), new PermissionSetupActivityModule(), new RetentionPeriodModule(), new SettingsFragmentModule(), new SplashActivityModule(), new TransportModesModule(), new TripAddFragmentModule(), new TripDetailFragmentModule());
    }
  }

  // Builds the scope that lives across configuration changes of one activity. It needs only the
  // root and a SavedStateHandleHolder.
  public static final class ActivityRetainedCBuilder implements MvvmApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here, and build() refuses to run until this setter has been
      // called.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MvvmApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The new retained component sets up a double-checked lifecycle provider in its constructor.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds a service scope, which takes only the root as its parent.
  public static final class ServiceCBuilder implements MvvmApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MvvmApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The component gets only the singleton reference once the service requirement is satisfied.
      return new ServiceCImpl(singletonCImpl);
    }
  }

  // Innermost view-with-fragment component. It keeps references to all four ancestors and declares
  // no bindings or injection methods of its own.
  public static final class ViewWithFragmentCImpl extends MvvmApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept under the same naming pattern as the parent fields.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment component: injects one fragment's fields. View models either come from its own three
  // modules or are delegated to the parent activity component's getters and modules.
  public static final class FragmentCImpl extends MvvmApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Holds this instance so viewWithFragmentComponentBuilder() can pass the fragment component
     * down the same way the ancestors are passed.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final TransactionFragmentModule transactionFragmentModule;

    private final NewTransactionFragmentModule newTransactionFragmentModule;

    private final TripFragmentModule tripFragmentModule;

    /**
     * Takes the modules as NewTransaction, Transaction, Trip, and assigns them to fields declared
     * in a different order. Callers must follow the parameter order, as FragmentCBuilder.build()
     * does.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        NewTransactionFragmentModule newTransactionFragmentModuleParam,
        TransactionFragmentModule transactionFragmentModuleParam,
        TripFragmentModule tripFragmentModuleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.transactionFragmentModule = transactionFragmentModuleParam;
      this.newTransactionFragmentModule = newTransactionFragmentModuleParam;
      this.tripFragmentModule = tripFragmentModuleParam;
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      // Each public inject method forwards to a private helper with a "2" suffix. The helper does
      // the field writes and returns the instance so calls can be chained, and ignoring that
      // return is allowed.
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectTripFragment(TripFragment tripFragment) {
      injectTripFragment2(tripFragment);
    }

    @Override
    public void injectTripAddFragment(TripAddFragment tripAddFragment) {
      injectTripAddFragment2(tripAddFragment);
    }

    @Override
    public void injectEmailSetupFragment(EmailSetupFragment emailSetupFragment) {
      injectEmailSetupFragment2(emailSetupFragment);
    }

    @Override
    public void injectAccessFragment(AccessFragment accessFragment) {
      injectAccessFragment2(accessFragment);
    }

    @Override
    public void injectAccessInfoFragment(AccessInfoFragment accessInfoFragment) {
      injectAccessInfoFragment2(accessInfoFragment);
    }

    @Override
    public void injectTransactionFragment(TransactionFragment transactionFragment) {
      injectTransactionFragment2(transactionFragment);
    }

    @Override
    public void injectAccessInfoPrimaryFragment(AccessInfoPrimaryFragment accessInfoPrimaryFragment) {
      injectAccessInfoPrimaryFragment2(accessInfoPrimaryFragment);
    }

    @Override
    public void injectAccessInfoBatteryFragment(AccessInfoBatteryFragment accessInfoBatteryFragment) {
      injectAccessInfoBatteryFragment2(accessInfoBatteryFragment);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragment2(dashboardFragment);
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectTransportModesFragment(TransportModesFragment transportModesFragment) {
      injectTransportModesFragment2(transportModesFragment);
    }

    @Override
    public void injectMySupportMapFragment(MySupportMapFragment mySupportMapFragment) {
    }

    @Override
    public void injectUserVehicleFragment(UserVehicleFragment userVehicleFragment) {
      injectUserVehicleFragment2(userVehicleFragment);
    }

    @Override
    public void injectNewTransactionsFragment(NewTransactionsFragment newTransactionsFragment) {
      injectNewTransactionsFragment2(newTransactionsFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so every fragment uses the same view model key set and gets a
      // view model builder tied to the activity's retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on every call, carrying this fragment component and its three ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      // The profile view model comes from the activity component's getter. That getter calls the
      // module's provide method again on each call and keeps no copy.
      MyProfileFragment_MembersInjector.injectMMyProfileViewModel(instance, activityCImpl.getMyProfileViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewTransactionsFragment injectNewTransactionsFragment2(NewTransactionsFragment instance) {
      // Built from this fragment component's own new-transactions module, with the cached data
      // manager and new-auth repository singletons. Each injection asks the module afresh.
      NewTransactionsFragment_MembersInjector.injectMTransactionViewModel(instance, NewTransactionFragmentModule_ProvideTransactionViewModelFactory.provideTransactionViewModel(newTransactionFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMSettingsViewModel(instance, activityCImpl.getSettingsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripFragment injectTripFragment2(TripFragment instance) {
      // The trip view model gets three singletons: data manager, trip repository and new-auth
      // repository. It and the adapter on the next line both come from this fragment component's
      // own trip module.
      TripFragment_MembersInjector.injectMTripViewModel(instance, TripFragmentModule_ProvideTripViewModelFactory.provideTripViewModel(tripFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      // The adapter is produced with only the module as input, after the view model field has been
      // written.
      TripFragment_MembersInjector.injectMTripAdapter(instance, TripFragmentModule_ProvideTripAdapterFactory.provideTripAdapter(tripFragmentModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private TripAddFragment injectTripAddFragment2(TripAddFragment instance) {
      // Delegates to the activity component, whose trip-add module builds the view model from the
      // data manager, trip repository and new-auth repository.
      TripAddFragment_MembersInjector.injectMTripAddViewModel(instance, activityCImpl.getTripAddViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private EmailSetupFragment injectEmailSetupFragment2(EmailSetupFragment instance) {
      // Uses the same activity getter as AccountSetupActivity's own injection. Each getter call
      // reaches the module again, so nothing here guarantees that the fragment and activity share
      // an instance.
      EmailSetupFragment_MembersInjector.injectMAccountSetupViewModel(instance, activityCImpl.getAccountSetupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccessFragment injectAccessFragment2(AccessFragment instance) {
      // This fragment and the three access-info fragments below each make their own call to
      // getPermissionSetupViewModel(). Whether they end up sharing one object depends entirely on
      // that module method, since this class caches nothing.
      AccessFragment_MembersInjector.injectMPermissionSetupViewModel(instance, activityCImpl.getPermissionSetupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccessInfoFragment injectAccessInfoFragment2(AccessInfoFragment instance) {
      AccessInfoFragment_MembersInjector.injectMPermissionSetupViewModel(instance, activityCImpl.getPermissionSetupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TransactionFragment injectTransactionFragment2(TransactionFragment instance) {
      // Built from this fragment component's own transaction module with the data manager and
      // new-auth repository, separately from the new-transactions module at the earlier inject
      // method.
      TransactionFragment_MembersInjector.injectMTransactionViewModel(instance, TransactionFragmentModule_ProvideTransactionViewModelFactory.provideTransactionViewModel(transactionFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AccessInfoPrimaryFragment injectAccessInfoPrimaryFragment2(
        AccessInfoPrimaryFragment instance) {
      // Same source as the other permission-setup fragments: an uncached call into the activity
      // component's permission-setup module.
      AccessInfoPrimaryFragment_MembersInjector.injectMPermissionSetupViewModel(instance, activityCImpl.getPermissionSetupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccessInfoBatteryFragment injectAccessInfoBatteryFragment2(
        AccessInfoBatteryFragment instance) {
      // Again a separate call to the activity getter, made once per injection of this fragment.
      AccessInfoBatteryFragment_MembersInjector.injectMPermissionSetupViewModel(instance, activityCImpl.getPermissionSetupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
      // All three dashboard adapters are produced from the activity component's dashboard module,
      // reached through the static accessor. The fields are written in the order periodic KPIs,
      // view model, CO2, activity, and each adapter is a separate provide call.
      DashboardFragment_MembersInjector.injectMPeriodicKpisAdapter(instance, DashboardFragmentModule_ProvidePeriodicKpisAdapterFactory.providePeriodicKpisAdapter(ActivityCImpl.getDashboardFragmentModule(activityCImpl)));
      // The dashboard view model needs the data manager, trip, auth and new-auth repositories, all
      // singletons supplied by the activity getter.
      DashboardFragment_MembersInjector.injectMDashboardViewModel(instance, activityCImpl.getDashboardViewModel());
      DashboardFragment_MembersInjector.injectMCo2Adapter(instance, DashboardFragmentModule_ProvideCo2AdapterFactory.provideCo2Adapter(ActivityCImpl.getDashboardFragmentModule(activityCImpl)));
      DashboardFragment_MembersInjector.injectMActivityAdapter(instance, DashboardFragmentModule_ProvideActivityAdapterFactory.provideActivityAdapter(ActivityCImpl.getDashboardFragmentModule(activityCImpl)));
      return instance;
    }

    @CanIgnoreReturnValue
    private TransportModesFragment injectTransportModesFragment2(TransportModesFragment instance) {
      // The transport-modes fragment and the user-vehicle fragment below both get their view model
      // from the same activity getter, each through its own call.
      TransportModesFragment_MembersInjector.injectTransportModesViewModel(instance, activityCImpl.getTransportModesViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private UserVehicleFragment injectUserVehicleFragment2(UserVehicleFragment instance) {
      UserVehicleFragment_MembersInjector.injectTransportModesViewModel(instance, activityCImpl.getTransportModesViewModel());
      return instance;
    }
  }

  // Plain view component under an activity, holding references to its three ancestors with no
  // bindings of its own.
  public static final class ViewCImpl extends MvvmApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference matching the pattern used by the other components; nothing else here reads
     * it.
     */
    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity component: owns the sixteen modules made by ActivityCBuilder. It serves three roles:
  // a source of view models for its own screens and for child fragments, the creator of fragment,
  // view and view model builders, and the holder of the Hilt view model key set.
  public static final class ActivityCImpl extends MvvmApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Field initialisers run before the constructor body, so this self-reference is set by the
     * time any builder or getter uses it.
     */
    private final ActivityCImpl activityCImpl = this;

    private final AccountSetupActivityModule accountSetupActivityModule;

    private final CommuteDistanceActivityModule commuteDistanceActivityModule;

    private final MainActivityModule mainActivityModule;

    private final JavaSubscriptionActivityModule javaSubscriptionActivityModule;

    private final LoginActivityModule loginActivityModule;

    private final SettingsFragmentModule settingsFragmentModule;

    private final TransportModesModule transportModesModule;

    private final PermissionSetupActivityModule permissionSetupActivityModule;

    private final RetentionPeriodModule retentionPeriodModule;

    private final SplashActivityModule splashActivityModule;

    private final CalendarActivityModule calendarActivityModule;

    private final TripDetailFragmentModule tripDetailFragmentModule;

    private final MapsModule mapsModule;

    private final DashboardFragmentModule dashboardFragmentModule;

    private final MyProfileFragmentModule myProfileFragmentModule;

    private final TripAddFragmentModule tripAddFragmentModule;

    /**
     * Takes the sixteen modules in alphabetical order and stores each in its field. Callers must
     * keep to this parameter order, since several parameters could be swapped only by type, not by
     * position checks.
     */
    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        AccountSetupActivityModule accountSetupActivityModuleParam,
        CalendarActivityModule calendarActivityModuleParam,
        CommuteDistanceActivityModule commuteDistanceActivityModuleParam,
        DashboardFragmentModule dashboardFragmentModuleParam,
        JavaSubscriptionActivityModule javaSubscriptionActivityModuleParam,
        LoginActivityModule loginActivityModuleParam, MainActivityModule mainActivityModuleParam,
        MapsModule mapsModuleParam, MyProfileFragmentModule myProfileFragmentModuleParam,
        PermissionSetupActivityModule permissionSetupActivityModuleParam,
        RetentionPeriodModule retentionPeriodModuleParam,
        SettingsFragmentModule settingsFragmentModuleParam,
        SplashActivityModule splashActivityModuleParam,
        TransportModesModule transportModesModuleParam,
        TripAddFragmentModule tripAddFragmentModuleParam,
        TripDetailFragmentModule tripDetailFragmentModuleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.accountSetupActivityModule = accountSetupActivityModuleParam;
      this.commuteDistanceActivityModule = commuteDistanceActivityModuleParam;
      this.mainActivityModule = mainActivityModuleParam;
      this.javaSubscriptionActivityModule = javaSubscriptionActivityModuleParam;
      this.loginActivityModule = loginActivityModuleParam;
      this.settingsFragmentModule = settingsFragmentModuleParam;
      this.transportModesModule = transportModesModuleParam;
      this.permissionSetupActivityModule = permissionSetupActivityModuleParam;
      this.retentionPeriodModule = retentionPeriodModuleParam;
      this.splashActivityModule = splashActivityModuleParam;
      this.calendarActivityModule = calendarActivityModuleParam;
      this.tripDetailFragmentModule = tripDetailFragmentModuleParam;
      this.mapsModule = mapsModuleParam;
      this.dashboardFragmentModule = dashboardFragmentModuleParam;
      this.myProfileFragmentModule = myProfileFragmentModuleParam;
      this.tripAddFragmentModule = tripAddFragmentModuleParam;
    }

    /**
     * Static accessor so FragmentCImpl can read this component's private dashboard module. That
     * module is what produces the three dashboard adapters.
     */
    public static DashboardFragmentModule getDashboardFragmentModule(ActivityCImpl impl) {
      return impl.dashboardFragmentModule;
    }

    /**
     * Each public getter below builds a view model by calling its module's provide method with
     * singletons taken from the root. The result is not stored, so every call, whether from an
     * activity or a fragment, reaches the provide method again.
     */
    public final AccountSetupViewModel getAccountSetupViewModel() {
      // Account setup needs the data manager plus both auth repositories. Fetching them through
      // the cached providers means all callers receive the same repository objects.
      return AccountSetupActivityModule_ProvideAccountSetupViewModelFactory.provideAccountSetupViewModel(accountSetupActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());
    }

    public final SettingsViewModel getSettingsViewModel() {
      // Settings takes the widest set: data manager, trip repository, auth repository and new-auth
      // repository. SettingsActivity and SettingsFragment both use this getter.
      return SettingsFragmentModule_ProvideSettingsViewModelFactory.provideSettingsViewModel(settingsFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());
    }

    public final MyProfileViewModel getMyProfileViewModel() {
      // Same four singletons as settings, fed through the my-profile module. Only
      // MyProfileFragment uses this getter.
      return MyProfileFragmentModule_ProvideMyProfileViewModelFactory.provideMyProfileViewModel(myProfileFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());
    }

    public final PermissionSetupViewModel getPermissionSetupViewModel() {
      // Shared by PermissionSetupActivity and its four access fragments, each reaching the provide
      // method through its own call.
      return PermissionSetupActivityModule_ProvidePermissionSetupViewModelFactory.providePermissionSetupViewModel(permissionSetupActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());
    }

    public final TransportModesViewModel getTransportModesViewModel() {
      // Used by TransportModesActivity, TransportModesFragment and UserVehicleFragment, with the
      // same four singletons as settings.
      return TransportModesModule_ProvideTransportModesViewModelFactory.provideTransportModesViewModel(transportModesModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());
    }

    public final DashboardViewModel getDashboardViewModel() {
      // Called only from the dashboard fragment injection. It uses the same module instance that
      // also makes the dashboard adapters.
      return DashboardFragmentModule_ProvideDashboardViewModelFactory.provideDashboardViewModel(dashboardFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());
    }

    public final TripAddViewModel getTripAddViewModel() {
      // Trip add needs the data manager, trip repository and new-auth repository, but not the
      // older auth repository.
      return TripAddFragmentModule_ProvideTripAddViewModelFactory.provideTripAddViewModel(tripAddFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      // As in the fragment component, each public inject method defers to a private helper that
      // writes the fields and returns the instance.
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectMapFullScreenFragment(MapFullScreenFragment mapFullScreenFragment) {
      // This fragment, and the trip detail fragment below, are injected by the activity component
      // rather than the fragment component, so they reach activity-owned modules directly.
      injectMapFullScreenFragment2(mapFullScreenFragment);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectPermissionSetupActivity(PermissionSetupActivity permissionSetupActivity) {
      injectPermissionSetupActivity2(permissionSetupActivity);
    }

    @Override
    public void injectRetentionPeriodActivity(RetentionPeriodActivity retentionPeriodActivity) {
      injectRetentionPeriodActivity2(retentionPeriodActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectMapsActivity(MapsActivity mapsActivity) {
      injectMapsActivity2(mapsActivity);
    }

    @Override
    public void injectAccountSetupActivity(AccountSetupActivity accountSetupActivity) {
      injectAccountSetupActivity2(accountSetupActivity);
    }

    @Override
    public void injectCalendarActivity(CalendarActivity calendarActivity) {
      injectCalendarActivity2(calendarActivity);
    }

    @Override
    public void injectJavaSubscriptionActivity(JavaSubscriptionActivity javaSubscriptionActivity) {
      injectJavaSubscriptionActivity2(javaSubscriptionActivity);
    }

    @Override
    public void injectCommuteDistanceActivity(CommuteDistanceActivity commuteDistanceActivity) {
      injectCommuteDistanceActivity2(commuteDistanceActivity);
    }

    @Override
    public void injectTripDetailFragment(TripDetailFragment tripDetailFragment) {
      injectTripDetailFragment2(tripDetailFragment);
    }

    @Override
    public void injectTransportModesActivity(TransportModesActivity transportModesActivity) {
      injectTransportModesActivity2(transportModesActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Packs the view model key set and a fresh view model builder into the object that the
      // default view model factory uses. Because a new builder is passed on each call, view model
      // components are made per request.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public  Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the nineteen view model classes handled by this component, keyed by class-name
      // strings so LazyClassKeyMap can match Class lookups against names. The expected size of 19
      // equals the number of put calls. A view model added here must also appear in
      // getHiltViewModelMap and in ViewModelCImpl's switch, or lookups will disagree.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(19).put(AccountSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountSetupViewModel_HiltModules.KeyModule.provide()).put(CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CalendarViewModel_HiltModules.KeyModule.provide()).put(CommuteDistanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommuteDistanceViewModel_HiltModules.KeyModule.provide()).put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide()).put(JavaSubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, JavaSubscriptionViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(MapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MapsViewModel_HiltModules.KeyModule.provide()).put(MyProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyProfileViewModel_HiltModules.KeyModule.provide()).put(NewTransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewTransactionsViewModel_HiltModules.KeyModule.provide()).put(PermissionSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PermissionSetupViewModel_HiltModules.KeyModule.provide()).put(RetentionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RetentionViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide()).put(TransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransactionViewModel_HiltModules.KeyModule.provide()).put(TransportModesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransportModesViewModel_HiltModules.KeyModule.provide()).put(TripAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TripAddViewModel_HiltModules.KeyModule.provide()).put(TripDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TripDetailViewModel_HiltModules.KeyModule.provide()).put(TripViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TripViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder bound to the singleton and retained-activity parents each time,
      // matching the builder passed into getHiltInternalFactoryFactory.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component made from this builder shares this activity component, and so also
      // shares its sixteen modules.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Creates the builder for plain views under this activity, with no fragment parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @CanIgnoreReturnValue
    private MapsActivity injectMapsActivity2(MapsActivity instance) {
      // The maps view model needs only the data manager and the older auth repository, fed through
      // this component's maps module.
      MapsActivity_MembersInjector.injectViewModel(instance, MapsModule_ProvideMapsViewModelFactory.provideMapsViewModel(mapsModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private RetentionPeriodActivity injectRetentionPeriodActivity2(RetentionPeriodActivity instance) {
      // Retention uses the data manager plus both auth repositories through the retention module.
      RetentionPeriodActivity_MembersInjector.injectRetentionViewModel(instance, RetentionPeriodModule_ProvideRetentionViewModelFactory.provideRetentionViewModel(retentionPeriodModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountSetupActivity injectAccountSetupActivity2(AccountSetupActivity instance) {
      // Goes through the shared getter, the same route EmailSetupFragment uses.
      AccountSetupActivity_MembersInjector.injectMAccountSetupViewModel(instance, getAccountSetupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private MapFullScreenFragment injectMapFullScreenFragment2(MapFullScreenFragment instance) {
      // Unlike the other view models, this one is made by calling its constructor directly, with
      // the data manager and trip repository. No module is involved, and a new object is made on
      // each injection.
      MapFullScreenFragment_MembersInjector.injectMMapFullScreenViewModel(instance, new MapFullScreenViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private TripDetailFragment injectTripDetailFragment2(TripDetailFragment instance) {
      // Trip detail draws on the data manager, trip repository and new-auth repository through
      // this component's trip-detail module.
      TripDetailFragment_MembersInjector.injectMTripDetailViewModel(instance, TripDetailFragmentModule_ProvideTripDetailViewModelFactory.provideTripDetailViewModel(tripDetailFragmentModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private CommuteDistanceActivity injectCommuteDistanceActivity2(
        CommuteDistanceActivity instance) {
      // Two fields are filled, both from the same commute-distance module instance: the view model
      // first, then an adapter. The adapter is built from the cached context provider, which wraps
      // the Application supplied to the root.
      CommuteDistanceActivity_MembersInjector.injectMCommuteDistanceViewModel(instance, CommuteDistanceActivityModule_CommuteDistanceActivityModuleFactory.CommuteDistanceActivityModule(commuteDistanceActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      // The context here is the singleton from case 2 of the root switch, so every
      // commute-distance adapter receives the same Context object.
      CommuteDistanceActivity_MembersInjector.injectMCommuteDistanceAdapter(instance, CommuteDistanceActivityModule_ProvideCommuteDistanceAdapterFactory.provideCommuteDistanceAdapter(commuteDistanceActivityModule, singletonCImpl.contextProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // Uses the same settings getter as SettingsFragment; the activity and fragment each trigger
      // their own provide call.
      SettingsActivity_MembersInjector.injectSettingsViewModel(instance, getSettingsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      // Login gets the data manager and both auth repositories through the login module.
      LoginActivity_MembersInjector.injectMLoginViewModel(instance, LoginActivityModule_ProvideLoginViewModelFactory.provideLoginViewModel(loginActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      // Splash needs only the data manager and the older auth repository.
      SplashActivity_MembersInjector.injectMSplashViewModel(instance, SplashActivityModule_ProvideSplashViewModelFactory.provideSplashViewModel(splashActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private JavaSubscriptionActivity injectJavaSubscriptionActivity2(
        JavaSubscriptionActivity instance) {
      // Subscription view model: data manager plus both auth repositories through its own module.
      JavaSubscriptionActivity_MembersInjector.injectJavaSubscriptionViewModel(instance, JavaSubscriptionActivityModule_ProvideJavaSubscriptionViewModelFactory.provideJavaSubscriptionViewModel(javaSubscriptionActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private PermissionSetupActivity injectPermissionSetupActivity2(
        PermissionSetupActivity instance) {
      // The activity and its four permission fragments all draw from this one getter.
      PermissionSetupActivity_MembersInjector.injectMPermissionSetupViewModel(instance, getPermissionSetupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      // The main screen uses only the data manager and new-auth repository.
      MainActivity_MembersInjector.injectMMainViewModel(instance, MainActivityModule_ProvideMainViewModelFactory.provideMainViewModel(mainActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }

    @CanIgnoreReturnValue
    private TransportModesActivity injectTransportModesActivity2(TransportModesActivity instance) {
      // Shares its getter with TransportModesFragment and UserVehicleFragment.
      TransportModesActivity_MembersInjector.injectTransportModesViewModel(instance, getTransportModesViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private CalendarActivity injectCalendarActivity2(CalendarActivity instance) {
      // The calendar module's method is named calendarViewModel rather than following the provide
      // prefix. It takes the data manager and new-auth repository.
      CalendarActivity_MembersInjector.injectCalendarViewModel(instance, CalendarActivityModule_CalendarViewModelFactory.calendarViewModel(calendarActivityModule, singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get()));
      return instance;
    }
  }

  // View model component: one instance per build() of ViewModelCBuilder. It offers nineteen
  // uncached providers keyed by view model class, plus an empty assisted map.
  public static final class ViewModelCImpl extends MvvmApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by field initialisation before the constructor body runs, so initialize() can pass a
     * non-null reference into every switching provider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Raw Provider fields, each assigned in initialize() to a switching provider with a fixed id.
     * None is wrapped in DoubleCheck, so each get() builds a new view model.
     */
    public Provider accountSetupViewModelProvider;

    public Provider calendarViewModelProvider;

    public Provider commuteDistanceViewModelProvider;

    public Provider dashboardViewModelProvider;

    public Provider javaSubscriptionViewModelProvider;

    public Provider loginViewModelProvider;

    public Provider mainViewModelProvider;

    public Provider mapsViewModelProvider;

    public Provider myProfileViewModelProvider;

    public Provider newTransactionsViewModelProvider;

    public Provider permissionSetupViewModelProvider;

    public Provider retentionViewModelProvider;

    public Provider settingsViewModelProvider;

    public Provider splashViewModelProvider;

    public Provider transactionViewModelProvider;

    public Provider transportModesViewModelProvider;

    public Provider tripAddViewModelProvider;

    public Provider tripDetailViewModelProvider;

    public Provider tripViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The saved state handle and lifecycle are passed along but none of the switch cases reads
      // them; every view model below is built from root singletons only.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 18 follow alphabetical view model order and must match the case labels in
      // SwitchingProvider.get(). For example, id 5 gives a provider whose get() runs case 5 and
      // returns a new LoginViewModel.
      this.accountSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.commuteDistanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.javaSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mapsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.myProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.newTransactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.permissionSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.retentionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.transactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.transportModesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.tripAddViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.tripDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.tripViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model class name to its provider, using the same nineteen classes as the
      // key set in ActivityCImpl.getViewModelKeys(). A lookup for LoginViewModel returns
      // loginViewModelProvider, whose get() builds a new instance through case 5.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(19).put(AccountSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountSetupViewModelProvider).put(CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, calendarViewModelProvider).put(CommuteDistanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, commuteDistanceViewModelProvider).put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dashboardViewModelProvider).put(JavaSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, javaSubscriptionViewModelProvider).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider).put(MapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mapsViewModelProvider).put(MyProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myProfileViewModelProvider).put(NewTransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newTransactionsViewModelProvider).put(PermissionSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, permissionSetupViewModelProvider).put(RetentionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, retentionViewModelProvider).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider).put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, splashViewModelProvider).put(TransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, transactionViewModelProvider).put(TransportModesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, transportModesViewModelProvider).put(TripAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, tripAddViewModelProvider).put(TripDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, tripDetailViewModelProvider).put(TripViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, tripViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model uses assisted creation here, so the assisted map is always empty and
      // immutable.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A single provider class that serves every view model by switching on its id, instead of one
     * class per binding. Every case reads singletons from the root at get() time, not at
     * construction.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds its view model by calling the constructor directly. This path is
        // separate from the activity getters, which go through module provide methods, so the two
        // routes can differ if a module adds logic.
        switch (id) {
          case 0: // com.dorvivia.fynch.ui.accountsetup.AccountSetupViewModel 
          // Account setup: data manager, auth repository, new-auth repository.
          return (T) new AccountSetupViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 1: // com.dorvivia.fynch.ui.trip.customCalendar.CalendarViewModel 
          return (T) new CalendarViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 2: // com.dorvivia.fynch.ui.commutedistance.CommuteDistanceViewModel 
          return (T) new CommuteDistanceViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 3: // com.dorvivia.fynch.ui.dashboard.fragment.DashboardViewModel 
          // Dashboard takes four singletons in the order data manager, trip repository, auth
          // repository, new-auth repository. The same order is used by my-profile, settings and
          // transport-modes below.
          return (T) new DashboardViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 4: // com.dorvivia.fynch.ui.javaSubscription.JavaSubscriptionViewModel 
          return (T) new JavaSubscriptionViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 5: // com.dorvivia.fynch.ui.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 6: // com.dorvivia.fynch.ui.dashboard.MainViewModel 
          return (T) new MainViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 7: // com.dorvivia.fynch.ui.trip.map.MapsViewModel 
          // Maps and splash are the only two cases that use the older auth repository without the
          // new one.
          return (T) new MapsViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 8: // com.dorvivia.fynch.ui.myprofile.MyProfileViewModel 
          return (T) new MyProfileViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 9: // com.dorvivia.fynch.ui.transactions.newTransactions.NewTransactionsViewModel 
          return (T) new NewTransactionsViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 10: // com.dorvivia.fynch.ui.permissionsetup.PermissionSetupViewModel 
          return (T) new PermissionSetupViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 11: // com.dorvivia.fynch.ui.retentionPeriod.RetentionViewModel 
          return (T) new RetentionViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 12: // com.dorvivia.fynch.ui.myprofile.settings.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 13: // com.dorvivia.fynch.ui.splash.SplashViewModel 
          return (T) new SplashViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 14: // com.dorvivia.fynch.ui.transactions.TransactionViewModel 
          // Transactions and new transactions each take only the data manager and the new-auth
          // repository.
          return (T) new TransactionViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 15: // com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesViewModel 
          return (T) new TransportModesViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 16: // com.dorvivia.fynch.ui.trip.add.TripAddViewModel 
          return (T) new TripAddViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 17: // com.dorvivia.fynch.ui.trip.detail.TripDetailViewModel 
          return (T) new TripDetailViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          case 18: // com.dorvivia.fynch.ui.trip.TripViewModel 
          // The last valid id; a provider created with any id outside 0 to 18 ends up in the
          // default branch.
          return (T) new TripViewModel(singletonCImpl.dataManagerProvider.get(), singletonCImpl.tripRepositoryProvider.get(), singletonCImpl.newAuthRepositoryProvider.get());

          // An unknown id fails with an AssertionError carrying that id, instead of returning
          // null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained-activity component: survives configuration changes of one activity. It caches just
  // one object, the ActivityRetainedLifecycle, and hands out activity builders.
  public static final class ActivityRetainedCImpl extends MvvmApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Initialised before the constructor body, so initialize() and activityComponentBuilder()
     * always pass a non-null self-reference.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single object per retained component, created on the
      // first get() and reused after that. The holder passed in is not read here.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built here shares this retained component, and through it the
      // same cached lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call runs case 0 of the switch below; later calls return the cached lifecycle
      // from DoubleCheck.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider with a single binding. The constructor fixes the id at 0, so get() always
     * takes the lifecycle case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = 0;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from the Hilt lifecycle module's static provide method; this
          // component adds no arguments of its own.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component: holds only the root reference and declares no injection methods in this
  // class.
  public static final class ServiceCImpl extends MvvmApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Root component: owns the two modules from Builder and eleven cached providers for shared
  // objects. It creates retained-activity and service builders that carry this root down the tree.
  public static final class SingletonCImpl extends MvvmApp_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * All eleven provider fields are public so nested components can read them directly. Each is
     * double-checked, so a given field yields one object per root component.
     */
    public Provider<Context> contextProvider;

    public Provider<PreferencesHelper> preferencesHelperProvider;

    public Provider<Gson> gsonProvider;

    public Provider<AppDataManager> appDataManagerProvider;

    public Provider<DataManager> dataManagerProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<ApiService> apiServiceProvider;

    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<NewApiService> newApiServiceProvider;

    public Provider<NewAuthRepository> newAuthRepositoryProvider;

    public Provider<TripRepository> tripRepositoryProvider;

    public SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // The providers are wired in the constructor but resolve nothing; the first get() on any of
      // them builds that object and whatever it depends on.
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Builds a preferences helper from the cached context and the preference name from AppModule.
     * It caches nothing itself, but its only caller here is case 3, which is double-checked, so in
     * practice one helper is made per root.
     */
    public final AppPreferencesHelper appPreferencesHelper() {
      return new AppPreferencesHelper(contextProvider.get(), AppModule_ProvidePreferenceNameFactory.providePreferenceName(appModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order does not follow the ids and does not need to, because providers read each
      // other's fields only when get() is called. All eleven are assigned before the constructor
      // returns, so no get() can see a null field.
      this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 2));
      this.preferencesHelperProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesHelper>(singletonCImpl, 3));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 4));
      this.appDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppDataManager>(singletonCImpl, 1));
      // The data manager is id 0 and is assigned after the app data manager (id 1), but either
      // order works; its get() asks the app data manager provider when first called.
      this.dataManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataManager>(singletonCImpl, 0));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 6));
      // Auth repository (id 5) depends on the API service (id 6), which depends on the HTTP client
      // (id 7). The first get() here therefore runs cases 5, 6 and 7 in nested order and caches
      // all three.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 5));
      this.newApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NewApiService>(singletonCImpl, 9));
      this.newAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewAuthRepository>(singletonCImpl, 8));
      // The trip repository depends on both API services, so the first get() may trigger cases 6,
      // 9 and 7. The HTTP client is still made only once, because both services read the same
      // cached provider.
      this.tripRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TripRepository>(singletonCImpl, 10));
    }

    @Override
    public void injectMvvmApp(MvvmApp mvvmApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set, so no value is contributed for this flag from this
      // component.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A fresh builder per call, each one tied to this root. Separate activities therefore get
      // separate retained components but share every singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service component made from this builder shares the root's cached singletons.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root-level switching provider: id selects which shared object to build. Each instance is
     * wrapped in DoubleCheck by initialize(), so its get() runs at most once per field in normal
     * use.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases reach other singletons through the root's provider fields, so dependencies are
        // built on demand and reused from their caches.
        switch (id) {
          case 0: // com.dorvivia.fynch.data.DataManager 
          // The data manager is produced by AppModule from the cached AppDataManager, so the
          // DataManager and AppDataManager fields lead to the same underlying AppDataManager.
          return (T) AppModule_ProvideDataManagerFactory.provideDataManager(singletonCImpl.appModule, singletonCImpl.appDataManagerProvider.get());

          case 1: // com.dorvivia.fynch.data.AppDataManager 
          // AppDataManager is made by its constructor from three singletons: context, preferences
          // helper and Gson. Asking for it first builds any of those not yet cached.
          return (T) new AppDataManager(singletonCImpl.contextProvider.get(), singletonCImpl.preferencesHelperProvider.get(), singletonCImpl.gsonProvider.get());

          case 2: // android.content.Context 
          // The context is derived by AppModule from the Application that ApplicationContextModule
          // supplies. This is why Builder.build() insists on that module.
          return (T) AppModule_ProvideContextFactory.provideContext(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // com.dorvivia.fynch.data.local.prefs.PreferencesHelper 
          // The preferences helper comes from AppModule wrapping appPreferencesHelper(), which in
          // turn reads the context provider and the module's preference name.
          return (T) AppModule_ProvidePreferencesHelperFactory.providePreferencesHelper(singletonCImpl.appModule, singletonCImpl.appPreferencesHelper());

          case 4: // com.google.gson.Gson 
          // Gson is made by AppModule with no other inputs and then cached for the app data
          // manager.
          return (T) AppModule_ProvideGsonFactory.provideGson(singletonCImpl.appModule);

          case 5: // com.dorvivia.fynch.data.repository.AuthRepository 
          // AuthRepository wraps the cached ApiService. For example, a first login injection runs
          // this case, then case 6, then case 7, and a later injection reuses all three objects.
          return (T) AppModule_ProvidesAuthRepositoryFactory.providesAuthRepository(singletonCImpl.appModule, singletonCImpl.apiServiceProvider.get());

          case 6: // com.dorvivia.fynch.data.remote.ApiService 
          // ApiService is built by AppModule around the shared OkHttpClient from case 7.
          return (T) AppModule_ProvideGithubServiceFactory.provideGithubService(singletonCImpl.appModule, singletonCImpl.okHttpClientProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // The HTTP client also receives the Application from ApplicationContextModule. Both API
          // services share this one client.
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 8: // com.dorvivia.fynch.data.repository.NewAuthRepository 
          // NewAuthRepository wraps NewApiService (case 9), the same way AuthRepository wraps
          // ApiService.
          return (T) AppModule_ProvidesNewAuthRepositoryFactory.providesNewAuthRepository(singletonCImpl.appModule, singletonCImpl.newApiServiceProvider.get());

          case 9: // com.dorvivia.fynch.data.remote.NewApiService 
          // NewApiService is built from the same cached OkHttpClient as ApiService, so both
          // services share one client configuration.
          return (T) AppModule_ProvideGithubServiceNewFactory.provideGithubServiceNew(singletonCImpl.appModule, singletonCImpl.okHttpClientProvider.get());

          case 10: // com.dorvivia.fynch.data.repository.TripRepository 
          // TripRepository is the only binding that needs both API services; its first get() can
          // build cases 6, 7 and 9 if they are not yet cached.
          return (T) AppModule_ProvidesTripRepositoryFactory.providesTripRepository(singletonCImpl.appModule, singletonCImpl.apiServiceProvider.get(), singletonCImpl.newApiServiceProvider.get());

          // Any id outside 0 to 10 fails with an AssertionError naming the id, so a provider with
          // a mistyped id fails on its first get() instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

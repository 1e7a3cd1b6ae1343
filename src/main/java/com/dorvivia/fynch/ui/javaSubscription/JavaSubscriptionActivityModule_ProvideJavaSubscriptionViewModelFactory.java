/*
 * Builds a JavaSubscriptionViewModel from a DataManager, an AuthRepository and a
 * NewAuthRepository. get() pulls a value from each provider on every call and passes them to the
 * static provide method. The binding has no scope, so each get() constructs a new view model. The
 * provide method checks that the result is not null.
 */
package com.dorvivia.fynch.ui.javaSubscription;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JavaSubscriptionActivityModule_ProvideJavaSubscriptionViewModelFactory implements Factory<JavaSubscriptionViewModel> {
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final JavaSubscriptionActivityModule module;
    private final Provider<NewAuthRepository> newAuthRepositoryProvider;

    @Override
    public JavaSubscriptionViewModel get() {
        // The provider values must follow the parameter order of provideJavaSubscriptionViewModel:
        // data manager, then auth repository, then new auth repository.
        return provideJavaSubscriptionViewModel(this.module, this.dataManagerProvider.get(), this.authRepositoryProvider.get(), this.newAuthRepositoryProvider.get());
    }

    public JavaSubscriptionActivityModule_ProvideJavaSubscriptionViewModelFactory(JavaSubscriptionActivityModule module, Provider<DataManager> dataManagerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<NewAuthRepository> newAuthRepositoryProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.newAuthRepositoryProvider = newAuthRepositoryProvider;
    }

    /**
     * Equivalent to calling the constructor; the providers are stored here and are only read when
     * get() runs.
     */
    public static JavaSubscriptionActivityModule_ProvideJavaSubscriptionViewModelFactory create(JavaSubscriptionActivityModule module, Provider<DataManager> dataManagerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<NewAuthRepository> newAuthRepositoryProvider) {
        return new JavaSubscriptionActivityModule_ProvideJavaSubscriptionViewModelFactory(module, dataManagerProvider, authRepositoryProvider, newAuthRepositoryProvider);
    }

    /**
     * Can be called without a factory instance. checkNotNullFromProvides throws on a null result,
     * which a freshly constructed object never is.
     */
    public static JavaSubscriptionViewModel provideJavaSubscriptionViewModel(JavaSubscriptionActivityModule instance, DataManager dataManager, AuthRepository authRepository, NewAuthRepository newAuthRepository) {
        return Preconditions.checkNotNullFromProvides(new JavaSubscriptionViewModel(dataManager, authRepository, newAuthRepository));
    }
}

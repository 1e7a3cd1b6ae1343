/*
 * Provides app-wide singletons to the Hilt object graph by binding interfaces to their
 * implementations and building the networking stack. A single OkHttpClient, with timeouts,
 * interceptors and debug-only logging, backs two Retrofit services. Those services are injected
 * into the repositories, so Dagger builds the client first, then the services, then the
 * repositories. Preference and header bindings read the shared PreferencesHelper.
 */
package com.dorvivia.fynch.di.module

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

import com.dorvivia.fynch.data.AppDataManager
import com.dorvivia.fynch.data.DataManager
import com.dorvivia.fynch.data.local.prefs.AppPreferencesHelper
import com.dorvivia.fynch.data.local.prefs.PreferencesHelper
import com.dorvivia.fynch.data.remote.ApiHeader
import com.dorvivia.fynch.data.remote.ApiService
import com.dorvivia.fynch.data.remote.NewApiService
import com.dorvivia.fynch.data.repository.AuthRepository
import com.dorvivia.fynch.data.repository.AuthRepositoryHelper
import com.dorvivia.fynch.data.repository.NewAuthRepository
import com.dorvivia.fynch.data.repository.NewAuthRepositoryHelper
import com.dorvivia.fynch.data.repository.TripRepository
import com.dorvivia.fynch.data.repository.TripRepositoryHelper
import com.dorvivia.fynch.di.ApiInfo
import com.dorvivia.fynch.di.FirebaseUserIdTokenInterceptor
import com.dorvivia.fynch.di.HeaderInterceptor
import com.dorvivia.fynch.di.NullOnEmptyConverterFactory
import com.dorvivia.fynch.di.PreferenceInfo
import com.dorvivia.fynch.di.UnauthorizedInterceptor
import com.dorvivia.fynch.utils.rx.AppSchedulerProvider
import com.dorvivia.fynch.utils.rx.SchedulerProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    fun provideDataManager(appDataManager: AppDataManager): DataManager = appDataManager

    @Provides
    @Singleton
    fun provideGithubService(okHttpClient: OkHttpClient?): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("fynch.coreUrl", "https://core.backend.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()
        .create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideGithubServiceNew(okHttpClient: OkHttpClient?): NewApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("fynch.gatewayUrl", "https://gateway.backend.example/"))
        .addConverterFactory(NullOnEmptyConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()
        .create(NewApiService::class.java)

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .setLenient()
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    @Provides
    @Singleton
    fun provideOkHttpClient(application: Application) = OkHttpClient.Builder().apply {
        // Connect, read and write each time out after 30 seconds.
        connectTimeout(30000L, TimeUnit.MILLISECONDS)
        readTimeout(30000L, TimeUnit.MILLISECONDS)
        writeTimeout(30000L, TimeUnit.MILLISECONDS)
        // With redirects turned off, 3xx responses reach the caller as they are.
        followRedirects(false)
        followSslRedirects(false)
        // Interceptors run on the request in the order they are added, so logging is last and sees
        // the headers added by the earlier ones.
        addInterceptor(HeaderInterceptor())
        addInterceptor(FirebaseUserIdTokenInterceptor(application))
        addInterceptor(UnauthorizedInterceptor())
        addInterceptor(HttpLoggingInterceptor().apply {
            // Full bodies are logged only in debuggable builds, and nothing is logged otherwise.
            level = if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        })
    }.build()

    @PreferenceInfo
    @Provides
    fun providePreferenceName(): String = "fynch_pref"

    @Provides
    @Singleton
    fun providePreferencesHelper(appPreferencesHelper: AppPreferencesHelper):
        PreferencesHelper = appPreferencesHelper

    @Provides
    @Singleton
    fun provideProtectedApiHeader(
        @ApiInfo apiKey: String?,
        preferencesHelper: PreferencesHelper
    ): ApiHeader.ProtectedApiHeader = ApiHeader.ProtectedApiHeader(
        apiKey,
        1,
        preferencesHelper.accessToken
    )

    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    @Provides
    @Singleton
    fun providesAuthRepository(
        githubAPI: ApiService?
    ): AuthRepository = AuthRepositoryHelper(
        githubAPI
    )

    @Provides
    @Singleton
    fun providesNewAuthRepository(
        githubAPI: NewApiService?
    ): NewAuthRepository = NewAuthRepositoryHelper(
        githubAPI
    )

    @Provides
    @Singleton
    fun providesTripRepository(
        githubAPI: ApiService?,
        newApiService: NewApiService?
    ): TripRepository = TripRepositoryHelper(
        githubAPI,
        newApiService
    )
}

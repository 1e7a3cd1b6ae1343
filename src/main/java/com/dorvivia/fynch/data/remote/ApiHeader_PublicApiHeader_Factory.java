/*
 * Dagger factory that builds an ApiHeader.PublicApiHeader from an API key string bound under the
 * ApiInfo qualifier. get() asks the key provider again on each call and passes the result to
 * newInstance.
 */
package com.dorvivia.fynch.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dorvivia.fynch.di.ApiInfo")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiHeader_PublicApiHeader_Factory implements Factory<ApiHeader.PublicApiHeader> {
  private final Provider<String> apiKeyProvider;

  public ApiHeader_PublicApiHeader_Factory(Provider<String> apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public ApiHeader.PublicApiHeader get() {
    // No scope is declared, so each get() call creates a fresh header object rather than reusing
    // an earlier one.
    return newInstance(apiKeyProvider.get());
  }

  public static ApiHeader_PublicApiHeader_Factory create(Provider<String> apiKeyProvider) {
    return new ApiHeader_PublicApiHeader_Factory(apiKeyProvider);
  }

  public static ApiHeader.PublicApiHeader newInstance(String apiKey) {
    return new ApiHeader.PublicApiHeader(apiKey);
  }
}

/*
 * Dagger factory that supplies a CommuteDistanceDataAdapter from the activity module, taking only
 * a Context from its provider. get() reads the context on each call and passes it to
 * provideCommuteDistanceAdapter, which pairs it with a brand-new list.
 */
package com.dorvivia.fynch.ui.commutedistance;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommuteDistanceActivityModule_ProvideCommuteDistanceAdapterFactory implements Factory<CommuteDistanceDataAdapter> {
  private final CommuteDistanceActivityModule module;

  private final Provider<Context> contextProvider;

  public CommuteDistanceActivityModule_ProvideCommuteDistanceAdapterFactory(
      CommuteDistanceActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommuteDistanceDataAdapter get() {
    return provideCommuteDistanceAdapter(module, contextProvider.get());
  }

  public static CommuteDistanceActivityModule_ProvideCommuteDistanceAdapterFactory create(
      CommuteDistanceActivityModule module, Provider<Context> contextProvider) {
    return new CommuteDistanceActivityModule_ProvideCommuteDistanceAdapterFactory(module, contextProvider);
  }

  public static CommuteDistanceDataAdapter provideCommuteDistanceAdapter(
      CommuteDistanceActivityModule instance, Context context) {
    // Each adapter gets its own new empty ArrayList, so it starts with one placeholder row until
    // addItems fills it, and adapters built here never share a list.
    return Preconditions.checkNotNullFromProvides(new CommuteDistanceDataAdapter(new ArrayList<>(), context));
  }
}

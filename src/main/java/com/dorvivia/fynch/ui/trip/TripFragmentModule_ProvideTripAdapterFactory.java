/*
 * Dagger factory that supplies TripDataAdapter instances. get() delegates to the static
 * provideTripAdapter, which builds a fresh adapter from two new empty ArrayLists on every call and
 * passes it through checkNotNullFromProvides.
 */
package com.dorvivia.fynch.ui.trip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripFragmentModule_ProvideTripAdapterFactory implements Factory<TripDataAdapter> {
  private final TripFragmentModule module;

  public TripFragmentModule_ProvideTripAdapterFactory(TripFragmentModule module) {
    this.module = module;
  }

  @Override
  public TripDataAdapter get() {
    return provideTripAdapter(module);
  }

  public static TripFragmentModule_ProvideTripAdapterFactory create(TripFragmentModule module) {
    return new TripFragmentModule_ProvideTripAdapterFactory(module);
  }

  /**
   * The module argument is never read, and each call yields a distinct adapter with its own lists,
   * so no adapter state is shared between injections.
   */
  public static TripDataAdapter provideTripAdapter(TripFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(new TripDataAdapter(new ArrayList<>(), new ArrayList<>()));
  }
}

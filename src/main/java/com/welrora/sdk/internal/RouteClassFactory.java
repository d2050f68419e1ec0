/*
 * Gives Dagger a Class object for a Step subclass, read from CcrModule's provideFlavorClass
 * method. The static provideFlavorClass does the work for get() and throws a NullPointerException
 * through checkNotNullFromProvides when the module returns null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CCR flow's step class from CcrModule.provideFlavorClass, called on every get().
 */
public final class RouteClassFactory implements Factory<Class<? extends Step>> {
  private final CcrModule module;

  public RouteClassFactory(CcrModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Step> get() {
    return provideFlavorClass(module);
  }

  public static RouteClassFactory create(CcrModule module) {
    return new RouteClassFactory(module);
  }

  public static Class<? extends Step> provideFlavorClass(CcrModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlavorClass());
  }
}

/*
 * Supplies a Database by calling DatabaseModule.provideDatabase on each get(), with no caching
 * here; a null from the module throws NullPointerException rather than being returned.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<Database> {
  private final DatabaseModule module;

  public DatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  public static Database provide(DatabaseModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabase());
  }

  @Override
  public Database get() {
    return provide(module);
  }

  public static DatabaseFactory create(DatabaseModule module) {
    return new DatabaseFactory(module);
  }
}

/*
 * Supplies a DocumentSigner from InitialStateModule.provideDocumentSigner and needs no
 * dependencies beyond the module; each get() calls the module again, and a null return throws
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitialStateDocumentSignerFactory implements Factory<DocumentSigner> {
  private final InitialStateModule module;

  public InitialStateDocumentSignerFactory(InitialStateModule module) {
    this.module = module;
  }

  public static DocumentSigner provideDocumentSigner(InitialStateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentSigner());
  }

  @Override
  public DocumentSigner get() {
    return provideDocumentSigner(module);
  }

  public static InitialStateDocumentSignerFactory create(InitialStateModule module) {
    return new InitialStateDocumentSignerFactory(module);
  }
}

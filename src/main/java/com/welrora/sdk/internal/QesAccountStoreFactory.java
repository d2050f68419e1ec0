/*
 * Gives Dagger the AccountStore that QesFlowModule's provideSelfieStore method returns. get() and
 * the static provideSelfieStore both go through the module, and checkNotNullFromProvides turns a
 * null result into a NullPointerException instead of injecting null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the selfie store from QesFlowModule.provideSelfieStore; every get() builds a new, empty store.
 */
public final class QesAccountStoreFactory implements Factory<AccountStore> {
    private final QesFlowModule module;

    public QesAccountStoreFactory(QesFlowModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public AccountStore get() {
        return provideSelfieStore(module);
    }

    public static QesAccountStoreFactory create(QesFlowModule module) {
        return new QesAccountStoreFactory(module);
    }

    /**
     * Static, so a store can be had from a module without creating this factory.
     */
    public static AccountStore provideSelfieStore(QesFlowModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSelfieStore());
    }
}

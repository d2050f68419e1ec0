/*
 * Supplies QesFlowParams from QesModule.provideQesController, failing with NullPointerException if
 * that returns null. The root component wraps this factory in DoubleCheck, so one QesFlowParams
 * serves that root and all its children.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<QesFlowParams> {
    private final QesModule qesModule;

    public RepositoryFactory(QesModule qesModule) {
        this.qesModule = qesModule;
    }

    public static QesFlowParams provideRepository(QesModule qesModule) {
        return Preconditions.checkNotNullFromProvides(qesModule.provideQesController());
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public QesFlowParams get() {
        return provideRepository(this.qesModule);
    }

    public static RepositoryFactory create(QesModule qesModule) {
        return new RepositoryFactory(qesModule);
    }
}

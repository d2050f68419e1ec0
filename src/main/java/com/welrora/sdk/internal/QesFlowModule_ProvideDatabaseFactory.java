/*
 * Supplies a Database from QesFlowModule.provideErrorPopupHandler, which takes a
 * SelfieIntroTracker; get() resolves the tracker and forwards it to the static provideDatabase,
 * which rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QesFlowModule_ProvideDatabaseFactory implements Factory<Database> {
    private final Provider<SelfieIntroTracker> trackerProvider;
    private final QesFlowModule module;

    public QesFlowModule_ProvideDatabaseFactory(QesFlowModule qesFlowModule, Provider<SelfieIntroTracker> trackerProvider) {
        this.module = qesFlowModule;
        this.trackerProvider = trackerProvider;
    }

    @Override // javax.inject.Provider
    public Database get() {
        // The tracker is requested on each call and the module method runs again each time, so
        // this factory caches nothing.
        return provideDatabase(this.module, this.trackerProvider.get());
    }

    public static QesFlowModule_ProvideDatabaseFactory create(QesFlowModule qesFlowModule, Provider<SelfieIntroTracker> trackerProvider) {
        return new QesFlowModule_ProvideDatabaseFactory(qesFlowModule, trackerProvider);
    }

    public static Database provideDatabase(QesFlowModule qesFlowModule, SelfieIntroTracker selfieIntroTracker) {
        // checkNotNullFromProvides throws NullPointerException if provideErrorPopupHandler returns
        // null.
        return Preconditions.checkNotNullFromProvides(qesFlowModule.provideErrorPopupHandler(selfieIntroTracker));
    }
}

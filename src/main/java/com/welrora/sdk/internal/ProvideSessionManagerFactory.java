/*
 * Builds the SessionManager binding through SessionModule.provideSessionManager from six
 * dependencies: session store, upload queue, upload scheduler, connectivity monitor, session
 * validator and coroutine scope. The constructor and create only store the module and six
 * providers. Each get reads every provider and passes the values in that same order to the static
 * method, which calls the module and rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideSessionManagerFactory implements Factory<SessionManager> {
    private final SessionModule module;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<UploadQueue> uploadQueueProvider;
    private final Provider<UploadScheduler> uploadSchedulerProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<SessionValidator> sessionValidatorProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public ProvideSessionManagerFactory(SessionModule sessionModule, Provider<SessionStore> provider, Provider<UploadQueue> provider2,
            Provider<UploadScheduler> provider3, Provider<ConnectivityMonitor> provider4, Provider<SessionValidator> provider5,
            Provider<CoroutineScope> provider6) {
        // Constructor parameters map to fields in order; all six provider types differ, so
        // misplacing one fails to compile.
        this.module = sessionModule;
        this.sessionStoreProvider = provider;
        this.uploadQueueProvider = provider2;
        this.uploadSchedulerProvider = provider3;
        this.connectivityMonitorProvider = provider4;
        this.sessionValidatorProvider = provider5;
        this.scopeProvider = provider6;
    }

    @Override // javax.inject.Provider
    public SessionManager get() {
        // Arguments are evaluated left to right, so the session store is fetched first and the
        // scope last; if a provider throws, the remaining ones are skipped and no manager is
        // built.
        return provideSessionManager(this.module, this.sessionStoreProvider.get(), this.uploadQueueProvider.get(),
                this.uploadSchedulerProvider.get(), this.connectivityMonitorProvider.get(), this.sessionValidatorProvider.get(),
                this.scopeProvider.get());
    }

    public static ProvideSessionManagerFactory create(SessionModule sessionModule, Provider<SessionStore> provider, Provider<UploadQueue> provider2,
            Provider<UploadScheduler> provider3, Provider<ConnectivityMonitor> provider4, Provider<SessionValidator> provider5,
            Provider<CoroutineScope> provider6) {
        return new ProvideSessionManagerFactory(sessionModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static SessionManager provideSessionManager(SessionModule sessionModule, SessionStore sessionStore, UploadQueue uploadQueue,
            UploadScheduler uploadScheduler, ConnectivityMonitor connectivityMonitor, SessionValidator sessionValidator,
            CoroutineScope coroutineScope) {
        // A null SessionManager from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(sessionModule.provideSessionManager(sessionStore, uploadQueue, uploadScheduler,
                connectivityMonitor, sessionValidator, coroutineScope));
    }
}

/*
 * Assembles an ErrorPopupCoordinator for UploadFailure errors through ErrorPopupModule. The
 * constructor keeps the module plus five providers: click handler, presenter, content, analytics
 * and coroutine scope. On each get the five providers are read and their values passed, in the
 * same order, to the static provideErrorPopupCoordinator, which calls the module and rejects a
 * null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideErrorPopupCoordinatorFactory implements Factory<ErrorPopupCoordinator<UploadFailure>> {
    /**
     * The module whose method actually builds the coordinator; it stays fixed for the factory's
     * lifetime.
     */
    private final ErrorPopupModule module;
    private final Provider<ErrorPopupClickHandler<UploadFailure>> clickHandlerProvider;
    private final Provider<ErrorPopupPresenter> presenterProvider;
    private final Provider<ErrorPopupContent<UploadFailure>> contentProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public ProvideErrorPopupCoordinatorFactory(ErrorPopupModule errorPopupModule, Provider<ErrorPopupClickHandler<UploadFailure>> provider,
            Provider<ErrorPopupPresenter> provider2, Provider<ErrorPopupContent<UploadFailure>> provider3, Provider<Analytics> provider4,
            Provider<CoroutineScope> provider5) {
        this.module = errorPopupModule;
        this.clickHandlerProvider = provider;
        this.presenterProvider = provider2;
        this.contentProvider = provider3;
        this.analyticsProvider = provider4;
        this.scopeProvider = provider5;
    }

    @Override // javax.inject.Provider
    public ErrorPopupCoordinator<UploadFailure> get() {
        // The arguments are evaluated left to right, so the click handler is fetched first and the
        // scope last; a provider that throws stops the call before the module is reached.
        return provideErrorPopupCoordinator(this.module, this.clickHandlerProvider.get(), this.presenterProvider.get(),
                this.contentProvider.get(), this.analyticsProvider.get(), this.scopeProvider.get());
    }

    public static ProvideErrorPopupCoordinatorFactory create(ErrorPopupModule errorPopupModule, Provider<ErrorPopupClickHandler<UploadFailure>> provider,
            Provider<ErrorPopupPresenter> provider2, Provider<ErrorPopupContent<UploadFailure>> provider3, Provider<Analytics> provider4,
            Provider<CoroutineScope> provider5) {
        return new ProvideErrorPopupCoordinatorFactory(errorPopupModule, provider, provider2, provider3, provider4, provider5);
    }

    public static ErrorPopupCoordinator<UploadFailure> provideErrorPopupCoordinator(ErrorPopupModule errorPopupModule,
            ErrorPopupClickHandler<UploadFailure> clickHandler, ErrorPopupPresenter presenter, ErrorPopupContent<UploadFailure> content,
            Analytics analytics, CoroutineScope coroutineScope) {
        // The module receives exactly the five values given here; checkNotNullFromProvides turns a
        // null coordinator into a NullPointerException at injection time.
        return Preconditions.checkNotNullFromProvides(errorPopupModule.provideErrorPopupCoordinator(clickHandler, presenter, content, analytics,
                coroutineScope));
    }
}

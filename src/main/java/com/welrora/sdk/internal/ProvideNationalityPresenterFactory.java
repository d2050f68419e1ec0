/*
 * Builds the PersonalDetailsNationalityScreen binding by calling
 * KycModule.provideNationalityPresenter with ten dependencies. The constructor and create only
 * store the module and the ten providers; nothing is resolved until get. Each get reads all ten
 * providers and forwards their values, in declaration order, to the static method, which calls the
 * module and rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideNationalityPresenterFactory implements Factory<PersonalDetailsNationalityScreen> {
    private final KycModule module;
    /**
     * Supplies the DocumentSession passed as the module's first argument.
     */
    private final Provider<DocumentSession> selectionRepositoryProvider;
    private final Provider<FieldStateReducer> fieldStateReducerProvider;
    private final Provider<NavigationListener> navigationListenerProvider;
    private final Provider<CountryDocumentFilter> countryDocumentFilterProvider;
    private final Provider<ItemFilter> itemFilterProvider;
    private final Provider<SuggestionsView> suggestionsViewProvider;
    private final Provider<Tracker> trackerProvider;
    /**
     * The CoroutineScope handed to the module as its eighth argument.
     */
    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<ErrorPopupPresenter> errorPopupPresenterProvider;
    private final Provider<Analytics> analyticsProvider;

    public ProvideNationalityPresenterFactory(KycModule kycModule,
                     Provider<DocumentSession> provider, Provider<FieldStateReducer> provider2,
                     Provider<NavigationListener> provider3, Provider<CountryDocumentFilter> provider4,
                     Provider<ItemFilter> provider5, Provider<SuggestionsView> provider6, Provider<Tracker> provider7,
                     Provider<CoroutineScope> provider8, Provider<ErrorPopupPresenter> provider9, Provider<Analytics> provider10) {
        // Parameters map one-to-one onto fields in order, provider to selectionRepositoryProvider
        // through provider10 to analyticsProvider; all ten provider types differ, so a misplaced
        // argument fails to compile.
        this.module = kycModule;
        this.selectionRepositoryProvider = provider;
        this.fieldStateReducerProvider = provider2;
        this.navigationListenerProvider = provider3;
        this.countryDocumentFilterProvider = provider4;
        this.itemFilterProvider = provider5;
        this.suggestionsViewProvider = provider6;
        this.trackerProvider = provider7;
        this.scopeProvider = provider8;
        this.errorPopupPresenterProvider = provider9;
        this.analyticsProvider = provider10;
    }

    @Override // javax.inject.Provider
    public PersonalDetailsNationalityScreen get() {
        // Java evaluates these arguments left to right, so the providers are read from
        // selectionRepositoryProvider to analyticsProvider; if one throws, the later ones are not
        // read and the module is not called. Every get performs a fresh read of all ten.
        return provideNationalityPresenter(
                this.module,
                this.selectionRepositoryProvider.get(),
                this.fieldStateReducerProvider.get(),
                this.navigationListenerProvider.get(),
                this.countryDocumentFilterProvider.get(),
                this.itemFilterProvider.get(),
                this.suggestionsViewProvider.get(),
                this.trackerProvider.get(),
                this.scopeProvider.get(),
                this.errorPopupPresenterProvider.get(),
                this.analyticsProvider.get()
        );
    }

    public static ProvideNationalityPresenterFactory create(KycModule kycModule,
                                   Provider<DocumentSession> provider, Provider<FieldStateReducer> provider2,
                                   Provider<NavigationListener> provider3,
                                   Provider<CountryDocumentFilter> provider4,
                                   Provider<ItemFilter> provider5,
                                   Provider<SuggestionsView> provider6,
                                   Provider<Tracker> provider7,
                                   Provider<CoroutineScope> provider8, Provider<ErrorPopupPresenter> provider9, Provider<Analytics> provider10) {
        // Equivalent to calling the constructor with the same arguments in the same order.
        return new ProvideNationalityPresenterFactory(kycModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    public static PersonalDetailsNationalityScreen provideNationalityPresenter(
            KycModule kycModule,
            DocumentSession selectionRepository,
            FieldStateReducer fieldStateReducer,
            NavigationListener navigationListener,
            CountryDocumentFilter countryDocumentFilter,
            ItemFilter itemFilter,
            SuggestionsView suggestionsView,
            Tracker tracker,
            CoroutineScope coroutineScope,
            ErrorPopupPresenter errorPopupPresenter,
            Analytics analytics) {
        // The module receives the values in the same order as this method's parameters;
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // the screen object is never null when injected.
        return Preconditions.checkNotNullFromProvides(
                kycModule.provideNationalityPresenter(selectionRepository, fieldStateReducer, navigationListener, countryDocumentFilter, itemFilter,
                        suggestionsView, tracker, coroutineScope, errorPopupPresenter, analytics)
        );
    }
}

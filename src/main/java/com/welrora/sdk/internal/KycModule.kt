/*
 * Dagger module that builds the presenters, state providers and coordinators of the document,
 * nationality and NFC screens on top of one shared ScannerComponent, and includes two further
 * document-flow modules. Several presenters follow one pattern: a state provider is wrapped in a
 * UiStateHolder, an EffectHandler is bound to the injected CoroutineScope, and both are handed to
 * the presenter. The country and nationality screens add a validator, a selection handler, an
 * error popup handler and a search handler that all act on the same holder and effect handler. The
 * last five bindings expose the ScannerComponent itself under other interface types.
 */
package com.welrora.sdk.internal

import android.content.Context
import com.welrora.core.internal.TimestampProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module(includes = [DocumentFlowBaseModule::class, DocumentCaptureErrorModule::class])
internal class KycModule {

    @Provides
    fun provideDocumentPersonRepository(
        mainRepository: KycFlowConfig,
        documentFlowRepository: ScannerComponent,
        stringExtractor: StringResolver,
    ): DocumentSession {
        // Reads mainRepository.kycInfo.person at the time of the call and passes it with the
        // scanner repository and string resolver to NationalitySelector, which the nationality
        // screen receives as its DocumentSession.
        return NationalitySelector(
            documentFlowRepository,
            mainRepository.kycInfo.person,
            stringExtractor
        )
    }

    @Provides
    fun provideContentProvider(repository: ScannerComponent): DocumentDetailsContentProvider =
        DocumentFlowSelector(repository)

    @Provides
    fun provideDocumentRepository(documentFlowRepository: ScannerComponent): FeatureToggle =
        DocumentRepositoryImpl(documentFlowRepository)

    @Provides
    fun provideFlowStateRepository(documentFlowRepository: ScannerComponent): CacheStore =
        DocumentFlowRepositoryAdapter(documentFlowRepository)

    @Provides
    fun provideCountryPresenter(
        repository: CacheStore,
        stateProviderDelegate: FieldStateReducer,
        onNavigationRequested: NavigationListener,
        countryValidator: CountryValidator,
        countriesFilter: ItemFilter,
        filterCountriesUseCase: SuggestionsView,
        analytics: Metrics,
        coroutineScope: CoroutineScope,
        errorPopupPresenter: ErrorPopupPresenter,
        errorPopupAnalytics: Analytics,
    ): DocumentCountryEventHandler {
        // Objects are built in dependency order: the state provider wraps the injected
        // FieldStateReducer, and the holder wraps that provider, so the error handler, search
        // handler and returned handler all work on one screen state.
        val stateProvider = CountrySelectionPresenter(stateProviderDelegate)
        val uiStateHolder = UiStateHolder(stateProvider)
        // One validator instance is shared by the selection handler and the search handler, so
        // both judge a country by the same rules.
        val countrySelectionValidator = CountrySelectionValidator(countryValidator)
        val effectHandler = EffectHandler<ScreenEffect2>(coroutineScope)
        val selectionHandler = SelectionHandler(repository, countrySelectionValidator, analytics)
        // PresenterFactory joins the popup presenter, a mapper for unsupported countries and a
        // PermissionErrorHandler that gets the same holder, provider, effect handler and
        // navigation listener as the rest of the screen.
        val errorHandler = PresenterFactory.createPresenter(
            errorPopupPresenter,
            UnsupportedCountryErrorMapper(),
            PermissionErrorHandler(uiStateHolder, stateProvider, effectHandler, onNavigationRequested),
            errorPopupAnalytics,
            coroutineScope
        )
        // DOCUMENT_COUNTRY_KEY fills the last argument; the nationality screen passes its
        // screenName in the same position.
        val searchEventHandler = SearchEventHandler(
            uiStateHolder,
            stateProvider,
            repository,
            selectionHandler,
            effectHandler,
            countrySelectionValidator,
            countriesFilter,
            filterCountriesUseCase,
            countryValidator,
            errorHandler,
            DocumentCountryEventHandler.DOCUMENT_COUNTRY_KEY,
        )
        // The returned handler delegates to searchEventHandler and shares its holder and effect
        // handler, so effects from either side go through one EffectHandler.
        return DocumentCountryEventHandler(
            presenter = uiStateHolder,
            effectHandler = effectHandler,
            onNavigationRequested = onNavigationRequested,
            analytics = analytics,
            repository = repository,
            delegate = searchEventHandler,
        )
    }

    @Provides
    fun provideDocumentDetailsPresenter(
        repository: ScannerComponent,
        stateProvider: FormStateActions,
        analytics: DocumentAnalytics,
        timestampProvider: TimestampProvider,
        coroutineScope: CoroutineScope,
    ): DocumentDatePresenterLogic =
        DocumentDatePresenterLogic(
            UiStateHolder(stateProvider),
            EffectHandler(coroutineScope),
            repository,
            stateProvider,
            analytics,
            timestampProvider,
        )

    @Provides
    fun provideDocumentDetailsStateProvider(
        repository: ScannerComponent,
        contentProvider: DocumentDetailsContentProvider,
        dateFormatter: LocalizedDateFormatter2,
    ): FormStateActions =
        DocumentDetailsRepositoryImpl(repository, contentProvider, dateFormatter)

    @Provides
    fun provideDocumentIntroPresenter(
        analytics: DocumentIntroTracker,
        onNavigationRequested: NavigationListener,
    ): DocumentDetailsEventHandler {
        // IntroStateProvider is created here rather than injected, so each presenter gets its own.
        val stateProvider = IntroStateProvider()
        return DocumentDetailsEventHandler(analytics, onNavigationRequested, UiStateHolder(stateProvider))
    }

    @Provides
    fun provideNationalityPresenter(
        repository: DocumentSession,
        stateProviderDelegate: FieldStateReducer,
        onNavigationRequested: NavigationListener,
        nationalityValidator: CountryDocumentFilter,
        countriesFilter: ItemFilter,
        filterCountriesUseCase: SuggestionsView,
        analytics: Tracker,
        coroutineScope: CoroutineScope,
        errorPopupPresenter: ErrorPopupPresenter,
        errorPopupAnalytics: Analytics,
    ): PersonalDetailsNationalityScreen {
        // Mirrors the country screen, but the repository is the NationalitySelector session and
        // the validator is a CountryDocumentFilter.
        val stateProvider = PersonalDetailsStateProvider(stateProviderDelegate)
        val uiStateHolder = UiStateHolder(stateProvider)
        // The selection validator gets both the session and the filter, and this one instance
        // feeds the selection handler, the search handler and the returned screen.
        val nationalitySelectionValidator =
            NationalitySelectionValidator(repository, nationalityValidator)
        val effectHandler = EffectHandler<ScreenEffect2>(coroutineScope)
        val selectionHandler =
            ItemSelectionHandler(repository, nationalitySelectionValidator, analytics)
        // Same error handling shape as the country screen, with a mapper for differing nationality
        // and a ScannerErrorHandler built on the same holder, provider and effect handler.
        val errorHandler = PresenterFactory.createPresenter(
            errorPopupPresenter,
            DifferentNationalityErrorMapper(),
            ScannerErrorHandler(uiStateHolder, stateProvider, effectHandler, onNavigationRequested),
            errorPopupAnalytics,
            coroutineScope
        )
        val searchEventHandler = SearchEventHandler(
            uiStateHolder,
            stateProvider,
            repository,
            selectionHandler,
            effectHandler,
            nationalitySelectionValidator,
            countriesFilter,
            filterCountriesUseCase,
            nationalityValidator,
            errorHandler,
            PersonalDetailsNationalityScreen.screenName,
        )
        return PersonalDetailsNationalityScreen(
            presenter = uiStateHolder,
            effectHandler = effectHandler,
            stateProvider = stateProvider,
            onNavigationRequested = onNavigationRequested,
            repository = repository,
            analytics = analytics,
            selectionValidator = nationalitySelectionValidator,
            delegate = searchEventHandler
        )
    }

    @Provides
    fun provideDetailsPresenter(
        repository: ScannerComponent,
        onNavigationRequested: NavigationListener,
        stateProvider: DocumentTypeStep,
        permissionChecker: Validatable2,
        analytics: DocumentTypeMetrics,
    ): DocumentTypeSelectionHandler {
        // Unlike the country and nationality screens, the state provider here comes from the
        // graph, and only the holder is created per call.
        val uiStateHolder = UiStateHolder(stateProvider)
        return DocumentTypeSelectionHandler(
            presenter = uiStateHolder,
            onNavigationRequested = onNavigationRequested,
            repository = repository,
            stateProvider = stateProvider,
            permissionChecker = permissionChecker,
            analytics = analytics,
        )
    }

    @Provides
    fun provideDateOfBirthPresenter(
        repository: ScannerComponent,
        analytics: DateOfBirthAnalytics,
        dateFormatter: LocalizedDateFormatter2,
        permissionChecker: Validatable2,
        coroutineScope: CoroutineScope,
    ): DateOfBirthPresenter {
        // DocumentVersionStore is created per call from the scanner repository and date formatter
        // and serves as both the holder's provider and the presenter's stateProvider.
        val stateProvider = DocumentVersionStore(repository, dateFormatter)
        return DateOfBirthPresenter(
            presenter = UiStateHolder(stateProvider),
            effectHandler = EffectHandler(coroutineScope),
            stateProvider = stateProvider,
            repository = repository,
            permissionChecker = permissionChecker,
            analytics = analytics,
        )
    }

    @Provides
    fun provideNfcStateProvider() = ActionView()

    @Provides
    fun provideNfcPresenter(
        stateProvider: ActionView,
        repository: ScannerComponent,
        analytics: ActionListener,
        coroutineScope: CoroutineScope,
    ): Action =
        Action(
            stateProvider = stateProvider,
            repository = repository,
            analytics = analytics,
            coroutineScope = coroutineScope,
        )

    @Provides
    fun provideNfcReaderPresenter(
        context: Context,
        repository: ScannerComponent,
        nfcErrorHandler: ErrorHandler<NfcError2>,
        analytics: Policy,
        coroutineScope: CoroutineScope,
    ): NfcScannerViewModel =
        NfcScannerViewModel(
            repository = repository,
            messageExtractor = DocumentIconMapper(context),
            nfcErrorHandler = nfcErrorHandler,
            analytics = analytics,
            coroutineScope = coroutineScope
        )

    @Provides
    fun provideNfcSummaryPresenter(
        nfcSummaryRepository: ScannerComponent,
        stringExtractor: StringResolver,
        dateFormatter: LocalizedDateFormatter,
        analytics: Timer,
        coroutineScope: CoroutineScope,
    ): NfcSummaryViewModel {
        // Takes LocalizedDateFormatter, a different type from the LocalizedDateFormatter2 used by
        // the date and details providers.
        return NfcSummaryViewModel(
            repository = nfcSummaryRepository,
            stringExtractor = stringExtractor,
            dateFormatter = dateFormatter,
            analytics = analytics,
            coroutineScope = coroutineScope,
        )
    }

    @Provides
    fun provideFaceCapturePresenter(
        repository: ScannerComponent,
        analytics: PersonalDetailsAnalytics,
        coroutineScope: CoroutineScope,
    ): PersonalDetailsPresenter =
        PersonalDetailsPresenter(
            repository = repository,
            analytics = analytics,
            coroutineScope = coroutineScope,
        )

    @Provides
    fun provideNationalityValidator(countryValidator: CountryValidator): CountryDocumentFilter =
        CountryDocumentFilterImpl(countryValidator)

    @Provides
    fun provideStateProviderDelegate(stringExtractor: StringResolver) =
        FieldStateReducer(stringExtractor)

    @Provides
    fun provideFlowCoordinator(
        documentIntroCoordinator: NavigationEffectMapper,
        documentCountryCoordinator: DefaultNavigationCoordinator,
        documentTypeCoordinator: NavigationEffectCoordinator2,
        documentVersionCoordinator: KycNavigationCoordinator,
        documentScannerCoordinator: ReportSink,
        documentDetailsCoordinator: NavigationEffectCoordinator5,
        documentNationalityCoordinator: RepositoryNavigationCoordinator,
        personalDetailsCoordinator: Uploader,
        nfcIntroCoordinator: NavigationCoordinator2,
        nfcScannerCoordinator: NfcScannerCoordinator,
        nfcSummaryCoordinator: NfcSummaryCoordinator,
    ): DocumentFlowRouter {
        // Argument order fixes the order in which DocumentFlowRouter gets the eleven coordinators:
        // intro, country, type, version, scanner, details, nationality, personal details, then the
        // three NFC coordinators.
        return DocumentFlowRouter(
            documentIntroCoordinator,
            documentCountryCoordinator,
            documentTypeCoordinator,
            documentVersionCoordinator,
            documentScannerCoordinator,
            documentDetailsCoordinator,
            documentNationalityCoordinator,
            personalDetailsCoordinator,
            nfcIntroCoordinator,
            nfcScannerCoordinator,
            nfcSummaryCoordinator
        )
    }

    @Provides
    fun provideNationalityRepository(repository: FeatureToggle): RepositoryNavigationCoordinator {
        // Wraps the FeatureToggle from provideDocumentRepository; the result is the nationality
        // coordinator passed to provideFlowCoordinator.
        return RepositoryNavigationCoordinator(repository)
    }

    @Provides
    fun provideDocumentOptionsComparator(documentOptionsComparatorImpl: SortOrderComparator): DocumentComparator =
        documentOptionsComparatorImpl


    @Provides
    fun provideDocumentFlowBinding(documentFlowRepository: ScannerComponent): DocumentRepository =
        documentFlowRepository

    @Provides
    fun provideSummaryFlowBinding(documentFlowRepository: ScannerComponent): DocumentTypeRepository =
        documentFlowRepository

    @Provides
    fun provideNfcFlowBinding(documentFlowRepository: ScannerComponent): NfcScanner =
        documentFlowRepository

    @Provides
    fun provideScanFlowBinding(documentFlowRepository: ScannerComponent): NfcScanSession =
        documentFlowRepository

    @Provides
    fun provideSelfieFlowBinding(documentFlowRepository: ScannerComponent): ConfigSource =
        documentFlowRepository
}

package com.welrora.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.nfc.NfcAdapter;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.welrora.core.CountryNetworkModel;
import com.welrora.core.internal.TimestampProvider;
import com.welrora.kyc.Contacts;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point for the KYC flow's dependency graph: a root built from KycModule2, and activity
 * components built from the root. The activity component builds the step components of the
 * contacts and document steps; the steps whose components are not written yet have no builder
 * here.
 */
public final class DaggerKycComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * KycModule2 is the only module the caller must supply.
   */
  public static final class Builder {
    private KycModule2 kycModule2;

    private Builder() {
    }

    public Builder kycModule2(KycModule2 kycModule2) {
      this.kycModule2 = Preconditions.checkNotNull(kycModule2);
      return this;
    }

    public KycComponent build() {
      // Throws IllegalStateException naming KycModule2 if kycModule2() was never called.
      Preconditions.checkBuilderRequirement(kycModule2, KycModule2.class);
      return new RootComponentImpl(kycModule2);
    }
  }

  /**
   * Root scope. The KycModule2 bindings are wrapped in DoubleCheck, so each is created at most once
   * per root component and shared with every activity component built from it.
   */
  private static final class RootComponentImpl implements KycComponent {
    private final RootComponentImpl rootComponent = this;

    private Provider<FlavorProvider> kycRepositoryProvider;

    private Provider<ResultCallback> resultCallbackProvider;

    private Provider<List<CountryNetworkModel>> countriesProvider;

    private Provider<KycFlowConfig> kycFlowConfigProvider;

    private Provider<Class<? extends Step>> stepClassProvider;

    private RootComponentImpl(KycModule2 module) {
      initialize(module);
    }

    /**
     * The step class reads the flow config, so it comes after it.
     */
    private void initialize(final KycModule2 module) {
      this.kycRepositoryProvider = DoubleCheck.provider(KycRepositoryFactory.create(module));
      this.resultCallbackProvider = DoubleCheck.provider(ResultCallbackFactory.create(module));
      this.countriesProvider = DoubleCheck.provider(CountryNetworkListFactory.create(module));
      this.kycFlowConfigProvider = DoubleCheck.provider(KycMainRepositoryFactory.create(module));
      this.stepClassProvider = DoubleCheck.provider(NavClassFactory.create(module, kycFlowConfigProvider));
    }

    /**
     * Returns a new builder on each call. The activity components it builds share this root's
     * providers.
     */
    @Override
    public FlowSubcomponent4.FlowSubcomponentBuilder activityBuilder() {
      return new ActivityComponentBuilderImpl(rootComponent);
    }
  }

  /**
   * The caller must supply ActivityModule and OrcaNavigationModule; SdkModule is created here.
   */
  private static final class ActivityComponentBuilderImpl implements FlowSubcomponent4.FlowSubcomponentBuilder {
    private final RootComponentImpl rootComponent;

    private ActivityModule activityModule;

    private OrcaNavigationModule orcaNavigationModule;

    private ActivityComponentBuilderImpl(RootComponentImpl rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ActivityComponentBuilderImpl withActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ActivityComponentBuilderImpl withNavigationModule(OrcaNavigationModule orcaNavigationModule) {
      this.orcaNavigationModule = Preconditions.checkNotNull(orcaNavigationModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either required module is missing.
     */
    @Override
    public FlowSubcomponent4 build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(orcaNavigationModule, OrcaNavigationModule.class);
      return new ActivityComponentImpl(rootComponent, activityModule, new SdkModule(), orcaNavigationModule);
    }
  }

  /**
   * Activity-level graph. Every provider is wrapped in DoubleCheck, so each object is created at
   * most once per activity component; the step components read these providers.
   */
  private static final class ActivityComponentImpl implements FlowSubcomponent4 {
    private final RootComponentImpl rootComponent;

    private final ActivityComponentImpl activityComponent = this;

    private final SdkModule sdkModule;

    private Provider<ResultCallback2> orcaDestroyerProvider;

    private Provider<NavHostController> navHostControllerProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<SystemBarsControl> systemBarsControlProvider;

    private Provider<KycFlowNavigator> flowNavigatorProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<EventChannel> eventChannelProvider;

    private Provider<NavigationListener> navigationListenerProvider;

    private Provider<Context> contextProvider;

    private Provider<Function0<Resources>> resourcesProvider;

    private Provider<List<CountryItem>> countriesProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<NfcAdapter> nfcAdapterProvider;

    private Provider<LocalizedDateFormatter2> dateFormatterProvider;

    private ActivityComponentImpl(RootComponentImpl rootComponent, ActivityModule activityModule,
        SdkModule sdkModule, OrcaNavigationModule orcaNavigationModule) {
      this.rootComponent = rootComponent;
      this.sdkModule = sdkModule;
      initialize(activityModule, orcaNavigationModule);
    }

    /**
     * Order matters here: each line reads provider fields assigned above it.
     */
    private void initialize(final ActivityModule activityModule,
        final OrcaNavigationModule orcaNavigationModule) {
      this.orcaDestroyerProvider = DoubleCheck.provider(ResultCallback2Factory.create(activityModule, rootComponent.resultCallbackProvider));
      this.navHostControllerProvider = DoubleCheck.provider(ProvideNavHostControllerFactory.create(orcaNavigationModule));
      this.navigationControllerProvider = DoubleCheck.provider(ProvideScreenNavigatorFactory.create(orcaNavigationModule, navHostControllerProvider));
      this.systemBarsControlProvider = DoubleCheck.provider(NavControllerFactory.create(orcaNavigationModule, navHostControllerProvider));
      this.flowNavigatorProvider = DoubleCheck.provider(ProvideKycFlowNavigatorFactory.create(orcaNavigationModule, rootComponent.kycRepositoryProvider, orcaDestroyerProvider, navigationControllerProvider, systemBarsControlProvider));
      this.viewModelStoreOwnerProvider = DoubleCheck.provider(ViewModelStoreOwnerFactory.create(activityModule));
      this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(activityModule, viewModelStoreOwnerProvider));
      this.eventChannelProvider = DoubleCheck.provider(ProvideCoordinatorActorFactory.create(orcaNavigationModule, flowNavigatorProvider, coroutineScopeProvider));
      this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(orcaNavigationModule, eventChannelProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
      Provider<Function0<Resources>> resources = activityModule::provideResources;
      this.resourcesProvider = DoubleCheck.provider(resources);
      Provider<List<CountryItem>> countries = sdkModule::provideCountries;
      this.countriesProvider = DoubleCheck.provider(countries);
      // SdkModule includes ChannelsModule: one set of popup channels per activity, which the host
      // shows the steps' error popups from.
      ChannelsModule channelsModule = new ChannelsModule();
      this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));
      this.nfcAdapterProvider = ProvideNfcAdapterFactory.create(activityModule, contextProvider);
      this.dateFormatterProvider = LocalizedDateFormatterFactory.create(activityModule);
    }

    @Override
    public NavHostController getNavHostController() {
      return navHostControllerProvider.get();
    }

    @Override
    public NavigationListener getNavigationListener() {
      return navigationListenerProvider.get();
    }

    @Override
    public KycFlowConfig kycFlowConfig() {
      return rootComponent.kycFlowConfigProvider.get();
    }

    @Override
    public KycFlowNavigator kycFlowNavigator() {
      return flowNavigatorProvider.get();
    }

    @Override
    public Class<? extends Step> stepClass() {
      return rootComponent.stepClassProvider.get();
    }

    @Override
    public SessionSubcomponent.Builder sessionBuilder() {
      return () -> new SessionSubcomponent() {};
    }

    @Override
    public FieldSubcomponent.Builder fieldBuilder() {
      return () -> new FieldSubcomponent() {};
    }

    /**
     * Each build() creates a separate contacts component with a new ServiceModule.
     */
    @Override
    public ContactDetailsSubcomponent.Builder viewModelBuilder2() {
      return () -> new ContactDetailsComponentImpl(rootComponent, activityComponent, new ServiceModule());
    }

    /**
     * Each build() creates a separate document step with its own flow repository.
     */
    @Override
    public ScreenSubcomponent.Builder screenBuilder() {
      return () -> new ScreenSubcomponentImpl(rootComponent, activityComponent, new FlowProvidersModule2(), new KycModule());
    }

    @Override
    public ErrorPopupCommunications errorPopupCommunications() {
      return errorPopupCommunicationsProvider.get();
    }
  }

  /**
   * The contacts step: its presenter edits the Contacts stored on the flow's KycInfo.
   */
  private static final class ContactDetailsComponentImpl implements ContactDetailsSubcomponent {
    private final ActivityComponentImpl activityComponent;

    private Provider<ContactDetailsViewModel> viewModelProvider;

    private Provider<ContactsDetailsPresenter> presenterProvider;

    private ContactDetailsComponentImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent, ServiceModule serviceModule) {
      this.activityComponent = activityComponent;
      SdkModule sdkModule = activityComponent.sdkModule;
      Provider<Function0<Resources>> resources = activityComponent.resourcesProvider;
      Provider<Contacts> contacts = ContactsFactory.create(serviceModule, rootComponent.kycFlowConfigProvider);
      Provider<CellularManager> cellularManager = SimCountryProviderFactory.create(activityComponent.contextProvider)::get;
      Provider<ContactDetailsContract> repository = DoubleCheck.provider(
          (Provider<ContactDetailsContract>) () -> new ContactDetailsPresenter(contacts.get(), cellularManager.get(), activityComponent.countriesProvider.get()));
      Provider<SuggestionsView> suggestions = PageRendererFactory.create(sdkModule,
          ProvideCountriesFilterFactory.create(sdkModule, resources),
          ProvideCountriesComparatorFactory.create(sdkModule, resources), resources);
      this.viewModelProvider = ContactDetailsViewModelFactory.create(serviceModule, repository, suggestions,
          activityComponent.navigationListenerProvider, ContactDetailsTrackerFactory.getInstance(),
          activityComponent.coroutineScopeProvider);
      Provider<NavigationEffectCoordinator> coordinator = NavigationEffectCoordinator::new;
      this.presenterProvider = DoubleCheck.provider(ProvideContactsDetailsPresenterFactory.create(serviceModule, coordinator));
    }

    @Override
    public ContactDetailsViewModel getStepHandler() {
      return viewModelProvider.get();
    }

    @Override
    public ContactsDetailsPresenter getResultHandler() {
      return presenterProvider.get();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      return activityComponent.viewModelStoreOwnerProvider.get();
    }
  }

  /**
   * The document step: one flow repository (PersonDocumentFlow, the ScannerComponent) on the
   * flow's KycInfo, shared by the step's screens, its router and the document scan built from it.
   */
  private static final class ScreenSubcomponentImpl implements ScreenSubcomponent {
    private final ActivityComponentImpl activityComponent;

    private Provider<ScannerComponent> scannerComponentProvider;

    private Provider<Validatable2> validatableProvider;

    private Provider<PersonalDetailsNationalityScreen> nationalityPresenterProvider;

    private Provider<DocumentTypeSelectionHandler> typePresenterProvider;

    private Provider<DocumentDetailsEventHandler> introPresenterProvider;

    private Provider<DocumentDatePresenterLogic> detailsPresenterProvider;

    private Provider<PersonalDetailsPresenter> personalDetailsPresenterProvider;

    private Provider<DocumentCountryEventHandler> countryPresenterProvider;

    private Provider<DateOfBirthPresenter> versionPresenterProvider;

    private Provider<DocumentFlowRouter> routerProvider;

    private ScreenSubcomponentImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent, FlowProvidersModule2 flowProvidersModule2,
        KycModule kycModule) {
      this.activityComponent = activityComponent;
      SdkModule sdkModule = activityComponent.sdkModule;
      Provider<Function0<Resources>> resources = activityComponent.resourcesProvider;
      Provider<Context> context = activityComponent.contextProvider;
      Provider<NavigationListener> navigation = activityComponent.navigationListenerProvider;
      Provider<CoroutineScope> scope = activityComponent.coroutineScopeProvider;
      Provider<ErrorPopupPresenter> popups = activityComponent.errorPopupPresenterProvider;
      Provider<Analytics> popupAnalytics = activityComponent.analyticsProvider;
      Provider<ScannerComponent> scanner = DoubleCheck.provider(ReaderHolderFactory.create(flowProvidersModule2,
          rootComponent.kycFlowConfigProvider, NfcReaderFactory.create(sdkModule, context),
          activityComponent.countriesProvider, activityComponent.nfcAdapterProvider));
      this.scannerComponentProvider = scanner;
      this.validatableProvider = FlowProvidersModule2_ProvideValidatableFactory.create(flowProvidersModule2, context);
      Provider<StringResolver> strings = ProvideStringResolverFactory.create(sdkModule, resources);
      Provider<FieldStateReducer> reducer = ProvideStateProviderDelegateFactory.create(kycModule, strings);
      Provider<ItemFilter> filter = ProvideCountriesFilterFactory.create(sdkModule, resources);
      Provider<SuggestionsView> suggestions = PageRendererFactory.create(sdkModule, filter,
          ProvideCountriesComparatorFactory.create(sdkModule, resources), resources);
      Provider<CountryValidator> countryValidator = SettingsFactory.create(sdkModule, rootComponent.countriesProvider, resources);
      Provider<CacheStore> issuingCountry = ProvideSelectionLoaderFactory.create(kycModule, scanner);
      Provider<Metrics> countryAnalytics = MetricsFactory.create();
      this.countryPresenterProvider = () -> kycModule.provideCountryPresenter(issuingCountry.get(), reducer.get(),
          navigation.get(), countryValidator.get(), filter.get(), suggestions.get(), countryAnalytics.get(), scope.get(),
          popups.get(), popupAnalytics.get());
      Provider<Tracker> nationalityAnalytics = Tracker::new;
      this.nationalityPresenterProvider = ProvideNationalityPresenterFactory.create(kycModule,
          ProvidePersonRepositoryFactory.create(kycModule, rootComponent.kycFlowConfigProvider, strings, scanner),
          reducer, navigation, NationalityValidatorFactory.create(kycModule, countryValidator), filter, suggestions,
          nationalityAnalytics, scope, popups, popupAnalytics);
      Provider<DocumentComparator> comparator = () -> kycModule.provideDocumentOptionsComparator(SortOrderComparatorFactory.newInstance());
      this.typePresenterProvider = ProvideDocumentTypeSelectionHandlerFactory.create(kycModule, scanner, navigation,
          ProcessorFactory.create(comparator), validatableProvider, DocumentTypeMetrics::new);
      this.introPresenterProvider = ServiceFactory.create(kycModule, DocumentIntroTracker::new, navigation);
      Provider<TimestampProvider> clock = new DocumentFlowBaseModule()::provideTimestampProvider;
      Provider<FormStateActions> detailsState = FormStateActionsFactory.create(kycModule, scanner,
          DocumentDetailsContentProviderFactory.create(kycModule, scanner), activityComponent.dateFormatterProvider);
      this.detailsPresenterProvider = DocumentDatePresenterLogicFactory.create(kycModule, scanner, detailsState,
          DocumentAnalytics::new, clock, scope);
      this.personalDetailsPresenterProvider = ProvideFaceCapturePresenterFactory.create(kycModule, scanner,
          PersonalDetailsAnalytics::new, scope);
      this.versionPresenterProvider = ProvideDateOfBirthPresenterFactory.create(kycModule, scanner,
          DateOfBirthAnalytics::new, activityComponent.dateFormatterProvider, validatableProvider, scope);
      Provider<DocumentRepository> document = DocumentRepositoryFactory.create(kycModule, scanner);
      this.routerProvider = DoubleCheck.provider(ProvideDocumentFlowRouterFactory.create(kycModule,
          NavigationEffectMapper::new, DefaultNavigationCoordinatorFactory.getInstance(),
          NavigationEffectCoordinator2Factory.create(ProvideDocumentTypeRepositoryFactory.create(kycModule, scanner)),
          DocumentVersionCoordinator::new, ReportSink::new, NavigationEffectCoordinator5Factory.create(document),
          RepositoryNavigationCoordinatorFactory.create(kycModule, FeatureToggleFactory.create(kycModule, scanner)),
          UploaderFactory.create(), NavigationCoordinator2Factory.create(() -> kycModule.provideNfcFlowBinding(scanner.get())),
          NfcScannerCoordinator::new, () -> new NfcSummaryCoordinator(document.get())));
    }

    @Override
    public PersonalDetailsNationalityScreen getSessionStore() {
      return nationalityPresenterProvider.get();
    }

    /**
     * Each build() creates a separate document scan on this step's flow repository.
     */
    @Override
    public DocumentSubcomponent.Builder getChildBuilder() {
      return () -> new DocumentScanComponentImpl(activityComponent, this);
    }

    @Override
    public DocumentTypeSelectionHandler getCameraController() {
      return typePresenterProvider.get();
    }

    @Override
    public DocumentDetailsEventHandler getNavigator() {
      return introPresenterProvider.get();
    }

    @Override
    public DocumentDatePresenterLogic getNetworkClient() {
      return detailsPresenterProvider.get();
    }

    @Override
    public PersonalDetailsPresenter getResourceProvider() {
      return personalDetailsPresenterProvider.get();
    }

    @Override
    public DocumentCountryEventHandler getPreferences() {
      return countryPresenterProvider.get();
    }

    @Override
    public DateOfBirthPresenter getPermissionChecker() {
      return versionPresenterProvider.get();
    }

    @Override
    public DocumentFlowRouter getAnalyticsTracker() {
      return routerProvider.get();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      return activityComponent.viewModelStoreOwnerProvider.get();
    }
  }

  /**
   * The document scan inside the document step: the scanner of the standalone document scan,
   * configured by and reporting to the step's flow repository.
   */
  private static final class DocumentScanComponentImpl implements DocumentSubcomponent {
    private final ActivityComponentImpl activityComponent;

    private Provider<DocumentScanController> scanControllerProvider;

    private Provider<StandaloneCoordinator> standaloneCoordinatorProvider;

    private DocumentScanComponentImpl(ActivityComponentImpl activityComponent, ScreenSubcomponentImpl screenComponent) {
      this.activityComponent = activityComponent;
      DocumentScannerModule documentScannerModule = new DocumentScannerModule();
      DocumentFlowModule documentFlowModule = new DocumentFlowModule();
      FlowProvidersModule flowProvidersModule = new FlowProvidersModule();
      Provider<NavigationListener> navigation = activityComponent.navigationListenerProvider;
      Provider<ScannerComponent> scanner = screenComponent.scannerComponentProvider;
      Provider<DocumentScannerConfigProvider> config = () -> documentFlowModule.provideDocumentFlowSource(scanner.get());
      Provider<DocumentScannerResultConsumer> listener = () -> documentFlowModule.provideDocumentFlowStore(scanner.get());
      Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandler = DoubleCheck.provider(ObservableCombinedFactory.create(documentScannerModule,
          PermissionsFailureClickHandlerFactory.create(flowProvidersModule, navigation),
          PostProcessingFailureClickHandlerFactory.create(flowProvidersModule, navigation),
          ProvideErrorPopupClickHandlerFactory.create(flowProvidersModule, navigation)));
      Provider<ErrorMapper<CaptureFailure>> mapper = DoubleCheck.provider(SdCombinedFactory.create(documentScannerModule,
          PermissionsFailureErrorMapperFactory.create(flowProvidersModule),
          PostProcessingErrorMapperFactory.create(flowProvidersModule), ConfigProvidesFactory.create(flowProvidersModule)));
      Provider<ErrorHandler<CaptureFailure>> errorHandler = DoubleCheck.provider(ProvideCaptureErrorHandlerFactory.create(
          documentScannerModule, clickHandler, activityComponent.errorPopupPresenterProvider, mapper,
          activityComponent.analyticsProvider, activityComponent.coroutineScopeProvider));
      this.scanControllerProvider = DoubleCheck.provider(DocumentScannerModule_ProvideDocumentScanControllerFactory.create(
          documentScannerModule, config, listener, screenComponent.validatableProvider, PaperIdScannerStateFactory.create(config),
          errorHandler, navigation, DoubleCheck.provider(SessionHandlerFactory.create(documentScannerModule, config)),
          activityComponent.coroutineScopeProvider,
          DoubleCheck.provider(LoggerFactory.create(documentScannerModule, DefaultDelayProviderFactory.create()))));
      this.standaloneCoordinatorProvider = DoubleCheck.provider(ListenerFactory.create());
    }

    @Override
    public DocumentScanController getFlowViewModel() {
      return scanControllerProvider.get();
    }

    @Override
    public StandaloneCoordinator getDocumentNavigator() {
      return standaloneCoordinatorProvider.get();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      return activityComponent.viewModelStoreOwnerProvider.get();
    }
  }
}

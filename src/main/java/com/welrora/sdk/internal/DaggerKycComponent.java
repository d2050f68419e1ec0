package com.welrora.sdk.internal;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.welrora.core.CountryNetworkModel;
import com.welrora.kyc.Contacts;
import com.welrora.orca.kyc.KycTinFlowConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point for the KYC flow's dependency graph: a root built from KycModule2, and activity
 * components built from the root. The activity component builds the step components of the
 * contacts and TIN steps; the steps whose components are not written yet have no builder here.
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

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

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
      // The steps' error popups, shown by the host through the same channels.
      ChannelsModule channelsModule = new ChannelsModule();
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));
      this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));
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
     * Each build() creates a separate TIN component with a new TinFlowModule.
     */
    @Override
    public ViewModelSubcomponent.Builder viewModelBuilder() {
      return () -> new ViewModelComponentImpl(rootComponent, activityComponent, new TinFlowModule());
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
   * The TIN step: the intro's handler, the details' presenter, the skip-aware coordinator and the
   * TIN document's scan (the standalone document scan's controller), from TinFlowModule.
   */
  private static final class ViewModelComponentImpl implements ViewModelSubcomponent {
    private final ActivityComponentImpl activityComponent;

    private final Provider<RepositoryEventHandler> repositoryEventHandlerProvider;

    private final Provider<TinFlowPresenter> tinFlowPresenterProvider;

    private final Provider<SkipAwareCoordinator> skipAwareCoordinatorProvider;

    private final Provider<DocumentScanController> documentScanControllerProvider;

    private ViewModelComponentImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent, TinFlowModule module) {
      this.activityComponent = activityComponent;
      Provider<KycFlowConfig> config = rootComponent.kycFlowConfigProvider;
      Provider<NavigationListener> navigation = activityComponent.navigationListenerProvider;
      Provider<CoroutineScope> scope = activityComponent.coroutineScopeProvider;
      Provider<KycTinFlowConfig> tinConfig = DoubleCheck.provider(KycTinFlowConfigFactory.create(module, config));
      this.repositoryEventHandlerProvider = DoubleCheck.provider(ProvideRepositoryEventHandlerFactory.create(module,
          TinIntroPresenterFactory.getInstance(), navigation));
      this.tinFlowPresenterProvider = DoubleCheck.provider(FlowControllerFactory.create(module, TinAnalyticsFactory.create(),
          TinFlowFactory.create(module, tinConfig), TinDetailsCallbackFactory.create(module, config), navigation,
          ProvideTinLookupFactory.create(module), scope));
      this.skipAwareCoordinatorProvider = DoubleCheck.provider(ControllerFactory.create(module,
          ProvideSkipTinFlowUseCaseFactory.create(module, tinConfig, config),
          ProvideTinRequirementCheckerFactory.create(module, tinConfig, config),
          ProvideSkipTinDetailsUseCaseFactory.create(module, tinConfig, config)));
      Provider<DocumentScannerConfigProvider> scannerConfig = DoubleCheck.provider(TinFlowScannerConfigFactory.create(module));
      Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerClicks =
          () -> module.provideScannerErrorPopupClicksHandler(navigation.get());
      Provider<ErrorPopupClickHandler<CaptureFailure>> clicks = ProvideErrorPopupClicksHandlerFactory.create(module,
          AdapterFactory.create(module, navigation), ProvidePostProcessingErrorPopupClicksHandlerFactory.create(module, navigation),
          scannerClicks);
      Provider<ErrorMapper<CaptureFailure>> mappers = () -> module.provideErrorPopupStateBuilder(ResultFactory.provideResult(module),
          module.providePostProcessingErrorPopupStateBuilder(), module.provideScannerErrorPopupStateBuilder());
      Provider<ErrorHandler<CaptureFailure>> errorHandler = ProvideErrorPopupControllerFactory.create(module, clicks,
          activityComponent.errorPopupPresenterProvider, mappers, activityComponent.analyticsProvider, scope);
      this.documentScanControllerProvider = DoubleCheck.provider(ProvideDocumentScanControllerFactory.create(module, scannerConfig,
          TinFlowScannerListenerFactory.create(module, config),
          TinFlowModule_ProvideValidatableFactory.create(module, activityComponent.contextProvider), errorHandler,
          PaperIdScannerStateFactory.create(scannerConfig), navigation, DocumentScannerAnalyticsFactory.create(module, scannerConfig),
          scope, TimeProviderFactory.create(module, DefaultDelayProviderFactory.create())));
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      return activityComponent.viewModelStoreOwnerProvider.get();
    }

    @Override
    public DocumentScanController getDocumentScanController() {
      return documentScanControllerProvider.get();
    }

    @Override
    public RepositoryEventHandler getRepositoryEventHandler() {
      return repositoryEventHandlerProvider.get();
    }

    @Override
    public TinFlowPresenter getTinFlowPresenter() {
      return tinFlowPresenterProvider.get();
    }

    @Override
    public SkipAwareCoordinator getSkipAwareCoordinator() {
      return skipAwareCoordinatorProvider.get();
    }
  }
}

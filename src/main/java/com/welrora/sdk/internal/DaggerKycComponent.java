/*
 * Builds the KYC object graph in three layers, each holding Provider fields. A root is built once
 * from KycModule2. Activity components come from the root's activityBuilder(). Step components
 * come from an activity component's builder methods, plus document scans from the document step.
 * Child components read their parent's fields directly. So an object behind a DoubleCheck provider
 * in the root or activity is shared by everything built below it, while an unwrapped provider is
 * asked again on each get(). Nothing is created while a component is built; creation happens on
 * the first get() of a provider.
 */
package com.welrora.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.nfc.NfcAdapter;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.welrora.core.CountryNetworkModel;
import com.welrora.core.internal.TimestampProvider;
import com.welrora.core.location.LocationProvider;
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
 * contacts, address, selfie, location, TIN and document steps.
 */
public final class DaggerKycComponent {
  /**
   * Returns a fresh builder on every call; a builder shares nothing with other builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * KycModule2 is the only module the caller must supply.
   */
  public static final class Builder {
    /**
     * Stays null until kycModule2() is called; build() checks it before creating the root.
     */
    private KycModule2 kycModule2;

    private Builder() {
    }

    public Builder kycModule2(KycModule2 kycModule2) {
      // A null argument throws NullPointerException at once, rather than later at build(). Calling
      // this again replaces the module held before.
      this.kycModule2 = Preconditions.checkNotNull(kycModule2);
      return this;
    }

    public KycComponent build() {
      // Throws IllegalStateException naming KycModule2 if kycModule2() was never called.
      Preconditions.checkBuilderRequirement(kycModule2, KycModule2.class);
      // Each build() creates a separate root with its own DoubleCheck caches. So two roots built
      // from the same module instance still create their bindings separately.
      return new RootComponentImpl(kycModule2);
    }
  }

  /**
   * Root scope. The KycModule2 bindings are wrapped in DoubleCheck, so each is created at most once
   * per root component and shared with every activity component built from it.
   */
  private static final class RootComponentImpl implements KycComponent {
    /**
     * This self reference is handed to each activity builder so it can read this root's provider
     * fields.
     */
    private final RootComponentImpl rootComponent = this;

    /**
     * Cached FlavorProvider from KycModule2; the activity's flow navigator binding takes this
     * provider.
     */
    private Provider<FlavorProvider> kycRepositoryProvider;

    /**
     * Cached result callback; the activity's ResultCallback2 binding is built on it.
     */
    private Provider<ResultCallback> resultCallbackProvider;

    /**
     * Cached network country list. The address and document steps' country validators read it
     * through SettingsFactory.
     */
    private Provider<List<CountryNetworkModel>> countriesProvider;

    /**
     * Cached flow config, read by the step class binding, by kycFlowConfig() and by each of the
     * six step components the activity builds.
     */
    private Provider<KycFlowConfig> kycFlowConfigProvider;

    /**
     * Cached, so stepClass() returns the same class object for the root's whole lifetime.
     */
    private Provider<Class<? extends Step>> stepClassProvider;

    private RootComponentImpl(KycModule2 module) {
      initialize(module);
    }

    /**
     * The step class reads the flow config, so it comes after it.
     */
    private void initialize(final KycModule2 module) {
      // Each factory only keeps the module. DoubleCheck defers the module call to the first get()
      // and then returns that first result from then on.
      this.kycRepositoryProvider = DoubleCheck.provider(KycRepositoryFactory.create(module));
      this.resultCallbackProvider = DoubleCheck.provider(ResultCallbackFactory.create(module));
      this.countriesProvider = DoubleCheck.provider(CountryNetworkListFactory.create(module));
      this.kycFlowConfigProvider = DoubleCheck.provider(KycMainRepositoryFactory.create(module));
      // The step class factory is given the flow config provider itself, not a value, so the
      // config is also only read when the step class is first requested.
      this.stepClassProvider = DoubleCheck.provider(NavClassFactory.create(module, kycFlowConfigProvider));
    }

    /**
     * Returns a new builder on each call. The activity components it builds share this root's
     * providers.
     */
    @Override
    public FlowSubcomponent4.FlowSubcomponentBuilder activityBuilder() {
      // Every activity component built from here points at this one root, so all of them share its
      // five cached bindings.
      return new ActivityComponentBuilderImpl(rootComponent);
    }
  }

  /**
   * The caller must supply ActivityModule and OrcaNavigationModule; SdkModule is created here.
   */
  private static final class ActivityComponentBuilderImpl implements FlowSubcomponent4.FlowSubcomponentBuilder {
    private final RootComponentImpl rootComponent;

    /**
     * Both modules stay null until their with-methods are called; build() rejects a missing one.
     */
    private ActivityModule activityModule;

    private OrcaNavigationModule orcaNavigationModule;

    private ActivityComponentBuilderImpl(RootComponentImpl rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ActivityComponentBuilderImpl withActivityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here instead of at build(). Calling this again
      // replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ActivityComponentBuilderImpl withNavigationModule(OrcaNavigationModule orcaNavigationModule) {
      // A null argument throws NullPointerException here instead of at build(). Calling this again
      // replaces the earlier module.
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
      // SdkModule needs nothing from the caller, so each activity component creates its own. The
      // step components reach it through the sdkModule field.
      return new ActivityComponentImpl(rootComponent, activityModule, new SdkModule(), orcaNavigationModule);
    }
  }

  /**
   * Activity-level graph. Every provider is wrapped in DoubleCheck, so each object is created at
   * most once per activity component; the step components read these providers.
   */
  private static final class ActivityComponentImpl implements FlowSubcomponent4 {
    /**
     * Used to reach the root's result callback, flavor provider, flow config, step class and
     * network country list.
     */
    private final RootComponentImpl rootComponent;

    /**
     * Self reference captured by the step builder lambdas and handed to every step component.
     */
    private final ActivityComponentImpl activityComponent = this;

    /**
     * Shared with the step components, so their country filters, comparators, suggestion renderers
     * and string resolvers all come from this one module instance.
     */
    private final SdkModule sdkModule;

    /**
     * Built from ActivityModule and the root's result callback; the flow navigator receives it.
     */
    private Provider<ResultCallback2> orcaDestroyerProvider;

    /**
     * The NavHostController from OrcaNavigationModule; both navigation wrappers below are built on
     * this same cached controller.
     */
    private Provider<NavHostController> navHostControllerProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<SystemBarsControl> systemBarsControlProvider;

    /**
     * The flow navigator combines the root's flavor provider, the result callback and both
     * navigation wrappers. The event channel passes navigation to it.
     */
    private Provider<KycFlowNavigator> flowNavigatorProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    /**
     * Scope built from the activity's ViewModelStoreOwner; the event channel and the steps'
     * presenters and handlers run in it.
     */
    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<EventChannel> eventChannelProvider;

    /**
     * Wraps the event channel. The contacts, address, selfie, TIN and document steps all receive
     * this one cached listener.
     */
    private Provider<NavigationListener> navigationListenerProvider;

    private Provider<Context> contextProvider;

    /**
     * The cached item is a function that yields Resources, not a Resources object.
     */
    private Provider<Function0<Resources>> resourcesProvider;

    /**
     * Country items from SdkModule, cached per activity. This list is separate from the root's
     * network country list.
     */
    private Provider<List<CountryItem>> countriesProvider;

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() asks the factory again using the cached context.
     */
    private Provider<NfcAdapter> nfcAdapterProvider;

    /**
     * Also unwrapped: each get() goes back to the factory over ActivityModule.
     */
    private Provider<LocalizedDateFormatter2> dateFormatterProvider;

    private Provider<LocationProvider> locationProviderProvider;

    /**
     * Built from ActivityModule and the store owner; only the location step reads it.
     */
    private Provider<ListenerRegistry> listenerRegistryProvider;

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
      // Root providers are passed as Provider objects, not values, so nothing at the root is
      // created by this method either.
      this.orcaDestroyerProvider = DoubleCheck.provider(ResultCallback2Factory.create(activityModule, rootComponent.resultCallbackProvider));
      this.navHostControllerProvider = DoubleCheck.provider(ProvideNavHostControllerFactory.create(orcaNavigationModule));
      // The screen navigator and the system bars control get the same NavHostController provider,
      // so both drive one controller.
      this.navigationControllerProvider = DoubleCheck.provider(ProvideScreenNavigatorFactory.create(orcaNavigationModule, navHostControllerProvider));
      this.systemBarsControlProvider = DoubleCheck.provider(NavControllerFactory.create(orcaNavigationModule, navHostControllerProvider));
      // Reads the root's flavor provider plus the three activity providers assigned just above, so
      // it has to come after them.
      this.flowNavigatorProvider = DoubleCheck.provider(ProvideKycFlowNavigatorFactory.create(orcaNavigationModule, rootComponent.kycRepositoryProvider, orcaDestroyerProvider, navigationControllerProvider, systemBarsControlProvider));
      this.viewModelStoreOwnerProvider = DoubleCheck.provider(ViewModelStoreOwnerFactory.create(activityModule));
      this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(activityModule, viewModelStoreOwnerProvider));
      // The event channel takes the flow navigator and the scope, so it must follow both
      // assignments.
      this.eventChannelProvider = DoubleCheck.provider(ProvideCoordinatorActorFactory.create(orcaNavigationModule, flowNavigatorProvider, coroutineScopeProvider));
      this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(orcaNavigationModule, eventChannelProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
      // An unwrapped method reference would call provideResources on every get(); DoubleCheck
      // limits that to a single call.
      Provider<Function0<Resources>> resources = activityModule::provideResources;
      this.resourcesProvider = DoubleCheck.provider(resources);
      // Same pattern: SdkModule.provideCountries runs once per activity component, on the first
      // request.
      Provider<List<CountryItem>> countries = sdkModule::provideCountries;
      this.countriesProvider = DoubleCheck.provider(countries);
      // The steps' error popups, shown by the host through the same channels.
      ChannelsModule channelsModule = new ChannelsModule();
      // One ChannelsModule instance feeds the popup presenter, the popup analytics and the
      // communications object, so all three are built on the same module.
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));
      this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));
      // The document step reaches the NFC adapter through this unwrapped provider, so every get()
      // goes back to the factory.
      this.nfcAdapterProvider = ProvideNfcAdapterFactory.create(activityModule, contextProvider);
      this.dateFormatterProvider = LocalizedDateFormatterFactory.create(activityModule);
      // Cached location provider; the location step's document scope receives it.
      this.locationProviderProvider = DoubleCheck.provider(LocationProviderFactory.create(activityModule));
      this.listenerRegistryProvider = DoubleCheck.provider(ListenerRegistryFactory.create(activityModule, viewModelStoreOwnerProvider));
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
      // Read from the root, so every activity component of one root returns the same config
      // object.
      return rootComponent.kycFlowConfigProvider.get();
    }

    @Override
    public KycFlowNavigator kycFlowNavigator() {
      return flowNavigatorProvider.get();
    }

    @Override
    public Class<? extends Step> stepClass() {
      // Read from the root's cached provider, so every activity component of one root returns the
      // same class.
      return rootComponent.stepClassProvider.get();
    }

    /**
     * Each build() creates a separate location step component with a new DeviceModule.
     */
    @Override
    public AddressSubcomponent.Builder addressBuilder() {
      // The Builder is written as a lambda, so it holds no state of its own. Each call of it
      // captures this activity component and the root.
      return () -> new LocationComponentImpl(rootComponent, activityComponent, new DeviceModule());
    }

    /**
     * Each build() creates a separate address component with a new AddressFlowModule.
     */
    @Override
    public AddressFlowSubcomponent.Builder sessionBuilder() {
      return () -> new AddressFlowComponentImpl(rootComponent, activityComponent, new AddressFlowModule());
    }

    /**
     * Each build() creates a separate selfie step component with new modules.
     */
    @Override
    public SdkSubcomponent.Builder fieldBuilder() {
      return () -> new SelfieComponentImpl(rootComponent, activityComponent, new ComposerModule(),
          new SelfieFlowModule(), new DependencyModule(), new SelfieAttachmentModule(), new FlowModule());
    }

    /**
     * Each build() creates a separate TIN component with a new TinFlowModule.
     */
    @Override
    public ViewModelSubcomponent.Builder viewModelBuilder() {
      return () -> new ViewModelComponentImpl(rootComponent, activityComponent, new TinFlowModule());
    }

    /**
     * Each build() creates a separate document step with its own flow repository.
     */
    @Override
    public ScreenSubcomponent.Builder screenBuilder() {
      return () -> new ScreenSubcomponentImpl(rootComponent, activityComponent, new FlowProvidersModule2(), new KycModule());
    }

    /**
     * Each build() creates a separate contacts component with a new ServiceModule.
     */
    @Override
    public ContactDetailsSubcomponent.Builder viewModelBuilder2() {
      return () -> new ContactDetailsComponentImpl(rootComponent, activityComponent, new ServiceModule());
    }

    @Override
    public ErrorPopupCommunications errorPopupCommunications() {
      // Cached per activity component, so repeated calls return the same communications object the
      // step popups use.
      return errorPopupCommunicationsProvider.get();
    }
  }

  /**
   * The contacts step: its presenter edits the Contacts stored on the flow's KycInfo.
   */
  private static final class ContactDetailsComponentImpl implements ContactDetailsSubcomponent {
    /**
     * Kept only so getViewModelStoreOwner can return the activity's owner.
     */
    private final ActivityComponentImpl activityComponent;

    private Provider<ContactDetailsViewModel> viewModelProvider;

    private Provider<ContactsDetailsPresenter> presenterProvider;

    private ContactDetailsComponentImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent, ServiceModule serviceModule) {
      this.activityComponent = activityComponent;
      SdkModule sdkModule = activityComponent.sdkModule;
      Provider<Function0<Resources>> resources = activityComponent.resourcesProvider;
      // Contacts come from the root's flow config. The presenter below reads this provider only
      // once, when it is first created.
      Provider<Contacts> contacts = ContactsFactory.create(serviceModule, rootComponent.kycFlowConfigProvider);
      // Bound to one factory instance made here; each get() delegates to that factory.
      Provider<CellularManager> cellularManager = SimCountryProviderFactory.create(activityComponent.contextProvider)::get;
      // Cached, so the view model sees one ContactDetailsPresenter per contacts component. It is
      // built on first use from the contacts, the SIM country source and the activity's country
      // items.
      Provider<ContactDetailsContract> repository = DoubleCheck.provider(
          (Provider<ContactDetailsContract>) () -> new ContactDetailsPresenter(contacts.get(), cellularManager.get(), activityComponent.countriesProvider.get()));
      // Suggestions are filtered and ordered using helpers resolved from the activity's resources.
      Provider<SuggestionsView> suggestions = PageRendererFactory.create(sdkModule,
          ProvideCountriesFilterFactory.create(sdkModule, resources),
          ProvideCountriesComparatorFactory.create(sdkModule, resources), resources);
      // Not wrapped in DoubleCheck in this component, so getStepHandler() asks the factory on
      // every call.
      this.viewModelProvider = ContactDetailsViewModelFactory.create(serviceModule, repository, suggestions,
          activityComponent.navigationListenerProvider, ContactDetailsTrackerFactory.getInstance(),
          activityComponent.coroutineScopeProvider);
      // This constructor reference creates a new NavigationEffectCoordinator on each get(). The
      // cached presenter below asks for one only once.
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
      // Every step component returns this same cached owner of the activity.
      return activityComponent.viewModelStoreOwnerProvider.get();
    }
  }

  /**
   * The address step: the residency handler and the details view model edit the Address stored on
   * the flow's KycInfo, through one shared form model.
   */
  private static final class AddressFlowComponentImpl implements AddressFlowSubcomponent {
    private final ActivityComponentImpl activityComponent;

    private Provider<AddressDetailsViewModel> detailsViewModelProvider;

    private Provider<AddressResidencyHandler> residencyHandlerProvider;

    private Provider<AddressCoordinator> coordinatorProvider;

    private AddressFlowComponentImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent, AddressFlowModule module) {
      this.activityComponent = activityComponent;
      SdkModule sdkModule = activityComponent.sdkModule;
      Provider<Function0<Resources>> resources = activityComponent.resourcesProvider;
      // Cached, so the details view model and the residency handler receive the same
      // SignatureFlowHost. It is built over the flow's Address and the activity's country items.
      Provider<SignatureFlowHost> repository = DoubleCheck.provider(SignatureFlowHostFactory.create(module,
          ProvideAddressFactory.create(module, rootComponent.kycFlowConfigProvider), activityComponent.countriesProvider));
      // This filter is passed to the residency handler directly and again inside its suggestions
      // renderer.
      Provider<ItemFilter> countriesFilter = ProvideCountriesFilterFactory.create(sdkModule, resources);
      this.detailsViewModelProvider = AddressDetailsViewModelFactory.create(module, repository,
          activityComponent.navigationListenerProvider, AddressEventHandlerFactory.instance(),
          activityComponent.coroutineScopeProvider);
      // The handler's field reducer resolves strings through the activity's resources. Its country
      // check uses the root's network country list through SettingsFactory.
      this.residencyHandlerProvider = AddressResidencyHandlerFactory.create(module, repository,
          FieldStateReducerFactory.create(module, ProvideStringResolverFactory.create(sdkModule, resources)),
          activityComponent.navigationListenerProvider, AddressAnalytics::new, countriesFilter,
          PageRendererFactory.create(sdkModule, countriesFilter, ProvideCountriesComparatorFactory.create(sdkModule, resources), resources),
          SettingsFactory.create(sdkModule, rootComponent.countriesProvider, resources),
          activityComponent.coroutineScopeProvider);
      // Only the coordinator is cached here; the view model and the residency handler are left
      // unwrapped.
      this.coordinatorProvider = DoubleCheck.provider(AddressCoordinatorFactory.create(module,
          NavigationEffectMapper2Factory.instance(), NavigationCoordinator6Factory.create()));
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      return activityComponent.viewModelStoreOwnerProvider.get();
    }

    @Override
    public AddressDetailsViewModel getAddressDetailsViewModel() {
      return detailsViewModelProvider.get();
    }

    @Override
    public AddressResidencyHandler getAddressResidencyHandler() {
      return residencyHandlerProvider.get();
    }

    @Override
    public AddressCoordinator getCoordinator() {
      return coordinatorProvider.get();
    }
  }

  /**
   * The selfie step: the intro of FlowModule (as CCR's), the scanner of ComposerModule filling the
   * selfie stored on the flow's KycInfo, and the step's coordinator from DependencyModule.
   */
  private static final class SelfieComponentImpl implements SdkSubcomponent {
    private final ActivityComponentImpl activityComponent;

    private final Provider<ScreenEventHandler> screenEventHandlerProvider;

    private final Provider<ComposerHandle> composerHandleProvider;

    private final Provider<SelfieNavigationCoordinator> navigationCoordinatorProvider;

    private SelfieComponentImpl(RootComponentImpl rootComponent, ActivityComponentImpl activityComponent,
        ComposerModule composerModule, SelfieFlowModule selfieFlowModule, DependencyModule dependencyModule,
        SelfieAttachmentModule attachmentModule, FlowModule flowModule) {
      this.activityComponent = activityComponent;
      Provider<NavigationListener> navigation = activityComponent.navigationListenerProvider;
      // Cached permission checker, passed both to the intro's event handler and to the composer
      // handle.
      Provider<Validatable2> permission = DoubleCheck.provider(PermissionCheckerFactory.create(flowModule, activityComponent.contextProvider));
      // Cached client config, given to the intro handler and to the intro's decoder, so both share
      // one instance.
      Provider<ClientConfig> introAnalytics = DoubleCheck.provider(ClientFactory.create(flowModule));
      this.screenEventHandlerProvider = DoubleCheck.provider(ProvideScreenEventHandlerFactory.create(flowModule, navigation,
          permission, introAnalytics, ProvideSelfieIntroScreenFactory.create(flowModule), DecoderFactory.create(flowModule, introAnalytics),
          ProvideDatabaseFactory.create(flowModule)));
      // Cached store over the flow's selfie. The account store below reads it through store::get,
      // so it sees the same instance.
      Provider<SelfieScannerStore2> store = DoubleCheck.provider(SelfieFactory.create(
          ProvideSelfieFactory.create(attachmentModule, rootComponent.kycFlowConfigProvider)));
      // Goes through ComposerModule.provideErrorHandler, with DependencyModule's click handler and
      // mapper and the activity's popup presenter, popup analytics and scope.
      Provider<ErrorHandler<VerificationError>> errorHandler = DoubleCheck.provider(ErrorHandlerFactory.create(composerModule,
          VerificationErrorClickHandlerFactory.create(dependencyModule, navigation), activityComponent.errorPopupPresenterProvider,
          VerificationErrorMapperFactory.create(dependencyModule), activityComponent.analyticsProvider,
          activityComponent.coroutineScopeProvider));
      // Arguments follow provideComposerHandle's parameter order. The contract and HandlerHandle
      // come unwrapped, but the handle itself is cached, so each is requested once.
      this.composerHandleProvider = DoubleCheck.provider(ComposerFactory.create(composerModule,
          AccountStoreFactory.create(selfieFlowModule, store::get), ProvideSelfieScannerContractFactory.create(composerModule),
          permission, errorHandler, navigation, ProvideHandlerHandleFactory.create(composerModule),
          activityComponent.coroutineScopeProvider));
      // The step's coordinator combines the selfie intro coordinator with the KYC flow state
      // mapper.
      this.navigationCoordinatorProvider = DoubleCheck.provider(SelfieNavigationCoordinatorFactory.create(dependencyModule,
          SelfieIntroCoordinatorFactory.create(), ProvideKycFlowStateMapperFactory.create()));
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      return activityComponent.viewModelStoreOwnerProvider.get();
    }

    @Override
    public ScreenEventHandler getScreenEventHandler() {
      return screenEventHandlerProvider.get();
    }

    @Override
    public ComposerHandle getComposerHandle() {
      return composerHandleProvider.get();
    }

    @Override
    public SelfieNavigationCoordinator getNavigationCoordinator() {
      return navigationCoordinatorProvider.get();
    }
  }

  /**
   * The location step: the fix it takes is kept in the metadata of the flow's KycInfo.
   */
  private static final class LocationComponentImpl implements AddressSubcomponent {
    private final ActivityComponentImpl activityComponent;

    private Provider<LocationNavigationCoordinator> coordinatorProvider;

    private Provider<DocumentScope> documentScopeProvider;

    private LocationComponentImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent, DeviceModule deviceModule) {
      this.activityComponent = activityComponent;
      // Not cached: each get() reads the flow config again and wraps the device metadata in a new
      // DeviceLocationSource.
      Provider<DeviceLocationSource> source = () -> new DeviceLocationSource(
          deviceModule.provideDeviceMetadata(rootComponent.kycFlowConfigProvider.get()));
      Provider<Locale2> repository = Locale2Factory.create(deviceModule,
          NavigationDestinationFactory.create(deviceModule, source));
      Provider<LocationAnalytics> analytics = DeviceAnalyticsFactory.create(deviceModule);
      // The document scope is left unwrapped here. It combines the step's state factory, finish
      // and back handlers, the activity's location provider and listener registry, and the scope.
      this.documentScopeProvider = ProvideDocumentScopeFactory.create(deviceModule,
          LocationStepStateFactoryFactory.create(deviceModule),
          ProvideFinishLocationFlowHandlerFactory.create(deviceModule),
          ProvideLocationScannerBackHandlerFactory.create(deviceModule, analytics),
          activityComponent.locationProviderProvider, repository, analytics,
          activityComponent.listenerRegistryProvider, activityComponent.coroutineScopeProvider);
      // The cast gives the lambda a Provider type for DoubleCheck, so the module creates the
      // coordinator only on the first get().
      this.coordinatorProvider = DoubleCheck.provider((Provider<LocationNavigationCoordinator>) () ->
          deviceModule.provideLocationScannerCoordinator(NavigationCoordinator4_Factory.newInstance()));
    }

    @Override
    public ViewModelStoreOwner viewModelStoreOwner() {
      return activityComponent.viewModelStoreOwnerProvider.get();
    }

    @Override
    public LocationNavigationCoordinator addressResidency() {
      return coordinatorProvider.get();
    }

    @Override
    public DocumentScope addressDetails() {
      return documentScopeProvider.get();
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
      // Cached TIN config derived from the flow config. The flow presenter, skip use cases and
      // requirement checker all read this same instance.
      Provider<KycTinFlowConfig> tinConfig = DoubleCheck.provider(KycTinFlowConfigFactory.create(module, config));
      // Cached handler for the TIN intro, built from the intro presenter instance and the
      // activity's navigation listener.
      this.repositoryEventHandlerProvider = DoubleCheck.provider(ProvideRepositoryEventHandlerFactory.create(module,
          TinIntroPresenterFactory.getInstance(), navigation));
      this.tinFlowPresenterProvider = DoubleCheck.provider(FlowControllerFactory.create(module, TinAnalyticsFactory.create(),
          TinFlowFactory.create(module, tinConfig), TinDetailsCallbackFactory.create(module, config), navigation,
          ProvideTinLookupFactory.create(module), scope));
      // The skip-aware coordinator combines three use cases, each built from both the TIN config
      // and the flow config.
      this.skipAwareCoordinatorProvider = DoubleCheck.provider(ControllerFactory.create(module,
          ProvideSkipTinFlowUseCaseFactory.create(module, tinConfig, config),
          ProvideTinRequirementCheckerFactory.create(module, tinConfig, config),
          ProvideSkipTinDetailsUseCaseFactory.create(module, tinConfig, config)));
      // Cached scanner config, shared by the scanner state, the scan analytics and the controller.
      Provider<DocumentScannerConfigProvider> scannerConfig = DoubleCheck.provider(TinFlowScannerConfigFactory.create(module));
      // Each get() builds a new scanner click handler with the activity's navigation listener.
      Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerClicks =
          () -> module.provideScannerErrorPopupClicksHandler(navigation.get());
      // Popup clicks are split across three handlers: the adapter, the post-processing handler and
      // the scanner handler above.
      Provider<ErrorPopupClickHandler<CaptureFailure>> clicks = ProvideErrorPopupClicksHandlerFactory.create(module,
          AdapterFactory.create(module, navigation), ProvidePostProcessingErrorPopupClicksHandlerFactory.create(module, navigation),
          scannerClicks);
      // Each get() builds a new mapper from the TIN module's three popup state builders.
      Provider<ErrorMapper<CaptureFailure>> mappers = () -> module.provideErrorPopupStateBuilder(ResultFactory.provideResult(module),
          module.providePostProcessingErrorPopupStateBuilder(), module.provideScannerErrorPopupStateBuilder());
      // Not cached itself, but the cached controller below asks it only once.
      Provider<ErrorHandler<CaptureFailure>> errorHandler = ProvideErrorPopupControllerFactory.create(module, clicks,
          activityComponent.errorPopupPresenterProvider, mappers, activityComponent.analyticsProvider, scope);
      // The controller's timer comes from TimeProviderFactory over the default delay provider. Its
      // result listener reports into the flow config.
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

    private Provider<NfcScannerViewModel> nfcScannerPresenterProvider;

    private Provider<NfcSummaryViewModel> nfcSummaryPresenterProvider;

    private Provider<Action> nfcIntroPresenterProvider;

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
      // The step's single cached flow repository. Most presenters here, the router and every child
      // document scan read this same provider.
      Provider<ScannerComponent> scanner = DoubleCheck.provider(ReaderHolderFactory.create(flowProvidersModule2,
          rootComponent.kycFlowConfigProvider, NfcReaderFactory.create(sdkModule, context),
          activityComponent.countriesProvider, activityComponent.nfcAdapterProvider));
      // Kept in a field so that child document scans reach the very same instance.
      this.scannerComponentProvider = scanner;
      // Not cached; the type selection and date of birth presenters and the child scans each
      // receive this provider.
      this.validatableProvider = FlowProvidersModule2_ProvideValidatableFactory.create(flowProvidersModule2, context);
      Provider<StringResolver> strings = ProvideStringResolverFactory.create(sdkModule, resources);
      // The reducer resolves strings through the activity's resources; the country and nationality
      // presenters both receive it.
      Provider<FieldStateReducer> reducer = ProvideStateProviderDelegateFactory.create(kycModule, strings);
      Provider<ItemFilter> filter = ProvideCountriesFilterFactory.create(sdkModule, resources);
      Provider<SuggestionsView> suggestions = PageRendererFactory.create(sdkModule, filter,
          ProvideCountriesComparatorFactory.create(sdkModule, resources), resources);
      Provider<CountryValidator> countryValidator = SettingsFactory.create(sdkModule, rootComponent.countriesProvider, resources);
      // Loads the issuing country through the shared repository.
      Provider<CacheStore> issuingCountry = ProvideSelectionLoaderFactory.create(kycModule, scanner);
      Provider<Metrics> countryAnalytics = MetricsFactory.create();
      // Each get() calls provideCountryPresenter again, pulling values from every provider. Cached
      // providers among them still return their single instance.
      this.countryPresenterProvider = () -> kycModule.provideCountryPresenter(issuingCountry.get(), reducer.get(),
          navigation.get(), countryValidator.get(), filter.get(), suggestions.get(), countryAnalytics.get(), scope.get(),
          popups.get(), popupAnalytics.get());
      // This constructor reference creates a new Tracker on every get().
      Provider<Tracker> nationalityAnalytics = Tracker::new;
      this.nationalityPresenterProvider = ProvideNationalityPresenterFactory.create(kycModule,
          ProvidePersonRepositoryFactory.create(kycModule, rootComponent.kycFlowConfigProvider, strings, scanner),
          reducer, navigation, NationalityValidatorFactory.create(kycModule, countryValidator), filter, suggestions,
          nationalityAnalytics, scope, popups, popupAnalytics);
      // Each get() creates a comparator for the document options around a new sort order
      // comparator.
      Provider<DocumentComparator> comparator = () -> kycModule.provideDocumentOptionsComparator(SortOrderComparatorFactory.newInstance());
      this.typePresenterProvider = ProvideDocumentTypeSelectionHandlerFactory.create(kycModule, scanner, navigation,
          ProcessorFactory.create(comparator), validatableProvider, DocumentTypeMetrics::new);
      this.introPresenterProvider = ServiceFactory.create(kycModule, DocumentIntroTrackerFactory.getInstance(), navigation);
      // Bound to one DocumentFlowBaseModule made here; every get() calls provideTimestampProvider
      // on it.
      Provider<TimestampProvider> clock = new DocumentFlowBaseModule()::provideTimestampProvider;
      // The form state for document details combines the repository, its content provider and the
      // activity's date formatter.
      Provider<FormStateActions> detailsState = FormStateActionsFactory.create(kycModule, scanner,
          DocumentDetailsContentProviderFactory.create(kycModule, scanner), activityComponent.dateFormatterProvider);
      this.detailsPresenterProvider = DocumentDatePresenterLogicFactory.create(kycModule, scanner, detailsState,
          DocumentAnalytics::new, clock, scope);
      this.personalDetailsPresenterProvider = ProvideFaceCapturePresenterFactory.create(kycModule, scanner,
          PersonalDetailsAnalyticsFactory.instance(), scope);
      this.versionPresenterProvider = ProvideDateOfBirthPresenterFactory.create(kycModule, scanner,
          DateOfBirthAnalytics::new, activityComponent.dateFormatterProvider, validatableProvider, scope);
      Provider<DocumentRepository> document = DocumentRepositoryFactory.create(kycModule, scanner);
      // Cached router that collects the coordinators of the document step's screens. Several of
      // them are built over the shared repository, directly or through the document and document
      // type repositories.
      this.routerProvider = DoubleCheck.provider(ProvideDocumentFlowRouterFactory.create(kycModule,
          NavigationEffectMapperFactory.getInstance(), DefaultNavigationCoordinatorFactory.getInstance(),
          NavigationEffectCoordinator2Factory.create(ProvideDocumentTypeRepositoryFactory.create(kycModule, scanner)),
          KycNavigationCoordinator::new, ReportSink::new, NavigationEffectCoordinator5Factory.create(document),
          RepositoryNavigationCoordinatorFactory.create(kycModule, FeatureToggleFactory.create(kycModule, scanner)),
          UploaderFactory.create(), NavigationCoordinator2Factory.create(ChannelFactory.create(kycModule, scanner)),
          NfcScannerCoordinator::new, () -> new NfcSummaryCoordinator(document.get())));
      // The chip's intro, read and summary. The read's popups are DocumentCaptureErrorModule's
      // (KycModule includes it); the summary's dates show in the activity's language.
      this.nfcIntroPresenterProvider = ActionFactory.create(kycModule, ActionViewFactory.create(kycModule), scanner,
          ActionListenerFactory.getInstance(), scope);
      // DocumentCaptureErrorModule is created here. The popup presenter, popup analytics and scope
      // still come from the activity.
      Provider<ErrorHandler<NfcError2>> nfcErrorHandler = ProvideNfcErrorHandlerFactory.create(new DocumentCaptureErrorModule(),
          NfcScannerErrorHandlerFactory.create(navigation), popups, DefaultHelperFactory.create(), popupAnalytics, scope);
      this.nfcScannerPresenterProvider = ProvideLifecycleFactory.create(kycModule, context, scanner, nfcErrorHandler,
          PolicyFactory.create(), scope);
      // The locale lambda returns the first entry of the context configuration's locale list each
      // time it runs.
      Provider<LocalizedDateFormatter> chipDates = () -> new LocalizedDateFormatter(
          () -> context.get().getResources().getConfiguration().getLocales().get(0));
      // The summary gets the shared repository, the string resolver, a new chip date formatter and
      // a timer.
      this.nfcSummaryPresenterProvider = ProvideNfcSummaryViewModelFactory.create(kycModule, scanner, strings, chipDates,
          Timer_Factory.create(), scope);
    }

    @Override
    public NfcScannerViewModel getUserManager() {
      return nfcScannerPresenterProvider.get();
    }

    @Override
    public NfcSummaryViewModel getFileUploader() {
      return nfcSummaryPresenterProvider.get();
    }

    @Override
    public Action getLocalizer() {
      return nfcIntroPresenterProvider.get();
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
      // Passes this component, so the scan reuses this step's repository and validatable providers
      // instead of building its own.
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
      // These modules are created here for each scan component; none is supplied by the caller.
      DocumentScannerModule documentScannerModule = new DocumentScannerModule();
      DocumentFlowModule documentFlowModule = new DocumentFlowModule();
      FlowProvidersModule flowProvidersModule = new FlowProvidersModule();
      Provider<NavigationListener> navigation = activityComponent.navigationListenerProvider;
      Provider<ScannerComponent> scanner = screenComponent.scannerComponentProvider;
      // Config and result consumer both come from the step's shared repository on each get(), so
      // the scan reads from and reports into that repository.
      Provider<DocumentScannerConfigProvider> config = () -> documentFlowModule.provideDocumentFlowSource(scanner.get());
      Provider<DocumentScannerResultConsumer> listener = () -> documentFlowModule.provideDocumentFlowStore(scanner.get());
      // Cached click handler that combines the permission, post-processing and remaining popup
      // click handlers, all with the activity's navigation listener.
      Provider<ErrorPopupClickHandler<CaptureFailure>> clickHandler = DoubleCheck.provider(ObservableCombinedFactory.create(documentScannerModule,
          PermissionsFailureClickHandlerFactory.create(flowProvidersModule, navigation),
          PostProcessingFailureClickHandlerFactory.create(flowProvidersModule, navigation),
          ProvideErrorPopupClickHandlerFactory.create(flowProvidersModule, navigation)));
      // Cached mapper combining the permission, post-processing and config-based popup mappers
      // from FlowProvidersModule.
      Provider<ErrorMapper<CaptureFailure>> mapper = DoubleCheck.provider(SdCombinedFactory.create(documentScannerModule,
          PermissionsFailureErrorMapperFactory.create(flowProvidersModule),
          PostProcessingErrorMapperFactory.create(flowProvidersModule), ConfigProvidesFactory.create(flowProvidersModule)));
      Provider<ErrorHandler<CaptureFailure>> errorHandler = DoubleCheck.provider(ProvideCaptureErrorHandlerFactory.create(
          documentScannerModule, clickHandler, activityComponent.errorPopupPresenterProvider, mapper,
          activityComponent.analyticsProvider, activityComponent.coroutineScopeProvider));
      // Cached controller. The scanner config feeds the paper ID scanner state and a cached
      // session handler. The logger is a cached wrapper over the default delay provider.
      this.scanControllerProvider = DoubleCheck.provider(DocumentScannerModule_ProvideDocumentScanControllerFactory.create(
          documentScannerModule, config, listener, screenComponent.validatableProvider, PaperIdScannerStateFactory.create(config),
          errorHandler, navigation, DoubleCheck.provider(SessionHandlerFactory.create(documentScannerModule, config)),
          activityComponent.coroutineScopeProvider,
          DoubleCheck.provider(LoggerFactory.create(documentScannerModule, DefaultDelayProviderFactory.create()))));
      // Cached per scan component, so getDocumentNavigator() returns the same coordinator on every
      // call.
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

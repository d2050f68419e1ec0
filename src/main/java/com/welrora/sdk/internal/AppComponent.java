/*
 * Builds the KYC flow's object graph in three tiers. A root component made from a KycModule holds
 * the session, flow config, result callback, activity class and country list. An activity
 * component made from the root adds navigation, routing, coroutine scope, formatting, storage and
 * error channels. Screen-group subcomponents (TIN, selfie and selfie review, device, document and
 * document scan, contacts, address) build their presenters and view models from their own modules
 * and from their parents' provider fields, which they read directly. Callers build the root first,
 * then an activity component with both required modules set, then subcomponents from it.
 */
package com.welrora.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.nfc.NfcAdapter;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.welrora.core.CountryNetworkModel;
import com.welrora.core.DeviceMetadata;
import com.welrora.core.internal.TimestampProvider;
import com.welrora.core.location.LocationProvider;
import com.welrora.kyc.Address;
import com.welrora.kyc.Attachment;
import com.welrora.kyc.Contacts;
import com.welrora.orca.kyc.KycTinFlowConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dependency graph of the KYC flow: a root component with an activity-scoped
 * component, which in turn creates one subcomponent per flow screen group.
 */
public final class AppComponent {
    /**
     * Returns a fresh builder on each call, and builders share nothing. Two calls followed by
     * build() give two independent roots, each with its own session, config, result callback and
     * country list.
     */
    public static RootComponentBuilder createBuilder() {
        return new RootComponentBuilder();
    }

    /**
     * Root of the graph, created once per RootComponentBuilder.build() from a KycModule. Its five
     * provider fields are private, but every component class is nested in AppComponent, so they
     * all read them directly. For example, ActivityComponentImpl.config() returns
     * configProvider.get(). As a result, every component below one root sees the same session,
     * flow config, result callback, activity class and country list.
     */
    private static final class RootComponentImpl implements KycComponent {
        private Provider<SdkSession> sessionProvider;
        private Provider<KycFlowConfig> configProvider;
        private Provider<ResultCallback> resultCallbackProvider;
        private Provider<Class<? extends Step>> activityClassProvider;
        private Provider<List<CountryNetworkModel>> countriesProvider;
        /**
         * Holds this root instance so it can be handed to each ActivityComponentBuilder. Every
         * activity component created here keeps it as its parent.
         */
        private final RootComponentImpl self = this;

        /**
         * Every provider is assigned before the constructor returns, so activity components built
         * later always find the root's fields filled.
         */
        private RootComponentImpl(KycModule kycModule) {
            initialize(kycModule);
        }

        /**
         * DoubleCheck.provider wraps each factory. The object is built on the first get() and the
         * same object is returned on every later get(). Double-checked locking ensures concurrent
         * first calls still build only one.
         */
        private void initialize(KycModule kycModule) {
            this.sessionProvider = DoubleCheck.provider(KycModule_SessionFactory.create(kycModule));
            this.configProvider = DoubleCheck.provider(KycModule_ConfigFactory.create(kycModule));
            this.resultCallbackProvider = DoubleCheck.provider(KycModule_ResultCallbackFactory.create(kycModule));
            // Must stay after configProvider. The factory stores the provider reference it
            // receives, so assigning this line first would capture a null field instead of the
            // config provider.
            this.activityClassProvider = DoubleCheck.provider(KycModule_ActivityClassFactory.create(kycModule, this.configProvider));
            this.countriesProvider = DoubleCheck.provider(KycModule_CountriesFactory.create(kycModule));
        }

        @Override
        public ActivityComponent.Builder activityComponentBuilder() {
            return new ActivityComponentBuilder(this.self);
        }

        @Override
        public SdkSession session() {
            return this.sessionProvider.get();
        }
    }

    /**
     * Activity-level component. It receives the root and four modules, builds thirty memoised
     * providers, and is the parent of every screen subcomponent. Subcomponents read these provider
     * fields directly, so the router, scope, error sink, error tracker, formatters and context
     * exist once per activity component. All screens built from that component share them.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        private Provider<FileStorage> fileStorageProvider;
        private Provider<TimestampProvider> timestampProvider;
        private Provider<DeviceInfoProvider> deviceInfoProvider;
        private Provider<ConnectivityChecker> connectivityCheckerProvider;
        private Provider<LocationProvider> locationProvider;
        private Provider<PermissionRequester> permissionRequesterProvider;
        private Provider<ResultHandler> resultHandlerProvider;
        private Provider<NavHostController> navHostControllerProvider;
        private Provider<NavigationController> navigationControllerProvider;
        private Provider<NavigationHistory> navigationHistoryProvider;
        private Provider<FlowController> flowControllerProvider;
        private Provider<EventChannels> eventChannelsProvider;
        private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;
        private Provider<CoroutineScope> scopeProvider;
        private Provider<FlowRouter> flowRouterProvider;
        private Provider<Router> routerProvider;
        private Provider<List<RegionConfig>> regionConfigsProvider;
        private Provider<Function0<Resources>> resourcesProvider;
        private Provider<Localizer> localizerProvider;
        private Provider<CountryNameFormatter> countryNameFormatterProvider;
        private Provider<NationalityFormatter> nationalityFormatterProvider;
        private Provider<CountryFormatter> countryFormatterProvider;
        private Provider<CountryRepository> countryRepositoryProvider;
        private Provider<Context> contextProvider;
        private Provider<PhoneNumberLibrary> phoneNumberLibraryProvider;
        private Provider<PhoneNumberValidator> phoneNumberValidatorProvider;
        private Provider<AssetLoader> assetLoaderProvider;
        private Provider<NfcAdapter> nfcAdapterProvider;
        private Provider<ErrorEventSink> errorEventSinkProvider;
        private Provider<ErrorTracker> errorTrackerProvider;
        /**
         * Passed to each subcomponent builder so the built subcomponent can read this component's
         * provider fields.
         */
        private final ActivityComponentImpl self = this;
        /**
         * Used to forward config() and activityClass() to root-level providers. It also reads root
         * providers during initialize and is passed on to every subcomponent builder.
         */
        private final RootComponentImpl root;

        /**
         * The root reference must be stored before initialize runs, because initialize reads
         * root.resultCallbackProvider, root.sessionProvider and root.countriesProvider.
         */
        private ActivityComponentImpl(RootComponentImpl root, ActivityModule activityModule, SdkModule sdkModule, ChannelsModule channelsModule, OrcaNavigationModule navigationModule) {
            this.root = root;
            initialize(activityModule, sdkModule, channelsModule, navigationModule);
        }

        /**
         * Each builder, and each build() on it, yields a separate TIN subcomponent with a fresh
         * TinFlowModule. TIN presenters are therefore shared only within one built subcomponent,
         * while the Router they use is this component's single instance.
         */
        @Override
        public TinComponent.Builder tinComponentBuilder() {
            return new TinComponentBuilder(this.root, this.self);
        }

        @Override
        public DocumentComponent.Builder documentComponentBuilder() {
            // The document subcomponent from this builder becomes the parent of any document scan
            // subcomponent built from it.
            return new DocumentComponentBuilder(this.root, this.self);
        }

        @Override
        public DeviceComponent.Builder deviceComponentBuilder() {
            // Each built device subcomponent gets its own metadata pipeline and presenter, but
            // shares this component's location provider, permission requester and scope.
            return new DeviceComponentBuilder(this.root, this.self);
        }

        @Override
        public AddressComponent.Builder addressComponentBuilder() {
            // Each built address subcomponent has its own repository, shared by its residency and
            // details view models.
            return new AddressComponentBuilder(this.root, this.self);
        }

        @Override
        public NavigationHistory navigationHistory() {
            // Returns the one NavigationHistory, built from the same memoised NavHostController
            // that the NavigationController and the FlowController use.
            return this.navigationHistoryProvider.get();
        }

        @Override
        public SelfieComponent.Builder selfieComponentBuilder() {
            // Each selfie subcomponent built from this builder can in turn create review
            // subcomponents that reuse its result handler and media storage.
            return new SelfieComponentBuilder(this.root, this.self);
        }

        @Override
        public Class<? extends Step> activityClass() {
            // Delegates to the root's provider, so every activity component of one root reports
            // the same class.
            return this.root.activityClassProvider.get();
        }

        @Override
        public FlowController flowController() {
            // Returns the cached FlowController. The first get() builds the chain beneath it:
            // NavHostController, NavigationController, NavigationHistory and the result handler,
            // each built once.
            return this.flowControllerProvider.get();
        }

        @Override
        public EventChannels eventChannels() {
            // Built from ChannelsModule alone, created on the first call and reused afterwards.
            return this.eventChannelsProvider.get();
        }

        @Override
        public NavHostController navHostController() {
            // Gives the same NavHostController that the navigation controller and history were
            // built on, so callers act on the host those objects track.
            return this.navHostControllerProvider.get();
        }

        @Override
        public ContactsComponent.Builder contactsComponentBuilder() {
            // Each built contacts subcomponent validates phone numbers with this component's
            // single PhoneNumberValidator.
            return new ContactsComponentBuilder(this.root, this.self);
        }

        @Override
        public Router router() {
            // Returns this component's single Router. Every subcomponent passes this same
            // routerProvider to its presenters and view models, so all screens navigate through
            // one instance. For example, building the TIN subcomponent twice and calling
            // flowPresenter() on each gives two presenters but one Router.
            return this.routerProvider.get();
        }

        /**
         * Assigns every provider in dependency order. A field must be set before any later line
         * passes it to a factory, because each factory keeps the Provider reference it receives.
         * No objects are built here; each is created on its first get(). Root providers are safe
         * to read because the root finished initialize before any activity builder could exist.
         */
        private void initialize(ActivityModule activityModule, SdkModule sdkModule, ChannelsModule channelsModule, OrcaNavigationModule navigationModule) {
            // Wraps the root's ResultCallback, so results from every activity component of one
            // root reach the same callback.
            this.resultHandlerProvider = DoubleCheck.provider(ActivityModule_ResultHandlerFactory.create(activityModule, this.root.resultCallbackProvider));
            this.navHostControllerProvider = DoubleCheck.provider(OrcaNavigationModule_NavHostControllerFactory.create(navigationModule));
            // NavigationController and NavigationHistory, on the next line, receive the same
            // memoised NavHostController and so act on one navigation host.
            this.navigationControllerProvider = DoubleCheck.provider(OrcaNavigationModule_NavigationControllerFactory.create(navigationModule, this.navHostControllerProvider));
            this.navigationHistoryProvider = DoubleCheck.provider(OrcaNavigationModule_NavigationHistoryFactory.create(navigationModule, this.navHostControllerProvider));
            // Joins root and activity state: the root session, the result handler, the navigation
            // controller and the navigation history. All four must be assigned above this line.
            this.flowControllerProvider = DoubleCheck.provider(OrcaNavigationModule_FlowControllerFactory.create(navigationModule, this.root.sessionProvider, this.resultHandlerProvider, this.navigationControllerProvider, this.navigationHistoryProvider));
            this.eventChannelsProvider = DoubleCheck.provider(ChannelsModule_EventChannelsFactory.create(channelsModule));
            // The owner is the base of the scope on the next line, the permission requester, and
            // every subcomponent's viewModelStoreOwner() result.
            this.viewModelStoreOwnerProvider = DoubleCheck.provider(ActivityModule_ViewModelStoreOwnerFactory.create(activityModule));
            // The coroutine scope is derived from the ViewModelStoreOwner, so the owner's provider
            // must be assigned first. Most presenters and view models in every subcomponent, and
            // every ErrorHandler, receive this scope.
            this.scopeProvider = DoubleCheck.provider(ActivityModule_ScopeFactory.create(activityModule, this.viewModelStoreOwnerProvider));
            // Routing is layered in two steps. FlowRouter wraps the FlowController together with
            // the scope, and Router, on the next line, wraps FlowRouter. Subcomponents only ever
            // receive Router.
            this.flowRouterProvider = DoubleCheck.provider(OrcaNavigationModule_FlowRouterFactory.create(navigationModule, this.flowControllerProvider, this.scopeProvider));
            this.routerProvider = DoubleCheck.provider(OrcaNavigationModule_RouterFactory.create(navigationModule, this.flowRouterProvider));
            // Region configs come from the activity module. The document flow repository, the
            // contacts repository and the address repository all read them.
            this.regionConfigsProvider = DoubleCheck.provider(ActivityModule_RegionConfigsFactory.create(activityModule));
            // Resources are supplied as a Function0, so the localizer and formatters below receive
            // a function that yields Resources when invoked, not a Resources object fixed at build
            // time.
            this.resourcesProvider = DoubleCheck.provider(ActivityModule_ResourcesFactory.create(activityModule));
            // The Localizer feeds the field labels of the document and address subcomponents, the
            // document-specific country repository and the upload view model.
            this.localizerProvider = DoubleCheck.provider(SdkModule_LocalizerFactory.create(sdkModule, this.resourcesProvider));
            this.countryNameFormatterProvider = DoubleCheck.provider(SdkModule_CountryNameFormatterFactory.create(sdkModule, this.resourcesProvider));
            this.nationalityFormatterProvider = DoubleCheck.provider(SdkModule_NationalityFormatterFactory.create(sdkModule, this.resourcesProvider));
            // Receives the name and nationality formatter providers assigned on the two lines
            // above, so it reuses those memoised instances. Screens that take both this formatter
            // and the name formatter see one name formatter.
            this.countryFormatterProvider = DoubleCheck.provider(SdkModule_CountryFormatterFactory.create(sdkModule, this.countryNameFormatterProvider, this.nationalityFormatterProvider, this.resourcesProvider));
            // Combines the root's country list with resources. The document type selection view
            // model, the issuing-country filter and the address details view model all read this
            // one repository.
            this.countryRepositoryProvider = DoubleCheck.provider(SdkModule_CountryRepositoryFactory.create(sdkModule, this.root.countriesProvider, this.resourcesProvider));
            // Every context-based object is built from this one memoised Context: phone library,
            // asset loader, NFC adapter, and the media storages and NFC scan view model in
            // subcomponents.
            this.contextProvider = DoubleCheck.provider(ActivityModule_ContextFactory.create(activityModule));
            // PhoneNumberLibrary is built with its own factory from the context. The module then
            // wraps it into the validator that the contacts repository uses.
            this.phoneNumberLibraryProvider = DoubleCheck.provider(PhoneNumberLibrary_Factory.create(this.contextProvider));
            this.phoneNumberValidatorProvider = DoubleCheck.provider(ActivityModule_PhoneNumberValidatorFactory.create(activityModule, this.phoneNumberLibraryProvider));
            // The asset loader and the NFC adapter, on the next line, are consumed by the document
            // flow repository.
            this.assetLoaderProvider = DoubleCheck.provider(SdkModule_AssetLoaderFactory.create(sdkModule, this.contextProvider));
            this.nfcAdapterProvider = DoubleCheck.provider(ActivityModule_NfcAdapterFactory.create(activityModule, this.contextProvider));
            // The error sink and error tracker, on the next line, come from ChannelsModule alone.
            // Every ErrorHandler in the subcomponents, and the document country and type view
            // models, receive these same two instances.
            this.errorEventSinkProvider = DoubleCheck.provider(ChannelsModule_ErrorEventSinkFactory.create(channelsModule));
            this.errorTrackerProvider = DoubleCheck.provider(ChannelsModule_ErrorTrackerFactory.create(channelsModule));
            // None of the last six providers are read earlier in this method. permissionRequester,
            // the only one with a dependency, needs viewModelStoreOwnerProvider, which is assigned
            // above.
            this.fileStorageProvider = DoubleCheck.provider(ActivityModule_FileStorageFactory.create(activityModule));
            this.timestampProvider = DoubleCheck.provider(ActivityModule_TimestampProviderFactory.create(activityModule));
            this.deviceInfoProvider = DoubleCheck.provider(ActivityModule_DeviceInfoProviderFactory.create(activityModule));
            this.connectivityCheckerProvider = DoubleCheck.provider(ActivityModule_ConnectivityCheckerFactory.create(activityModule));
            this.locationProvider = DoubleCheck.provider(ActivityModule_LocationProviderFactory.create(activityModule));
            // The device presenter receives this requester, built on the shared
            // ViewModelStoreOwner.
            this.permissionRequesterProvider = DoubleCheck.provider(ActivityModule_PermissionRequesterFactory.create(activityModule, this.viewModelStoreOwnerProvider));
        }

        @Override
        public KycFlowConfig config() {
            return this.root.configProvider.get();
        }
    }

    /**
     * TIN subcomponent. It builds the TIN intro, details and flow presenters and a document scan
     * controller from one TinFlowModule, the root flow config and the activity's router, scope,
     * context and error channels. Its scanner config, media storage, popup handlers and error
     * mappers are its own; none of them is shared with a document subcomponent.
     */
    private static final class TinComponentImpl implements TinComponent {
        private Provider<TinFlowStateMachine> flowStateMachineProvider;
        private Provider<TinFieldsProvider> tinFieldsProvider;
        private Provider<TinFlowSettings> flowSettingsProvider;
        private Provider<TinFormatter> formatterProvider;
        private Provider<TinFlowPresenter> flowPresenterProvider;
        private Provider<KycTinFlowConfig> tinFlowConfigProvider;
        private Provider<TinValidationConfig> validationConfigProvider;
        private Provider<TinInputConfig> inputConfigProvider;
        private Provider<TinSkipConfig> skipConfigProvider;
        private Provider<TinDetailsPresenter> detailsPresenterProvider;
        private Provider<TinIntroStateReducer> introStateReducerProvider;
        private Provider<TinIntroPresenter> introPresenterProvider;
        private Provider<DocumentScannerConfig> scannerConfigProvider;
        private Provider<DocumentScannerOptions> scannerOptionsProvider;
        private Provider<MediaStorage> mediaStorageProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsPopupHandlerProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingPopupHandlerProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerPopupHandlerProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure>> popupHandlerProvider;
        private Provider<ErrorMapper<CaptureFailure.PermissionsFailure>> permissionsErrorMapperProvider;
        private Provider<ErrorMapper<CaptureFailure.PostProcessingFailure>> postProcessingErrorMapperProvider;
        private Provider<ErrorMapper<CaptureFailure.ScannerFailure>> scannerErrorMapperProvider;
        private Provider<ErrorMapper<CaptureFailure>> errorMapperProvider;
        private Provider<ErrorHandler<CaptureFailure>> errorHandlerProvider;
        private Provider<DocumentScanSession> scanSessionProvider;
        private Provider<DocumentScannerAnalytics> scannerAnalyticsProvider;
        private Provider<ScanTimer> scanTimerProvider;
        private Provider<DocumentScanController> documentScanControllerProvider;
        private final TinComponentImpl self = this;
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        /**
         * tinFlowConfigProvider comes first. The validation, input and skip configs on the next
         * lines each take it together with the root config, and the details presenter needs all
         * three.
         */
        private void initialize(TinFlowModule tinFlowModule) {
            this.tinFlowConfigProvider = DoubleCheck.provider(TinFlowModule_TinFlowConfigFactory.create(tinFlowModule, this.root.configProvider));
            this.validationConfigProvider = DoubleCheck.provider(TinFlowModule_ValidationConfigFactory.create(tinFlowModule, this.tinFlowConfigProvider, this.root.configProvider));
            this.inputConfigProvider = DoubleCheck.provider(TinFlowModule_InputConfigFactory.create(tinFlowModule, this.tinFlowConfigProvider, this.root.configProvider));
            this.skipConfigProvider = DoubleCheck.provider(TinFlowModule_SkipConfigFactory.create(tinFlowModule, this.tinFlowConfigProvider, this.root.configProvider));
            // The details presenter combines the three configs derived above; it does not read the
            // root config directly.
            this.detailsPresenterProvider = DoubleCheck.provider(TinFlowModule_DetailsPresenterFactory.create(tinFlowModule, this.validationConfigProvider, this.inputConfigProvider, this.skipConfigProvider));
            // The intro reducer needs no inputs. The intro presenter on the next line pairs it
            // with the activity's Router.
            this.introStateReducerProvider = DoubleCheck.provider(TinIntroStateReducer_Factory.create());
            this.introPresenterProvider = DoubleCheck.provider(TinFlowModule_IntroPresenterFactory.create(tinFlowModule, this.introStateReducerProvider, this.activity.routerProvider));
            // The scanner config is built from the module alone. The analytics and the controller
            // receive the same instance, and every scan session is built from it.
            this.scannerConfigProvider = DoubleCheck.provider(TinFlowModule_ScannerConfigFactory.create(tinFlowModule));
            this.scannerOptionsProvider = DoubleCheck.provider(TinFlowModule_ScannerOptionsFactory.create(tinFlowModule, this.root.configProvider));
            // Media storage is made from the activity context and passed only to the document scan
            // controller.
            this.mediaStorageProvider = DoubleCheck.provider(TinFlowModule_MediaStorageFactory.create(tinFlowModule, this.activity.contextProvider));
            // One popup handler per failure type: permissions, post-processing and scanner. Each
            // takes the activity Router, so button clicks in error popups can navigate.
            this.permissionsPopupHandlerProvider = DoubleCheck.provider(TinFlowModule_PermissionsPopupHandlerFactory.create(tinFlowModule, this.activity.routerProvider));
            this.postProcessingPopupHandlerProvider = DoubleCheck.provider(TinFlowModule_PostProcessingPopupHandlerFactory.create(tinFlowModule, this.activity.routerProvider));
            this.scannerPopupHandlerProvider = DoubleCheck.provider(TinFlowModule_ScannerPopupHandlerFactory.create(tinFlowModule, this.activity.routerProvider));
            // Error handling is assembled in two parallel halves. The three typed popup handlers
            // above are merged into one handler for CaptureFailure, and the three typed mappers
            // below into one mapper. The error handler then joins both with the activity's sink,
            // tracker and scope.
            this.popupHandlerProvider = DoubleCheck.provider(TinFlowModule_PopupHandlerFactory.create(tinFlowModule, this.permissionsPopupHandlerProvider, this.postProcessingPopupHandlerProvider, this.scannerPopupHandlerProvider));
            this.permissionsErrorMapperProvider = DoubleCheck.provider(TinFlowModule_PermissionsErrorMapperFactory.create(tinFlowModule));
            this.postProcessingErrorMapperProvider = DoubleCheck.provider(TinFlowModule_PostProcessingErrorMapperFactory.create(tinFlowModule));
            this.scannerErrorMapperProvider = DoubleCheck.provider(TinFlowModule_ScannerErrorMapperFactory.create(tinFlowModule));
            this.errorMapperProvider = DoubleCheck.provider(TinFlowModule_ErrorMapperFactory.create(tinFlowModule, this.permissionsErrorMapperProvider, this.postProcessingErrorMapperProvider, this.scannerErrorMapperProvider));
            // This combined handler is the one passed to the scan controller. The typed handlers
            // and mappers reach the controller only through it.
            this.errorHandlerProvider = DoubleCheck.provider(TinFlowModule_ErrorHandlerFactory.create(tinFlowModule, this.popupHandlerProvider, this.activity.errorEventSinkProvider, this.errorMapperProvider, this.activity.errorTrackerProvider, this.activity.scopeProvider));
            // Unlike its neighbours, this provider is not wrapped in DoubleCheck. Each get() asks
            // the factory again, so a consumer that calls get() more than once receives a new
            // DocumentScanSession each time, all built on the one memoised scanner config.
            this.scanSessionProvider = DocumentScanSession_Factory.create(this.scannerConfigProvider);
            this.scannerAnalyticsProvider = DoubleCheck.provider(TinFlowModule_ScannerAnalyticsFactory.create(tinFlowModule, this.scannerConfigProvider));
            // ScanTimerImpl's factory is passed unwrapped and the module binds it as a ScanTimer.
            // The outer DoubleCheck caches the resulting timer once per TIN subcomponent.
            this.scanTimerProvider = DoubleCheck.provider(TinFlowModule_ScanTimerFactory.create(tinFlowModule, ScanTimerImpl_Factory.create()));
            // The scan controller draws on nearly every provider above, plus the activity router
            // and scope, so it must be assigned after all of them. Its first get() builds the
            // whole error chain.
            this.documentScanControllerProvider = DoubleCheck.provider(TinFlowModule_DocumentScanControllerFactory.create(tinFlowModule, this.scannerConfigProvider, this.scannerOptionsProvider, this.mediaStorageProvider, this.errorHandlerProvider, this.scanSessionProvider, this.activity.routerProvider, this.scannerAnalyticsProvider, this.activity.scopeProvider, this.scanTimerProvider));
            // Inputs of the flow presenter: a state machine, a fields provider derived from the
            // TIN flow config, settings from the root config, and a formatter. The presenter also
            // receives the router and scope.
            this.flowStateMachineProvider = DoubleCheck.provider(TinFlowStateMachine_Factory.create());
            this.tinFieldsProvider = DoubleCheck.provider(TinFlowModule_FieldsProviderFactory.create(tinFlowModule, this.tinFlowConfigProvider));
            this.flowSettingsProvider = DoubleCheck.provider(TinFlowModule_FlowSettingsFactory.create(tinFlowModule, this.root.configProvider));
            this.formatterProvider = DoubleCheck.provider(TinFlowModule_FormatterFactory.create(tinFlowModule));
            this.flowPresenterProvider = DoubleCheck.provider(TinFlowModule_FlowPresenterFactory.create(tinFlowModule, this.flowStateMachineProvider, this.tinFieldsProvider, this.flowSettingsProvider, this.activity.routerProvider, this.formatterProvider, this.activity.scopeProvider));
        }

        @Override
        public DocumentScanController documentScanController() {
            // Returns the same controller for the life of this subcomponent; building the TIN
            // component again gives a separate controller.
            return this.documentScanControllerProvider.get();
        }

        @Override
        public TinIntroPresenter introPresenter() {
            // The first call builds the intro reducer and the presenter. The Router already exists
            // or is built once at activity level.
            return this.introPresenterProvider.get();
        }

        @Override
        public TinFlowPresenter flowPresenter() {
            // The first call builds the state machine, fields provider, settings and formatter,
            // and with them the flow presenter.
            return this.flowPresenterProvider.get();
        }

        @Override
        public TinDetailsPresenter detailsPresenter() {
            // The first call builds the TIN flow config and the three configs derived from it
            // before the presenter.
            return this.detailsPresenterProvider.get();
        }

        /**
         * Parent references are stored before initialize runs, because initialize reads provider
         * fields from both root and activity.
         */
        private TinComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, TinFlowModule tinFlowModule) {
            this.root = root;
            this.activity = activity;
            initialize(tinFlowModule);
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            // Returns the activity component's owner, not one of its own, so screens from any
            // subcomponent report the same ViewModelStoreOwner.
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Selfie subcomponent. It builds the selfie scanner presenter and navigation coordinator from
     * SelfieModule and DependencyModule. It also keeps a result handler, popup handler, error
     * mapper and media storage that review subcomponents built from it read directly, so every
     * review created from one selfie component shares those objects with it.
     */
    private static final class SelfieComponentImpl implements SelfieComponent {
        private Provider<SelfieStateMapper> selfieStateMapperProvider;
        private Provider<KycFlowStateMapper> flowStateMapperProvider;
        private Provider<SelfieNavigationCoordinator> navigationCoordinatorProvider;
        private Provider<MediaStorage> mediaStorageProvider;
        private Provider<SelfieCaptureConfig> captureConfigProvider;
        private Provider<SelfieLivenessConfig> livenessConfigProvider;
        private Provider<SelfieCaptureSettings> captureSettingsProvider;
        private Provider<SelfieTimeouts> timeoutsProvider;
        private Provider<SelfieScannerPresenter> scannerPresenterProvider;
        private Provider<Attachment.Selfie> selfieProvider;
        private Provider<SelfieRepository> selfieRepositoryProvider;
        private Provider<SelfieResultHandler> resultHandlerProvider;
        private Provider<ErrorPopupClickHandler<VerificationError>> popupHandlerProvider;
        private Provider<ErrorMapper<VerificationError>> errorMapperProvider;
        private final SelfieComponentImpl self = this;
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        /**
         * Stores both parents before initialize, which reads activity.contextProvider,
         * activity.routerProvider and root.configProvider.
         */
        private SelfieComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, SelfieModule selfieModule, DependencyModule dependencyModule) {
            this.root = root;
            this.activity = activity;
            initialize(selfieModule, dependencyModule);
        }

        private void initialize(SelfieModule selfieModule, DependencyModule dependencyModule) {
            // The navigation coordinator is built from two stateless mappers, the selfie state
            // mapper and the KYC flow state mapper.
            this.selfieStateMapperProvider = DoubleCheck.provider(SelfieStateMapper_Factory.create());
            this.flowStateMapperProvider = DoubleCheck.provider(KycFlowStateMapper_Factory.create());
            this.navigationCoordinatorProvider = DoubleCheck.provider(DependencyModule_SelfieNavigationCoordinatorFactory.create(dependencyModule, this.selfieStateMapperProvider, this.flowStateMapperProvider));
            // The selfie media storage comes from the activity context. The scanner presenter and
            // every review presenter built from this component receive this instance.
            this.mediaStorageProvider = DoubleCheck.provider(SelfieModule_MediaStorageFactory.create(selfieModule, this.activity.contextProvider));
            this.captureConfigProvider = DoubleCheck.provider(SelfieModule_CaptureConfigFactory.create(selfieModule));
            this.livenessConfigProvider = DoubleCheck.provider(SelfieModule_LivenessConfigFactory.create(selfieModule));
            // The capture settings are derived from the capture config memoised on the line above,
            // so the presenter and the settings see the same config object.
            this.captureSettingsProvider = DoubleCheck.provider(SelfieModule_CaptureSettingsFactory.create(selfieModule, this.captureConfigProvider));
            this.timeoutsProvider = DoubleCheck.provider(SelfieModule_TimeoutsFactory.create(selfieModule));
            // The scanner presenter combines the router, media storage, capture and liveness
            // configs, capture settings and timeouts. All of them must be assigned above.
            this.scannerPresenterProvider = DoubleCheck.provider(SelfieModule_ScannerPresenterFactory.create(selfieModule, this.activity.routerProvider, this.mediaStorageProvider, this.captureConfigProvider, this.livenessConfigProvider, this.captureSettingsProvider, this.timeoutsProvider));
            // A chain runs from here: the selfie attachment from the root config, then
            // SelfieRepository, then the result handler. This component's getters do not read it;
            // review subcomponents reach it through the selfie field.
            this.selfieProvider = DoubleCheck.provider(SelfieModule_SelfieFactory.create(selfieModule, this.root.configProvider));
            this.selfieRepositoryProvider = DoubleCheck.provider(SelfieRepository_Factory.create(this.selfieProvider));
            this.resultHandlerProvider = DoubleCheck.provider(SelfieModule_ResultHandlerFactory.create(selfieModule, this.selfieRepositoryProvider));
            // The popup handler and error mapper, on the next line, are read only by review
            // subcomponents, which merge them into their own ErrorHandler.
            this.popupHandlerProvider = DoubleCheck.provider(DependencyModule_PopupHandlerFactory.create(dependencyModule, this.activity.routerProvider));
            this.errorMapperProvider = DoubleCheck.provider(DependencyModule_ErrorMapperFactory.create(dependencyModule));
        }

        @Override
        public SelfieScannerPresenter scannerPresenter() {
            // Memoised, so every call returns the one presenter built in this subcomponent.
            return this.scannerPresenterProvider.get();
        }

        @Override
        public SelfieReviewComponent.Builder selfieReviewComponentBuilder() {
            // Passes this selfie component along so the review can reuse its result handler, popup
            // handler, error mapper and media storage. Each build() on the returned builder makes
            // a new review subcomponent.
            return new SelfieReviewComponentBuilder(this.root, this.activity, this.self);
        }

        @Override
        public SelfieNavigationCoordinator navigationCoordinator() {
            // Returns the coordinator built from the two mappers; it is the same object on every
            // call.
            return this.navigationCoordinatorProvider.get();
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            // Delegates to the activity component, like every other subcomponent.
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Review subcomponent nested under a selfie subcomponent. It builds the review presenter and
     * state mapper. Its repository input comes from the parent's result handler. Its error
     * handling joins the parent's popup handler and mapper with the activity's sink, tracker and
     * scope.
     */
    private static final class SelfieReviewComponentImpl implements SelfieReviewComponent {
        private Provider<SelfieReviewStateMapper> reviewStateMapperProvider;
        private Provider<SelfieReviewRepository> reviewRepositoryProvider;
        private Provider<SelfieReviewConfig> reviewConfigProvider;
        private Provider<ErrorHandler<VerificationError>> errorHandlerProvider;
        private Provider<SelfieUploadPolicy> uploadPolicyProvider;
        private Provider<SelfieReviewPresenter> reviewPresenterProvider;
        private final SelfieReviewComponentImpl self = this;
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;
        private final SelfieComponentImpl selfie;

        /**
         * Reads the selfie field throughout, so it depends on the constructor having stored all
         * three parents first.
         */
        private void initialize(SelfieReviewModule reviewModule, SelfieReviewRepositoryModule repositoryModule) {
            this.reviewStateMapperProvider = DoubleCheck.provider(SelfieReviewStateMapper_Factory.create());
            // Wraps the parent selfie component's result handler. The review repository therefore
            // works through the same handler instance that the selfie component built from its
            // attachment and repository.
            this.reviewRepositoryProvider = DoubleCheck.provider(SelfieReviewRepositoryModule_ReviewRepositoryFactory.create(repositoryModule, this.selfie.resultHandlerProvider));
            this.reviewConfigProvider = DoubleCheck.provider(SelfieReviewModule_ReviewConfigFactory.create(reviewModule));
            // Combines the parent's popup handler and error mapper with the activity's error sink,
            // tracker and scope. Every other flow's handler receives the same activity sink and
            // tracker.
            this.errorHandlerProvider = DoubleCheck.provider(SelfieReviewModule_ErrorHandlerFactory.create(reviewModule, this.selfie.popupHandlerProvider, this.activity.errorEventSinkProvider, this.selfie.errorMapperProvider, this.activity.errorTrackerProvider, this.activity.scopeProvider));
            this.uploadPolicyProvider = DoubleCheck.provider(SelfieReviewModule_UploadPolicyFactory.create(reviewModule));
            // Uses the parent's media storage, so the review presenter works with the storage the
            // selfie component made from the activity context.
            this.reviewPresenterProvider = DoubleCheck.provider(SelfieReviewModule_ReviewPresenterFactory.create(reviewModule, this.reviewRepositoryProvider, this.reviewConfigProvider, this.selfie.mediaStorageProvider, this.errorHandlerProvider, this.activity.routerProvider, this.uploadPolicyProvider, this.activity.scopeProvider));
        }

        @Override
        public SelfieReviewStateMapper reviewStateMapper() {
            // Stateless reducer with no inputs, memoised per review subcomponent.
            return this.reviewStateMapperProvider.get();
        }

        @Override
        public SelfieReviewPresenter reviewPresenter() {
            // The first call builds the review repository, config, error handler and upload
            // policy, then the presenter.
            return this.reviewPresenterProvider.get();
        }

        /**
         * All three parent references are set before initialize, which reads the selfie and
         * activity fields.
         */
        private SelfieReviewComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, SelfieComponentImpl selfie, SelfieReviewModule reviewModule, SelfieReviewRepositoryModule repositoryModule) {
            this.root = root;
            this.activity = activity;
            this.selfie = selfie;
            initialize(reviewModule, repositoryModule);
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Device-check subcomponent. It builds a navigator from a state mapper, and a presenter that
     * combines device-check config, integrity and security checks, location, a metadata pipeline
     * and permission requests. The metadata pipeline starts with DeviceMetadata derived from the
     * root flow config and passes through a collector and an uploader into a repository.
     */
    private static final class DeviceComponentImpl implements DeviceComponent {
        private Provider<DeviceCheckStateMapper> stateMapperProvider;
        private Provider<DeviceCheckNavigator> navigatorProvider;
        private Provider<DeviceCheckConfig> configProvider;
        private Provider<DeviceIntegrityChecker> integrityCheckerProvider;
        private Provider<DeviceSecurityScanner> securityScannerProvider;
        private Provider<DeviceSecurityChecker> securityCheckerProvider;
        private Provider<DeviceMetadata> deviceMetadataProvider;
        private Provider<DeviceMetadataCollector> metadataCollectorProvider;
        private Provider<DeviceMetadataUploader> metadataUploaderProvider;
        private Provider<DeviceMetadataRepository> metadataRepositoryProvider;
        private Provider<DeviceCheckPresenter> presenterProvider;
        private final DeviceComponentImpl self = this;
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        private void initialize(DeviceModule deviceModule) {
            this.stateMapperProvider = DoubleCheck.provider(DeviceCheckStateMapper_Factory.create());
            // The navigator depends only on the state mapper, so navigator() can be called without
            // building the presenter's dependencies.
            this.navigatorProvider = DoubleCheck.provider(DeviceModule_NavigatorFactory.create(deviceModule, this.stateMapperProvider));
            this.configProvider = DoubleCheck.provider(DeviceModule_ConfigFactory.create(deviceModule));
            this.integrityCheckerProvider = DoubleCheck.provider(DeviceModule_IntegrityCheckerFactory.create(deviceModule));
            this.securityScannerProvider = DoubleCheck.provider(DeviceModule_SecurityScannerFactory.create(deviceModule));
            // The security scanner is passed into the security checker here and again directly
            // into the presenter. Because it is memoised, both receive the same instance.
            this.securityCheckerProvider = DoubleCheck.provider(DeviceModule_SecurityCheckerFactory.create(deviceModule, this.securityScannerProvider));
            // Metadata chain, where each step wraps the one before: metadata from the root config,
            // then collector, uploader and repository. Reordering these lines would pass a
            // provider that is not yet assigned.
            this.deviceMetadataProvider = DoubleCheck.provider(DeviceModule_DeviceMetadataFactory.create(deviceModule, this.root.configProvider));
            this.metadataCollectorProvider = DoubleCheck.provider(DeviceMetadataCollector_Factory.create(this.deviceMetadataProvider));
            this.metadataUploaderProvider = DoubleCheck.provider(DeviceModule_MetadataUploaderFactory.create(deviceModule, this.metadataCollectorProvider));
            this.metadataRepositoryProvider = DoubleCheck.provider(DeviceModule_MetadataRepositoryFactory.create(deviceModule, this.metadataUploaderProvider));
            // Besides local checks, the presenter takes the activity's location provider,
            // permission requester and scope, so device checks share those with every other
            // screen.
            this.presenterProvider = DoubleCheck.provider(DeviceModule_PresenterFactory.create(deviceModule, this.configProvider, this.integrityCheckerProvider, this.securityCheckerProvider, this.activity.locationProvider, this.metadataRepositoryProvider, this.securityScannerProvider, this.activity.permissionRequesterProvider, this.activity.scopeProvider));
        }

        @Override
        public DeviceCheckNavigator navigator() {
            // Memoised per device subcomponent.
            return this.navigatorProvider.get();
        }

        @Override
        public DeviceCheckPresenter presenter() {
            // The first call builds the whole metadata pipeline and all checkers.
            return this.presenterProvider.get();
        }

        /**
         * Both parents must be stored before initialize, which reads root.configProvider and
         * several activity providers.
         */
        private DeviceComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, DeviceModule deviceModule) {
            this.root = root;
            this.activity = activity;
            initialize(deviceModule);
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Document subcomponent. A single DocumentFlowRepository feeds the rules behind eleven
     * navigation rules and most view models for type selection, country, capture, intro, NFC,
     * upload, review, scanner and result screens. The repository is built from the root config,
     * the activity asset loader, region configs and NFC adapter. The component also holds typed
     * popup handlers, error mappers and media storage that a DocumentScanComponentImpl built from
     * it reads through its parent field.
     */
    private static final class DocumentComponentImpl implements DocumentComponent {
        private Provider<CaptureSettings> captureSettingsProvider;
        private Provider<DocumentCaptureRepository> captureRepositoryProvider;
        private Provider<DocumentCaptureStateReducer> captureStateReducerProvider;
        private Provider<DocumentCaptureViewModel> captureViewModelProvider;
        private Provider<DocumentIntroStateReducer> introStateReducerProvider;
        private Provider<DocumentIntroViewModel> introViewModelProvider;
        private Provider<DocumentCountryRepository> countryRepositoryProvider;
        private Provider<IssuingCountryFilter> issuingCountryFilterProvider;
        private Provider<DocumentCountryStateReducer> countryStateReducerProvider;
        private Provider<DocumentCountryViewModel> countryViewModelProvider;
        private Provider<NfcConfig> nfcConfigProvider;
        private Provider<NfcIntroStateReducer> nfcIntroStateReducerProvider;
        private Provider<NfcIntroViewModel> nfcIntroViewModelProvider;
        private Provider<NfcErrorPopupHandler> nfcErrorPopupHandlerProvider;
        private Provider<NfcErrorMapper> nfcErrorMapperProvider;
        private Provider<ErrorHandler<NfcError2>> nfcErrorHandlerProvider;
        private Provider<NfcScanStateReducer> nfcScanStateReducerProvider;
        private Provider<NfcScanViewModel> nfcScanViewModelProvider;
        private Provider<DocumentUploadStateReducer> uploadStateReducerProvider;
        private Provider<DocumentUploadViewModel> uploadViewModelProvider;
        private Provider<DocumentReviewStateReducer> reviewStateReducerProvider;
        private Provider<DocumentReviewViewModel> reviewViewModelProvider;
        private Provider<ScanTipsSource> scanTipsSourceProvider;
        private Provider<ScanTipsRepository> scanTipsRepositoryProvider;
        private Provider<ScanTips> scanTipsProvider;
        private Provider<MediaStorage> mediaStorageProvider;
        private Provider<DocumentScannerStateReducer> scannerStateReducerProvider;
        private Provider<DocumentScannerPresenter> scannerPresenterProvider;
        private Provider<DocumentResultStateReducer> resultStateReducerProvider;
        private Provider<IntroNavigationRule> introNavigationRuleProvider;
        private Provider<DocumentResultViewModel> resultViewModelProvider;
        private Provider<CaptureNavigationRule> captureNavigationRuleProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsPopupHandlerProvider;
        private Provider<DocumentFlowRepository> documentFlowRepositoryProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingPopupHandlerProvider;
        private Provider<DocumentScanRules> scanRulesProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerPopupHandlerProvider;
        private Provider<DocumentScanNavigationRule> scanNavigationRuleProvider;
        private Provider<ErrorMapper<CaptureFailure.PermissionsFailure>> permissionsErrorMapperProvider;
        private Provider<ResultNavigationRule> resultNavigationRuleProvider;
        private Provider<ErrorMapper<CaptureFailure.PostProcessingFailure>> postProcessingErrorMapperProvider;
        private Provider<FinishNavigationRule> finishNavigationRuleProvider;
        private Provider<ErrorMapper<CaptureFailure.ScannerFailure>> scannerErrorMapperProvider;
        private Provider<DocumentTypeRules> documentTypeRulesProvider;
        private Provider<DocumentTypeNavigationRule> documentTypeNavigationRuleProvider;
        private Provider<DocumentCountryRules> countryRulesProvider;
        private Provider<DocumentCountryNavigationRule> countryNavigationRuleProvider;
        private Provider<ReviewNavigationRule> reviewNavigationRuleProvider;
        private Provider<NfcRules> nfcRulesProvider;
        private Provider<NfcNavigationRule> nfcNavigationRuleProvider;
        private Provider<NfcScanRules> nfcScanRulesProvider;
        private Provider<NfcScanNavigationRule> nfcScanNavigationRuleProvider;
        private Provider<UploadRules> uploadRulesProvider;
        private Provider<UploadNavigationRule> uploadNavigationRuleProvider;
        private Provider<DocumentNavigationCoordinator> navigationCoordinatorProvider;
        private Provider<DocumentTypeRepository> documentTypeRepositoryProvider;
        private Provider<FieldLabels> fieldLabelsProvider;
        private Provider<DocumentTypeStateReducer> documentTypeStateReducerProvider;
        private Provider<DocumentTypeSelectionViewModel> documentTypeSelectionViewModelProvider;
        private final DocumentComponentImpl self = this;
        private final RootComponentImpl root;
        /**
         * Used for the router, scope, context, localizer, country providers, error channels and
         * the other shared activity objects wired below.
         */
        private final ActivityComponentImpl activity;

        @Override
        public DocumentNavigationCoordinator navigationCoordinator() {
            // The first call builds the flow repository, the rules objects and all eleven
            // navigation rules, if they do not exist yet.
            return this.navigationCoordinatorProvider.get();
        }

        @Override
        public DocumentTypeSelectionViewModel documentTypeSelectionViewModel() {
            // The first call builds the type repository, field labels and reducer. The
            // activity-level country objects come from the activity component.
            return this.documentTypeSelectionViewModelProvider.get();
        }

        @Override
        public DocumentIntroViewModel introViewModel() {
            // Needs only a reducer and the Router, so it does not force the flow repository to be
            // built.
            return this.introViewModelProvider.get();
        }

        @Override
        public DocumentCaptureViewModel captureViewModel() {
            // The first call builds capture settings and the capture repository on top of the
            // shared flow repository.
            return this.captureViewModelProvider.get();
        }

        @Override
        public DocumentReviewViewModel reviewViewModel() {
            // Reads the same flow repository as the other view models, so it sees the state they
            // work on.
            return this.reviewViewModelProvider.get();
        }

        /**
         * Three fresh modules come from the builder, and parent references are stored before
         * initialize reads them.
         */
        private DocumentComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, DocumentDataModule dataModule, DocumentModule documentModule, DocumentErrorModule errorModule) {
            this.root = root;
            this.activity = activity;
            initialize(dataModule, documentModule, errorModule);
        }

        /**
         * The wiring is ordered so that each provider follows its inputs. The flow repository is
         * assigned near the top, the rules and navigation coordinator follow, then the view
         * models. The six typed error providers come last because nothing in this method reads
         * them.
         */
        private void initialize(DocumentDataModule dataModule, DocumentModule documentModule, DocumentErrorModule errorModule) {
            this.introNavigationRuleProvider = DoubleCheck.provider(IntroNavigationRule_Factory.create());
            this.captureNavigationRuleProvider = DoubleCheck.provider(CaptureNavigationRule_Factory.create());
            // Central repository. Almost every rule, settings object and view model below receives
            // this one provider, so they all read the same memoised repository. It must be
            // assigned before them.
            this.documentFlowRepositoryProvider = DoubleCheck.provider(DocumentDataModule_DocumentFlowRepositoryFactory.create(dataModule, this.root.configProvider, this.activity.assetLoaderProvider, this.activity.regionConfigsProvider, this.activity.nfcAdapterProvider));
            // Each screen rule follows one pattern: the module derives a rules object from the
            // flow repository, and a navigation rule wraps it. The intro, capture, result, finish
            // and review rules take no inputs.
            this.scanRulesProvider = DoubleCheck.provider(DocumentModule_ScanRulesFactory.create(documentModule, this.documentFlowRepositoryProvider));
            this.scanNavigationRuleProvider = DoubleCheck.provider(DocumentScanNavigationRule_Factory.create(this.scanRulesProvider));
            this.resultNavigationRuleProvider = DoubleCheck.provider(ResultNavigationRule_Factory.create());
            this.finishNavigationRuleProvider = DoubleCheck.provider(FinishNavigationRule_Factory.create());
            this.documentTypeRulesProvider = DoubleCheck.provider(DocumentModule_DocumentTypeRulesFactory.create(documentModule, this.documentFlowRepositoryProvider));
            this.documentTypeNavigationRuleProvider = DoubleCheck.provider(DocumentTypeNavigationRule_Factory.create(this.documentTypeRulesProvider));
            this.countryRulesProvider = DoubleCheck.provider(DocumentModule_CountryRulesFactory.create(documentModule, this.documentFlowRepositoryProvider));
            // Unlike the other navigation rules, the country rule is built through DocumentModule
            // instead of its own factory.
            this.countryNavigationRuleProvider = DoubleCheck.provider(DocumentModule_CountryNavigationRuleFactory.create(documentModule, this.countryRulesProvider));
            this.reviewNavigationRuleProvider = DoubleCheck.provider(ReviewNavigationRule_Factory.create());
            this.nfcRulesProvider = DoubleCheck.provider(DocumentModule_NfcRulesFactory.create(documentModule, this.documentFlowRepositoryProvider));
            this.nfcNavigationRuleProvider = DoubleCheck.provider(NfcNavigationRule_Factory.create(this.nfcRulesProvider));
            this.nfcScanRulesProvider = DoubleCheck.provider(DocumentModule_NfcScanRulesFactory.create(documentModule, this.documentFlowRepositoryProvider));
            this.nfcScanNavigationRuleProvider = DoubleCheck.provider(NfcScanNavigationRule_Factory.create(this.nfcScanRulesProvider));
            this.uploadRulesProvider = DoubleCheck.provider(DocumentModule_UploadRulesFactory.create(documentModule, this.documentFlowRepositoryProvider));
            this.uploadNavigationRuleProvider = DoubleCheck.provider(UploadNavigationRule_Factory.create(this.uploadRulesProvider));
            // The coordinator receives the eleven navigation rules, in this fixed argument order.
            // Each of them must already be assigned above this line.
            this.navigationCoordinatorProvider = DoubleCheck.provider(DocumentModule_NavigationCoordinatorFactory.create(documentModule, this.introNavigationRuleProvider, this.captureNavigationRuleProvider, this.scanNavigationRuleProvider, this.resultNavigationRuleProvider, this.finishNavigationRuleProvider, this.documentTypeNavigationRuleProvider, this.countryNavigationRuleProvider, this.reviewNavigationRuleProvider, this.nfcNavigationRuleProvider, this.nfcScanNavigationRuleProvider, this.uploadNavigationRuleProvider));
            this.documentTypeRepositoryProvider = DoubleCheck.provider(DocumentModule_DocumentTypeRepositoryFactory.create(documentModule, this.documentFlowRepositoryProvider));
            // Field labels come from the activity's Localizer and are shared by the type selection
            // and country view models.
            this.fieldLabelsProvider = DoubleCheck.provider(DocumentModule_FieldLabelsFactory.create(documentModule, this.activity.localizerProvider));
            this.documentTypeStateReducerProvider = DoubleCheck.provider(DocumentTypeStateReducer_Factory.create());
            // Type selection reads document types through the flow repository and uses the
            // activity-level country repository and formatters. It also receives the activity
            // error sink and tracker directly rather than a typed ErrorHandler.
            this.documentTypeSelectionViewModelProvider = DoubleCheck.provider(DocumentModule_DocumentTypeSelectionViewModelFactory.create(documentModule, this.documentTypeRepositoryProvider, this.fieldLabelsProvider, this.activity.routerProvider, this.activity.countryRepositoryProvider, this.activity.countryNameFormatterProvider, this.activity.countryFormatterProvider, this.documentTypeStateReducerProvider, this.activity.scopeProvider, this.activity.errorEventSinkProvider, this.activity.errorTrackerProvider));
            this.captureSettingsProvider = DoubleCheck.provider(DocumentModule_CaptureSettingsFactory.create(documentModule, this.documentFlowRepositoryProvider));
            // The capture repository joins the flow repository, the capture settings from the line
            // above and the activity's file storage.
            this.captureRepositoryProvider = DoubleCheck.provider(DocumentModule_CaptureRepositoryFactory.create(documentModule, this.documentFlowRepositoryProvider, this.captureSettingsProvider, this.activity.fileStorageProvider));
            this.captureStateReducerProvider = DoubleCheck.provider(DocumentCaptureStateReducer_Factory.create());
            // The capture view model also takes the activity's TimestampProvider.
            this.captureViewModelProvider = DoubleCheck.provider(DocumentModule_CaptureViewModelFactory.create(documentModule, this.documentFlowRepositoryProvider, this.captureRepositoryProvider, this.captureStateReducerProvider, this.activity.timestampProvider, this.activity.scopeProvider));
            this.introStateReducerProvider = DoubleCheck.provider(DocumentIntroStateReducer_Factory.create());
            this.introViewModelProvider = DoubleCheck.provider(DocumentModule_IntroViewModelFactory.create(documentModule, this.introStateReducerProvider, this.activity.routerProvider));
            // A second, document-specific country repository, built from the root config, the flow
            // repository and the Localizer. It is distinct from the activity's CountryRepository,
            // which the issuing-country filter on the next line uses instead.
            this.countryRepositoryProvider = DoubleCheck.provider(DocumentModule_CountryRepositoryFactory.create(documentModule, this.root.configProvider, this.documentFlowRepositoryProvider, this.activity.localizerProvider));
            this.issuingCountryFilterProvider = DoubleCheck.provider(DocumentModule_IssuingCountryFilterFactory.create(documentModule, this.activity.countryRepositoryProvider));
            this.countryStateReducerProvider = DoubleCheck.provider(DocumentCountryStateReducer_Factory.create());
            // The country view model receives both repositories: its own
            // DocumentCountryRepository, and the filter backed by the activity repository. It also
            // receives the shared formatters and error channels.
            this.countryViewModelProvider = DoubleCheck.provider(DocumentModule_CountryViewModelFactory.create(documentModule, this.countryRepositoryProvider, this.fieldLabelsProvider, this.activity.routerProvider, this.issuingCountryFilterProvider, this.activity.countryNameFormatterProvider, this.activity.countryFormatterProvider, this.countryStateReducerProvider, this.activity.scopeProvider, this.activity.errorEventSinkProvider, this.activity.errorTrackerProvider));
            this.nfcConfigProvider = DoubleCheck.provider(DocumentModule_NfcConfigFactory.create(documentModule));
            this.nfcIntroStateReducerProvider = DoubleCheck.provider(NfcIntroStateReducer_Factory.create());
            // The NFC intro view model combines the module's NFC config with the flow repository,
            // which holds the activity's NFC adapter.
            this.nfcIntroViewModelProvider = DoubleCheck.provider(DocumentModule_NfcIntroViewModelFactory.create(documentModule, this.nfcConfigProvider, this.documentFlowRepositoryProvider, this.nfcIntroStateReducerProvider, this.activity.scopeProvider));
            this.nfcErrorPopupHandlerProvider = DoubleCheck.provider(NfcErrorPopupHandler_Factory.create(this.activity.routerProvider));
            this.nfcErrorMapperProvider = DoubleCheck.provider(NfcErrorMapper_Factory.create());
            // NFC errors get a handler of their own type. The NFC popup handler and mapper are
            // joined with the activity sink, tracker and scope, and only the NFC scan view model
            // receives the result.
            this.nfcErrorHandlerProvider = DoubleCheck.provider(DocumentErrorModule_NfcErrorHandlerFactory.create(errorModule, this.nfcErrorPopupHandlerProvider, this.activity.errorEventSinkProvider, this.nfcErrorMapperProvider, this.activity.errorTrackerProvider, this.activity.scopeProvider));
            this.nfcScanStateReducerProvider = DoubleCheck.provider(NfcScanStateReducer_Factory.create());
            // The NFC scan view model also gets the activity Context directly.
            this.nfcScanViewModelProvider = DoubleCheck.provider(DocumentModule_NfcScanViewModelFactory.create(documentModule, this.activity.contextProvider, this.documentFlowRepositoryProvider, this.nfcErrorHandlerProvider, this.nfcScanStateReducerProvider, this.activity.scopeProvider));
            this.uploadStateReducerProvider = DoubleCheck.provider(DocumentUploadStateReducer_Factory.create());
            this.uploadViewModelProvider = DoubleCheck.provider(DocumentModule_UploadViewModelFactory.create(documentModule, this.documentFlowRepositoryProvider, this.activity.localizerProvider, this.activity.deviceInfoProvider, this.uploadStateReducerProvider, this.activity.scopeProvider));
            this.reviewStateReducerProvider = DoubleCheck.provider(DocumentReviewStateReducer_Factory.create());
            this.reviewViewModelProvider = DoubleCheck.provider(DocumentModule_ReviewViewModelFactory.create(documentModule, this.documentFlowRepositoryProvider, this.reviewStateReducerProvider, this.activity.scopeProvider));
            // Scan tips are built in three layers: a source, a repository over it, and ScanTips
            // over that. Only the scanner presenter consumes them.
            this.scanTipsSourceProvider = DoubleCheck.provider(ScanTipsSource_Factory.create());
            this.scanTipsRepositoryProvider = DoubleCheck.provider(DocumentModule_ScanTipsRepositoryFactory.create(documentModule, this.scanTipsSourceProvider));
            this.scanTipsProvider = DoubleCheck.provider(ScanTips_Factory.create(this.scanTipsRepositoryProvider));
            // Media storage from the activity context. The scanner presenter, the result view
            // model and every document scan subcomponent built from this component share this one
            // instance.
            this.mediaStorageProvider = DoubleCheck.provider(DocumentDataModule_MediaStorageFactory.create(dataModule, this.activity.contextProvider));
            this.scannerStateReducerProvider = DoubleCheck.provider(DocumentScannerStateReducer_Factory.create());
            this.scannerPresenterProvider = DoubleCheck.provider(DocumentModule_ScannerPresenterFactory.create(documentModule, this.documentFlowRepositoryProvider, this.activity.routerProvider, this.scanTipsProvider, this.mediaStorageProvider, this.scannerStateReducerProvider));
            this.resultStateReducerProvider = DoubleCheck.provider(DocumentResultStateReducer_Factory.create());
            // The result view model also checks connectivity through the activity's
            // ConnectivityChecker.
            this.resultViewModelProvider = DoubleCheck.provider(DocumentModule_ResultViewModelFactory.create(documentModule, this.documentFlowRepositoryProvider, this.resultStateReducerProvider, this.activity.connectivityCheckerProvider, this.mediaStorageProvider, this.activity.scopeProvider));
            // The three typed popup handlers here and the three typed mappers below are consumed
            // by DocumentScanComponentImpl through its parent field. They are always assigned
            // before any scan builder exists, because the builder can only be obtained after this
            // constructor returns.
            this.permissionsPopupHandlerProvider = DoubleCheck.provider(DocumentErrorModule_PermissionsPopupHandlerFactory.create(errorModule, this.activity.routerProvider));
            this.postProcessingPopupHandlerProvider = DoubleCheck.provider(DocumentErrorModule_PostProcessingPopupHandlerFactory.create(errorModule, this.activity.routerProvider));
            this.scannerPopupHandlerProvider = DoubleCheck.provider(DocumentErrorModule_ScannerPopupHandlerFactory.create(errorModule, this.activity.routerProvider));
            this.permissionsErrorMapperProvider = DoubleCheck.provider(DocumentErrorModule_PermissionsErrorMapperFactory.create(errorModule));
            this.postProcessingErrorMapperProvider = DoubleCheck.provider(DocumentErrorModule_PostProcessingErrorMapperFactory.create(errorModule));
            this.scannerErrorMapperProvider = DoubleCheck.provider(DocumentErrorModule_ScannerErrorMapperFactory.create(errorModule));
        }

        @Override
        public NfcScanViewModel nfcScanViewModel() {
            // The first call builds the NFC error handler chain and the NFC scan view model.
            return this.nfcScanViewModelProvider.get();
        }

        @Override
        public DocumentUploadViewModel uploadViewModel() {
            // The upload view model uses the Localizer and DeviceInfoProvider from the activity
            // component.
            return this.uploadViewModelProvider.get();
        }

        @Override
        public DocumentCountryViewModel countryViewModel() {
            // Returns the view model that holds both country repositories and the filter.
            return this.countryViewModelProvider.get();
        }

        @Override
        public DocumentScanComponent.Builder documentScanComponentBuilder() {
            // Hands this document component to the scan builder. Each build() creates a new scan
            // subcomponent with its own scanner config, error handler and controller. It shares
            // this component's media storage, typed handlers and mappers.
            return new DocumentScanComponentBuilder(this.root, this.activity, this.self);
        }

        @Override
        public DocumentScannerPresenter scannerPresenter() {
            // The first call builds the scan tips chain, media storage and scanner reducer.
            return this.scannerPresenterProvider.get();
        }

        @Override
        public NfcIntroViewModel nfcIntroViewModel() {
            // Memoised per document subcomponent, like the other view models here.
            return this.nfcIntroViewModelProvider.get();
        }

        @Override
        public DocumentResultViewModel resultViewModel() {
            // Built on the same flow repository and media storage as the scanner presenter.
            return this.resultViewModelProvider.get();
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Scan subcomponent nested under a document subcomponent. It derives the scanner config and
     * options from the parent's flow repository. It merges the parent's three typed popup handlers
     * and three typed mappers into one CaptureFailure error handler, and builds a
     * DocumentScanController and a state mapper. The scan wiring mirrors the TIN subcomponent's,
     * but the configuration comes from the document flow repository.
     */
    private static final class DocumentScanComponentImpl implements DocumentScanComponent {
        private Provider<DocumentScanStateMapper> stateMapperProvider;
        private Provider<DocumentScannerConfig> scannerConfigProvider;
        private Provider<DocumentScannerOptions> scannerOptionsProvider;
        private Provider<DocumentScanSession> scanSessionProvider;
        private Provider<ErrorPopupClickHandler<CaptureFailure>> popupHandlerProvider;
        private Provider<ErrorMapper<CaptureFailure>> errorMapperProvider;
        private Provider<ErrorHandler<CaptureFailure>> errorHandlerProvider;
        private Provider<DocumentScannerAnalytics> scannerAnalyticsProvider;
        private Provider<ScanTimer> scanTimerProvider;
        private Provider<DocumentScanController> documentScanControllerProvider;
        private final DocumentScanComponentImpl self = this;
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;
        /**
         * The parent supplies the flow repository, media storage and the six typed error providers
         * read in initialize.
         */
        private final DocumentComponentImpl parent;

        private void initialize(DocumentScannerModule scannerModule, DocumentFlowModule flowModule) {
            this.stateMapperProvider = DoubleCheck.provider(DocumentScanStateMapper_Factory.create());
            // The scanner config and options, on the next line, are derived through
            // DocumentFlowModule from the parent's flow repository, not from the root config.
            this.scannerConfigProvider = DoubleCheck.provider(DocumentFlowModule_ScannerConfigFactory.create(flowModule, this.parent.documentFlowRepositoryProvider));
            this.scannerOptionsProvider = DoubleCheck.provider(DocumentFlowModule_ScannerOptionsFactory.create(flowModule, this.parent.documentFlowRepositoryProvider));
            // As in the TIN component, the session provider is not memoised. Each get() asks the
            // factory for a new session built on the memoised scanner config.
            this.scanSessionProvider = DocumentScanSession_Factory.create(this.scannerConfigProvider);
            // Merges the parent's three typed popup handlers, and on the next line the three typed
            // mappers, into single CaptureFailure handlers for this scan subcomponent.
            this.popupHandlerProvider = DoubleCheck.provider(DocumentScannerModule_PopupHandlerFactory.create(scannerModule, this.parent.permissionsPopupHandlerProvider, this.parent.postProcessingPopupHandlerProvider, this.parent.scannerPopupHandlerProvider));
            this.errorMapperProvider = DoubleCheck.provider(DocumentScannerModule_ErrorMapperFactory.create(scannerModule, this.parent.permissionsErrorMapperProvider, this.parent.postProcessingErrorMapperProvider, this.parent.scannerErrorMapperProvider));
            this.errorHandlerProvider = DoubleCheck.provider(DocumentScannerModule_ErrorHandlerFactory.create(scannerModule, this.popupHandlerProvider, this.activity.errorEventSinkProvider, this.errorMapperProvider, this.activity.errorTrackerProvider, this.activity.scopeProvider));
            this.scannerAnalyticsProvider = DoubleCheck.provider(DocumentScannerModule_ScannerAnalyticsFactory.create(scannerModule, this.scannerConfigProvider));
            // As in TIN, the timer implementation's factory is passed unwrapped and the outer
            // DoubleCheck caches the bound ScanTimer once per scan subcomponent.
            this.scanTimerProvider = DoubleCheck.provider(DocumentScannerModule_ScanTimerFactory.create(scannerModule, ScanTimerImpl_Factory.create()));
            // This factory takes the scan session before the error handler, the reverse of the TIN
            // module's controller factory, so the argument lists of the two calls are not
            // interchangeable.
            this.documentScanControllerProvider = DoubleCheck.provider(DocumentScannerModule_DocumentScanControllerFactory.create(scannerModule, this.scannerConfigProvider, this.scannerOptionsProvider, this.parent.mediaStorageProvider, this.scanSessionProvider, this.errorHandlerProvider, this.activity.routerProvider, this.scannerAnalyticsProvider, this.activity.scopeProvider, this.scanTimerProvider));
        }

        @Override
        public DocumentScanController documentScanController() {
            // One controller per scan subcomponent. Calling documentScanComponentBuilder().build()
            // again on the parent yields a separate controller.
            return this.documentScanControllerProvider.get();
        }

        @Override
        public DocumentScanStateMapper stateMapper() {
            // A stateless mapper with no inputs, memoised per scan subcomponent.
            return this.stateMapperProvider.get();
        }

        /**
         * All three parent references are stored before initialize, which reads parent and
         * activity providers.
         */
        private DocumentScanComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, DocumentComponentImpl parent, DocumentScannerModule scannerModule, DocumentFlowModule flowModule) {
            this.root = root;
            this.activity = activity;
            this.parent = parent;
            initialize(scannerModule, flowModule);
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Contacts subcomponent. It builds a navigation coordinator from a state mapper, and a details
     * view model over a repository chain. The chain starts from Contacts derived from the root
     * flow config and validates phone numbers with the activity's validator and region configs.
     */
    private static final class ContactsComponentImpl implements ContactsComponent {
        private Provider<ContactsStateMapper> stateMapperProvider;
        private Provider<ContactsNavigationCoordinator> navigationCoordinatorProvider;
        private Provider<Contacts> contactsProvider;
        private Provider<DefaultContactsRepository> defaultRepositoryProvider;
        private Provider<ContactsRepository> repositoryProvider;
        private Provider<ContactDetailsViewModel> detailsViewModelProvider;
        private final ContactsComponentImpl self = this;
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        private void initialize(ContactsModule contactsModule) {
            this.stateMapperProvider = DoubleCheck.provider(ContactsStateMapper_Factory.create());
            this.navigationCoordinatorProvider = DoubleCheck.provider(ContactsModule_NavigationCoordinatorFactory.create(contactsModule, this.stateMapperProvider));
            this.contactsProvider = DoubleCheck.provider(ContactsModule_ContactsFactory.create(contactsModule, this.root.configProvider));
            // DefaultContactsRepository is built directly. The module then binds it as
            // ContactsRepository on the next line, and the view model only sees that bound type.
            this.defaultRepositoryProvider = DoubleCheck.provider(DefaultContactsRepository_Factory.create(this.contactsProvider, this.activity.phoneNumberValidatorProvider, this.activity.regionConfigsProvider));
            this.repositoryProvider = DoubleCheck.provider(ContactsModule_RepositoryFactory.create(contactsModule, this.defaultRepositoryProvider));
            // The details state reducer's factory is passed inline without DoubleCheck, so the
            // view model factory receives a provider that makes a new reducer on each get().
            this.detailsViewModelProvider = DoubleCheck.provider(ContactsModule_DetailsViewModelFactory.create(contactsModule, this.repositoryProvider, this.activity.countryFormatterProvider, this.activity.routerProvider, ContactDetailsStateReducer_Factory.create(), this.activity.scopeProvider));
        }

        @Override
        public ContactDetailsViewModel detailsViewModel() {
            // The first call builds Contacts, the repositories and the view model.
            return this.detailsViewModelProvider.get();
        }

        @Override
        public ContactsNavigationCoordinator navigationCoordinator() {
            // Needs only the state mapper, so it can be obtained without building the repository
            // chain.
            return this.navigationCoordinatorProvider.get();
        }

        /**
         * Parents are stored before initialize, which reads root.configProvider and activity
         * providers.
         */
        private ContactsComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, ContactsModule contactsModule) {
            this.root = root;
            this.activity = activity;
            initialize(contactsModule);
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Address subcomponent. It builds a coordinator from state and effect mappers, and residency
     * and details view models over one AddressRepository. The repository is made from an Address
     * derived from the root config and from the activity's region configs. Both view models
     * receive that same memoised repository.
     */
    private static final class AddressComponentImpl implements AddressComponent {
        private Provider<AddressStateMapper> stateMapperProvider;
        private Provider<AddressEffectMapper> effectMapperProvider;
        private Provider<AddressCoordinator> coordinatorProvider;
        private Provider<Address> addressProvider;
        private Provider<AddressRepository> repositoryProvider;
        private Provider<AddressResidencyStateReducer> residencyStateReducerProvider;
        private Provider<AddressResidencyViewModel> residencyViewModelProvider;
        private Provider<FieldLabels> fieldLabelsProvider;
        private Provider<AddressDetailsStateReducer> detailsStateReducerProvider;
        private Provider<AddressDetailsViewModel> detailsViewModelProvider;
        private final AddressComponentImpl self = this;
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        private void initialize(AddressFlowModule addressFlowModule) {
            this.stateMapperProvider = DoubleCheck.provider(AddressStateMapper_Factory.create());
            this.effectMapperProvider = DoubleCheck.provider(AddressEffectMapper_Factory.create());
            // The coordinator depends only on the two mappers above.
            this.coordinatorProvider = DoubleCheck.provider(AddressFlowModule_CoordinatorFactory.create(addressFlowModule, this.stateMapperProvider, this.effectMapperProvider));
            this.addressProvider = DoubleCheck.provider(AddressFlowModule_AddressFactory.create(addressFlowModule, this.root.configProvider));
            // A single repository instance is shared by the residency and details view models, so
            // both screens work on the same address data.
            this.repositoryProvider = DoubleCheck.provider(AddressFlowModule_RepositoryFactory.create(addressFlowModule, this.addressProvider, this.activity.regionConfigsProvider));
            this.residencyStateReducerProvider = DoubleCheck.provider(AddressResidencyStateReducer_Factory.create());
            this.residencyViewModelProvider = DoubleCheck.provider(AddressFlowModule_ResidencyViewModelFactory.create(addressFlowModule, this.repositoryProvider, this.activity.routerProvider, this.residencyStateReducerProvider, this.activity.scopeProvider));
            // These field labels are this component's own, built from the activity Localizer. They
            // are separate from the document subcomponent's labels.
            this.fieldLabelsProvider = DoubleCheck.provider(AddressFlowModule_FieldLabelsFactory.create(addressFlowModule, this.activity.localizerProvider));
            this.detailsStateReducerProvider = DoubleCheck.provider(AddressDetailsStateReducer_Factory.create());
            // The details view model also receives the activity's country name formatter, country
            // formatter and country repository.
            this.detailsViewModelProvider = DoubleCheck.provider(AddressFlowModule_DetailsViewModelFactory.create(addressFlowModule, this.repositoryProvider, this.fieldLabelsProvider, this.activity.routerProvider, this.detailsStateReducerProvider, this.activity.countryNameFormatterProvider, this.activity.countryFormatterProvider, this.activity.countryRepositoryProvider, this.activity.scopeProvider));
        }

        @Override
        public AddressDetailsViewModel detailsViewModel() {
            // The first call builds the repository, labels and reducer before the view model.
            return this.detailsViewModelProvider.get();
        }

        @Override
        public AddressCoordinator coordinator() {
            // Returns the coordinator built from the state and effect mappers.
            return this.coordinatorProvider.get();
        }

        @Override
        public AddressResidencyViewModel residencyViewModel() {
            // Shares the repository with detailsViewModel().
            return this.residencyViewModelProvider.get();
        }

        /**
         * Parents are stored before initialize, which reads root.configProvider and activity
         * providers.
         */
        private AddressComponentImpl(RootComponentImpl root, ActivityComponentImpl activity, AddressFlowModule addressFlowModule) {
            this.root = root;
            this.activity = activity;
            initialize(addressFlowModule);
        }

        @Override
        public ViewModelStoreOwner viewModelStoreOwner() {
            return this.activity.viewModelStoreOwnerProvider.get();
        }
    }

    /**
     * Builder for the TIN subcomponent. It takes no modules from the caller, so each build()
     * creates a new TinFlowModule and a new component whose presenters are shared with no earlier
     * build().
     */
    private static final class TinComponentBuilder implements TinComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        @Override
        public TinComponent build() {
            return new TinComponentImpl(this.root, this.activity, new TinFlowModule());
        }

        private TinComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity) {
            this.root = root;
            this.activity = activity;
        }
    }

    /**
     * Builder for a review subcomponent. Every review it builds is tied to the one selfie
     * component given here.
     */
    private static final class SelfieReviewComponentBuilder implements SelfieReviewComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;
        private final SelfieComponentImpl selfie;

        @Override
        public SelfieReviewComponent build() {
            // Each build() creates fresh review and repository modules, so two reviews from one
            // builder share the selfie parent's objects but not their own presenters.
            return new SelfieReviewComponentImpl(this.root, this.activity, this.selfie, new SelfieReviewModule(), new SelfieReviewRepositoryModule());
        }

        private SelfieReviewComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity, SelfieComponentImpl selfie) {
            this.root = root;
            this.activity = activity;
            this.selfie = selfie;
        }
    }

    /**
     * Each build() creates fresh SelfieModule and DependencyModule instances, and with them a new
     * selfie component and attachment chain.
     */
    private static final class SelfieComponentBuilder implements SelfieComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        @Override
        public SelfieComponent build() {
            return new SelfieComponentImpl(this.root, this.activity, new SelfieModule(), new DependencyModule());
        }

        private SelfieComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity) {
            this.root = root;
            this.activity = activity;
        }
    }

    /**
     * Each build() creates a fresh DeviceModule and a device subcomponent with its own metadata
     * pipeline.
     */
    private static final class DeviceComponentBuilder implements DeviceComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        @Override
        public DeviceComponent build() {
            return new DeviceComponentImpl(this.root, this.activity, new DeviceModule());
        }

        private DeviceComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity) {
            this.root = root;
            this.activity = activity;
        }
    }

    /**
     * Builder for a scan subcomponent, tied to the document component that created it.
     */
    private static final class DocumentScanComponentBuilder implements DocumentScanComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;
        private final DocumentComponentImpl parent;

        @Override
        public DocumentScanComponent build() {
            // Fresh scanner and flow modules are used for each build, but the parent's flow
            // repository and media storage are shared.
            return new DocumentScanComponentImpl(this.root, this.activity, this.parent, new DocumentScannerModule(), new DocumentFlowModule());
        }

        private DocumentScanComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity, DocumentComponentImpl parent) {
            this.root = root;
            this.activity = activity;
            this.parent = parent;
        }
    }

    /**
     * Each build() creates three fresh modules, so each document subcomponent has its own flow
     * repository. Screens reached through different builds see different repository instances.
     */
    private static final class DocumentComponentBuilder implements DocumentComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        @Override
        public DocumentComponent build() {
            return new DocumentComponentImpl(this.root, this.activity, new DocumentDataModule(), new DocumentModule(), new DocumentErrorModule());
        }

        private DocumentComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity) {
            this.root = root;
            this.activity = activity;
        }
    }

    /**
     * Each build() creates a new ContactsModule and a contacts subcomponent with its own
     * repository.
     */
    private static final class ContactsComponentBuilder implements ContactsComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        @Override
        public ContactsComponent build() {
            return new ContactsComponentImpl(this.root, this.activity, new ContactsModule());
        }

        private ContactsComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity) {
            this.root = root;
            this.activity = activity;
        }
    }

    /**
     * Each build() creates a new AddressFlowModule and a new repository shared by that build's two
     * view models.
     */
    private static final class AddressComponentBuilder implements AddressComponent.Builder {
        private final RootComponentImpl root;
        private final ActivityComponentImpl activity;

        @Override
        public AddressComponent build() {
            return new AddressComponentImpl(this.root, this.activity, new AddressFlowModule());
        }

        private AddressComponentBuilder(RootComponentImpl root, ActivityComponentImpl activity) {
            this.root = root;
            this.activity = activity;
        }
    }

    /**
     * Collects the two caller-supplied modules. SdkModule and ChannelsModule are created inside
     * build(), so callers cannot supply their own.
     */
    private static final class ActivityComponentBuilder implements ActivityComponent.Builder {
        private ActivityModule activityModule;
        private OrcaNavigationModule navigationModule;
        private final RootComponentImpl root;

        @Override
        public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException at once for a null module, so the field is
            // never left holding null after a successful call.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Only RootComponentImpl creates this builder, passing itself as the parent.
         */
        private ActivityComponentBuilder(RootComponentImpl root) {
            this.root = root;
        }

        @Override
        public ActivityComponentBuilder setNavigationModule(OrcaNavigationModule navigationModule) {
            // Same null check as the activity module setter. Setters can be called in either order
            // and repeated; the last value wins.
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Both modules must have been set before build(). checkBuilderRequirement throws
            // IllegalStateException naming the missing module class, so a partly configured
            // builder never yields a component.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.navigationModule, OrcaNavigationModule.class);
            // Each build() creates a new activity component and new SdkModule and ChannelsModule
            // instances, so two builds from one builder share the two caller modules but not the
            // objects they produce.
            return new ActivityComponentImpl(this.root, this.activityModule, new SdkModule(), new ChannelsModule(), this.navigationModule);
        }
    }

    /**
     * Public builder for the root. Its constructor is private, so createBuilder() is the only way
     * to obtain one.
     */
    public static final class RootComponentBuilder {
        private KycModule appModule;

        public RootComponentBuilder appModule(KycModule appModule) {
            // Rejects null at once with NullPointerException.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        private RootComponentBuilder() {
        }

        public KycComponent build() {
            // Without appModule, build() throws IllegalStateException. Each build() makes a new
            // root from the same module instance, so two builds share the module but not the
            // memoised session, config or callback.
            Preconditions.checkBuilderRequirement(this.appModule, KycModule.class);
            return new RootComponentImpl(this.appModule);
        }
    }
}

/*
 * Supplies a DocumentFlowRouter by passing eleven dependencies, each fetched from its own
 * provider, to KycModule.provideFlowCoordinator. The constructor and create() only store the
 * module and the providers. Every get() resolves all of them again and calls the module, and the
 * static provideDocumentFlowRouter performs that final call with already-resolved objects. Whether
 * the objects are shared between calls depends on the providers supplied.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDocumentFlowRouterFactory implements Factory<DocumentFlowRouter> {
  private final KycModule kycModule;

  private final Provider<NavigationEffectMapper> navigationEffectMapperProvider;

  private final Provider<DefaultNavigationCoordinator> defaultNavigationCoordinatorProvider;

  private final Provider<NavigationEffectCoordinator2> navigationEffectCoordinator2Provider;

  private final Provider<KycNavigationCoordinator> routerDependencyProvider;

  private final Provider<ReportSink> reportSinkProvider;

  private final Provider<NavigationEffectCoordinator5> navigationEffectCoordinator5Provider;

  private final Provider<RepositoryNavigationCoordinator> repositoryNavigationCoordinatorProvider;

  private final Provider<Uploader> uploaderProvider;

  private final Provider<NavigationCoordinator2> navigationCoordinator2Provider;

  /**
   * The field names here differ from their types: this one holds NfcScannerCoordinator and the
   * next holds NfcSummaryCoordinator. Position in the argument lists, not the name, decides which
   * module parameter each one feeds.
   */
  private final Provider<NfcScannerCoordinator> navigationCoordinatorProvider;

  private final Provider<NfcSummaryCoordinator> configReaderProvider;

  public ProvideDocumentFlowRouterFactory(KycModule kycModule,
      Provider<NavigationEffectMapper> navigationEffectMapperProvider,
      Provider<DefaultNavigationCoordinator> defaultNavigationCoordinatorProvider,
      Provider<NavigationEffectCoordinator2> navigationEffectCoordinator2Provider,
      Provider<KycNavigationCoordinator> routerDependencyProvider, Provider<ReportSink> reportSinkProvider,
      Provider<NavigationEffectCoordinator5> navigationEffectCoordinator5Provider,
      Provider<RepositoryNavigationCoordinator> repositoryNavigationCoordinatorProvider,
      Provider<Uploader> uploaderProvider,
      Provider<NavigationCoordinator2> navigationCoordinator2Provider,
      Provider<NfcScannerCoordinator> navigationCoordinatorProvider,
      Provider<NfcSummaryCoordinator> configReaderProvider) {
    this.kycModule = kycModule;
    this.navigationEffectMapperProvider = navigationEffectMapperProvider;
    this.defaultNavigationCoordinatorProvider = defaultNavigationCoordinatorProvider;
    this.navigationEffectCoordinator2Provider = navigationEffectCoordinator2Provider;
    this.routerDependencyProvider = routerDependencyProvider;
    this.reportSinkProvider = reportSinkProvider;
    this.navigationEffectCoordinator5Provider = navigationEffectCoordinator5Provider;
    this.repositoryNavigationCoordinatorProvider = repositoryNavigationCoordinatorProvider;
    this.uploaderProvider = uploaderProvider;
    this.navigationCoordinator2Provider = navigationCoordinator2Provider;
    this.navigationCoordinatorProvider = navigationCoordinatorProvider;
    this.configReaderProvider = configReaderProvider;
  }

  @Override
  public DocumentFlowRouter get() {
    // Calls every provider exactly once per get(), in declaration order. Any provider that builds
    // its value lazily therefore creates it here, and a provider that throws aborts the whole call
    // before the module is reached.
    return provideDocumentFlowRouter(kycModule, navigationEffectMapperProvider.get(), defaultNavigationCoordinatorProvider.get(), navigationEffectCoordinator2Provider.get(), routerDependencyProvider.get(), reportSinkProvider.get(), navigationEffectCoordinator5Provider.get(), repositoryNavigationCoordinatorProvider.get(), uploaderProvider.get(), navigationCoordinator2Provider.get(), navigationCoordinatorProvider.get(), configReaderProvider.get());
  }

  /**
   * Storing the providers does not call them, so this can run before any dependency is ready.
   */
  public static ProvideDocumentFlowRouterFactory create(KycModule kycModule,
      Provider<NavigationEffectMapper> navigationEffectMapperProvider,
      Provider<DefaultNavigationCoordinator> defaultNavigationCoordinatorProvider,
      Provider<NavigationEffectCoordinator2> navigationEffectCoordinator2Provider,
      Provider<KycNavigationCoordinator> routerDependencyProvider, Provider<ReportSink> reportSinkProvider,
      Provider<NavigationEffectCoordinator5> navigationEffectCoordinator5Provider,
      Provider<RepositoryNavigationCoordinator> repositoryNavigationCoordinatorProvider,
      Provider<Uploader> uploaderProvider,
      Provider<NavigationCoordinator2> navigationCoordinator2Provider,
      Provider<NfcScannerCoordinator> navigationCoordinatorProvider,
      Provider<NfcSummaryCoordinator> configReaderProvider) {
    return new ProvideDocumentFlowRouterFactory(kycModule, navigationEffectMapperProvider, defaultNavigationCoordinatorProvider, navigationEffectCoordinator2Provider, routerDependencyProvider, reportSinkProvider, navigationEffectCoordinator5Provider, repositoryNavigationCoordinatorProvider, uploaderProvider, navigationCoordinator2Provider, navigationCoordinatorProvider, configReaderProvider);
  }

  /**
   * Static entry point that skips the providers. The caller must pass arguments in the same order
   * as provideFlowCoordinator's parameters.
   */
  public static DocumentFlowRouter provideDocumentFlowRouter(KycModule kycModule,
      NavigationEffectMapper navigationEffectMapper,
      DefaultNavigationCoordinator defaultNavigationCoordinator,
      NavigationEffectCoordinator2 navigationEffectCoordinator2,
      KycNavigationCoordinator routerDependency,
      ReportSink reportSink,
      NavigationEffectCoordinator5 navigationEffectCoordinator5,
      RepositoryNavigationCoordinator repositoryNavigationCoordinator, Uploader uploader,
      NavigationCoordinator2 navigationCoordinator2,
      NfcScannerCoordinator navigationCoordinator, NfcSummaryCoordinator configReader) {
    // The module method is named provideFlowCoordinator, but its result is returned as the router.
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(kycModule.provideFlowCoordinator(navigationEffectMapper, defaultNavigationCoordinator, navigationEffectCoordinator2, routerDependency, reportSink, navigationEffectCoordinator5, repositoryNavigationCoordinator, uploader, navigationCoordinator2, navigationCoordinator, configReader));
  }
}

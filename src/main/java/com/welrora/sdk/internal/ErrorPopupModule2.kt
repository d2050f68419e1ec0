/*
 * Dagger module that wires four error popup presenters: worker, action, Orca and navigation.
 * PresenterFactory.createPresenter builds each one from the shared ErrorPopupPresenter, Analytics
 * and CoroutineScope, plus that presenter's own state builder and clicks handler. The remaining
 * providers supply those builders and handlers, and several of them share the injected
 * ResultCallback2.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class ErrorPopupModule2 {

    /**
     * Worker variant: pairs WorkerErrorHandler with QesErrorStateMapper, both built by providers
     * further down.
     */
    @Provides
    fun provideErrorPopupPresenter(
        errorPopupClicksHandler: WorkerErrorHandler,
        errorPopupPresenter: ErrorPopupPresenter,
        errorPopupStateBuilder: QesErrorStateMapper,
        analytics: Analytics,
        coroutineScope: CoroutineScope,
    ) = PresenterFactory.createPresenter(
        presenter = errorPopupPresenter,
        stateBuilder = errorPopupStateBuilder,
        clicksHandler = errorPopupClicksHandler,
        analytics = analytics,
        coroutineScope = coroutineScope,
    )

    /**
     * The return type is inferred as ErrorActionHandler, the concrete type the action presenter
     * requests.
     */
    @Provides
    fun provideErrorPopupClicksHandler() = ErrorActionHandler()

    /**
     * The return type is inferred as RemoteReportSource, which the action presenter asks for as
     * its state builder.
     */
    @Provides
    fun provideErrorPopupStateBuilder() = RemoteReportSource()

    /**
     * DataSource serves as the state builder of the Orca presenter.
     */
    @Provides
    fun provideDataSource(): DataSource = DataSource()

    @Provides
    fun provideWorkerErrorPopupStateBuilder(): ErrorMessageMapper = ErrorMessageMapper()

    /**
     * Combines the OrcaErrorHandler2 from the provider below with the same ResultCallback2.
     */
    @Provides
    fun provideWorkerErrorPopupClicksHandler(
        workerErrorPopupClicksHandler: OrcaErrorHandler2,
        orcaDestroyer: ResultCallback2,
    ): WorkerErrorHandler = WorkerErrorHandler(
        workerErrorPopupClicksHandler
    , orcaDestroyer)

    /**
     * Wraps the ErrorMessageMapper provided above. The mapper is requested by type, so only one
     * ErrorMessageMapper binding may exist in the graph.
     */
    @Provides
    fun provideErrorPopupStateBuilderForWorker(
        errorPopupStateBuilder: ErrorMessageMapper
    ): QesErrorStateMapper = QesErrorStateMapper(errorPopupStateBuilder)

    /**
     * Provides the OrcaErrorHandler2 that WorkerErrorHandler depends on, not a presenter.
     */
    @Provides
    fun provideWorkerErrorPopupPresenter(
        orcaDestroyer: ResultCallback2,
        qesFlowDataBundle: QesFlowDataBundle,
    ) = OrcaErrorHandler2(
        orcaDestroyer = orcaDestroyer,
        qesFlowDataBundle = qesFlowDataBundle,
    )

    /**
     * Action variant: ErrorActionHandler handles clicks and RemoteReportSource builds state.
     */
    @Provides
    fun provideActionErrorPopupPresenter(
        errorPopupClicksHandler: ErrorActionHandler,
        errorPopupStateBuilder: RemoteReportSource,
        errorPopupPresenter: ErrorPopupPresenter,
        analytics: Analytics,
        coroutineScope: CoroutineScope,
    ) = PresenterFactory.createPresenter(
        presenter = errorPopupPresenter,
        stateBuilder = errorPopupStateBuilder,
        clicksHandler = errorPopupClicksHandler,
        analytics = analytics,
        coroutineScope = coroutineScope,
    )

    /**
     * Orca variant: takes OrcaErrorHandler from provideOrcaErrorHandler and DataSource from
     * provideDataSource.
     */
    @Provides
    fun provideOrcaErrorPopupPresenter(
        errorPopupClicksHandler: OrcaErrorHandler,
        errorPopupStateBuilder: DataSource,
        errorPopupPresenter: ErrorPopupPresenter,
        analytics: Analytics,
        coroutineScope: CoroutineScope,
    ) = PresenterFactory.createPresenter(
        presenter = errorPopupPresenter,
        stateBuilder = errorPopupStateBuilder,
        clicksHandler = errorPopupClicksHandler,
        analytics = analytics,
        coroutineScope = coroutineScope,
    )

    @Provides
    fun provideOrcaErrorHandler(orcaDestroyer: ResultCallback2) = OrcaErrorHandler(orcaDestroyer)

    /**
     * Navigation variant; both of its collaborators are provided at the end of this module.
     */
    @Provides
    fun provideNavigationErrorPopupPresenter(
        errorPopupClicksHandler: NavigatingErrorHandler2,
        errorPopupStateBuilder: NavigationErrorPopupStateBuilder,
        errorPopupPresenter: ErrorPopupPresenter,
        analytics: Analytics,
        coroutineScope: CoroutineScope,
    ) = PresenterFactory.createPresenter(
        presenter = errorPopupPresenter,
        stateBuilder = errorPopupStateBuilder,
        clicksHandler = errorPopupClicksHandler,
        analytics = analytics,
        coroutineScope = coroutineScope,
    )

    /**
     * The same NavigationListener goes both to the SelfieErrorDelegate and directly to the
     * handler.
     */
    @Provides
    fun provideNavigationErrorPopupClicksHandler(onNavigationRequested: NavigationListener) = NavigatingErrorHandler2(
        errorDelegate = SelfieErrorDelegate(onNavigationRequested = onNavigationRequested),
        onNavigationRequested = onNavigationRequested
    )

    /**
     * A new ErrorDialogMapper is built on each call; it has no binding of its own.
     */
    @Provides
    fun provideNavigationErrorPopupStateBuilder(): NavigationErrorPopupStateBuilder = NavigationErrorPopupStateBuilder(
        ErrorDialogMapper()
    )
}

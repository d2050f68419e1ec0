/*
 * Supplies ContactDetailsViewModel for dependency injection through
 * ServiceModule.provideContactDetailsViewModel. get() pulls the repository, suggestions view,
 * navigation listener, tracker and coroutine scope from their providers and passes them to the
 * static provider method, which turns a null module result into a NullPointerException. Each get()
 * repeats the whole resolution, so any single-instance behaviour has to come from a provider that
 * wraps this factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ContactDetailsViewModelFactory implements Factory<ContactDetailsViewModel> {
  private final ServiceModule module;

  private final Provider<ContactDetailsContract> repositoryProvider;

  private final Provider<SuggestionsView> suggestionsViewProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<ContactDetailsTracker> trackerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ContactDetailsViewModelFactory(ServiceModule module,
      Provider<ContactDetailsContract> repositoryProvider,
      Provider<SuggestionsView> suggestionsViewProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<ContactDetailsTracker> trackerProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.suggestionsViewProvider = suggestionsViewProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.trackerProvider = trackerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ContactDetailsViewModel get() {
    // The Provider.get() calls run left to right in parameter order, and all of them finish before
    // the module is asked; a throwing provider stops the call there.
    return provideContactDetailsViewModel(module, repositoryProvider.get(), suggestionsViewProvider.get(), navigationListenerProvider.get(), trackerProvider.get(), scopeProvider.get());
  }

  public static ContactDetailsViewModelFactory create(ServiceModule module,
      Provider<ContactDetailsContract> repositoryProvider,
      Provider<SuggestionsView> suggestionsViewProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<ContactDetailsTracker> trackerProvider, Provider<CoroutineScope> scopeProvider) {
    return new ContactDetailsViewModelFactory(module, repositoryProvider, suggestionsViewProvider, navigationListenerProvider, trackerProvider, scopeProvider);
  }

  public static ContactDetailsViewModel provideContactDetailsViewModel(ServiceModule module,
      ContactDetailsContract repository, SuggestionsView suggestionsView,
      NavigationListener navigationListener, ContactDetailsTracker tracker, CoroutineScope scope) {
    // The module receives the arguments in the order they arrive here; checkNotNullFromProvides
    // throws NullPointerException on a null return, so no null view model ever leaves this method.
    return Preconditions.checkNotNullFromProvides(module.provideContactDetailsViewModel(repository, suggestionsView, navigationListener, tracker, scope));
  }
}

/*
 * Gives a SettingsInteractor its repository, languageService and settingsService from three
 * providers, which are held from construction and read only inside injectMembers. Each static
 * setter writes one field directly and can also be called on its own.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.LanguageService;
import com.cysabex.data.service.SettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsInteractor_MembersInjector implements MembersInjector<SettingsInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * No provider is called here; building the injector only stores the three references.
   */
  public SettingsInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<SettingsInteractor> create(Provider<Repository> repositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new SettingsInteractor_MembersInjector(repositoryProvider, languageServiceProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(SettingsInteractor instance) {
    // The order is repository, then language service, then settings service. An exception from a
    // later provider leaves the earlier fields already written.
    injectRepository(instance, repositoryProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  public static void injectRepository(SettingsInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectLanguageService(SettingsInteractor instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  /**
   * Overwrites any existing settingsService with the argument, null included.
   */
  public static void injectSettingsService(SettingsInteractor instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}

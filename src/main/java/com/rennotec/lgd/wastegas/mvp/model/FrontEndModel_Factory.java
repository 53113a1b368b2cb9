/*
 * Creates FrontEndModel objects for dependency injection. get() builds the model from the
 * repository-manager provider, then sets its Gson and Application fields through
 * FrontEndModel_MembersInjector. The order is fixed: the constructor runs before any field is
 * written. Each get() builds a fresh instance. create bundles the three providers, and newInstance
 * runs only the constructor, leaving both injected fields null.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrontEndModel_Factory implements Factory<FrontEndModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FrontEndModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FrontEndModel get() {
    // Each provider is queried on every get(), so the objects handed in are whatever the providers
    // return at that moment.
    FrontEndModel instance = new FrontEndModel(repositoryManagerProvider.get());
    FrontEndModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FrontEndModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FrontEndModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FrontEndModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FrontEndModel newInstance(IRepositoryManager repositoryManager) {
    return new FrontEndModel(repositoryManager);
  }
}

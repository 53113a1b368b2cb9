/*
 * Builds DataShowModel instances for the dependency graph. get constructs a new model from the
 * repository-manager provider, then fills its Gson and Application fields through
 * DataShowModel_MembersInjector. Each get call returns a fresh instance and asks each of the three
 * providers once.
 */
package com.rennotec.lgd.foodscrap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataShowModel_Factory implements Factory<DataShowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DataShowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DataShowModel get() {
    // The constructor has to run first, because the field injections that follow need an existing
    // instance to write into.
    DataShowModel instance = new DataShowModel(repositoryManagerProvider.get());
    DataShowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DataShowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Static entry point that does the same as the constructor, taking the three providers in the
  // same order.
  public static DataShowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DataShowModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructs the model only, so mGson and mApplication stay null until they are injected
  // separately.
  public static DataShowModel newInstance(IRepositoryManager repositoryManager) {
    return new DataShowModel(repositoryManager);
  }
}

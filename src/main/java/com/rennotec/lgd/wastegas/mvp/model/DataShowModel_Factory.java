/*
 * Creates DataShowModel objects for dependency injection. get() pulls an IRepositoryManager from
 * its provider for the constructor, then fills the Gson and Application fields through
 * DataShowModel_MembersInjector before returning the object. Every get() call asks each provider
 * again and builds a new model. create wraps three providers into a factory, while newInstance
 * only runs the constructor and leaves both fields unset.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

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
    DataShowModel instance = new DataShowModel(repositoryManagerProvider.get());
    // Field injection has to follow construction because the fields live on the instance; a model
    // made by newInstance skips this step and keeps mGson and mApplication null.
    DataShowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DataShowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DataShowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DataShowModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DataShowModel newInstance(IRepositoryManager repositoryManager) {
    return new DataShowModel(repositoryManager);
  }
}

/*
 * Creates HeartbeatAndIOTUpdateModel objects for dependency injection. get() first constructs the
 * model with an IRepositoryManager from its provider. It then writes mGson and mApplication
 * through HeartbeatAndIOTUpdateModel_MembersInjector, in that order, before returning it. Every
 * call yields a new model and asks all three providers again. create builds the factory from the
 * providers, while newInstance only calls the constructor, so an object made that way keeps both
 * injected fields null.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartbeatAndIOTUpdateModel_Factory
    implements Factory<HeartbeatAndIOTUpdateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HeartbeatAndIOTUpdateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HeartbeatAndIOTUpdateModel get() {
    // The constructor needs only the repository manager; the other two dependencies are not
    // constructor arguments and must be written in afterwards.
    HeartbeatAndIOTUpdateModel instance =
        new HeartbeatAndIOTUpdateModel(repositoryManagerProvider.get());
    HeartbeatAndIOTUpdateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HeartbeatAndIOTUpdateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HeartbeatAndIOTUpdateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HeartbeatAndIOTUpdateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HeartbeatAndIOTUpdateModel newInstance(IRepositoryManager repositoryManager) {
    return new HeartbeatAndIOTUpdateModel(repositoryManager);
  }
}

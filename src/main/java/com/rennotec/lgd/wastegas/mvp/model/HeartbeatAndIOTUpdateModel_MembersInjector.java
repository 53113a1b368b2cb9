/*
 * Supplies HeartbeatAndIOTUpdateModel's mGson and mApplication fields from two providers.
 * injectMembers is used on an existing object, and the static helpers are called by
 * HeartbeatAndIOTUpdateModel_Factory right after construction. Each injectMembers call reads both
 * providers again and overwrites any earlier values. The helpers assign package-private fields
 * directly, so this class has to live in the same package as the model.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeartbeatAndIOTUpdateModel_MembersInjector
    implements MembersInjector<HeartbeatAndIOTUpdateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HeartbeatAndIOTUpdateModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HeartbeatAndIOTUpdateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HeartbeatAndIOTUpdateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HeartbeatAndIOTUpdateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HeartbeatAndIOTUpdateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      HeartbeatAndIOTUpdateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

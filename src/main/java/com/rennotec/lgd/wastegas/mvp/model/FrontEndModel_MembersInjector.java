/*
 * Sets FrontEndModel's mGson and mApplication fields from two providers. injectMembers is for an
 * object that already exists, and the static helpers let FrontEndModel_Factory write each field
 * right after construction. Repeated injection overwrites the earlier values. Because the helpers
 * assign package-private fields directly, this class must stay in the model's package.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrontEndModel_MembersInjector implements MembersInjector<FrontEndModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FrontEndModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FrontEndModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FrontEndModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FrontEndModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FrontEndModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FrontEndModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

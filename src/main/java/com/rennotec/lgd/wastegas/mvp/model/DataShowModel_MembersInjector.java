/*
 * Fills DataShowModel's package-visible mGson and mApplication fields. injectMembers works on an
 * existing instance, and the static helpers set one field at a time for DataShowModel_Factory.
 * injectMembers reads each provider once per call, so a repeated call overwrites both fields with
 * whatever the providers return then. The helpers assign the fields directly, which only works
 * because this class shares the model's package.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataShowModel_MembersInjector implements MembersInjector<DataShowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DataShowModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DataShowModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DataShowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DataShowModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DataShowModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DataShowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Dagger members injector that fills the mModel and mErrorHandler fields of a
 * HeartbeatAndIOTUpdateService from two providers given at construction. Each call to
 * injectMembers asks each provider for a fresh value, model first and then error handler, and
 * passes them to the static setters. Those setters can also be called directly with ready values.
 */
package com.rennotec.lgd.wastegas.app.service;

import com.rennotec.lgd.wastegas.mvp.model.HeartbeatAndIOTUpdateModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HeartbeatAndIOTUpdateService_MembersInjector implements MembersInjector<HeartbeatAndIOTUpdateService> {
    private final Provider<HeartbeatAndIOTUpdateModel> mModelProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public HeartbeatAndIOTUpdateService_MembersInjector(Provider<HeartbeatAndIOTUpdateModel> mModelProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mModelProvider = mModelProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    /**
     * Returns a new injector on each call; it keeps the providers, not the values they supply.
     */
    public static MembersInjector<HeartbeatAndIOTUpdateService> create(Provider<HeartbeatAndIOTUpdateModel> mModelProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new HeartbeatAndIOTUpdateService_MembersInjector(mModelProvider, mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(HeartbeatAndIOTUpdateService instance) {
        injectMModel(instance, this.mModelProvider.get());
        injectMErrorHandler(instance, this.mErrorHandlerProvider.get());
    }

    /**
     * These fields are assigned directly from this package, so mModel and mErrorHandler must stay
     * non-private in HeartbeatAndIOTUpdateService.
     */
    public static void injectMModel(HeartbeatAndIOTUpdateService instance, HeartbeatAndIOTUpdateModel mModel) {
        instance.mModel = mModel;
    }

    public static void injectMErrorHandler(HeartbeatAndIOTUpdateService instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}

/*
 * Dagger module that supplies FrontEndModel wherever FrontEndContract.Model is injected, so
 * callers depend only on the interface.
 */
package com.rennotec.lgd.wastegas.di.module;

import com.rennotec.lgd.wastegas.mvp.contract.FrontEndContract;
import com.rennotec.lgd.wastegas.mvp.model.FrontEndModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FrontEndModule {

    @Binds
    abstract FrontEndContract.Model bindFrontEndModel(FrontEndModel model);
}

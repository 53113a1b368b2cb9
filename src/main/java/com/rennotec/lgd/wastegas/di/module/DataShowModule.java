/*
 * Dagger module that supplies DataShowModel wherever DataShowContract.Model is injected, so
 * callers depend only on the interface.
 */
package com.rennotec.lgd.wastegas.di.module;

import com.rennotec.lgd.wastegas.mvp.contract.DataShowContract;
import com.rennotec.lgd.wastegas.mvp.model.DataShowModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DataShowModule {

    @Binds
    abstract DataShowContract.Model bindDataShowModel(DataShowModel model);
}

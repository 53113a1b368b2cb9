/*
 * Dagger module that binds DataShowModel as the DataShowContract.Model implementation, so
 * injection sites that ask for the contract receive that model.
 */
package com.rennotec.lgd.foodscrap.di.module;

import com.rennotec.lgd.foodscrap.mvp.contract.DataShowContract;
import com.rennotec.lgd.foodscrap.mvp.model.DataShowModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DataShowModule {
    @Binds
    abstract DataShowContract.Model bindDataShowModel(DataShowModel model);
}

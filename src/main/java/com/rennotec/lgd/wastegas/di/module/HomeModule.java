/*
 * Dagger module that supplies HomeModel wherever HomeContract.Model is injected, so callers depend
 * only on the interface.
 */
package com.rennotec.lgd.wastegas.di.module;

import com.rennotec.lgd.wastegas.mvp.contract.HomeContract;
import com.rennotec.lgd.wastegas.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}

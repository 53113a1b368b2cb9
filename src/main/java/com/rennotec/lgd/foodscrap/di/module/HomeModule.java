/*
 * Dagger module that binds HomeModel as the HomeContract.Model implementation, so the home
 * screen's injected model is that class.
 */
package com.rennotec.lgd.foodscrap.di.module;

import com.rennotec.lgd.foodscrap.mvp.contract.HomeContract;
import com.rennotec.lgd.foodscrap.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);

}

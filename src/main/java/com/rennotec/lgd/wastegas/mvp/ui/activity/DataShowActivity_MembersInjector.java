/*
 * Gives a DataShowActivity its DataShowPresenter. The constructor or create stores a Provider, and
 * each injectMembers call takes one presenter from it and passes it to the base activity's
 * presenter setter.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lgd.wastegas.mvp.presenter.DataShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataShowActivity_MembersInjector implements MembersInjector<DataShowActivity> {
  private final Provider<DataShowPresenter> mPresenterProvider;

  public DataShowActivity_MembersInjector(Provider<DataShowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataShowActivity> create(
      Provider<DataShowPresenter> mPresenterProvider) {
    return new DataShowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataShowActivity instance) {
    // Provider.get runs on every injection, so each activity instance receives whatever presenter
    // the provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

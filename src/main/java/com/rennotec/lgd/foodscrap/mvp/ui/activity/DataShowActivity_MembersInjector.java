/*
 * Dagger members injector for DataShowActivity; it keeps a presenter provider and, on each
 * injection, takes one presenter from it and passes it to the base-activity injector.
 */
package com.rennotec.lgd.foodscrap.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lgd.foodscrap.mvp.presenter.DataShowPresenter;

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
    // Asks the provider for a presenter on every injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

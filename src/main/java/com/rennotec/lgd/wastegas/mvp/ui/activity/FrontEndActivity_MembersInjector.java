/*
 * Injects FrontEndActivity by asking the stored provider for a FrontEndPresenter and handing it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter field.
 * Instances come from create(), and injectMembers fetches a presenter from the provider on each
 * call.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lgd.wastegas.mvp.presenter.FrontEndPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrontEndActivity_MembersInjector implements MembersInjector<FrontEndActivity> {
    private final Provider<FrontEndPresenter> mPresenterProvider;

    public FrontEndActivity_MembersInjector(Provider<FrontEndPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FrontEndActivity> create(Provider<FrontEndPresenter> mPresenterProvider) {
        return new FrontEndActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FrontEndActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

/*
 * Fetches one board's daily weights for the front-end chart when the view asks for them. The
 * request runs on the IO scheduler, is bound to the view's lifecycle, and passes only successful
 * replies on to the view.
 */
package com.rennotec.lgd.wastegas.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.rennotec.lgd.wastegas.mvp.contract.FrontEndContract;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeightDetailData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the daily weights of one board for the front-end chart.
 */
@ActivityScope
public class FrontEndPresenter extends BasePresenter<FrontEndContract.Model, FrontEndContract.View> {
    RxErrorHandler mErrorHandler;

    @Inject
    public FrontEndPresenter(FrontEndContract.Model model, FrontEndContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    /**
     * Only a reply with errCode "0" reaches the view; request errors go to the error handler.
     */
    public void getDeviceWeightDetail(String boardId) {
        // Results are delivered on the main thread. The lifecycle binding drops the subscription
        // once the view is destroyed.
        mModel.getDeviceWeightDetail(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WeightDetailData>(mErrorHandler) {
                    @Override
                    public void onNext(WeightDetailData response) {
                        // Any other errCode, null included, is dropped without telling the view or
                        // showing a message.
                        if ("0".equals(response.errCode)) {
                            mRootView.getDeviceWeightDetailSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The error handler reference is released after the base class teardown.
        this.mErrorHandler = null;
    }
}

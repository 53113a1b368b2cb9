/*
 * Runs the board's start-up registration. On the view's ON_CREATE, the presenter registers itself
 * with HomeActivity and calls createInfo. createInfo reads the MAC through the view on an IO
 * thread, keeps it as boardId and asks the model for the create info. The reply is handled on the
 * main thread. An error code or a failed request sends the view to notRebootInfo, a new server
 * address is stored and triggers a reboot, and any other reply opens DataShowActivity and closes
 * this screen.
 */
package com.rennotec.lgd.foodscrap.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.foodscrap.mvp.contract.HomeContract;
import com.rennotec.lgd.foodscrap.mvp.model.entity.CreateInfoData;
import com.rennotec.lgd.foodscrap.mvp.ui.activity.DataShowActivity;
import com.rennotec.lgd.foodscrap.mvp.ui.activity.HomeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Registers the board with the server at start, as the program's HomePresenter does; success
 * opens this version's DataShowActivity and closes the home screen.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements HomeActivity.ReCreateInfo {
    /**
     * Held in a field so the subscriber below can be built with it; it is cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Set once the MAC is read. It stays null if that read fails, and is then passed as null to
     * notRebootInfo.
     */
    String boardId;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Registered before the first request, so HomeActivity can start createInfo again through
        // the ReCreateInfo interface.
        HomeActivity.setReCreateInfoListener(this);
        createInfo();
    }

    @Override
    public void createInfo() {
        // Because of subscribeOn, getMacAddress runs on an IO thread. In RxJava 2 a null return
        // from fromCallable becomes an error, so a missing MAC ends in onError.
        Observable.fromCallable(mRootView::getMacAddress)
                .doOnNext(id -> {
                    boardId = id;
                    // Stored under "boardId" before the request is made, so it is kept even if the
                    // request fails.
                    Hawk.put("boardId", id);
                })
                .flatMap(id -> mModel.getCreateInfo(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CreateInfoData>(mErrorHandler) {
                    @Override
                    public void onNext(CreateInfoData response) {
                        // Only the exact string "0" counts as success; a null or any other code
                        // goes to notRebootInfo.
                        if (!"0".equals(response.errCode)) {
                            mRootView.notRebootInfo(boardId);
                            return;
                        }
                        String otherUrl = response.data == null ? null : response.data.otherUrl;
                        // A non-empty otherUrl that differs from the stored base URL, or from the
                        // built-in default when none is stored, replaces it and restarts the
                        // system. An empty or equal value goes on to the data screen.
                        if (!TextUtils.isEmpty(otherUrl) && !otherUrl.equals(Hawk.get("baseurl", "http://backend.example/kitchen/"))) {
                            Hawk.put("baseurl", otherUrl);
                            mRootView.rebootSystem();
                        } else {
                            // The cast requires the view to be a HomeActivity; any other View
                            // implementation throws a ClassCastException here.
                            mRootView.launchActivity(new Intent((HomeActivity) mRootView, DataShowActivity.class));
                            mRootView.killMyself();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to the RxErrorHandler before the view is told.
                        super.onError(t);
                        mRootView.notRebootInfo(boardId);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}

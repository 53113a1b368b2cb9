package com.rennotec.lgd.wastegas.mvp.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.mvp.contract.HomeContract;
import com.rennotec.lgd.wastegas.mvp.model.entity.CreateInfoData;
import com.rennotec.lgd.wastegas.mvp.ui.activity.HomeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Registers the board with the server at start. Success opens the dashboard, a refusal shows the
 * board ID so it can be registered, and a new server address is saved for the next start.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements HomeActivity.ReCreateInfo {
    RxErrorHandler mErrorHandler;
    /**
     * The board ID of the last attempt, for the dialog shown when it is refused.
     */
    String boardId;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    /**
     * Whether a service of the given class is running.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        HomeActivity.setReCreateInfoListener(this);
        createInfo();
    }

    /**
     * The MAC read blocks for seconds, so it and the request run off the main thread; the outcome
     * is shown on it.
     */
    @Override
    public void createInfo() {
        Observable.fromCallable(mRootView::getMacAddress)
                .doOnNext(id -> {
                    boardId = id;
                    Hawk.put("boardId", id);
                })
                .flatMap(id -> mModel.getCreateInfo(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CreateInfoData>(mErrorHandler) {
                    @Override
                    public void onNext(CreateInfoData response) {
                        if (!"0".equals(response.errCode)) {
                            mRootView.notRebootInfo(boardId);
                            return;
                        }
                        String otherUrl = response.data == null ? null : response.data.otherUrl;
                        // The new address takes effect when GlobalConfiguration reads it at the
                        // next start.
                        if (!TextUtils.isEmpty(otherUrl) && !otherUrl.equals(Hawk.get("baseurl", "http://server.example/kitchen/"))) {
                            Hawk.put("baseurl", otherUrl);
                            mRootView.rebootSystem();
                        } else {
                            mRootView.initSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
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

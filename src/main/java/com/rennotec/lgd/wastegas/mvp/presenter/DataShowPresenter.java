/*
 * Drives the dashboard. At ON_CREATE the presenter registers itself as DataShowActivity's static
 * listener, reads the board ID saved in Hawk and requests the weekly chart. The view can ask for
 * that chart again later through loadDailyWeight. Heartbeats arrive as EventBus events and are
 * passed straight to the view. Upload requests from the view are sent on the IO scheduler and
 * their replies are only logged. The board ID and the error handler are the state shared between
 * these paths.
 */
package com.rennotec.lgd.wastegas.mvp.presenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.wastegas.constant.EventType;
import com.rennotec.lgd.wastegas.mvp.contract.DataShowContract;
import com.rennotec.lgd.wastegas.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.wastegas.mvp.model.entity.DataShow;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeekWeightData;
import com.rennotec.lgd.wastegas.mvp.ui.activity.DataShowActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the dashboard: loads the weekly weight and power chart, hands live heartbeats from
 * the serial port to the view, and uploads the readings the view reports.
 */
@ActivityScope
public class DataShowPresenter extends BasePresenter<DataShowContract.Model, DataShowContract.View> implements DataShowActivity.DataShowListener {
    /**
     * Shared by every subscriber this presenter creates, and cleared in onDestroy after the base
     * teardown.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Read from Hawk at ON_CREATE, after the home screen stored it.
     */
    String boardId;

    @Inject
    public DataShowPresenter(DataShowContract.Model model, DataShowContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
    }

    /**
     * Runs when the view's lifecycle reaches ON_CREATE. The listener is registered before the
     * first request, so readings the view reports from then on reach the upload methods.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        DataShowActivity.setDataShowListeners(this);
        // If nothing was stored under "boardId", Hawk.get returns null and that null is passed on
        // to the model request.
        boardId = Hawk.get("boardId");
        getWeightInfo(boardId);
    }

    private void getWeightInfo(String boardId) {
        // The request runs on the IO scheduler and its result arrives on the main thread. Binding
        // to the view's lifecycle ends the subscription when the view is destroyed, so no callback
        // reaches a destroyed view.
        mModel.getWeightInfo(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WeekWeightData>(mErrorHandler) {
                    @Override
                    public void onNext(WeekWeightData response) {
                        // Only errCode "0" counts as success. Any other code, including null,
                        // shows the server's message and leaves the chart as it is.
                        if ("0".equals(response.errCode)) {
                            mRootView.refreshChartWithData(response.data);
                        } else {
                            mRootView.toastMessage(response.errMessage);
                        }
                    }
                });
    }

    /**
     * Loads the weekly chart again, for the view's scheduled refreshes.
     */
    public void loadDailyWeight() {
        // Uses the boardId read at ON_CREATE. Before that callback the field is still null.
        getWeightInfo(boardId);
    }

    /**
     * Event "3" carries the HeartBeat that SerialPortService decoded from the controller's reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Events of any other type on the bus are ignored. The cast relies on a DATA event
        // carrying a HeartBeat.
        if (EventType.DATA.equals(carrier.getEventType())) {
            mRootView.refreshUIData((HeartBeat) carrier.getObject());
        }
    }

    @Override
    public void uploadSingleWeight(DataShow dataShow) {
        upload("uploadSingleWeight", mModel.uploadSingleWeight(dataShow));
    }

    @Override
    public void uploadError(DataShow dataShow) {
        upload("uploadError", mModel.uploadError(dataShow));
    }

    public void uploadDailyWeight(DataShow dataShow) {
        upload("uploadDailyWeight", mModel.uploadDailyWeight(dataShow));
    }

    private void upload(String name, Observable<BaseEntity> request) {
        // Uploads have no observeOn and no lifecycle binding. The request therefore finishes even
        // if the screen closes, and onNext runs on the IO thread.
        request.subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity response) {
                        // Only successful replies get here; request failures go to the error
                        // handler instead.
                        Log.i(TAG, name + " errCode=" + response.errCode);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, and then the handler reference is released.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}

/*
 * Drives the data screen: it loads the board's weight history for the chart and reacts to device
 * snapshots that arrive on the event bus. onCreate reads boardId and the stored base URL from
 * Hawk, fetches weight info through the model, and sets isChangeServer when that URL differs from
 * the default. Each event of type "3" refreshes the view through mHandler, and the first power-cut
 * snapshot starts the daily-weight and heartbeat uploads. When a model upload returns errCode "0"
 * and isChangeServer is set, the matching ToDelanshi method sends the same data to a fixed
 * endpoint through a fresh OkHttpClient and does not read the reply.
 */
package com.rennotec.lgd.foodscrap.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.app.AppLifecyclesImpl;
import com.rennotec.lgd.wastegas.app.utils.ByteUtil;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.foodscrap.mvp.contract.DataShowContract;
import com.rennotec.lgd.foodscrap.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DataShow;
import com.rennotec.lgd.foodscrap.mvp.model.entity.WeekWeightData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Activity-scoped, so all callbacks below share the fields of one instance for the activity's
 * component.
 */
@ActivityScope
public class DataShowPresenter extends BasePresenter<DataShowContract.Model , DataShowContract.View> {
    /**
     * Cached once in onCreate and reused by loadDailyWeight; the ToDelanshi forms instead read
     * boardId from Hawk on every call.
     */
    String boardId;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructed the presenter; EventBus and RxJava worker callbacks use it to reach the view.
     */
    Handler mHandler= new Handler();
   /**
    * Field-injected after construction; onDestroy sets these references to null again.
    */
   @Inject AppManager mAppManager;
    @Inject Application mApplication;
   @Inject RxErrorHandler mErrorHandler;
   @Inject ImageLoader mImageLoader;

   @Inject
    public DataShowPresenter(DataShowContract.Model model , DataShowContract.View rootView){
       super(model,rootView);
   }
   /**
    * True only when the stored base URL differs from the default; only then does a successful
    * model upload get repeated to the fixed endpoint.
    */
   boolean isChangeServer =false;

    /**
     * Set after the first power-cut upload and never cleared in this class, so one presenter sends
     * that upload at most once.
     */
    boolean isUploadPowerCutInfo=false;
    /**
     * Runs on the view's ON_CREATE event, and boardId must be read before getWeightInfo uses it.
     * Hawk.get with a default returns that default when nothing is stored, so with no saved base
     * URL the equals check is true and isChangeServer ends up false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) void onCreate(){
        boardId= Hawk.get("boardId");
        getWeightInfo(boardId);
        isChangeServer= !Hawk.get("baseurl", "http://backend.example/kitchen/").equals("http://backend.example/kitchen/");
    }

    /**
     * Fetches the weight history and sends it to the chart, or shows the server's message as a
     * toast.
     */
    private void getWeightInfo(String boardId){
        // The first subscribeOn puts the network call on the io scheduler, and the later
        // subscribeOn(mainThread) makes doOnSubscribe show the loading view on the main thread.
        // Results also arrive on the main thread. RetryWithDelay(3,0) resubscribes up to three
        // more times with no wait, so a failing call is tried at most four times. showLoading and
        // doFinally sit below retryWhen, so each runs once per fetch, and hideLoading runs on
        // success, error or disposal.
        mModel.getWeightInfo(boardId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3,0))
                .doOnSubscribe(disposable -> {mRootView.showLoading();}).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WeekWeightData>(mErrorHandler) {
                    @Override
                    public void onNext(WeekWeightData response) {
                        // equals is called on errCode itself, so the reply must carry a non-null
                        // code. "0" sends the payload to the chart; any other code, e.g. "1",
                        // shows errMessage.
                        if (response.errCode.equals("0")){
                            mRootView.refreshChartWithData(response.data);
                        }else{
                            mRootView.toastMessage(response.errMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the error to ErrorHandleSubscriber, which hands it to
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs the base class teardown first, then drops the injected references this presenter holds.
     */
    @Override
   public void onDestroy() {
       super.onDestroy();
       this.mErrorHandler = null;
       this.mAppManager = null;
       this.mImageLoader = null;
       this.mApplication = null;
   }
    /**
     * ASYNC delivery runs this on an EventBus background thread, so the view call is posted
     * through mHandler while the power-cut check runs on the delivering thread. Events of any type
     * other than "3" are ignored. A "3" event must carry a DataShow, because the cast throws
     * ClassCastException otherwise.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(EventBusCarrier carrier) {
        if ("3".equals(carrier.getEventType())) {
            DataShow dataShow = (DataShow) carrier.getObject();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                   mRootView.refreshUIWithData(dataShow);
                }
            });
            // Example: powerCut 0 only refreshes the view. powerCut 1 with the flag false starts
            // four uploads and sets the flag. A later powerCut 1 only refreshes the view.
            if (dataShow.powerCut==1&&!isUploadPowerCutInfo){
                uploadDailyWeight(dataShow);
                uploadDailyWeightToDelanshi(dataShow);
                shake(dataShow);
                shakeToDelanshi(dataShow);
                isUploadPowerCutInfo=true;
            }

        }
    }
    /*
     * 心跳包
     */
    public void shake(DataShow dataShow ){
        // A null snapshot is ignored before any request is started.
        if (dataShow==null)return;
        // RetryWithDelay(0,0) allows no retry, so a single failure goes straight to the error
        // handler. The reply is observed on a new thread, so onNext runs off the main thread.
        mModel.handShake(dataShow).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0,0)).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity response) {
                        // On errCode "0" with isChangeServer set, the same snapshot is also posted
                        // to the fixed heartbeat endpoint.
                        if (response.errCode.equals("0")){
                            if (isChangeServer){
                                shakeToDelanshi(dataShow);
                            }

                        }else{
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
/*
* 心跳包
* */
    private void shakeToDelanshi(DataShow dataShow) {
        // Builds a new client for every heartbeat, with a 30-second connect timeout and retry on
        // connection failure. enqueue hands the call to OkHttp's dispatcher, so this method
        // returns before the request is sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        FormBody.Builder builder = new FormBody.Builder();
        // Read from Hawk when the method is called, not taken from the boardId field cached in
        // onCreate.
        builder.add("boardId", Hawk.get("boardId"));
        // Floats are written by String.valueOf, so 12.5f becomes "12.5". positivePower and
        // totalPositivePower are sent under the keys electroDay and electroCount.
        builder.add("currentPower", String.valueOf(dataShow.currentPower));
        builder.add("electroDay", String.valueOf(dataShow.positivePower));
        builder.add("electroCount", String.valueOf(dataShow.totalPositivePower));
        builder.add("totalDealAmount", String.valueOf(dataShow.totalDealAmount));
        builder.add("singleBarrelWeight", String.valueOf(dataShow.singleBarrelWeight));
        builder.add("ia", String.valueOf(dataShow.ia));
        builder.add("ib", String.valueOf(dataShow.ib));
        builder.add("ic", String.valueOf(dataShow.ic));
        builder.add("ua", String.valueOf(dataShow.ua));
        builder.add("uab", String.valueOf(dataShow.uab));
        builder.add("ub", String.valueOf(dataShow.ub));
        builder.add("ubc", String.valueOf(dataShow.ubc));
        builder.add("uc", String.valueOf(dataShow.uc));
        builder.add("uca", String.valueOf(dataShow.uca));
        builder.add("lastDeliveryAmount", String.valueOf(dataShow.lastDeliveryAmount));
        builder.add("fermentInnerTemp1", String.valueOf(dataShow.fermentInnerTemp1));
        builder.add("fermentInnerTemp2", String.valueOf(dataShow.fermentInnerTemp2));
        builder.add("fermentInnerTemp3", String.valueOf(dataShow.fermentInnerTemp3));
        builder.add("fermentInnerTemp4", String.valueOf(dataShow.fermentInnerTemp4));
        builder.add("state1", String.valueOf(dataShow.state1));
        builder.add("state2", String.valueOf(dataShow.state2));
        // logText is a String, so String.valueOf turns a null into the text null instead of
        // failing.
        builder.add("logText", String.valueOf(dataShow.logText));
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url("http://backend.example/kitchen/device/shake")
                .post(body)
                .build();
        // Failures are dropped with no retry or log. Each response is closed at once so its
        // connection is released, and its body is never read.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }
/*
* 上传每日重量
* */
    private void uploadDailyWeightToDelanshi(DataShow dataShow) {
        // Uses the same per-call client settings as the heartbeat. The form carries boardId,
        // totalDealAmount under the key weight, and dateTime, where a null dateTime is posted as
        // the text null.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("boardId", Hawk.get("boardId"));
        builder.add("weight", String.valueOf(dataShow.totalDealAmount));
        builder.add("dateTime", String.valueOf(dataShow.dateTime));
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url("http://backend.example/kitchen/device/saveDayDetail")
                .post(body)
                .build();
        // Apart from closing the response, the result is ignored.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * Sends the snapshot through the model's daily-weight upload. RetryWithDelay(3,3) allows up to
     * three more tries with three seconds between them, so a failing upload spends about nine
     * seconds waiting before the error handler runs.
     */
    public void uploadDailyWeight(DataShow dataShow){
        mModel.uploadDailyWeight(dataShow).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3,3)).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity response) {
                        // Success with isChangeServer set sends the same data to the fixed
                        // endpoint, then writes a fixed command to the serial port.
                        if (response.errCode.equals("0")){
                            if (isChangeServer){
                                uploadDailyWeightToDelanshi(dataShow);
                                // send the request command over the serial port three times
                                try {
                                    // The hex string is converted into bytes once, and the same
                                    // array is sent three times.
                                    byte[] data = ByteUtil.hexStr2bytes("010600230001B9C0");
                                    Timber.e("请求数据发送中");
                                    AppLifecyclesImpl.serialPortUtils.sendIntData(data);
                                    // Each sleep blocks the observeOn(newThread) thread for one
                                    // second, so the three sends span about two seconds without
                                    // touching the main thread.
                                    Thread.sleep(1000);
                                    AppLifecyclesImpl.serialPortUtils.sendIntData(data);
                                    Thread.sleep(1000);
                                    AppLifecyclesImpl.serialPortUtils.sendIntData(data);
                                } catch (Exception e) {
                                    // Any exception from a send or a sleep lands here and is
                                    // printed, and the sends after it are skipped.
                                    e.printStackTrace();
                                }

                            }

                        }else{
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the snapshot through the model's error upload with no retry. On errCode "0" with
     * isChangeServer set, only error1 goes on to the fixed log endpoint.
     */
    public void uploadError(DataShow dataShow){
        mModel.uploadError(dataShow).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0,0)).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.errCode.equals("0")){
                            if (isChangeServer){
                                uploadErrorToDelanshi(dataShow);
                            }

                        }else{
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * Sends the snapshot through the model's single-weight upload, retrying up to three more times
     * with no delay. Success is logged and, with isChangeServer set, repeated to the fixed
     * endpoint. A non-zero errCode produces no action.
     */
    public void uploadSingleWeight(DataShow dataShow) {
        mModel.uploadSingleWeight(dataShow).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3,0)).subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.errCode.equals("0")){
                            Log.e("上传单次重量","成功");
                            if (isChangeServer){
                                uploadSingleWeightToDelanshi(dataShow);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * Posts only boardId and error1, written as a decimal string, using the same per-call client
     * and ignored reply as the other ToDelanshi methods.
     */
    private void uploadErrorToDelanshi(DataShow dataShow ) {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("boardId", Hawk.get("boardId"));
        builder.add("error1", String.valueOf(dataShow.error1));
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url("http://backend.example/kitchen/device/saveLogWarn")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }
    /*
    单次重量上传
    * */
    private void uploadSingleWeightToDelanshi(DataShow dataShow) {
        // Posts boardId, lastDeliveryAmount and the snapshot time. The time goes under the key
        // datetime in lower case, while the daily form uses dateTime.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("boardId", Hawk.get("boardId"));
        builder.add("lastDeliveryAmount", String.valueOf(dataShow.lastDeliveryAmount));
        builder.add("datetime", String.valueOf(dataShow.dateTime));
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url("http://backend.example/kitchen/device/saveSingleWeight")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * Lets the view fetch the weight history again. It reuses the boardId cached by onCreate, so a
     * call before ON_CREATE passes null to the model.
     */
    public void loadDailyWeight(){
        getWeightInfo(boardId);
    }

}

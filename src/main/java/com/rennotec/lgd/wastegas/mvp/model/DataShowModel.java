/*
 * Builds request parameters for the data screen and passes them to the Retrofit DataShowService
 * obtained from the repository manager. Each call comes back as an RxJava Observable for the
 * caller to subscribe to. getWeightInfo takes the board id from its argument. The three upload
 * methods instead read it from Hawk storage under the key "boardId", so that key must be stored
 * before they run. Gson and Application are field-injected after construction and released in
 * onDestroy.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.wastegas.mvp.contract.DataShowContract;
import com.rennotec.lgd.wastegas.mvp.model.api.service.DataShowService;
import com.rennotec.lgd.wastegas.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.wastegas.mvp.model.entity.DataShow;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeekWeightData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DataShowModel extends BaseModel implements DataShowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DataShowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops both injected references; none of the request
     * methods here read these two fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<WeekWeightData> getWeightInfo(String boardId) {
        // The map holds a single entry keyed "boardId", which is the whole parameter set handed to
        // the service call; the argument is passed through with no null or empty check.
        Map<String,String> map=new HashMap<>();
        map.put("boardId",boardId);
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).getWeightInfo(map);
    }

    /**
     * 上传每日重量
     */
    @Override
    public Observable<BaseEntity> uploadDailyWeight(DataShow dataShow) {
        // Hawk.get returns whatever was stored under "boardId", so the board id sent here is the
        // stored one, not one supplied by the caller.
        Map map=new HashMap<>();
        map.put("boardId", Hawk.get("boardId"));
        // String.valueOf renders the field as text whatever its type; a null object field would be
        // sent as the four-letter text "null".
        map.put("weight",String.valueOf(dataShow.totalDealAmount));
        map.put("dateTime",String.valueOf(dataShow.dateTime));
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).uploadDailyWeight(map);
    }

    /**
     * 上报异常
     */
    @Override
    public Observable<BaseEntity> uploadError(DataShow dataShow) {
        // The request carries just two entries: the stored board id and error1 rendered as text.
        Map map=new HashMap<>();
        map.put("boardId", Hawk.get("boardId"));
        map.put("error1",String.valueOf(dataShow.error1));
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).uploadError(map);
    }

    /**
     * 上传单次重量
     */
    @Override
    public Observable<BaseEntity> uploadSingleWeight(DataShow dataShow) {
        Map map=new HashMap<>();
        map.put("boardId", Hawk.get("boardId"));
        // This request sends lastDeliveryAmount, the single-delivery figure, where
        // uploadDailyWeight sends totalDealAmount; both attach the same dateTime field.
        map.put("lastDeliveryAmount",String.valueOf(dataShow.lastDeliveryAmount));
        map.put("datetime",String.valueOf(dataShow.dateTime));
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).uploadSingleWeight(map);
    }
}

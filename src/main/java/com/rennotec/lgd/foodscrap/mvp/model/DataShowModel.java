/*
 * Activity-scoped data source for the device data screen. Each method packs its inputs into a
 * string-keyed form map and passes it to a DataShowService obtained from the repository manager,
 * then returns that call's Observable unchanged. Only getWeightInfo takes the board id as an
 * argument. The handshake and the three uploads read the board id from Hawk storage under
 * "boardId", so it has to be saved there before they run, or the stored lookup result goes out as
 * is. The injected Gson and Application are set after construction and are cleared again in
 * onDestroy.
 */
package com.rennotec.lgd.foodscrap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.foodscrap.mvp.contract.DataShowContract;
import com.rennotec.lgd.foodscrap.mvp.model.api.service.DataShowService;
import com.rennotec.lgd.foodscrap.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DataShow;
import com.rennotec.lgd.foodscrap.mvp.model.entity.WeekWeightData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DataShowModel extends BaseModel implements DataShowContract.Model {
    /**
     * Filled in by field injection after the constructor has run, not by the constructor itself,
     * and set back to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DataShowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both references after the base cleanup, so this model stops holding the
        // Application and Gson once it is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<WeekWeightData> getWeightInfo(String boardId) {
        Map<String, String> map = new HashMap<>();
        // Only the caller's board id is sent here, and the service instance is fetched from the
        // repository manager on every call.
        map.put("boardId", boardId);
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).getWeightInfo(map);
    }

    @Override
    public Observable<BaseEntity> handShake(DataShow data) {
        // The map is raw, so the Hawk value goes in as is, while every other value is turned into
        // text with String.valueOf; a null object field would become the text "null".
        Map map = new HashMap<>();
        map.put("boardId", Hawk.get("boardId"));
        map.put("currentPower", String.valueOf(data.currentPower));
        // The server field names differ from the entity's: electroDay carries positivePower and
        // electroCount carries totalPositivePower.
        map.put("electroDay", String.valueOf(data.positivePower));
        map.put("electroCount", String.valueOf(data.totalPositivePower));

        map.put("totalDealAmount", String.valueOf(data.totalDealAmount));

        map.put("singleBarrelWeight", String.valueOf(data.singleBarrelWeight));
        map.put("ia", String.valueOf(data.ia));
        map.put("ib", String.valueOf(data.ib));
        map.put("ic", String.valueOf(data.ic));
        map.put("ua", String.valueOf(data.ua));
        map.put("uab", String.valueOf(data.uab));
        map.put("ub", String.valueOf(data.ub));
        map.put("ubc", String.valueOf(data.ubc));
        map.put("uc", String.valueOf(data.uc));
        map.put("uca", String.valueOf(data.uca));
        map.put("lastDeliveryAmount", String.valueOf(data.lastDeliveryAmount));
        map.put("fermentInnerTemp1", String.valueOf(data.fermentInnerTemp1));
        map.put("fermentInnerTemp2", String.valueOf(data.fermentInnerTemp2));
        map.put("fermentInnerTemp3", String.valueOf(data.fermentInnerTemp3));
        map.put("fermentInnerTemp4", String.valueOf(data.fermentInnerTemp4));

        map.put("state1", String.valueOf(data.state1));
        map.put("state2", String.valueOf(data.state2));

        map.put("logText", String.valueOf(data.logText));
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).shake(map);
    }

    @Override
    public Observable<BaseEntity> uploadDailyWeight(DataShow data) {
        Map map = new HashMap<>();
        map.put("boardId", Hawk.get("boardId"));
        // The daily total is sent under the key weight and is taken from totalDealAmount.
        map.put("weight", String.valueOf(data.totalDealAmount));
        map.put("dateTime", String.valueOf(data.dateTime));
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).uploadDailyWeight(map);
    }

    @Override
    public Observable<BaseEntity> uploadError(DataShow data) {
        Map map = new HashMap<>();
        map.put("boardId", Hawk.get("boardId"));
        // Only error1 is reported, together with the stored board id.
        map.put("error1", String.valueOf(data.error1));
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).uploadError(map);
    }

    @Override
    public Observable<BaseEntity> uploadSingleWeight(DataShow data) {
        Map map = new HashMap<>();
        map.put("boardId", Hawk.get("boardId"));
        map.put("lastDeliveryAmount", String.valueOf(data.lastDeliveryAmount));
        // The key here is "datetime" in lower case, while uploadDailyWeight sends the same
        // dateTime value under "dateTime".
        map.put("datetime", String.valueOf(data.dateTime));
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).uploadSingleWeight(map);
    }

}

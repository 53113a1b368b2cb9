/*
 * Fetches device weight details for a board. getDeviceWeightDetail wraps the board id in a
 * single-entry map and hands it to DataShowService, obtained from the repository manager. The
 * Observable is returned without being subscribed. Gson and Application are field-injected after
 * construction and nulled in onDestroy; the request method does not use them.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lgd.wastegas.mvp.contract.FrontEndContract;
import com.rennotec.lgd.wastegas.mvp.model.api.service.DataShowService;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeightDetailData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FrontEndModel extends BaseModel implements FrontEndContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FrontEndModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取重量详情信息
     */
    @Override
    public Observable<WeightDetailData> getDeviceWeightDetail(String boardId) {
        // The board id goes in unchanged under the key "boardId", with no null or empty check.
        Map<String,String> map=new HashMap<>();
        map.put("boardId",boardId);
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).getDeviceWeightDetail(map);
    }
}

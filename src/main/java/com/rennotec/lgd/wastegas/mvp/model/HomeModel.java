/*
 * Fetches generation info for the home screen. getCreateInfo puts the board id into a single-entry
 * map and passes it to HomeService, obtained from the repository manager, returning an
 * unsubscribed Observable. Gson and Application are field-injected after construction and nulled
 * in onDestroy. initData does nothing.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lgd.wastegas.mvp.contract.HomeContract;
import com.rennotec.lgd.wastegas.mvp.model.api.service.HomeService;
import com.rennotec.lgd.wastegas.mvp.model.entity.CreateInfoData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取生成信息
     */
    @Override
    public Observable<CreateInfoData> getCreateInfo(String boardId) {
        // The board id is sent as given under the key "boardId"; no null or empty check is made.
        Map<String,String> map=new HashMap<>();
        map.put("boardId",boardId);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCreateInfo(map);
    }

    /**
     * No work is done here, so calling it has no effect; getCreateInfo is the only data request.
     */
    @Override
    public void initData() {

    }
}

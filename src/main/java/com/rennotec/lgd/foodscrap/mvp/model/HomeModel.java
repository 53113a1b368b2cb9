/*
 * Activity-scoped data source for the home screen. getCreateInfo wraps the board id in a form map
 * and returns the Observable from HomeService's getCreateInfo, with the service fetched from the
 * repository manager on each call. Gson and Application arrive by field injection and are cleared
 * in onDestroy.
 */
package com.rennotec.lgd.foodscrap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lgd.foodscrap.mvp.contract.HomeContract;
import com.rennotec.lgd.foodscrap.mvp.model.api.service.HomeService;
import com.rennotec.lgd.foodscrap.mvp.model.entity.CreateInfoData;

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
    public void initData() {
    }

    @Override
    public Observable<CreateInfoData> getCreateInfo(String boardId) {

        // The board id comes from the caller here, not from Hawk storage as in the DataShowModel
        // uploads.
        Map<String, String> map = new HashMap<>();
        map.put("boardId", boardId);
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getCreateInfo(map);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both references after the base cleanup has run.
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Sends a heartbeat to the server. heartBeat serializes the HeartBeat object to JSON, logs that
 * text and wraps it as a JSON request body. It then posts the body through DataShowService and
 * returns the Observable for the caller to subscribe. Unlike the other models in this package,
 * this class implements no contract interface and sends a JSON body instead of a parameter map.
 * Its injected Gson and Application are cleared in onDestroy.
 */
package com.rennotec.lgd.wastegas.mvp.model;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lgd.wastegas.mvp.model.api.service.DataShowService;
import com.rennotec.lgd.wastegas.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class HeartbeatAndIOTUpdateModel extends BaseModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HeartbeatAndIOTUpdateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<BaseEntity> heartBeat(HeartBeat heartBeat){
                // A new Gson with default settings does the serialization, so fields holding null
                // are left out of the JSON and the injected mGson's configuration does not apply.
                Gson gson = new Gson();
        String json = gson.toJson(heartBeat);
        Log.e("DataShowModel  ------>",json);

        // RequestBody.create encodes the string with the charset named in the media type, here
        // UTF-8, and that media type becomes the request's content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mRepositoryManager.obtainRetrofitService(DataShowService.class).heartBeat(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

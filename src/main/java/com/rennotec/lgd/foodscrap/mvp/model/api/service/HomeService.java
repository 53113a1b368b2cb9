/*
 * Retrofit contract with one call: it posts a parameter map as a form to device/initialize and
 * parses the reply into CreateInfoData.
 */
package com.rennotec.lgd.foodscrap.mvp.model.api.service;

import com.rennotec.lgd.foodscrap.mvp.model.entity.CreateInfoData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {



    @FormUrlEncoded
    @POST("device/initialize")
    Observable<CreateInfoData> getCreateInfo(@FieldMap Map<String,String>params);
}

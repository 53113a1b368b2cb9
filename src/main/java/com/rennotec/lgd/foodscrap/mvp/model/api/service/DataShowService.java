/*
 * Retrofit contract for the device endpoints. Every call posts its params map as a URL-encoded
 * form to a relative path and returns one RxJava Observable of the parsed reply. Most replies
 * parse into BaseEntity, whose errCode callers test, while getWeightInfo parses into
 * WeekWeightData.
 */
package com.rennotec.lgd.foodscrap.mvp.model.api.service;

import com.rennotec.lgd.foodscrap.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.foodscrap.mvp.model.entity.WeekWeightData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataShowService {



    @FormUrlEncoded
    @POST("device/shake")
    Observable<BaseEntity> shake(@FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST("device/saveDayDetail")
    Observable<BaseEntity> uploadDailyWeight(@FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST("device/saveSingleWeight")
    Observable<BaseEntity> uploadSingleWeight(@FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST("device/getDayWeightDetail")
    Observable<WeekWeightData>getWeightInfo(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("device/saveLogWarn")
    Observable<BaseEntity> uploadError(@FieldMap Map<String,String> params);
}

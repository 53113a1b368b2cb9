/*
 * Declares the Retrofit calls the device makes to the server. Each returns an RxJava Observable
 * that sends the request only when subscribed. Most endpoints are relative paths resolved against
 * the Retrofit base URL, and they send form-encoded fields taken from a string map. Replies are
 * parsed into BaseEntity or one of its subclasses, so callers can check errCode and errMessage.
 */
package com.rennotec.lgd.wastegas.mvp.model.api.service;

import com.rennotec.lgd.wastegas.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeekWeightData;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeightDetailData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataShowService {

   /**
     * 大屏上传本地端口
     */
    @POST("device/shake")
    @FormUrlEncoded
    Observable<BaseEntity> shake(@FieldMap Map<String, String> params);



    /**
     * 上传单筒重量
     */
    @POST("device/saveSingleWeight")
    @FormUrlEncoded
    Observable<BaseEntity> uploadSingleWeight(@FieldMap Map<String, String> params);

    /**
     * 获取每日重量与电量数据
     */
    @POST("device/getDayWeightDetail")
    @FormUrlEncoded
    Observable<WeekWeightData> getWeightInfo(@FieldMap Map<String, String> params);



    /**
     * 上传日废物处理重量
     */
    @POST("device/saveDayDetail")
    @FormUrlEncoded
    Observable<BaseEntity> uploadDailyWeight(@FieldMap Map<String, String> params);

    /**
     * 添加服务器错误日志
     */
    @POST("device/saveLogWarn")
    @FormUrlEncoded
    Observable<BaseEntity> uploadError(@FieldMap Map<String, String> params);

    /**
     * This is an absolute URL, so Retrofit ignores the base URL here. The body is sent as the
     * given RequestBody rather than as form fields, which means the caller chooses the content
     * type and serialization.
     */
    @POST("http://server.example/kitchen/device/heartBeat")
    Observable<BaseEntity> heartBeat(@Body RequestBody body);//发送心跳

    /**
     * Also absolute, so it bypasses the base URL just like heartBeat.
     */
    @POST("http://server.example/kitchen/device/getDeviceWeightDetail")
    @FormUrlEncoded
    Observable<WeightDetailData> getDeviceWeightDetail(@FieldMap Map<String, String> params);


}

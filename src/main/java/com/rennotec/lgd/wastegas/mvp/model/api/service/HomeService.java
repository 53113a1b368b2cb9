/*
 * Declares the single initialization call. It posts form fields to a path relative to the Retrofit
 * base URL and parses the reply into CreateInfoData.
 */
package com.rennotec.lgd.wastegas.mvp.model.api.service;

import com.rennotec.lgd.wastegas.mvp.model.entity.CreateInfoData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {

    //设备初始化，获取连接信息
    @POST("device/initialize")
    @FormUrlEncoded
    Observable<CreateInfoData> getCreateInfo(@FieldMap Map<String, String> params);

}

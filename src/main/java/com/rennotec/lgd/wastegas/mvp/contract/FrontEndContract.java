/*
 * MVP contract in which the Model fetches one device's weight detail by device id as an
 * Observable, and the View receives the result through its success callback.
 */
package com.rennotec.lgd.wastegas.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeightDetailData;

import io.reactivex.Observable;

public interface FrontEndContract {
    interface View extends IView {
        void getDeviceWeightDetailSuccess(WeightDetailData data);
    }

    interface Model extends IModel {
        Observable<WeightDetailData> getDeviceWeightDetail(String deviceId);

    }
}

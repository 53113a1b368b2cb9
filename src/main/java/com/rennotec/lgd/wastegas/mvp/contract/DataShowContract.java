/*
 * MVP contract for the data display screen. The Model uploads single, daily and error weight
 * records built from a DataShow and fetches week weight data for a device id, each returned as an
 * RxJava Observable. The View takes chart data, heartbeat data, display data and toast text.
 */
package com.rennotec.lgd.wastegas.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lgd.wastegas.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.wastegas.mvp.model.entity.DataShow;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeekWeightData;
import com.rennotec.lgd.wastegas.mvp.model.entity.WeekWeightInfo;

import io.reactivex.Observable;

public interface DataShowContract {
    interface View extends IView {
        void refreshChartWithData(WeekWeightInfo info);

        void refreshUIData(HeartBeat heartBeat);

        void refreshUIWithData(DataShow info);

        void toastMessage(String msg);
    }

    interface Model extends IModel {
        Observable<BaseEntity> uploadSingleWeight(DataShow dataShow);

        Observable<BaseEntity> uploadDailyWeight(DataShow dataShow);

        Observable<BaseEntity> uploadError(DataShow dataShow);

        /**
         * Takes a device id rather than a DataShow, unlike the three upload calls above.
         */
        Observable<WeekWeightData> getWeightInfo(String deviceId);
    }
}

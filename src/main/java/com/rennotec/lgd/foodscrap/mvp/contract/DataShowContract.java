/*
 * MVP contract for the data display screen. The view receives weekly chart data, a full DataShow
 * record and toast text. The model takes a DataShow and returns an Rx Observable of BaseEntity for
 * each of four calls: handshake, single-weight upload, daily-weight upload and error upload. It
 * also fetches weekly weight data for a board id.
 */
package com.rennotec.lgd.foodscrap.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lgd.foodscrap.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DataShow;
import com.rennotec.lgd.foodscrap.mvp.model.entity.WeekWeightData;
import com.rennotec.lgd.foodscrap.mvp.model.entity.WeekWeightInfo;

import io.reactivex.Observable;

public interface DataShowContract {
    interface View extends IView {
        // 刷新图表数据
        void refreshChartWithData(WeekWeightInfo weightInfo);

        /**
         * Takes the whole DataShow record, unlike refreshChartWithData, which takes only the
         * weekly chart data.
         */
        void refreshUIWithData(DataShow dataShow);

        // 发送消息
        void toastMessage(String messageStr);
    }

    interface Model extends IModel {
        Observable<BaseEntity> handShake(DataShow dataShow);

        Observable<BaseEntity> uploadSingleWeight(DataShow dataShow);

        Observable<BaseEntity> uploadDailyWeight(DataShow dataShow);

        Observable<BaseEntity> uploadError(DataShow dataShow);

        /**
         * Queries by board id; the presenter turns the WeekWeightData into the WeekWeightInfo
         * passed to refreshChartWithData.
         */
        Observable<WeekWeightData> getWeightInfo(String boardId);
    }
}

/*
 * MVP contract for the home screen. The view supplies its MAC address and an RxPermissions
 * instance, and it handles a toast, reboot prompts keyed by board id and the system reboot itself.
 * The model initialises its data and fetches creation info for a board id as an Observable.
 */
package com.rennotec.lgd.foodscrap.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rennotec.lgd.foodscrap.mvp.model.entity.CreateInfoData;

import io.reactivex.Observable;

public interface HomeContract {
    interface View extends IView {
        String getMacAddress();

        RxPermissions getRxPermissions();

        void toastSHow();

        void notRebootInfo(String boardId);

        void getReboot();

        void rebootSystem();
    }

    interface Model extends IModel {
        void initData();

        /**
         * Takes the board id, which the model sends as the boardId form field.
         */
        Observable<CreateInfoData> getCreateInfo(String boardId);
    }

}

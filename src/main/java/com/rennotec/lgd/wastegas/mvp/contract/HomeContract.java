/*
 * MVP contract for the home screen. The Model initialises data and fetches create info for a
 * device id. The View offers reboot, toast and init callbacks and supplies a MAC address and an
 * RxPermissions instance.
 */
package com.rennotec.lgd.wastegas.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rennotec.lgd.wastegas.mvp.model.entity.CreateInfoData;

import io.reactivex.Observable;

public interface HomeContract {

    interface View extends IView {

        void rebootSystem();

        void toastSHow();

        String getMacAddress();

        void initSuccess();

        void getReboot();

        void notRebootInfo(String info);

        RxPermissions getRxPermissions();
    }

    interface Model extends IModel {
        void initData();

        Observable<CreateInfoData> getCreateInfo(String deviceId);
    }

}

/*
 * String command codes, each a "C" followed by digits, naming remote actions such as software
 * upgrade, voice broadcast, door opening, face enrolment, token refresh, time calibration, video
 * playback, administrator management and restart. Every value here is distinct, so a received code
 * matches at most one constant; a new code must not reuse an existing value.
 */
package com.rennotec.lgd.foodscrap.constant;

public class MqttType {
        /**
         * VERSIONUP and VERSIONUPME are separate codes, C100 and C101, so an upgrade request and a
         * self-upgrade request can be told apart.
         */
        public static final String VERSIONUP="C100";//软件升级
        public static final String VERSIONUPME="C101";//自己升级
        public static final String UP="C102";//讯飞语音播报
        public static final String UPHAND="C104";//手动上传数据
        public static final String OPENDOOR="C51";//开厨柜门
        public static final String OPENDOWNDOOR="C54";//开底部制动
        public static final String OPENBACKBITMAP="C1600";//上传后背相机
        public static final String OPENDEVICE="C900";//打开终端信息
        public static final String BASEURL="C200";//更改后台地址
        public static final String FACE="C600";//打开关闭人脸录入
        public static final String LOCALINFO="C700";//终端本地信息
        public static final String TOKEN="C1000";//refresh token
        public static final String DELETEALL="C800";//删除全部开启人脸
        public static final String WATER="C1100";//提水请求
        public static final String LONGOLD="C1200";//重新登陆华为云成功
        public static final String TTIME="C1300";//校准时间
        public static final String VIDEOUP="C1400";//播放视频
        public static final String DELETEVIDEO="C1500";//删除所有当天视频
        public static final String DELETEBITMAP="C1700";//点击立即删除所有图片
        public static final String PEOPLESTART="C1800";//人开始使用设备
        public static final String PHOTO="C1900";//图片通知人脸下一帧
        public static final String QK="C2100";//操作记录取空
        public static final String SQ="C2000";//添加管理员
        public static final String ADMIN="C2200";//管理员添加入库
        public static final String EXIT="C2300";//删除管理员
        public static final String VIDEO="C40000";//视频
        /**
         * RESTART and RESTARTSWOFT carry the same comment but different codes, C20000 and C30000,
         * so a handler can tell the two restart requests apart.
         */
        public static final String RESTART="C20000";//重启
        public static final String RESTARTSWOFT="C30000";//重启
        public static final String UPDEVICEINFO="C2400";//上传设备状态

}

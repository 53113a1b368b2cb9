/*
 * Runs a background Android service that keeps a device linked to a cloud IoT broker over MQTT,
 * polls a serial port, uploads periodic heartbeats and installs pushed APK updates. On create it
 * injects its model, starts three timers (alive log, serial poll, heartbeat) and a thread that
 * waits for network before calling init(), which either reuses MQTT credentials cached in Hawk or
 * fetches them over HTTP and then connects. The static notifyListener turns incoming MQTT pushes
 * into EventBus events, and handleEvent reads those events back to update the heartbeat payload or
 * start an APK download. The static mContext and linkDataInfo fields are shared between the
 * instance code and that static listener.
 */
package com.rennotec.lgd.wastegas.app.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.IoTDMConfig;
import com.aliyun.alink.linkkit.api.IoTH2Config;
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.id2.Id2ItlsSdk;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.ALog;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lgd.foodscrap.app.utils.DeviceUtil;
import com.rennotec.lgd.foodscrap.app.utils.DownloadHelper;
import com.rennotec.lgd.foodscrap.app.utils.FileUtils;
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.app.AppLifecyclesImpl;
import com.rennotec.lgd.wastegas.app.utils.ByteUtil;
import com.rennotec.lgd.wastegas.app.utils.EventBusCarrier;
import com.rennotec.lgd.wastegas.app.utils.IDemoCallback;
import com.rennotec.lgd.wastegas.app.utils.OptMQqttMessage;
import com.rennotec.lgd.wastegas.constant.EventType;
import com.rennotec.lgd.wastegas.di.component.DaggerHeartbeatAndIOTUpdateComponent;
import com.rennotec.lgd.wastegas.mvp.model.HeartbeatAndIOTUpdateModel;
import com.rennotec.lgd.wastegas.mvp.model.entity.BaseEntity;
import com.rennotec.lgd.wastegas.mvp.model.entity.HeartBeat;
import com.rennotec.lgd.wastegas.mvp.model.entity.LinkDataInfo;
import com.rennotec.lgd.wastegas.mvp.model.entity.LinkDataInfoData;
import com.rennotec.lyz.installerlibrary.AutoInstaller;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * IOT连接与心跳服务
 */
public class HeartbeatAndIOTUpdateService extends Service {

    /**
     * Log tag used by the heartbeat and credential-fetch paths; other paths log under their own
     * literal tags.
     */
    public final String TAG = "HeartbeatService";

    @Inject
    HeartbeatAndIOTUpdateModel mModel;
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Latest heartbeat payload, replaced whenever a DATA event arrives in handleEvent; stays null
     * until then, so HeartBeatUploadTask skips uploads until the first event.
     */
    private HeartBeat heartBeat;
    /**
     * Holds the AliveLogTask scheduled on aliveTimer in onCreate.
     */
    TimerTask task;
    /**
     * Binder returned to every client from onBind; it only hands back this service instance.
     */
    private HeartBind heartBind = new HeartBind();
    /**
     * Each Timer runs its tasks on its own single thread; onDestroy cancels all three timers and
     * nulls them.
     */
    private Timer heartBeatTimer = new Timer();
    /**
     * Besides the 4 s serial poll, this timer also runs the 3 s delayed retry of getLinkInfo, so
     * that retry stops once onDestroy has nulled it.
     */
    private Timer monitoringTimer = new Timer();
    private Timer aliveTimer = new Timer();
    /**
     * Application context set in onCreate; static so the static notifyListener and the static init
     * path can show toasts and reach LinkKit without a service instance.
     */
    public static Context mContext;
    /**
     * MQTT credentials in use: replaced by init() from Hawk or by getLinkInfo from the server,
     * then read by createLink and by notifyListener to build the topic prefixes it matches.
     */
    static LinkDataInfo linkDataInfo = new LinkDataInfo();
    /**
     * Last parsed server reply from getLinkInfo; only its data part is kept in linkDataInfo and
     * Hawk.
     */
    LinkDataInfoData linkDataInfoData;

    /**
     * Bound clients get heartBind and can call getService() on it to reach this instance directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return heartBind;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored instead of the service so the static listener can use
        // it for toasts for as long as the process runs.
        mContext = getApplicationContext();
        // Injection has to finish before the timers start, because HeartBeatUploadTask uses mModel
        // and mErrorHandler on its first run 4 s later.
        DaggerHeartbeatAndIOTUpdateComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(mContext))
                .build().inject(this);


        // Marks the IoT link as down; only onConnectStateChange sets it to "1", once the broker
        // reports CONNECTED.
        Hawk.put("iot", "0");

        task = new AliveLogTask();
        // First alive log after 2 min (120000 ms), then one every 30 min (1800000 ms).
        aliveTimer.schedule(task, 2 * 60 * 1000, 30 * 60 * 1000);


        //等待网络可用后初始化IOT连接
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because init may start a network request and the wait
                // loop sleeps; with network present init runs at once, otherwise the loop checks
                // every 3 s and calls init exactly once when the network comes up, after which the
                // thread ends.
                if (mContext != null) {
                    boolean isAvailable = isNetworkAvailable(mContext);
                    if (!isAvailable) {
                        //没网络
                        while (true) {
                            if (isAvailable) {
                                return;
                            }
                            try {
                                // A 3 s pause between connectivity checks keeps the loop from
                                // spinning; an interrupt is only printed and the loop goes on.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            isAvailable = isNetworkAvailable(mContext);
                            if (isAvailable) {
                                init();
                                return;
                            }
                        }
                    } else {
                        init();
                    }
                }

            }
        }).start();

        // Registration is what makes handleEvent receive posts, including the ones notifyListener
        // makes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Serial poll starts after 2 s and repeats every 4 s.
        monitoringTimer.schedule(new MonitoringRequestTask(), 2000, 4000);
        // Heartbeat upload starts after 4 s and repeats every 10 min (600000 ms).
        heartBeatTimer.schedule(new HeartBeatUploadTask(), 4000, 10 * 60 * 1000);

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(EventBusCarrier event) {
        String eventType = event.getEventType();
        if (EventType.DATA.equals(eventType)) {
            heartBeat = (HeartBeat) event.getObject();
        } else if ("C100".equals(eventType)) {//下载APK的地址
            String object = (String) event.getObject();
            String url = object.substring(object.indexOf("https://"));
            showDownloadDialog(mContext, url);
        }
    }


    /**
     * The stale target APK is deleted first so the later renameTo onto that name can succeed. The
     * download runs on a new thread that owns a Looper, because downloadApkFile builds an
     * AlertDialog and shows toasts there; Looper.loop keeps the thread alive until onSuccess or
     * onFailure quits the looper.
     */
    public void showDownloadDialog(Context context, String url) {
        String mApkPath = FileUtils.getUploadCachePath(context, "apk", true);
        File oldApk = new File(mApkPath, "WasterGas_Update.apk");
        if (oldApk.exists()) {
            oldApk.delete();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();

                downloadApkFile(context, url, mApkPath, "WasterGas_Update.apk");

                Looper.loop();
            }
        }).start();
    }

    /**
     * Shows a non-cancelable progress dialog, downloads into a uniquely named temporary file under
     * localFile, and on success renames it to targetFile, checks its signature and hands it to
     * AutoInstaller. Must run on a thread that has a prepared Looper, as showDownloadDialog
     * arranges.
     */
    public void downloadApkFile(Context context, String apkUrl, String localFile, String targetFile) {
        //更新
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_softupdate_progress, null);
        ProgressBar mProgress = inflate.findViewById(R.id.update_progress);
        // The looper is captured now because the download callbacks may run on another thread,
        // where Looper.myLooper() would return a different value.
        final Looper looper = Looper.myLooper();
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //去掉四角背景颜色
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去除标题
        // A system-alert window type lets a dialog opened from a service, with no activity, appear
        // above other apps.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); //弹窗置顶显示
        dialog.show();
        dialog.getWindow().setContentView(inflate);//设置布局样式
        // Not cancelable, so the dialog closes only through the dismiss calls in the download
        // callbacks.
        dialog.setCancelable(false);

        // The millisecond timestamp gives each attempt its own temporary file, so a failed partial
        // download never collides with the next one.
        String mTemporaryFileName = "smartweight_hk_downloading_" + System.currentTimeMillis() + ".apk";

        new DownloadHelper(apkUrl, localFile, mTemporaryFileName).downloadFile(new DownloadHelper.DownloadListener() {
            @Override
            public void update(long bytesRead, long contentLength) {
                // The bar is rescaled on every callback: the maximum is the total content length
                // and the position is bytes read so far.
                mProgress.setMax(Integer.parseInt("" + contentLength));
                mProgress.setProgress(Integer.parseInt("" + bytesRead));
            }

            @Override
            public void onSuccess(File file) {
                dialog.dismiss();//关闭弹窗
                // quitSafely lets already queued messages run, then ends Looper.loop so the
                // download thread can exit.
                looper.quitSafely();
                File apk = new File(localFile, targetFile);
                // If the downloaded file is missing or the rename fails, nothing is installed and
                // the temporary file stays where it is.
                if (file.exists() && file.renameTo(apk)) {
                    // An APK whose signatures differ from the running app is deleted and never
                    // passed to the installer.
                    if (!hasSameSignature(mContext, apk)) {
                        Log.e("Update", "APK signature does not match the installed application");
                        apk.delete();
                        return;
                    }
                    //重命名成功，执行安装代码
                    AutoInstaller.getDefault(mContext).setOnStateChangedListener(new AutoInstaller.OnStateChangedListener() {
                        @Override
                        public void onStart() {
                            Log.i("Update", "onStart");
                        }

                        @Override
                        public void onComplete() {
                            Log.i("Update", "onComplete");
                        }

                        @Override
                        public void onNeed2OpenService() {
                            Log.i("Update", "onNeed2OpenService");
                        }

                        @Override
                        public void needPermission() {
                            Log.i("Update", "needPermission");
                        }
                    });
                    AutoInstaller.getDefault(mContext).install(localFile + targetFile);

                }

            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the dialog closes, the looper thread is released, and the partial
                // temporary file is removed so it does not stay in the cache directory.
                dialog.dismiss();//关闭弹窗
                looper.quitSafely();
                // The Looper prepared by showDownloadDialog is what allows this toast to be
                // created off the main thread.
                Toast.makeText(mContext, "Download failed: " + (t != null ? t.getMessage() : null), Toast.LENGTH_SHORT).show();
                File file = new File(localFile, mTemporaryFileName);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }


    /**
     * Reads the signing certificates of the APK file and of the installed package and compares the
     * two arrays element by element, so both order and count must match: one identical certificate
     * on each side gives true, while an unparseable or unsigned archive, or an installed package
     * that cannot be found, gives false.
     */
    static boolean hasSameSignature(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Cached credentials under the Hawk key "linkmqtt" let a restart connect without a server
     * round trip; with no cache, getLinkInfo fetches them, stores them and then calls createLink
     * itself.
     */
    public void init() {
        linkDataInfo = Hawk.get("linkmqtt", null);
        if (linkDataInfo != null) {
            createLink();
        } else {
            getLinkInfo();
        }
    }

    /**
     * Starts LinkKit with the cached credentials, passing accessSecret as the product secret. On
     * success it subscribes to this device's command topic; on failure it reports the error codes
     * in a toast, except when the sub-code is 101.
     */
    private void createLink() {
        init(mContext, linkDataInfo.productKey, linkDataInfo.deviceName, linkDataInfo.deviceSecret
                , linkDataInfo.accessSecret
                , new IDemoCallback() {
                    @Override
                    public void onError(AError aError) {
                        Log.d("TAG", "onError() called with: aError = [" + getAErrorString(aError) + "]");

                        // The error callback may arrive on a thread with no Looper, so the toast
                        // is posted to the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (aError != null) {
                                    if (101 != aError.getSubCode()) {
                                        Toasty.error(mContext, "ITO初始化失败，错误信息：" + aError.getCode()
                                                + "-" + aError.getSubCode() + ", " + aError.getMsg()).show();
                                    }
                                } else {
                                    Toasty.error(mContext, "ITO初始化失败").show();
                                }
                            }
                        });

                    }

                    @Override
                    public void onInitDone(Object data) {
                        Log.d("TAG", "onInitDone() called with: data = [" + data + "]");
                        Toasty.success(mContext, "ITO初始化成功").show();

                        // For productKey "pk" and deviceName "dev" this gives "/pk/dev/user/cmd";
                        // messages on it fall into the last topic-prefix branch of notifyListener,
                        // which turns them into EventBus commands.
                        String topic = "/" + linkDataInfo.productKey + "/" + linkDataInfo.deviceName + "/user/cmd";
                        subscribeTopic(topic);

                    }
                });
    }

    /**
     * Sends a subscribe request through the LinkKit connection opened by init; the result is only
     * shown as a toast.
     */
    private void subscribeTopic(String topic) {
        MqttSubscribeRequest mqttSubscribeRequest = new MqttSubscribeRequest();
        mqttSubscribeRequest.isSubscribe = true;
        mqttSubscribeRequest.topic = topic;
        LinkKit.getInstance().subscribe(mqttSubscribeRequest, new IConnectSubscribeListener() {
            @Override
            public void onSuccess() {
                Toasty.success(mContext, "订阅成功").show();
            }

            @Override
            public void onFailure(AError aError) {
                Toasty.error(mContext, "订阅失败").show();
            }
        });
    }

    /**
     * 构造自定义参数， 包括会用到的设备三元组信息
     *
     * @param productKey   productKey
     * @param deviceName   deviceName
     * @param deviceSecret deviceSecret
     */
    public static void init(Context context, String productKey, String deviceName, String deviceSecret, String productSecret, final IDemoCallback callback) {
        /**
         * 设备三元组信息
         */
        DeviceInfo deviceInfo = new DeviceInfo();

        /**
         * 设置设备productKey
         */
        deviceInfo.productKey = productKey;

        /**
         * 设置设备deviceName
         */
        deviceInfo.deviceName = deviceName;

        /**
         * 设置设备deviceSecret
         */
        deviceInfo.deviceSecret = deviceSecret;
        // Only the iTLS branch below also copies productSecret into the MQTT config.
        deviceInfo.productSecret = productSecret;

        // A default API client config is used as the connect settings; no fields are changed here.
        IoTApiClientConfig userData = new IoTApiClientConfig();

        /**
         * 当前属性值的map、物模型属性值通过此处上报
         * 或者通过send方法上报
         */
        HashMap<String, ValueWrapper> propertyValues = new HashMap<>();

        /* 初始化参数 */
        LinkKitInitParams params = new LinkKitInitParams();
        params.deviceInfo = deviceInfo;
        params.propertyValues = propertyValues;
        params.connectConfig = userData;


        IoTH2Config iotH2Config = new IoTH2Config();
        iotH2Config.clientId = "client-id";
        iotH2Config.endPoint = "https://" + productKey + iotH2Config.endPoint;
        params.iotH2InitParams = iotH2Config;


        // The iTLS SDK is initialised before LinkKit, so it is ready if the iTLS branch below is
        // chosen.
        Id2ItlsSdk.init(context);

        IoTMqttClientConfig config = new IoTMqttClientConfig(productKey, deviceName, deviceSecret);
        /*
         * 是否接收离线消息
         * dmConnect时有效
         */
        config.receiveOfflineMsg = true;
        // This later assignment wins, so offline messages are not requested.
        config.receiveOfflineMsg = false;
        // The MQTT host is built from the productKey on port 1883.
        config.channelHost = productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883";


        // A deviceSecret equal to "itls_secret" switches to the iTLS host, supplies productSecret
        // and sets secureMode 8 instead of plain device-secret authentication.
        if ("itls_secret".equals(deviceSecret)) {
            config.channelHost = productKey + ".itls.cn-shanghai.aliyuncs.com:1883";
            config.productSecret = productSecret;
            config.secureMode = 8;
        }
        params.mqttClientConfig = config;

        // Local communication, the thing model and gateway mode are all turned off, so only plain
        // MQTT publish and subscribe are used.
        IoTDMConfig ioTDMConfig = new IoTDMConfig();
        ioTDMConfig.enableLocalCommunication = false;
        ioTDMConfig.enableThingModel = false;
        ioTDMConfig.enableGateway = false;
        params.ioTDMConfig = ioTDMConfig;

        // Initialisation is asynchronous: the caller's callback is forwarded the result, and the
        // push listener is registered only after success, so no downstream messages are handled
        // until init completes.
        LinkKit.getInstance().init(context, params, new ILinkKitConnectListener() {
            @Override
            public void onError(AError aError) {
                Log.d("IOT", "onError() called with: error = [" + getAErrorString(aError) + "]");
                callback.onError(aError);
            }

            @Override
            public void onInitDone(Object data) {

                Log.d("IOT", "onInitDone() called with: data = [" + data + "]");
                callback.onInitDone(data);

                /* 注册 MQTT 连接监听 */
                LinkKit.getInstance().registerOnPushListener(notifyListener);
            }
        });
    }

    /**
     * Static listener for every MQTT push and connection-state change. On the persistent
     * connection it answers RRPC requests, shows broadcasts as toasts and turns messages under
     * "/productKey/deviceName" into EventBus events typed by command codes found in the payload.
     * It reads the static mContext and linkDataInfo, which must be set before any push arrives.
     */
    private static IConnectNotifyListener notifyListener = new IConnectNotifyListener() {
        @Override
        public void onNotify(String connectId, String topic, AMessage aMessage) {
            // Payload bytes are decoded with the platform default charset.
            String payload = new String((byte[]) aMessage.data);
            ALog.d("IOT", "onNotify() called with: connectId = [" + connectId + "], topic = [" + topic + "], aMessage = [" + payload + "]");

            //此处 通过connectId 判断是哪个长链接，建议使用 数组或map 存储管理
            if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId)) {
                //如果是自定义 topic 订阅，可以从此处收消息
                if (!TextUtils.isEmpty(topic) && topic.startsWith("/ext/rrpc/")) {
                    //收到云端自定义RRPC下行数据
                    Toasty.info(mContext, "收到云端自定义RRPC下行：topic=" + topic + ",data=" + payload).show();


                    // Custom RRPC reply: for "/ext/rrpc/123/x" the split gives ["", "ext", "rrpc",
                    // "123", "x"], so index 3 is the message id "123". The reply goes back on the
                    // same topic with code 200 and empty data, and its result is ignored.
                    MqttPublishRequest request = new MqttPublishRequest();
                    request.isRPC = false;
                    request.topic = topic;
                    request.msgId = topic.split("/")[3];
                    request.payloadObj = "{\"id\":\"" + request.msgId + "\", \"code\":\"200\",\"data\":{} }";

                    LinkKit.getInstance().publish(request, new IConnectSendListener() {
                        @Override
                        public void onResponse(ARequest aRequest, AResponse aResponse) {
                        }

                        @Override
                        public void onFailure(ARequest aRequest, AError aError) {
                        }
                    });

                } else if (!TextUtils.isEmpty(topic) && topic.startsWith("/sys/" + linkDataInfo.productKey
                        + "/" + linkDataInfo.deviceName + "/rrpc/request/")) {
                    //收到云端RRPC下行数据
                    Toasty.info(mContext, "收到云端系统RRPC下行：topic=" + topic + ",data=" + payload).show();


                    // System RRPC reply: for "/sys/pk/dev/rrpc/request/456" the split puts "456"
                    // at index 6. replace swaps every "request" in the topic for "response",
                    // giving "/sys/pk/dev/rrpc/response/456".
                    MqttPublishRequest request = new MqttPublishRequest();
                    request.isRPC = false;
                    request.topic = topic.replace("request", "response");
                    request.msgId = topic.split("/")[6];
                    request.payloadObj = "{\"id\":\"" + request.msgId + "\", \"code\":\"200\",\"data\":{} }";

                    LinkKit.getInstance().publish(request, new IConnectSendListener() {
                        @Override
                        public void onResponse(ARequest aRequest, AResponse aResponse) {

                        }

                        @Override
                        public void onFailure(ARequest aRequest, AError aError) {

                        }
                    });

                } else if (!TextUtils.isEmpty(topic) && topic.startsWith("/sys/" + linkDataInfo.productKey
                        + "/" + linkDataInfo.deviceName + "/broadcast/request/")) {
                    // 收到云端批量广播下行数据
                    Toasty.info(mContext, "收到云端批量广播下行：topic=" + topic + ",data=" + payload).show();

                } else if (!TextUtils.isEmpty(topic) && topic.startsWith("/broadcast/" + linkDataInfo.productKey)) {
                    // 收到云端广播下行数据
                    Toasty.info(mContext, "收到云端广播下行：topic=" + topic + ",data=" + payload).show();

                } else if (!TextUtils.isEmpty(topic) && topic.startsWith("/" + linkDataInfo.productKey
                        + "/" + linkDataInfo.deviceName)) {

                    // 判断下发的消息类型
                    Timber.e("~~~:" + payload);
                    // Command codes are matched by substring in this order, so codes that contain
                    // shorter ones must come earlier or be excluded: "C1000" contains "C100" and
                    // is excluded explicitly, and "C20000" contains "C200" and is tested before
                    // it.
                    EventBusCarrier eventBusCarrier = new EventBusCarrier();
                    if (payload.contains("C600")) {
                        eventBusCarrier.setEventType("C600");
                    } else if (payload.contains("C700")) {
                        eventBusCarrier.setEventType("C700");
                    } else if (payload.contains("C100") && !payload.contains("C1000")) {
                        eventBusCarrier.setEventType("C100");
                    } else if (payload.contains("C20000")) {  //远程重启
                        // Remote restart: the state is reported first, the 5 s sleep gives that
                        // report time to go out, then a root shell is asked to reboot. This blocks
                        // the listener thread for the whole wait.
                        OptMQqttMessage.upState("C20000");

                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        try {
                            Runtime.getRuntime().exec("su -c reboot");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    } else if (payload.contains("C30000")) {
                        eventBusCarrier.setEventType("C30000");
                    } else if (payload.contains("C40000")) {
                        eventBusCarrier.setEventType("C40000");
                    } else if (payload.contains("C200")) {
                        eventBusCarrier.setEventType("C200");
                    } else if (payload.contains("C800")) {
                        eventBusCarrier.setEventType("C800");
                    } else if (payload.contains("C900")) {
                        eventBusCarrier.setEventType("C900");
                    } else if (payload.contains("C1000")) {
                        eventBusCarrier.setEventType("C1000");
                    } else if (payload.contains("C102")) {
                        eventBusCarrier.setEventType("C102");
                    } else if (payload.contains("C104")) {


                        eventBusCarrier.setEventType("C104");
                    } else if (payload.contains("C1100")) {
                        eventBusCarrier.setEventType("C1100");
                    } else if (payload.contains("C1200")) {
                        eventBusCarrier.setEventType("C1200");
                    } else if (payload.contains("C1300")) {
                        eventBusCarrier.setEventType("C1300");
                    } else if (payload.contains("C1400")) {
                        eventBusCarrier.setEventType("C1400");
                    } else if (payload.contains("C1600")) {
                        eventBusCarrier.setEventType("C1600");
                    } else if (payload.contains("C1800")) {
                        eventBusCarrier.setEventType("C1800");
                    } else if (payload.contains("C1900")) {
                        eventBusCarrier.setEventType("C1900");
                    } else if (payload.contains("C2100")) {
                        eventBusCarrier.setEventType("C2100");
                    } else if (payload.contains("C2200")) {
                        eventBusCarrier.setEventType("C2200");
                    } else if (payload.contains("C2300")) {
                        eventBusCarrier.setEventType("C2300");
                    } else if (payload.contains("C2400")) {
                        eventBusCarrier.setEventType("C2400");
                    }

                    // The raw payload is posted whether or not a code matched, also for C20000 if
                    // the reboot has not yet taken effect; handleEvent picks up C100 and other
                    // subscribers can act on the rest.
                    eventBusCarrier.setObject(payload);
                    EventBus.getDefault().post(eventBusCarrier);


                } else {
                    //接收 mqtt 推送消息
                    Toasty.info(mContext, "收到云端下行：topic=" + topic + ",data=" + payload + "=========").show();
                }
            } else {
                //其他长链接的消息
                Toasty.info(mContext, "收到云端下行：topic=" + topic + ",data=" + payload + "=========").show();
            }
        }

        // Returning true makes this listener receive every topic on every connection.
        @Override
        public boolean shouldHandle(String connectId, String topic) {
            return true;
        }

        @Override
        public void onConnectStateChange(String connectId, ConnectState connectState) {
            Log.d("IOT", "onConnectStateChange() called with: connectId = [" + connectId + "], connectState = [" + connectState + "]");

            // Any state other than CONNECTED, including connecting, stores "0", so the Hawk flag
            // reads "1" only while the link is actually up.
            if (connectState.equals(ConnectState.CONNECTED)) {
                Hawk.put("iot", "1");
            } else {
                Hawk.put("iot", "0");
            }
        }

    };

    /**
     * A null error returns null instead of a string, so log lines show "null"; otherwise the error
     * is serialised to JSON with fastjson.
     */
    public static String getAErrorString(AError aError) {
        if (aError == null) {
            return null;
        }
        return JSONObject.toJSONString(aError);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus deliveries to the destroyed instance; each timer is
        // cancelled and nulled, which also stops pending getLinkInfo retries because they check
        // for null.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (aliveTimer != null) {
            aliveTimer.cancel();
            aliveTimer = null;
        }
        if (monitoringTimer != null) {
            monitoringTimer.cancel();
            monitoringTimer = null;
        }
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel();
            heartBeatTimer = null;
        }
    }

    /**
     * Writes a log line on each run so the logs show the process is still alive.
     */
    class AliveLogTask extends TimerTask {

        @Override
        public void run() {
            Timber.i("没有死掉活着呢");
        }
    }

    // 网络是否可用
    public boolean isNetworkAvailable(Context context) {
        // A missing active network (null info) counts as unavailable.
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    // 获取网络信息
    private NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }


    /**
     * Every run writes the same fixed request frame to the shared serial port utility. Any
     * exception is caught, because an exception escaping a TimerTask would cancel monitoringTimer
     * and stop all later polls and retries.
     */
    class MonitoringRequestTask extends TimerTask {

        @Override
        public void run() {
            byte[] monitoringRequest = ByteUtil.hexStr2bytes("01030000007845E8");
            try {
                Log.e("Chuankou", "查询数据接口");
                AppLifecyclesImpl.serialPortUtils.sendIntData(monitoringRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Fills the latest heartbeat with board id, SIM info and app version and sends it through the
     * model. On a server reply, it also posts it to the configured base URL, but only when that
     * differs from the built-in default. Nothing is sent until handleEvent has stored a DATA
     * heartbeat.
     */
    class HeartBeatUploadTask extends TimerTask {
        @Override
        public void run() {
            Log.i(TAG, "执行heartBeat(),数据开始上报...");
            if (heartBeat == null) {
                Log.e(TAG, "heartBeat对象为空，数据上传失败");
                return;
            }

            // These fields are written into the shared heartBeat object, so the next DATA event
            // replaces them and the next run fills them in again.
            heartBeat.boardId = Hawk.get("boardId");
            heartBeat.sim = DeviceUtil.getSIM(mContext);
            heartBeat.software = DeviceUtil.getVersionName(mContext);


            mModel.heartBeat(heartBeat)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(0, 0))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                        @Override
                        public void onNext(BaseEntity baseEntity) {
                            Log.e(TAG, "heartBeata onNext() result------->" + baseEntity.errCode);
                            // The second upload happens only when a custom base URL is stored
                            // under "baseurl"; with the default value, the model call is the only
                            // upload.
                            if (!Hawk.get("baseurl", "http://server.example/kitchen/").equals("http://server.example/kitchen/")) {
                                uploadHeartBeat(heartBeat);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            Log.e(TAG, "heartBeata onError() result------->" + t.getMessage());

                        }
                    });
        }

        /**
         * Serialises the heartbeat with Gson and posts it as JSON to "device/heartBeat" under the
         * stored base URL. A new client is built on each call, with a 30 s connect timeout and
         * retry on connection failure; the result is only logged.
         */
        private void uploadHeartBeat(HeartBeat heartBeat) {
            String webUrl = Hawk.get("baseurl", "http://server.example/kitchen/");
            String mRequestUrl = webUrl + "device/heartBeat";

            String heartBeatJson = new Gson().toJson(heartBeat);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), heartBeatJson);
            Request request = new Request.Builder().url(mRequestUrl).post(requestBody)
                    .build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "IOException=" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.e(TAG, "code=" + response.code() + ",message=" + response.message());
                    // Closing the response releases its connection, since the body is never read.
                    response.close();
                }
            });
        }

    }

    /**
     * Posts the stored boardId as a form field to a fixed endpoint to get MQTT credentials. A
     * network failure retries after 3 s on monitoringTimer with no limit while the service lives.
     * A non-2xx response or an errCode other than "0" is logged at most and never retried; success
     * stores the credentials and connects.
     */
    private void getLinkInfo() {
        OkHttpClient mOkhttpClient = new OkHttpClient();

        FormBody.Builder builder = new FormBody.Builder();
        //把参数放进builder对象中
        builder.add("boardId", Hawk.get("boardId"));
        //创建请求参数对象
        FormBody body = builder.build();
        //创建请求对象Request
        Request request = new Request.Builder()
                //设置请求的URL地址
                .url("https://server.example/kitchen/device/getDeviceIotDetail")
                .post(body)
                //创建Request对象
                .build();
        //返回请求对象Request的调用Call
        mOkhttpClient.newCall(request).enqueue(new Callback() {
            //call 回调对象      IOException 异常对象
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e(TAG, e.getMessage());
                //稍后重试
                if (monitoringTimer != null) {
                    monitoringTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getLinkInfo();
                        }
                    }, 3000);
                }
            }

            /**
             * @param call 回调对象
             * @param response 返回对象Response
             * @throws IOException 异常对象
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // The whole body is read as a string and mapped onto LinkDataInfoData; only
                    // its errCode, errMessage and data are used.
                    linkDataInfoData = gson.fromJson(response.body().string(), LinkDataInfoData.class);
                    if (!"0".equals(linkDataInfoData.errCode)) {
                        Log.e(TAG, "getDeviceIotDetail: " + linkDataInfoData.errCode + " " + linkDataInfoData.errMessage);
                        return;
                    }
                    // Credentials are cached before connecting, so the next init() connects from
                    // Hawk and skips this request.
                    Hawk.put("linkmqtt", linkDataInfoData.data);
                    linkDataInfo = linkDataInfoData.data;
                    createLink();
                }
            }
        });
    }


    /**
     * Local binder that gives clients in the same process direct access to the running service.
     */
    public class HeartBind extends Binder {
        public HeartbeatAndIOTUpdateService getService() {
            return HeartbeatAndIOTUpdateService.this;
        }
    }
}

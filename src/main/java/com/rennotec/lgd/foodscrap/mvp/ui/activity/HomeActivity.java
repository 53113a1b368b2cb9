/*
 * Activity at the view end of an MVP setup: Dagger injects a HomePresenter, and this class
 * implements the HomeContract.View calls made on it. initData reads the MAC address once, and
 * getMacAddress can later block while switching Wi-Fi on, reading the address again if that first
 * read gave null. notRebootInfo shows the board ID as text and as a QR code. Its restart button
 * calls the static ReCreateInfo listener, which must be set through setReCreateInfoListener first.
 * rebootSystem warns the user and reboots the device after a delay, and a long press on tv_broad
 * reports the board ID stored in Hawk.
 */
package com.rennotec.lgd.foodscrap.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rennotec.lgd.foodscrap.R;
import com.rennotec.lgd.wastegas.app.utils.MacUtil;
import com.rennotec.lgd.wastegas.app.utils.ShellUtil;
import com.rennotec.lgd.wastegas.app.utils.ZXingUtils;
import com.rennotec.lgd.foodscrap.di.component.DaggerHomeComponent;
import com.rennotec.lgd.foodscrap.mvp.contract.HomeContract;
import com.rennotec.lgd.foodscrap.mvp.presenter.HomePresenter;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    String macId;
    Context mContext;
    /**
     * Created with the activity itself during field initialization and handed out unchanged by
     * getRxPermissions.
     */
    RxPermissions mRxPermissions = new RxPermissions(this);
    private String boardId;

    /**
     * Replaces the single shared listener; a later call overwrites an earlier one.
     */
    public static void setReCreateInfoListener(ReCreateInfo reCreateInfoListener) {
        HomeActivity.reCreateInfoListeners = reCreateInfoListener;
    }

    /**
     * Static, so one listener is shared by every HomeActivity instance and outlives any single
     * one.
     */
    public static ReCreateInfo reCreateInfoListeners;

    @BindView(R.id.tv_broad)
    TextView mBroad;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the application component and this view, then injects the
        // presenter field.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void toastSHow() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext =this;
        // May yield null; getMacAddress repeats the lookup only in that case.
        macId = MacUtil.getMacFromHardware(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public String getMacAddress() {
        try {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            // Blocks the caller for at least 4 s: ten passes of 200 ms plus a final 2000 ms. Each
            // pass checks Wi-Fi again and issues the root enable command only while Wi-Fi is still
            // off, so at most ten commands run.
            for (int i =0;i<10;i++){
                if (!wifiManager.isWifiEnabled()){
                    ShellUtil.runRootCmd("svc wifi enable;");
                }
                Thread.sleep(200);
            }
            Thread.sleep(2000);
            if (null == macId) {
                macId = MacUtil.getMacFromHardware(mContext);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // If a sleep is interrupted, the second read is skipped and macId may still be null.
        return macId;
    }

    @Override
    public void getReboot() {

    }

    @Override
    public void notRebootInfo(String boardID) {
        // Inflated with no parent; addContentView below attaches it to the dialog, filling both
        // dimensions.
        final View view = View.inflate(mContext, R.layout.dialog_broadid, null);
        final Dialog dialog =  new Dialog(mContext);
        TextView boardIdText = view.findViewById(R.id.code);
        Button bt_restart = view.findViewById(R.id.bt_restart);
        ImageView imageView = view.findViewById(R.id.image);
        // ZXingUtils.createQRImage is asked for a 350 by 350 image encoding the board ID string
        // exactly as passed in.
        imageView.setImageBitmap(ZXingUtils.createQRImage(boardID,350,350));
        boardIdText.setText("主板ID:"+boardID);

        bt_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires setReCreateInfoListener to have been called before the button is
                // pressed; the listener runs before the dialog closes.
                reCreateInfoListeners.createInfo();
                dialog.dismiss();
            }
        });
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside the dialog does not close it; the back key is left at the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void rebootSystem() {
        // Sleeps 20000 ms (20 s) off the UI thread before running reboot through su.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread, so rebootSystem can be called from any thread.
                Toasty.info(mContext,"正在切换请求地址，稍后设备会重新启动").show();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt only cuts the wait short; the reboot command in the next block
                    // still runs.
                    Thread.sleep(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    Runtime.getRuntime().exec("su -c reboot");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnLongClick(R.id.tv_broad)
    public boolean onLongAdminClick(View view) {
        switch (view.getId()) {
            case R.id.tv_broad:
                // "0" serves both as the default for a missing key and as the not-found marker, so
                // a stored value of "0" is also reported as missing.
                boardId = Hawk.get("boardId","0");
                if (boardId.equals("0")){
                    Toasty.warning(mContext,"未获取到主板号",Toast.LENGTH_LONG).show();
                }else  {
                    Toasty.success(mContext,"获取到主板号："+ boardId,Toast.LENGTH_LONG).show();
                }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * @desc 通过 busybox ifconfig 获取本地MAC地址
     * @return mac地址
     */
    public static String getLocalMacAddressFromBusybox(){
        String result = "";
        String Mac = "";
        // Gets null when no output line contains HWaddr, or an empty string if the command could
        // not be started.
        result = callCmd("busybox ifconfig","HWaddr");

        if(result==null){
            return "网络异常";
        }

        // 取 "HWaddr" 之后的部分
        if(result.length()>0 && result.contains("HWaddr")==true){
            // +6 skips the six letters of "HWaddr"; the address ends at the next space.
            Mac = result.substring(result.indexOf("HWaddr")+6).trim().split("\\s+")[0];
            // For a line such as "eth0 Link encap:Ethernet HWaddr xx:xx:xx:xx:xx:xx", the result
            // becomes the colon-separated token. Output without HWaddr, including the empty string
            // from a failed command, is returned unchanged.
            result = Mac;
        }
        return result;
    }

    /**
     * @desc 调用Linux命令
     * @param cmd Linux命令
     * @param filter 关键字
     * @return 第一行含关键字的输出,没有则为 null
     */
    private static String callCmd(String cmd,String filter) {
        String result = "";
        String line = "";
        try {
            Process proc = Runtime.getRuntime().exec(cmd);
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            BufferedReader br = new BufferedReader (is);

            // Lines before the first match are appended to result, but the assignment after the
            // loop replaces them.
            while ((line = br.readLine ()) != null && line.contains(filter)== false) {
                result += line;
            }

            // line now holds the first matching line, or null if the output ended first.
            result = line;
            br.close();
            proc.destroy();
        }
        catch(Exception e) {
            // After an exception, result keeps its last value: "" when exec itself fails,
            // otherwise the lines read so far.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Single-method callback kept in the static field and invoked from the restart button in
     * notRebootInfo.
     */
    public interface ReCreateInfo{
        void createInfo();
    }

}

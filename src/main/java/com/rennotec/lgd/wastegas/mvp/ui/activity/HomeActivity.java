/*
 * Startup screen that implements HomeContract.View for the HomePresenter that Dagger injects in
 * setupActivityComponent. initData stores the context and a first MAC reading, which getMacAddress
 * reuses or retries after forcing Wi-Fi on. notRebootInfo shows a dialog with a QR code of the
 * board id, and its button calls the static ReCreateInfo listener, so that listener has to be
 * registered before the button is pressed. initSuccess hands over to DataShowActivity and closes
 * this screen, and rebootSystem restarts the device through su after a delay.
 */
package com.rennotec.lgd.wastegas.mvp.ui.activity;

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
import com.rennotec.lgd.wastegas.R;
import com.rennotec.lgd.wastegas.app.utils.MacUtil;
import com.rennotec.lgd.wastegas.app.utils.ShellUtil;
import com.rennotec.lgd.wastegas.app.utils.ZXingUtils;
import com.rennotec.lgd.wastegas.di.component.DaggerHomeComponent;
import com.rennotec.lgd.wastegas.mvp.contract.HomeContract;
import com.rennotec.lgd.wastegas.mvp.presenter.HomePresenter;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    /**
     * Set in initData; getMacAddress reads the hardware again only while this is still null.
     */
    String macId;
    RxPermissions mRxPermissions = new RxPermissions(this);
    /**
     * Null until initData runs; getMacAddress, notRebootInfo, rebootSystem and the long-press
     * handler all depend on it.
     */
    Context mContext;
    @BindView(R.id.tv_broad)
    TextView mBroad;
    private String boardId;

    /**
     * Static, so it is shared by every instance and stays set until it is replaced; the dialog
     * button in notRebootInfo calls it without checking.
     */
    public static ReCreateInfo reCreateInfoListeners;
    public static void setReCreateInfoListener(ReCreateInfo reCreateInfoListener) {
        reCreateInfoListeners = reCreateInfoListener;
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and this view; inject then fills the
        // presenter field (see HomeActivity_MembersInjector).
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mContext = this;
        macId = MacUtil.getMacFromHardware(this);

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any snackbar is shown.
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
          // make sure wifi is powered on before reading the MAC
          WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
          // Example: if Wi-Fi reports enabled from the third round on, the remaining rounds only
          // sleep, so the total wait stays at 2000 ms plus 2000 ms.
          for (int i=0;i<10;i++){
              if (!wifiManager.isWifiEnabled()) {
                  ShellUtil.runRootCmd("svc wifi enable;");
              }
              Thread.sleep(200);
          }
          Thread.sleep(2000);
           if (macId==null) macId = MacUtil.getMacFromHardware(mContext);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return macId;
    }


    @Override
    public void notRebootInfo(String boardId) {
        View view = View.inflate(mContext, R.layout.dialog_broadid, null);
        Dialog dialog = new Dialog(mContext);

        TextView textView = view.findViewById(R.id.code);
        Button button = view.findViewById(R.id.bt_restart);
        ImageView imageView = view.findViewById(R.id.image);
        // The QR code encodes the board id at 350×350 pixels, and the label below shows the same
        // id.
        imageView.setImageBitmap(ZXingUtils.createQRImage(boardId, 350, 350));
        textView.setText("主板ID:"+boardId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the registered listener first, then closes the dialog.
                reCreateInfoListeners.createInfo();
                dialog.dismiss();
            }
        });

        // FILL_PARENT has the same value as MATCH_PARENT, so the content takes the whole dialog
        // window; the transparent background leaves only the layout's own drawing visible.
        dialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Touching outside does not close the dialog, so the restart button is the way it is
        // closed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void rebootSystem() {
        // The toast is posted to the UI thread because this callback may arrive on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toasty.info(mContext, "正在切换请求地址，稍后设备会重新启动").show();
            }
        });
        // The 20 s wait runs off the main thread, so the screen keeps drawing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(20 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // Needs a working su; if exec fails the error is only printed and the device
                    // keeps running.
                    Runtime.getRuntime().exec("su -c reboot");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    @Override
    public void initSuccess() {
        // Starts the data screen and finishes this one, so the back key does not return here.
        Intent intent = new Intent(this, DataShowActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void getReboot() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void toastSHow() {

    }

    @OnLongClick(R.id.tv_broad)
    public boolean onLongAdminClick(View view) {
        switch (view.getId()) {
            case R.id.tv_broad://主板id
                // Hawk returns "0" when no board id was stored, and that value is treated as
                // missing.
                boardId = Hawk.get("boardId", "0");
                if (boardId.equals("0")) {
                    Toasty.warning(mContext, "未获取到主板号", Toast.LENGTH_LONG).show();
                } else {
                    Toasty.success(mContext, "获取到主板号：" + boardId, Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
    /**
     * Example: line "eth0 HWaddr 00:11:22:33:44:55 " gives "00:11:22:33:44:55": text after
     * "HWaddr" up to the next space.
     */
    public static String getLocalMacAddressFromBusybox() {
        String result = "";
        String Mac = "";
        // callCmd returns the first output line containing "HWaddr", or null when the output ends
        // without such a line.
        result = callCmd("busybox ifconfig", "HWaddr");
        if (result == null) {
            return "网络异常";
        }
        // An empty result, which is what callCmd returns if exec throws at once, falls to the else
        // branch and is returned as an empty string.
        if (result.length() > 0 && result.contains("HWaddr") == true) {
            // Adding 6, the length of "HWaddr", skips the keyword; the first whitespace-separated
            // token after it is kept.
            Mac = result.substring(result.indexOf("HWaddr") + 6).trim().split("\\s+")[0];
        } else {
            Mac = result;
        }
        return Mac;
    }
    /**
     * Reads the command's stdout line by line and stops at the first line that contains filter.
     */
    private static String callCmd(String cmd, String filter) {
        String result = "";
        String line = "";
        try {
            Process proc = Runtime.getRuntime().exec(cmd);
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            BufferedReader br = new BufferedReader(is);
            while ((line = br.readLine()) != null && line.contains(filter) == false) {
                result += line;
            }
            result = line;
            br.close();
            proc.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Callback that the board-id dialog's button fires; it is registered through
     * setReCreateInfoListener.
     */
    public interface  ReCreateInfo{
        void createInfo();
    }
}

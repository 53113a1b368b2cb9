/* Stand-in for the IoT cloud SDK's LinkKit: plain stand-in. */
package com.aliyun.alink.linkkit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The device's link to the IoT cloud. No server is contacted: every call succeeds and its callback
 * runs on the main thread.
 * <p>
 * When the system property {@code linkkit.dir} names a folder, messages can be pushed to the
 * program and its publications seen there:
 * <ul>
 * <li>{@code <linkkit.dir>/in/}: once a push listener is registered, every regular file found
 * there (in name order, polled every 300 ms; names starting with '.' are skipped) is one pushed
 * message: its first line is the topic, the rest the payload (UTF-8). It is handed to the
 * listener's onNotify and deleted.</li>
 * <li>{@code <linkkit.dir>/published.txt}: each publish appends the line
 * {@code topic<TAB>payloadObj} (line breaks in the payload written as "\n").</li>
 * </ul>
 */
public class LinkKit {

    private static final String TAG = "LinkKit";
    private static final String DIR_PROPERTY = "linkkit.dir";
    private static final long POLL_MILLIS = 300;
    private static final LinkKit INSTANCE = new LinkKit();

    private volatile IConnectNotifyListener pushListener;
    private Thread watcher;

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, LinkKitInitParams params, final ILinkKitConnectListener listener) {
        Log.d(TAG, "init");
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // This stub always passes null as the init result and never calls onError,
                    // whereas the real SDK connects to the cloud and reports a failed init through
                    // onError.
                    listener.onInitDone(null);
                }
            });
        }
    }

    public void subscribe(MqttSubscribeRequest request, final IConnectSubscribeListener listener) {
        Log.d(TAG, "subscribe " + (request != null ? request.topic : null));
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // This stub reports success without contacting any broker, whereas the real
                    // SDK calls onFailure when a subscription fails.
                    listener.onSuccess();
                }
            });
        }
    }

    public void publish(final MqttPublishRequest request, final IConnectSendListener listener) {
        String line = request.topic + "\t" + String.valueOf(request.payloadObj)
                .replace("\r", "\\r").replace("\n", "\\n");
        Log.i(TAG, "publish " + line);
        record(line);
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onResponse(request, new AResponse());
                }
            });
        }
    }

    public void registerOnPushListener(final IConnectNotifyListener listener) {
        pushListener = listener;
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // This stub reports CONNECTED at once, whereas in the real SDK this callback
                    // follows the actual state of the MQTT connection.
                    listener.onConnectStateChange(ConnectSDK.getInstance().getPersistentConnectId(),
                            ConnectState.CONNECTED);
                }
            });
        }
        startWatcher();
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static synchronized void record(String line) {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            return;
        }
        File file = new File(dir, "published.txt");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        }
    }

    private synchronized void startWatcher() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (watcher != null || dir == null || dir.isEmpty()) {
            return;
        }
        watcher = new Thread(new Runnable() {
            @Override
            public void run() {
                Set<String> undeletable = new HashSet<>();
                while (true) {
                    try {
                        poll(undeletable);
                    } catch (Exception e) {
                        Log.e(TAG, "polling " + DIR_PROPERTY + " failed", e);
                    }
                    try {
                        Thread.sleep(POLL_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "linkkit-push");
        watcher.setDaemon(true);
        watcher.start();
    }

    private void poll(Set<String> undeletable) throws IOException {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.isEmpty() || pushListener == null) {
            return;
        }
        File in = new File(dir, "in");
        if (!in.isDirectory() && !in.mkdirs()) {
            return;
        }
        File[] files = in.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (!file.isFile() || file.getName().startsWith(".")
                    || undeletable.contains(file.getAbsolutePath())) {
                continue;
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            String topic = newline < 0 ? text : text.substring(0, newline);
            if (topic.endsWith("\r")) {
                topic = topic.substring(0, topic.length() - 1);
            }
            String payload = newline < 0 ? "" : text.substring(newline + 1);
            deliver(topic.trim(), payload);
            if (!file.delete()) {
                Log.e(TAG, "cannot delete " + file + ", it will not be read again");
                undeletable.add(file.getAbsolutePath());
            }
        }
    }

    private void deliver(final String topic, String payload) {
        final IConnectNotifyListener listener = pushListener;
        Log.i(TAG, "push " + topic + "\t" + payload);
        final AMessage message = new AMessage();
        message.data = payload.getBytes(StandardCharsets.UTF_8);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onNotify(ConnectSDK.getInstance().getPersistentConnectId(), topic, message);
            }
        });
    }
}

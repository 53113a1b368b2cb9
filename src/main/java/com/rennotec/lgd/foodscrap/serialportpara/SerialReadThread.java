package com.rennotec.lgd.foodscrap.serialportpara;

import android.os.SystemClock;
import android.util.Log;

import com.rennotec.lgd.wastegas.app.utils.ByteUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw chunks from the stream until interrupted or close() is called.
 */
public class SerialReadThread extends Thread {
    private static final String TAG = "SerialReadThread";
    private volatile boolean running = true;
    private BufferedInputStream mInputStream;

    public SerialReadThread(InputStream mInputStream) {
        this.mInputStream = new BufferedInputStream(mInputStream);
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        int len;
        Log.e(TAG, "开始读线程");
        // When no bytes are available it sleeps 1 ms, so the loop does not block inside read and
        // can check the stop flags. A read error ends the loop.
        while (!Thread.currentThread().isInterrupted() && running) {
            try {
                if (mInputStream.available() > 0) {
                    if ((len = mInputStream.read(buffer)) > 0) {
                        // The buffer is reused on every pass, so only the first len bytes belong
                        // to this read.
                        onDataReceive(buffer, len);
                    }
                } else {
                    SystemClock.sleep(1);
                }
            } catch (IOException e) {
                Log.e(TAG, "读取数据失败");
                break;
            }

        }
        Log.e(TAG, "结束读进程");
    }
    private void onDataReceive(byte[] buffer, int len) {
        ByteUtil.bytes2HexStr(buffer, 0, len);
    }
    public void close(){
        try {
            mInputStream.close();
            // running is cleared only when the stream closes without error; if close throws, the
            // loop keeps running.
            running = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

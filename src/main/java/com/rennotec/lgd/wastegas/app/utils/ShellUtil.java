package com.rennotec.lgd.wastegas.app.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Runs shell commands as root. Needs a rooted board with su; without it the failure is only logged.
 */
public class ShellUtil {
    private static final String TAG = "ShellUtil";

    private ShellUtil() {
    }

    /**
     * Writes cmd to su's stdin followed by exit, and waits for su to finish.
     */
    public static void runRootCmd(String cmd) {
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.write(cmd.getBytes("UTF-8"));
            os.writeBytes("\n");
            os.writeBytes("exit\n");
            os.flush();
            int exit = process.waitFor();
            if (exit != 0) {
                Log.w(TAG, "root命令退出码 " + exit + ": " + cmd);
            }
        } catch (IOException e) {
            Log.e(TAG, "无法执行root命令(没有su?): " + cmd, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.e(TAG, "root命令被中断: " + cmd, e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}

package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the cloud speech SDK's SpeechUtility, whose createUtility signs the app in to the
 * speech service with its app id. There is no speech service here: it records the parameters and
 * signs in nowhere.
 */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        Log.i("SpeechUtility", "speech service stand-in, not signed in: " + params);
        utility = new SpeechUtility(params);
        return utility;
    }
}

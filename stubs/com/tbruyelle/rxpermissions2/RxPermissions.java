package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the permissions library's RxPermissions, which asks for runtime permissions on
 * behalf of an activity. The program asks for none through it, so it only holds the activity.
 */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}

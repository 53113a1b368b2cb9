/*
 * Writes an info-level Timber line, showing the fragment through its toString, for six fragment
 * lifecycle events: attached, created, resumed, paused, destroyed and detached. Events not
 * overridden here, such as started, stopped or view creation, keep FragmentLifecycleCallbacks'
 * empty defaults and are not logged. It holds no state.
 */
package com.rennotec.lgd.wastegas.app;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Logs each fragment lifecycle event with Timber.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Timber.i("%s - onFragmentAttached", f);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Timber.i("%s - onFragmentCreated", f);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentResumed", f);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentPaused", f);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentDestroyed", f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Timber.i("%s - onFragmentDetached", f);
    }
}

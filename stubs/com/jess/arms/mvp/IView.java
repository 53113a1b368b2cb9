package com.jess.arms.mvp;

import android.content.Intent;

/**
 * Stand-in for the MVP framework's IView.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}

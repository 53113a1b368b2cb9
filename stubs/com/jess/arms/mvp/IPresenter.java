package com.jess.arms.mvp;

/**
 * Stand-in for the MVP framework's IPresenter.
 */
public interface IPresenter {
    void onDestroy();
}

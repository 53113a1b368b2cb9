package com.jess.arms.mvp;

/**
 * Stand-in for the MVP framework's IModel.
 */
public interface IModel {
    void onDestroy();
}

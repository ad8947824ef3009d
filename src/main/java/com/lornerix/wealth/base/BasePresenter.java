package com.lornerix.wealth.base;

/**
 * MVP 的 Presenter 基接口
 */

public interface BasePresenter {

    void start();
}

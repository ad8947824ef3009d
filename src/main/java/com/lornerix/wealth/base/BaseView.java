package com.lornerix.wealth.base;

/**
 * MVP 的 View 基接口
 */

public interface BaseView<T> {

    void setPresenter(T presenter);
}

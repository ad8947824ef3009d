/*
 * Screen lifecycle contract like IUIOperation but standalone, not extending it, with
 * initBeforeContent added; onClick(View, int) receives the clicked view's id.
 */
package com.lornerix.wealth.base;

import android.view.View;

/**
 * 界面操作（BaseActivityTwo / BaseActivityFullScreen）：比 IUIOperation 多一个设置布局前调用的 initBeforeContent
 */

public interface IUIOperationTwo extends View.OnClickListener {

    /** setContentView 之前调用 */
    void initBeforeContent();

    int getLayoutRes();

    void initView();

    void initListener();

    void initData();

    void onClick(View v, int id);
}

package com.lornerix.wealth.base;

import android.view.View;

/**
 * 界面操作：BaseActivity / BaseFragment 依次调用 getLayoutRes、initView、initListener、initData，
 * 按钮点击转到 onClick(View, int)
 */

public interface IUIOperation extends View.OnClickListener {

    /** 布局资源 id */
    int getLayoutRes();

    /** 查找控件 */
    void initView();

    /** 设置监听 */
    void initListener();

    /** 加载数据 */
    void initData();

    /** 按钮点击，id 为被点击控件的 id */
    void onClick(View v, int id);
}

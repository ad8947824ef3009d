package com.lornerix.wealth.base;

/**
 * 界面标记接口（BaseActivityB / BaseFragmentButter / BaseDialogFragment），子类用 ButterKnife 绑定控件
 */

public interface IUIOperationB {
}

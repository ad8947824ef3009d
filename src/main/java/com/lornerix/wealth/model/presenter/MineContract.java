/*
 * Pairs a presenter that loads data with a view that shows either results or an empty state.
 */
package com.lornerix.wealth.model.presenter;

import com.lornerix.wealth.base.BasePresenter;
import com.lornerix.wealth.base.BaseView;

public interface MineContract {
    interface Presenter extends BasePresenter {
        void load();
    }

    interface View extends BaseView<Presenter> {
        void showResults();

        void showEmpty();
    }
}

/*
 * Presenter for the Mine contract: the constructor registers itself with the view through
 * setPresenter and creates a CommonProtocol, and start delegates to load.
 */
package com.lornerix.wealth.model.presenter;

import android.content.Context;

import com.lornerix.wealth.base.CommonProtocol;

public class MinePresenter implements MineContract.Presenter {
    private Context context;
    private MineContract.View view;
    private CommonProtocol mProtocol;

    public MinePresenter(Context context, MineContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        mProtocol = new CommonProtocol();
    }

    @Override
    public void start() {
        load();
    }

    @Override
    public void load() {

    }
}

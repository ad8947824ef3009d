/*
 * Turns every broadcast it receives into a NetEvent on the default EventBus. The event carries
 * whether NetworkState reports a connection at that moment, and subscribers decide what to do with
 * it.
 */
package com.lornerix.wealth.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lornerix.wealth.model.event.NetEvent;
import com.lornerix.wealth.utils.NetworkState;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化监听：每次网络状态变化都发出 NetEvent（是否有网），直播间据此重连
 */

public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetEvent(NetworkState.networkConnected(context)));
    }
}

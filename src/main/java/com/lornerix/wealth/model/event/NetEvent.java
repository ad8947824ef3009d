package com.lornerix.wealth.model.event;

/**
 * Tells the room pages whether the network is back, so they connect again.
 */
public class NetEvent {
    private boolean hasNet;

    public NetEvent(boolean hasNet) {
        this.hasNet = hasNet;
    }

    public boolean isHasNet() {
        return hasNet;
    }
}

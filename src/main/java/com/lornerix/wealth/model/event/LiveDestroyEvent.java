/*
 * Carries one isDestroy flag, given to the constructor and changeable through setDestroy; there is
 * no no-argument constructor.
 */
package com.lornerix.wealth.model.event;

public class LiveDestroyEvent {

   private boolean isDestroy;

    public boolean isDestroy() {
        return isDestroy;
    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }

    public LiveDestroyEvent(boolean isDestroy) {
        this.isDestroy = isDestroy;
    }
}

package com.lornerix.wealth.model.event;

/**
 * Posted with the position of the picked lesson of an album.
 */
public class PositionEvent {
    private int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

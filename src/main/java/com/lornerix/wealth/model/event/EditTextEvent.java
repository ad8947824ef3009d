package com.lornerix.wealth.model.event;

/**
 * Posted with the text typed in the room message box.
 */
public class EditTextEvent {
    private String text;

    public EditTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

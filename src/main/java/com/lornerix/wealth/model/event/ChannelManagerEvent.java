package com.lornerix.wealth.model.event;

/**
 * Posted when the home channels were changed. No fields: the event type alone carries the signal.
 */
public class ChannelManagerEvent {
}

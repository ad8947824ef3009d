/*
 * Declares an empty class; instances carry no state, only their type.
 */
package com.lornerix.wealth.model.event;

public class GiftListLiveDetailEvent {
}

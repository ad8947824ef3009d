/*
 * Declares a member-less class, so instances carry nothing but their type.
 */
package com.lornerix.wealth.model.event;

public class GiftListEvent {
}

/*
 * Declares a class with no fields or methods, so an instance holds no data beyond its type.
 */
package com.lornerix.wealth.model.event;

public class GiftEvent {
}

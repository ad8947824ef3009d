/*
 * Declares a class with no members, so instances differ only by identity.
 */
package com.lornerix.wealth.model.event;

public class MicroEvent {
}

/*
 * Declares an empty class with no members or behavior.
 */
package com.lornerix.wealth.model.service;

public class ServiceMarker {
}

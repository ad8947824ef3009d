/*
 * Carries one phone number string given at construction, with a getter but no setter.
 */
package com.lornerix.wealth.model.event;

public class ChangePhoneNumber {
    String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public ChangePhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

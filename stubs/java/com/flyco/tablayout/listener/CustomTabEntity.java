// Stand-in for FlycoTabLayout's CustomTabEntity: one tab's data.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    /** The text shown on the tab. */
    String getTabTitle();
}

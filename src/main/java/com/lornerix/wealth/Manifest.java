/*
 * Holds the app's custom permission name for receiving MiPush messages.
 */
package com.lornerix.wealth;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.lornerix.wealth.permission.MIPUSH_RECEIVE";
  }
}

/*
 * Public handle for the upload workflow; Factory.create returns the implementation.
 */
package com.drarano.sdk.uploadlibrary.config;

public interface CallbackManager {
  class Factory {
    public static CallbackManager create() {
      return new CallbackManagerImpl();
    }
  }
}

/*
 * Request code for a file-selection activity result.
 */
package com.drarano.sdk.uploadlibrary.config;

public class Constants {

  /**
   * 选择文件请求码
   */
  public final static int REQUEST_CODE_SELECT_FILE = 8090;

}

/*
 * Integer codes handed to SDK callbacks: 1001 to 1008 name failures of login and of the successive
 * upload steps (token, video info, upload, reply parsing, server notification, play URL), and 2000
 * marks a successful registration.
 */
package com.drarano.sdk.uploadlibrary.config;

public class ErrorCode {

  /**
   * 注册登录失败，重新注册
   */
  public final static int ERROR_LOGIN_TOKEN = 1001;
  /**
   * 获取上传文件token和key失败
   */
  public final static int ERROR_UPLOAD_TOKEN_KEY = 1002;
  /**
   * 获取视频信息 失败
   */
  public final static int ERROR_VIDEO_INFO_TOKEN_INVALID = 1003;

  /**
   * 获取视频信息 失败 其他原因
   */
  public final static int ERROR_VIDEO_INFO_OTHER = 1004;

  /**
   * 上传失败
   */
  public final static int ERROR_UPLOAD = 1005;


  /**
   * 上传回复解析失败
   */
  public final static int ERROR_UPLOAD_RESULT_PARSE = 1006;

  /**
   * 通知服务器上传结果失败
   */
  public final static int ERROR_NOTIFY_CLOUD = 1007;

  /**
   * 获取播放地址失败
   */
  public final static int ERROR_PLAY_URL = 1008;

  /**
   * 注册成功
   */
  public final static int SUCC_REGISTER = 2000;

}

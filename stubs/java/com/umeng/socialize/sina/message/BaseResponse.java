// Stand-in for the Umeng share SDK Weibo response type (not a real implementation): the app only names the class.
package com.umeng.socialize.sina.message;

public class BaseResponse {
}

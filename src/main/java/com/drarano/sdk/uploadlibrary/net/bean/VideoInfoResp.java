/*
 * Video-info reply; Gson parses data into a VideoInfo object.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

public class VideoInfoResp extends BaseResp {

    public VideoInfo data;

}

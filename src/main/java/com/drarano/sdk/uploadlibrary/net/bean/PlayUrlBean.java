/*
 * One play-url entry; its field names match the JSON keys Gson reads.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

import java.io.Serializable;

public class PlayUrlBean implements Serializable {


    public String show_name;//显示名

    public String play_url;//播放地址

    public String config_name;//配置名

}

// Stand-in for the dou361 ijkplayer play source (not a real implementation): the stream's address.
package com.dou361.ijkplayer.bean;

public class VideoijkBean {

    private String url;

    /** The stand-in plays the address alone; the stream's name is not shown. */
    public void setStream(String stream) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

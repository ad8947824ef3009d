// Stand-in for the dou361 ijkplayer play source (not a real implementation): one stream name and address.
package com.dou361.ijkplayer.bean;

public class VideoijkBean {

    private String stream;
    private String url;

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStream() {
        return stream;
    }

    public String getUrl() {
        return url;
    }
}

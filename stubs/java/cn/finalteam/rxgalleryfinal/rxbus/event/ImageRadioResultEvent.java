// Stand-in for RxGalleryFinal single-image result: the path of the chosen image file.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class ImageRadioResultEvent {

    private final String result;

    public ImageRadioResultEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}

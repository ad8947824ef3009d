// Stand-in for RxGalleryFinal result receiver: hands each picker result to the subclass's onEvent.
package cn.finalteam.rxgalleryfinal.rxbus;

import cn.finalteam.rxgalleryfinal.utils.Logger;

public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Delivers one result; a failure in the receiver is logged, not thrown to the picker. */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Logger.e(String.valueOf(e));
        }
    }
}

// Stand-in for the Luban library callback: hears the start, the compressed file or the failure, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

// Stand-in for RxGalleryFinal: picks one image with the platform picker (through a headless fragment) and reports its file path; no cropping screen, the picked image is the result.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

public class RxGalleryFinalApi {

    private static final String FRAGMENT_TAG = "cn.finalteam.rxgalleryfinal.pick";
    private static final int REQUEST_PICK = 0x5250;

    private final Activity activity;
    private RxBusResultDisposable<ImageRadioResultEvent> resultReceiver;
    private IRadioImageCheckedListener checkedListener;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    /** Opens the platform picker for one image; the receiver hears the chosen file. */
    public RxGalleryFinalApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> receiver) {
        this.resultReceiver = receiver;
        PickFragment fragment = new PickFragment();
        fragment.api = this;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        return this;
    }

    /** The listener hears the final image path after the receiver. */
    public void onCropImageResult(IRadioImageCheckedListener listener) {
        this.checkedListener = listener;
    }

    private void deliver(String path) {
        if (resultReceiver != null) {
            resultReceiver.onNext(new ImageRadioResultEvent(path));
        }
        if (checkedListener != null) {
            checkedListener.cropAfter(path);
        }
    }

    /** Starts the platform picker and turns its answer into a file in the app cache. */
    public static class PickFragment extends Fragment {

        RxGalleryFinalApi api;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (api == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Unlike RxGalleryFinal, which lists the images in a gallery screen of its own, the
            // stub hands the choice to whatever app answers ACTION_GET_CONTENT. When no such app
            // is installed, it logs and removes the fragment, and neither the receiver nor the
            // listener is called.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e) {
                Logger.e("no image picker");
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                return;
            }
            final RxGalleryFinalApi target = api;
            final Activity host = getActivity();
            api = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (target == null || host == null || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            final Uri uri = data.getData();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String path = toFile(host, uri);
                    if (path == null) {
                        Logger.e("cannot read " + uri);
                        return;
                    }
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            target.deliver(path);
                        }
                    });
                }
            }).start();
        }

        private static String toFile(Activity host, Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File dir = new File(host.getCacheDir(), "rxgalleryfinal");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = host.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
                return out.getAbsolutePath();
            } catch (IOException | SecurityException e) {
                out.delete();
                return null;
            }
        }
    }
}

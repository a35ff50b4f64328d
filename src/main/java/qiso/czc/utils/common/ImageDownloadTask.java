/*
 * Downloads an image from a URL on a background thread, decodes it to a bitmap, and passes it with
 * the share context to BitmapSaver.saveBitmap.
 */
package qiso.czc.utils.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

class ImageDownloadTask implements Runnable {
    Bitmap bitmap;
    final ShareHelper owner;
    final String url;

    ImageDownloadTask(ShareHelper shareHelper, String url) {
        this.owner = shareHelper;
        this.url = url;
        this.bitmap = null;
    }

    @Override
    public void run() {
        URL imageUrl;
        try {
            imageUrl = new URL(this.url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL is only logged before returning, so nothing is saved and the caller
            // is not told.
            return;
        }
        try {
            // This blocks on the network, which is why the task runs on its own thread. An
            // IOException ends the task without saving.
            this.bitmap = BitmapFactory.decodeStream(new BufferedInputStream(imageUrl.openConnection().getInputStream()));
            BitmapSaver.saveBitmap(this.owner.context, this.bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

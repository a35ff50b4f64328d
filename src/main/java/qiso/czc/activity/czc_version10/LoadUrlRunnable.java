/*
 * When run, the stored url goes to uploadImageBase64 on the activity that the ClipImageRunnable
 * owner holds.
 */
package qiso.czc.activity.czc_version10;

/**
 * Description:加载图片
 */

class LoadUrlRunnable implements Runnable { final ClipImageRunnable owner;
    final String url;
    LoadUrlRunnable(ClipImageRunnable owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.activity.uploadImageBase64(url);
    }
}

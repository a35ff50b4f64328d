/*
 * Clears Glide's disk cache using the application context. Glide requires this call off the main
 * thread, so it is packaged as a Runnable.
 */
package qiso.czc.utils.common;

import qiso.czc.service.cn.ImageLoaderApplication;

class ClearGlideCacheTask implements Runnable {
    final GlideImageLoader owner;

    ClearGlideCacheTask(GlideImageLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        com.bumptech.glide.Glide.get(ImageLoaderApplication.getContext()).clearDiskCache();
    }
}

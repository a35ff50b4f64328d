/*
 * Deferred image load for one InformationAdapter row. When run, it reads the row's image URL from
 * the adapter's informationList at the stored position, at run time rather than at construction.
 * It then hands the URL and the target view to the shared image loader.
 */
package qiso.czc.adapter;

import java.util.List;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Information_List;
import qiso.czc.service.cn.ImageLoaderApplication;

class ImageLoadRunnable implements Runnable {
    final InformationAdapter owner;
    final MyImageView imageView;
    final int position;

    ImageLoadRunnable(InformationAdapter informationAdapter, MyImageView myImageView, int i) {
        owner = informationAdapter;
        imageView = myImageView;
        position = i;
    }

    @Override
    public void run() {
        ImageLoaderApplication application = ImageLoaderApplication.getInstance();
        MyImageView myImageView = imageView;
        List<Information_List> list = owner.informationList;
        application.displayImage(myImageView, list.get(position).getImgUrl());
    }
}

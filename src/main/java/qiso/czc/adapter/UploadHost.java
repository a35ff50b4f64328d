/*
 * Backs a grid of store-photo slots, one per entry in images, each showing its name and either the
 * uploaded picture or a placeholder. Tapping a slot goes to AddPhotoClickListener with that slot's
 * position. When a picked photo's path comes back, uploadPhoto shows a loading dialog and starts
 * ImageUploadTask on a new thread. UploadResultTask later writes the returned address into a slot
 * and refreshes, while uploadFailed only closes the dialog.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 门店照片上传列表：每种门店照片一格，点击选图（相册/拍照），选好后上传并显示。
 * selectedPosition 记下正在选图的格子；capturedPhoto 为拍照保存的路径。
 */
public class UploadHost extends BaseAdapter {
    Context context;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    int selectedPosition;
    String capturedPhoto;
    List<CompletionData.ImagesListBean> images;
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();

    public UploadHost(Context context, List<CompletionData.ImagesListBean> images) {
        this.context = context;
        this.images = images;
    }

    public List<CompletionData.ImagesListBean> getImages() {
        return images;
    }

    public String getCapturedPhoto() {
        return capturedPhoto;
    }

    /**
     * 选图返回后上传到当前格子
     */
    public void uploadPhoto(String path) {
        loadingDialog.show(context);
        // The upload runs off the UI thread. selectedPosition is read now, so a later change does
        // not move this upload to another slot.
        new Thread(new ImageUploadTask(this, path, selectedPosition)).start();
    }

    /**
     * 上传失败时关闭加载框
     */
    public void uploadFailed() {
        loadingDialog.dismiss();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_photo, parent, false);
        }
        CompletionData.ImagesListBean image = images.get(position);
        ((TextView) convertView.findViewById(R.id.upload_photo_name)).setText(image.eName);
        MyImageView photoView = (MyImageView) convertView.findViewById(R.id.upload_photo_image);
        // A null or empty address means nothing has been uploaded yet, so the placeholder is
        // shown. Each bind takes one branch or the other, so a recycled row always replaces its
        // old picture.
        if (image.imageUrl != null && !image.imageUrl.equals("")) {
            ImageLoaderApplication.getInstance().displayImage(photoView, image.imageUrl);
        } else {
            photoView.setImageResource(R.mipmap.placeorderldcardbgimg);
        }
        // A fresh listener per bind keeps a recycled row tied to its current position.
        convertView.setOnClickListener(new AddPhotoClickListener(this, position));
        return convertView;
    }
}

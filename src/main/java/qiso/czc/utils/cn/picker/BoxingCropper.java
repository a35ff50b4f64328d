/*
 * Hooks the picker's crop step to the system crop activity. onStartCrop turns the source path into
 * a shareable URI via FileUriProvider, builds the request with buildCropIntent and launches it for
 * a result. onCropFinish later maps the result code to the output URI. The crop app writes the
 * image straight to the option's destination, so no image data comes back in the result intent.
 */
package qiso.czc.utils.cn.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingCropOption;

import java.io.File;

public class BoxingCropper implements IBoxingCrop {


    @Override
    public void onStartCrop(@NonNull Context context, @Nullable Fragment fragment, @NonNull BoxingCropOption cropOption, @NonNull String path, int requestCode) {
        File file = new File(path);
        // Aspect ratios are cast from float to int, so 1.5 becomes 1. Values of zero or below
        // become 1 in buildCropIntent, so (0, 0) yields a 1:1 crop.
        Intent intent = buildCropIntent((int) cropOption.getAspectRatioX(), (int) cropOption.getAspectRatioY(), cropOption.getMaxWidth(), cropOption.getMaxHeight(), true, FileUriProvider.toUri(context, file), cropOption.getDestination());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // With neither an Activity context nor a fragment attached to an activity, nothing is
        // launched and no result arrives. When launched through the fragment's activity, the
        // result goes to that activity's onActivityResult.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().startActivityForResult(intent, requestCode);
        }
    }


    @NonNull
    public Intent buildCropIntent(int aspectX, int aspectY, int width, int height, boolean scale, @NonNull Uri ur, @NonNull Uri destination) {
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(ur, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX > 0 ? aspectX : 1);
        intent.putExtra("aspectY", aspectY > 0 ? aspectY : 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", scale);
        intent.putExtra("scaleUpIfNeeded", true);
        // return-data false together with EXTRA_OUTPUT makes the crop app save to destination
        // instead of returning a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }


    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            return BoxingManager.getInstance().getBoxingConfig().getCropOption().getDestination();
        } else {
            return null;
        }
    }
}

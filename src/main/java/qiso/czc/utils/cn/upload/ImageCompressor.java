/*
 * Shrinks local images into one public Pictures subfolder using the Compressor library, capped at
 * 640x480, JPEG quality 75, and reports the resulting paths through CompressCallback. Paths
 * already inside that folder pass through unchanged, and missing files keep their original path.
 * Results gather in a list owned by the singleton, which is cleared at the start of each call and
 * handed to onSuccess once the last item is handled.
 */
package qiso.czc.utils.cn.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import id.zelory.compressor.Compressor;
import qiso.czc.utils.common.DebugLog;

/**
 * 图片压缩
 */

public class ImageCompressor {
    private List<String> compressedPaths = new ArrayList<>();

    /**
     * DIRECTORY_PICTURES is "Pictures", so the name becomes qiso/load/compressPictures, which is
     * the text the check in compress looks for.
     */
    private String compressDirName = "qiso/load/compress" + Environment.DIRECTORY_PICTURES;

    private  String compressDir = Environment.getExternalStoragePublicDirectory(compressDirName).getAbsolutePath();

    public static ImageCompressor getInstance() {
        return InstanceHolder.INSTANCE;
    }


    //压缩图片
    public void compress(Context context, List<String> imagePaths, final CompressCallback callback) {
        DebugLog.logError("cdd","kk---onStart");
        compressedPaths.clear();
        Compressor compressor = new Compressor(context);
        compressor.setMaxWidth(640);
        compressor.setMaxHeight(480);
        compressor.setQuality(75);
        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
        compressor.setDestinationDirectoryPath(compressDir);

        int count = 0;
        // An empty list runs no iteration, so neither callback fires.
        for (int i = 0; i < imagePaths.size(); i++) {
            String str = imagePaths.get(i);

            // For /storage/emulated/0/qiso/load/compressPictures/a.jpg the split gives 8 parts,
            // and parts 5 and 6 join to load/compressPictures, the two folders above the file
            // name.
            String[] tempTextArray =str.split("/");
            StringBuilder pathPart = new StringBuilder();
            if(tempTextArray.length>3){
                pathPart.append(tempTextArray[tempTextArray.length - 3]);
                pathPart.append("/");
                pathPart.append(tempTextArray[tempTextArray.length - 2]);
            }

            if(tempTextArray.length>3&&pathPart.toString().contains("load/compressPictures")){
                 count++;
                 compressedPaths.add(str);
                 DebugLog.logError("cdd","压缩过不需要压缩===="+ str);
                if(count == imagePaths.size()){
                    if(callback!=null && compressedPaths.size()>0){
                        callback.onSuccess(compressedPaths);
                    }
                }
            }else{
                count++;
                try {
                    DebugLog.logError("cdd","kk---kkkkkk"+ str);
                    File file = new File(str);
                    // A path with no file behind it is passed on under its original name,
                    // uncompressed.
                    if(file.exists()){
                        File compressedFile = compressor.compressToFile(file);
                        compressedPaths.add(compressedFile.getAbsolutePath());
                        DebugLog.logError("cdd","kk---压缩后"+ compressedFile.getAbsolutePath());
                    }else{
                        compressedPaths.add(str);
                    }

                    if(count == imagePaths.size()){
                        if(callback!=null && compressedPaths.size()>0){
                            callback.onSuccess(compressedPaths);
                        }
                    }
                } catch (Exception e) {
                    DebugLog.logError("cdd","压缩图片失败");
                    if(callback!=null){
                        callback.onError("压缩图片失败");
                    }
                }
            }

        }
    }


    private static class InstanceHolder{
        private static final ImageCompressor INSTANCE=new ImageCompressor();
    }

    public interface CompressCallback{
        void onSuccess(List<String> imgPath);
        void onError(String errorMessage);
    }
}

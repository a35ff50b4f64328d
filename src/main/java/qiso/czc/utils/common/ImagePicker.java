/*
 * Starts the gallery picker or the camera from an activity and turns what comes back into a file
 * path. Both report through startActivityForResult, so the caller matches the request code in
 * onActivityResult. For the camera, the path is chosen up front and returned by takePhoto, because
 * with EXTRA_OUTPUT set the result intent may carry no data. Gallery Uris are resolved through the
 * media provider's DATA column.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens the gallery or the camera for a photo and turns the result into a file path. Results come
 * back to the activity's onActivityResult: 1244 gallery (4.4 and later), 1240 gallery (before
 * 4.4), 1280 camera.
 */
public class ImagePicker {
    public static final int REQUEST_GALLERY_KITKAT = 1244;
    public static final int REQUEST_GALLERY = 1240;
    public static final int REQUEST_CAMERA = 1280;

    /**
     * Must be an Activity for the two start methods, which cast it.
     */
    private Context context;

    public ImagePicker(Context context) {
        this.context = context;
    }

    /**
     * 从相册选择
     */
    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        int requestCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_GALLERY_KITKAT : REQUEST_GALLERY;
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照
     *
     * @return 照片保存的路径
     */
    public String takePhoto() {
        File dir = context.getExternalCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each photo a fresh name of the form photo_<millis>.jpg.
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        // From 7.0 the camera app needs a FileProvider content Uri with write permission granted,
        // because a file Uri may not be passed to another app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo);
        } else {
            uri = Uri.fromFile(photo);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
        // The caller must keep this path to read the photo when REQUEST_CAMERA returns.
        return photo.getAbsolutePath();
    }

    /**
     * 相册返回的图片路径（4.4 之前）
     */
    public static String getPathFromIntent(Context context, Intent data) {
        return getDataColumn(context, data.getData(), null, null);
    }

    /**
     * 相册返回的图片路径（4.4 及之后，包括文档选择器返回的 Uri）
     */
    public static String getFilePath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:number, so the part after the colon is the
                // row _ID looked up in the external images table.
                String id = documentId.split(":")[1];
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id carries the file path directly after the four-character prefix.
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                // An all-digit id is a download row number, appended to the public downloads Uri.
                if (documentId.matches("\\d+")) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    return getDataColumn(context, contentUri, null, null);
                }
            }
        }
        // A file Uri already holds the path; any other Uri falls through to a query on its DATA
        // column.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        // Returns null when the query gives no cursor or no row.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}

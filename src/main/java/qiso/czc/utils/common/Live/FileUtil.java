/*
 * Groups static file helpers: building parent directory paths, listing, sizing and emptying
 * directories, reading a text asset, and writing a string or a bitmap to disk. It also downloads
 * an image into a public folder. The stream-based methods print and swallow IOExceptions and fall
 * back to an empty or zero result instead of throwing. The download runs on its own thread, saves
 * under IMAGE_PATH, asks the media scanner to index the new file, and then reports through the
 * optional Callback.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Creates only the parent directories of path, never the file itself: for "/sdcard/app/a.txt"
     * it ensures "/sdcard/app/" exists. mkdirs builds any missing intermediate levels.
     */
    public static void createFile(String path) {
        String dicPath = getDicPath(path);
        File about_xml = new File(dicPath);
        if (!about_xml.exists()) {
            about_xml.mkdirs();
        }
    }

    /**
     * 获取创建文件的路径
     */
    public static String getDicPath(String path) {
        // Splitting on "/" and rejoining every piece except the last yields the parent path with a
        // trailing slash: "/sdcard/app/a.txt" splits into "", "sdcard", "app", "a.txt" and so
        // gives "/sdcard/app/". A path with no slash returns "". Because split drops trailing
        // empty pieces, "a/b/" gives "a/" rather than "a/b/".
        String[] paths = path.split("/");
        StringBuffer fileName = new StringBuffer();
        for (int i = 0; i < paths.length; i++) {
            if (i != paths.length - 1) {
                fileName = fileName.append(paths[i] + "/");
            }
        }
        return fileName.toString();
    }

    /**
     * 获取文件夹中所有的文件名
     */
    public static List<String> getDirFileNames(String path) {
        List<String> fileNames = new ArrayList<>();
        File file = new File(path);
        // A missing path or a plain file returns the empty list instead of failing. Entries are
        // bare names without the directory prefix, in whatever order listFiles returns them.
        if (file.exists()&& file.isDirectory()){
            File[] files = file.listFiles();
            for (File item : files) {
                fileNames.add(item.getName());
            }
        }
        return fileNames;
    }

    public static long getFileSize(File f) {
        FileInputStream fis = null;
        long size = 0;
        try {
            fis = new FileInputStream(f);
            // The size is the byte count available() reports on a freshly opened stream. If the
            // file cannot be opened, the exception is ignored and 0 is returned.
            size = fis.available();
        } catch (Exception e) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 清空文件夹
     */
    public static void clearDir(File dir) {
        // Recurses into every subdirectory and deletes each plain file it reaches, but never
        // deletes a directory, so the folder tree remains without its files. A nonexistent path
        // does nothing.
        if (dir.exists()) {// 判断文件是否存在
            if (dir.isDirectory()) {// 判断是否是文件夹
                String[] children = dir.list();// 获取文件夹下所有文件名
                for (int i = 0; i < children.length; i++) {
                    clearDir(new File(dir, children[i]));// 递归清空子目录
                }
            } else {// 如果是文件，则直接删除
                dir.delete();
            }
        }
    }

    //获取assets目录下的json文件数据
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try {
            // Lines are appended without their line breaks, so a multi-line JSON asset comes back
            // as one line. A missing asset prints the trace and returns the empty string, or
            // whatever was read before the error.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 递归获取目录下的所有文件大小
     */
    public static long getTotalSizeOfFilesInDir(final File dir) {
        // A file counts its own length and a directory sums its children recursively. A
        // nonexistent path is not a file and listFiles returns null for it, so it counts as 0.
        if (dir.isFile())
            return dir.length();
        File[] children = dir.listFiles();
        long total = 0;
        if (children != null) {
            for (File child : children) {
                total += getTotalSizeOfFilesInDir(child);
            }
        }
        return total;
    }

    public interface OnDownloadCompleteListener {
        void onDownloadCompleteListener(String path);
    }

    //自定义回调接口
    public interface Callback {
        void onSuccess();

        void onFailed();
    }

    /**
     * 把bitmap保存到本地
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        // Any existing file at path is deleted first, then the bitmap is written as JPEG at
        // quality 90. Write errors are printed and not reported to the caller.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolved once when the class loads, from the external storage root. It is not final, so any
     * code can change where later downloads are saved.
     */
    public static String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/sampleapp/";

    /**
     * 将图片保存到本地
     */
    public static void saveImg2SDCard(final Context mContext, final String iamgeUrl, final int count) {
        // Same download without a callback, so the caller gets no signal of success or failure.
        saveImg2SDCard(mContext, iamgeUrl, count, null);
    }


    /**
     * 保存字符串到指定文件（文件已存在时不写入）
     */
    public static void writeStr2File(String sBody, String saveFileName) {
        File file = new File(saveFileName);
        FileOutputStream out = null;
        try {
            // Writes only when the file does not exist yet; an existing file is left unchanged
            // rather than overwritten. getBytes uses the platform default charset.
            if (!file.exists()) {
                file.createNewFile();
                out = new FileOutputStream(file);
                out.write(sBody.getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static void saveImg2SDCard(final Context mContext, final String iamgeUrl, final int count, final Callback callback) {
        new Thread(new Runnable() {

            Bitmap bitmap = null;

            @Override
            public void run() {
                try {
                    // mkdir creates only the last level, so the external storage root must already
                    // exist.
                    if (!new File(IMAGE_PATH).exists()) {
                        new File(IMAGE_PATH).mkdir();

                    }
                    URL picUrl = new URL(iamgeUrl);
                    // 获取到的输入流
                    InputStream is = picUrl.openConnection().getInputStream();
                    this.bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));

                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date date = new Date();
                    // Names the file from the current time to the second plus count; for example,
                    // count 3 gives "<timestamp>_3.jpg". Two saves within the same second
                    // therefore need different counts to get distinct names.
                    String filePath = IMAGE_PATH + format.format(date) + "_" + count + ".jpg";
                    //保存到本地文件
                    BitmapUtil.saveBitmap(bitmap, filePath);

                    //并图片库刷新
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast asks the system media scanner to add this file path to
                    // the media index.
                    Uri contentUri = Uri.parse("file://" + filePath);
                    scanIntent.setData(contentUri);
                    mContext.sendBroadcast(scanIntent);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // Only MalformedURLException and IOException lead to onFailed. Any other
                    // exception ends the thread without calling either callback method.
                    if (callback != null) {
                        callback.onFailed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailed();
                    }
                }

            }

        }).start();
    }

}

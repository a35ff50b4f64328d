/*
 * Static helpers that build the download directory paths under internal or external storage,
 * create directories and rename files in place.
 */
package qiso.czc.utils.cn.download;

import android.os.Environment;

import java.io.File;

import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;

public class DownloadPathUtil {

    public static boolean createDirectory(String path)
    {
        // Returns false both when the directory already exists and when mkdirs fails, so false
        // alone does not mean the path is missing.
        boolean flag = false;
        File localFilePath = new File(path);
        DebugLog.logError("tttt",path);
        if (!localFilePath.exists())
        {
            flag = localFilePath.mkdirs();
            DebugLog.logError("tttt","fiodsafoksdf");
        }
        return flag;
    }

    public static String getInternalLoadPath(){

        // The path ends with a separator, so a file name can be appended directly.
        String path = ImageLoaderApplication.getContext().getFilesDir().getPath()+File
                .separator+"qiso/load"+File.separator;
        return path;
    }

    public static String getExternalLoadPath(){

        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath()+ File.separator+"qiso/load"+File.separator;
        return path;
    }

    /**
     *
     * @param absolutePath 带有 "/" 的文件绝对路径
     * @param newName 文件新的名字
     */
    public static  boolean renameFile(String absolutePath,String newName){

        File file = new File(absolutePath);
        // The new name goes into the same parent directory, and the result of renameTo is returned
        // as is.
        String newFileName = file.getParent()+File.separator+newName;
        File newFile = new File(newFileName);
        return file.renameTo(newFile);

    }
}

/*
 * Stores the path chosen through ImageUploader as a File in slot 0 of a caller-held array.
 */
package qiso.czc.utils.common;

import java.io.File;

import qiso.czc.utils.cn.upload.ImageUploader;

final class FilePathListener implements ImageUploader.PathListener {
    final File[] files;

    FilePathListener(File[] files) {
        this.files = files;
    }

    @Override
    public void onPathSelected(String path) {
        this.files[0] = new File(path);
    }
}

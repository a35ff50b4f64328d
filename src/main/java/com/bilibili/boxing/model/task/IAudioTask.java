package com.bilibili.boxing.model.task;

import android.content.ContentResolver;

import com.bilibili.boxing.model.callback.IAudioTaskCallback;
import com.bilibili.boxing.model.entity.BaseMedia;

/**
 * Task for loading audio files
 */
public interface IAudioTask<T extends BaseMedia> {
    /**
     * Upper bound on how many media one page loaded by load may hold.
     */
    public static final int PAGE_LIMIT = 1000;

    /**
     * do load media task
     *
     * @param contentResolver  content resolver
     * @param page             page
     * @param albumId          id of album&bucket
     * @param callback         callback
     */
    void load(ContentResolver contentResolver, int page, String albumId, IAudioTaskCallback<T> callback);
}

package com.bilibili.boxing.model.callback;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.List;

/**
 * Callback of {@link com.bilibili.boxing.model.task.IAudioTask}
 */
public interface IAudioTaskCallback<T extends BaseMedia> {

    /**
     * process loaded medias
     *
     * @param medias medias
     * @param cursorCount count of cursor
     */
    void postMedia(List<T> medias, int cursorCount);

    /**
     * filter to medias
     *
     * @param path path of media
     */
    boolean needFilter(String path);
}

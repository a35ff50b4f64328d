// Stand-in for boxing-impl (com.bilibili.boxing_impl.ui): the picker screen, listing the device's images, videos or audio from MediaStore.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.AudioMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;

import java.util.ArrayList;

/**
 * Unlike the boxing-impl picker, this screen has no camera item, album list or preview page. It
 * shows one grid of every medium of the configured kind.
 */
public class BoxingActivity extends Activity {
    private static final int THUMBNAIL_DP = 96;

    private final ArrayList<BaseMedia> medias = new ArrayList<>();
    private final ArrayList<BaseMedia> selected = new ArrayList<>();
    private BoxingConfig config;
    private MediaAdapter adapter;
    private Button okButton;
    private int thumbnailSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = BoxingManager.getInstance().getBoxingConfig();
        if (config == null) {
            config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        }
        thumbnailSize = (int) (THUMBNAIL_DP * getResources().getDisplayMetrics().density);
        loadMedia();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(config.getMode() == BoxingConfig.Mode.AUDIO ? 1 : 4);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMediaClick(medias.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
            okButton = new Button(this);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.isEmpty()) {
                        finishWithResult();
                    }
                }
            });
            root.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            updateOkButton();
        }
        setContentView(root);
    }

    private void loadMedia() {
        BoxingConfig.Mode mode = config.getMode();
        if (mode == BoxingConfig.Mode.VIDEO) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DURATION);
        } else if (mode == BoxingConfig.Mode.AUDIO) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.AudioColumns.DURATION);
        } else {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        }
    }

    /**
     * Newest first. Audio rows also read title and artist; video and audio rows their duration.
     */
    private void query(Uri uri, String durationColumn) {
        boolean audio = config.getMode() == BoxingConfig.Mode.AUDIO;
        ArrayList<String> columns = new ArrayList<>();
        columns.add(MediaStore.MediaColumns._ID);
        columns.add(MediaStore.MediaColumns.DATA);
        columns.add(MediaStore.MediaColumns.SIZE);
        if (durationColumn != null) {
            columns.add(durationColumn);
        }
        if (audio) {
            columns.add(MediaStore.MediaColumns.TITLE);
            columns.add(MediaStore.Audio.AudioColumns.ARTIST);
        }
        Cursor cursor = getContentResolver().query(uri, columns.toArray(new String[columns.size()]), null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String path = cursor.getString(1);
                String size = cursor.getString(2);
                if (path == null) {
                    continue;
                }
                BaseMedia media;
                if (audio) {
                    media = new AudioMedia.Builder(id, path).setSize(size).setDuration(cursor.getString(3))
                            .setTitle(cursor.getString(4)).setArtist(cursor.getString(5)).build();
                } else if (durationColumn != null) {
                    media = new VideoMedia(id, path, cursor.getLong(3));
                    media.setSize(size);
                } else {
                    media = new ImageMedia(id, path);
                    media.setSize(size);
                }
                medias.add(media);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * A single pick returns at once and never reads the crop option. In boxing, a single image
     * picked with a crop option set is first handed to the registered IBoxingCrop.
     */
    private void onMediaClick(BaseMedia media) {
        if (config.getMode() != BoxingConfig.Mode.MULTI_IMG) {
            selected.clear();
            selected.add(media);
            finishWithResult();
            return;
        }
        ImageMedia image = (ImageMedia) media;
        if (image.isChecked()) {
            image.setChecked(false);
            selected.remove(image);
        } else if (selected.size() < config.getMaxCount()) {
            image.setChecked(true);
            selected.add(image);
        }
        for (int i = 0; i < selected.size(); i++) {
            ((ImageMedia) selected.get(i)).setNum(i + 1);
        }
        updateOkButton();
        adapter.notifyDataSetChanged();
    }

    private void updateOkButton() {
        okButton.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + config.getMaxCount() + ")");
        okButton.setEnabled(!selected.isEmpty());
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public BaseMedia getItem(int position) {
            return medias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout item = (LinearLayout) convertView;
            if (item == null) {
                item = new LinearLayout(BoxingActivity.this);
                item.setOrientation(LinearLayout.VERTICAL);
                ImageView image = new ImageView(BoxingActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, thumbnailSize));
                item.addView(new TextView(BoxingActivity.this));
            }
            ImageView image = (ImageView) item.getChildAt(0);
            TextView label = (TextView) item.getChildAt(1);
            BaseMedia media = medias.get(position);
            if (media instanceof AudioMedia) {
                AudioMedia audio = (AudioMedia) media;
                image.setVisibility(View.GONE);
                label.setText(audio.getTitle() + " " + audio.getDuration());
            } else if (media instanceof VideoMedia) {
                BoxingMediaLoader.getInstance().displayThumbnail(image, media.getPath(), thumbnailSize, thumbnailSize);
                label.setText(((VideoMedia) media).getDuration());
            } else {
                ImageMedia imageMedia = (ImageMedia) media;
                BoxingMediaLoader.getInstance().displayThumbnail(image, media.getPath(), thumbnailSize, thumbnailSize);
                label.setText(imageMedia.isChecked() ? String.valueOf(imageMedia.getNum()) : "");
            }
            return item;
        }
    }
}

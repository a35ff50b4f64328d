// Stand-in for boxing (com.bilibili.boxing.model.entity.impl): a picked video.
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.Locale;

public class VideoMedia extends BaseMedia {
    private long durationMillis;
    private boolean checked;
    private int num;

    public VideoMedia(String id, String path, long durationMillis) {
        super(id, path);
        this.durationMillis = durationMillis;
    }

    protected VideoMedia(Parcel in) {
        super(in);
        durationMillis = in.readLong();
        checked = in.readByte() != 0;
        num = in.readInt();
    }

    @Override
    public TYPE getType() {
        return TYPE.VIDEO;
    }

    /**
     * The length as minutes and seconds, for example "03:07".
     */
    public String getDuration() {
        long seconds = Math.max(0, durationMillis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(durationMillis);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoMedia> CREATOR = new Parcelable.Creator<VideoMedia>() {
        @Override
        public VideoMedia createFromParcel(Parcel source) {
            return new VideoMedia(source);
        }

        @Override
        public VideoMedia[] newArray(int size) {
            return new VideoMedia[size];
        }
    };
}

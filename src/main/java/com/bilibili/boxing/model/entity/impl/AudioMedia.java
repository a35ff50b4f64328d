/*
 * Audio entry built on BaseMedia's id and path, adding album, artist, title, MIME type, a duration
 * string, a time value and a checked flag. Instances come from Builder, which collects the values
 * and parses the time text, or from a Parcel through CREATOR. writeToParcel writes these fields
 * after the superclass data, and the Parcel constructor reads them back in the same order.
 * formatTimeWithMin, getDuration and getSizeByUnit turn the raw values into display text.
 */
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.Locale;

public class AudioMedia extends BaseMedia {
    /**
     * Number of bytes in a megabyte (1024 × 1024), used by getSizeByUnit both as the cut-off for
     * the M unit and as its divisor.
     */
    private static final long MB = 1048576;

    private String mAlbum;
    private String mArtist;
    private String mTitle;
    private String mMimeType;
    public String mDuration;
    private long time;
    private boolean checked;

    /**
     * Hours are folded into the minutes field, so the result is always two colon-separated parts;
     * e.g. 3725000 ms gives 3725 s, seconds 5, minutes 62 % 60 = 2, hours 1, printed as 62:05.
     * Zero or negative input gives 00:00.
     */
    public String formatTimeWithMin(long millis) {
        if (millis <= 0) {
            return String.format(Locale.US, "%02d:%02d", 0, 0);
        }
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d", (hours * 60 + minutes), seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    public String getAlbum() {
        return mAlbum;
    }

    public String getArtist() {
        return mArtist;
    }

    /**
     * mDuration is read as milliseconds in text form; null or non-numeric text makes parseLong
     * throw NumberFormatException, which is turned into "0:00".
     */
    public String getDuration() {
        try {
            return formatTimeWithMin(Long.parseLong(mDuration));
        } catch (NumberFormatException e) {
            return "0:00";
        }
    }

    public String getMimeType() {
        return mMimeType;
    }

    /**
     * Sizes of at least MB are shown in M and smaller ones in K, with one decimal in the default
     * locale, so the separator may be a comma; e.g. 1572864 / 1048576 gives "1.5M" and 512000 /
     * 1024 gives "500.0K". Exactly zero short-circuits to "0K".
     */
    public String getSizeByUnit() {
        double size = getSize();
        if (size == 0) {
            return "0K";
        } else if (size >= MB) {
            return String.format(Locale.getDefault(), "%.1f", size / MB) + "M";
        } else {
            return String.format(Locale.getDefault(), "%.1f", size / 1024) + "K";
        }
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAlbum(String album) {
        this.mAlbum = album;
    }

    public void setArtist(String artist) {
        this.mArtist = artist;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDuration(String duration) {
        this.mDuration = duration;
    }

    @Override
    public TYPE getType() {
        return TYPE.AUDIO;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * The write order (super first, then title, artist, album, MIME type, duration, time, checked
     * as one byte) must match the reads in AudioMedia(Parcel); changing one without the other
     * shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mTitle);
        dest.writeString(this.mArtist);
        dest.writeString(this.mAlbum);
        dest.writeString(this.mMimeType);
        dest.writeString(this.mDuration);
        dest.writeLong(this.time);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }

    private AudioMedia() {
    }

    /**
     * Collects the fields as plain values before construction; id and path are required up front
     * because the AudioMedia constructor passes them to BaseMedia.
     */
    public static class Builder {

        private String mId;
        private String mPath;
        private String mDuration;
        private long time;
        private String mSize;
        private String mTitle;
        private String mMimeType;
        private String mArtist;
        private String mAlbum;
        private boolean checked;

        public Builder(String id, String path) {
            mId = id;
            mPath = path;
        }

        public AudioMedia build() {
            return new AudioMedia(this);
        }

        public Builder setAlbum(String album) {
            mAlbum = album;
            return this;
        }

        public Builder setArtist(String artist) {
            mArtist = artist;
            return this;
        }

        public Builder setCheched(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder setDuration(String duration) {
            mDuration = duration;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            mMimeType = mimeType;
            return this;
        }

        public Builder setSize(String size) {
            mSize = size;
            return this;
        }


        /**
         * A null or empty string stores 0; any other text must be a decimal long, or
         * Long.parseLong throws NumberFormatException out of this call.
         */
        public Builder setTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                this.time = Long.parseLong(time);
            } else this.time = 0;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }
    }

    /**
     * Copies every builder value, including mSize into the inherited field; anything the builder
     * never set stays null, 0 or false.
     */
    public AudioMedia(Builder builder) {
        super(builder.mId, builder.mPath);
        this.mTitle = builder.mTitle;
        this.mDuration = builder.mDuration;
        this.time = builder.time;
        this.mSize = builder.mSize;
        this.mMimeType = builder.mMimeType;
        this.mArtist = builder.mArtist;
        this.mAlbum = builder.mAlbum;
        this.checked = builder.checked;
    }

    /**
     * Reads in the exact order writeToParcel wrote, after letting BaseMedia consume its own part
     * of the parcel.
     */
    protected AudioMedia(Parcel in) {
        super(in);
        this.mTitle = in.readString();
        this.mArtist = in.readString();
        this.mAlbum = in.readString();
        this.mMimeType = in.readString();
        this.mDuration = in.readString();
        this.time = in.readLong();
        this.checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild AudioMedia objects and arrays when they are unparcelled, for example
     * from Intent extras.
     */
    public static final Parcelable.Creator<AudioMedia> CREATOR = new Parcelable.Creator<AudioMedia>() {
        @Override
        public AudioMedia createFromParcel(Parcel source) {
            return new AudioMedia(source);
        }

        @Override
        public AudioMedia[] newArray(int size) {
            return new AudioMedia[size];
        }
    };
}

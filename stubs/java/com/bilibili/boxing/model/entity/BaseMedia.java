// Stand-in for boxing (com.bilibili.boxing.model.entity): a picked file of the device's media.
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {

    public enum TYPE {
        IMAGE, VIDEO, AUDIO
    }

    protected String mId;
    protected String mPath;
    protected String mSize;

    public BaseMedia() {
    }

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    protected BaseMedia(Parcel in) {
        mId = in.readString();
        mPath = in.readString();
        mSize = in.readString();
    }

    public abstract TYPE getType();

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Size in bytes; 0 when unknown.
     */
    public long getSize() {
        try {
            return mSize == null ? 0 : Long.parseLong(mSize);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setSize(String size) {
        mSize = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mPath);
        dest.writeString(mSize);
    }
}

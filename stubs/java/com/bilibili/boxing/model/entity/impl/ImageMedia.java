// Stand-in for boxing (com.bilibili.boxing.model.entity.impl): a picked image.
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {
    private boolean checked;
    private int num;

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    protected ImageMedia(Parcel in) {
        super(in);
        checked = in.readByte() != 0;
        num = in.readInt();
    }

    @Override
    public TYPE getType() {
        return TYPE.IMAGE;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Order in which the image was checked, from 1.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImageMedia> CREATOR = new Parcelable.Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}

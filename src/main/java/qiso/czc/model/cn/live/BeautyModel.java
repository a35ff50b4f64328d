/*
 * Holds one set of beauty settings as eight values, so the set can be passed between Android
 * components as a Parcelable. writeToParcel flattens the values into a Parcel, and CREATOR
 * rebuilds an instance through the protected Parcel constructor, which must read them back in the
 * same order and with the same types. The fields are public and also have getters and setters, so
 * both routes change the same state.
 */
package qiso.czc.model.cn.live;

import android.os.Parcel;
import android.os.Parcelable;

public class BeautyModel implements Parcelable{
    //美颜类型
    public int mBeautyStyle;
    //美颜强度
    public int mBeautyLevel;
    //美白强度
    public int mWhiteLevel;
    //红润强度
    public int mRuddyLevel;
    //滤镜强度
    public float strength;
    //选择的美颜类型（美颜，美型，滤镜）
    public int choosePostion;
    //选择的美颜参数
    public int filterPostion;
    //美颜，美型，滤镜
    public int chooseType;

    /**
     * Leaves every field at its Java default, 0 for the ints and 0.0f for strength, until setters
     * or direct field writes fill it.
     */
    public BeautyModel() {
    }

    public int getChoosePostion() {
        return choosePostion;
    }

    public int getChooseType() {
        return chooseType;
    }

    public int getFilterPostion() {
        return filterPostion;
    }

    public float getStrength() {
        return strength;
    }

    public int getmBeautyLevel() {
        return mBeautyLevel;
    }

    public int getmBeautyStyle() {
        return mBeautyStyle;
    }

    public int getmRuddyLevel() {
        return mRuddyLevel;
    }

    public int getmWhiteLevel() {
        return mWhiteLevel;
    }

    public void setChoosePostion(int choosePostion) {
        this.choosePostion = choosePostion;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public void setFilterPostion(int filterPostion) {
        this.filterPostion = filterPostion;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setmBeautyLevel(int mBeautyLevel) {
        this.mBeautyLevel = mBeautyLevel;
    }

    public void setmBeautyStyle(int mBeautyStyle) {
        this.mBeautyStyle = mBeautyStyle;
    }

    public void setmRuddyLevel(int mRuddyLevel) {
        this.mRuddyLevel = mRuddyLevel;
    }

    public void setmWhiteLevel(int mWhiteLevel) {
        this.mWhiteLevel = mWhiteLevel;
    }


    /**
     * Android looks up this public static CREATOR when unparceling. newArray only allocates an
     * array of the given size whose slots are all null.
     */
    public static final Creator<BeautyModel> CREATOR = new Creator<BeautyModel>() {
        @Override
        public BeautyModel createFromParcel(Parcel in) {
            return new BeautyModel(in);
        }

        @Override
        public BeautyModel[] newArray(int size) {
            return new BeautyModel[size];
        }
    };

    @Override
    public String toString() {
        return "BeautyModel{" +
                "mBeautyStyle=" + mBeautyStyle +
                ", mBeautyLevel=" + mBeautyLevel +
                ", mWhiteLevel=" + mWhiteLevel +
                ", mRuddyLevel=" + mRuddyLevel +
                ", strength=" + strength +
                ", choosePostion=" + choosePostion +
                ", filterPostion=" + filterPostion +
                ", chooseType=" + chooseType +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four ints, one float, then three ints, and ignores the flags argument. Reordering or
     * adding a field here without the same change in the Parcel constructor would shift every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mBeautyStyle);
        parcel.writeInt(this.mBeautyLevel);
        parcel.writeInt(this.mWhiteLevel);
        parcel.writeInt(this.mRuddyLevel);
        parcel.writeFloat(this.strength);
        parcel.writeInt(this.choosePostion);
        parcel.writeInt(this.filterPostion);
        parcel.writeInt(this.chooseType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so strength is the fifth value and is read
     * as a float. Any mismatch in order would make readInt pick up the bits of the wrong value.
     */
    protected BeautyModel(Parcel in) {
        this.mBeautyStyle = in.readInt();
        this.mBeautyLevel = in.readInt();
        this.mWhiteLevel = in.readInt();
        this.mRuddyLevel = in.readInt();
        this.strength = in.readFloat();
        this.choosePostion = in.readInt();
        this.filterPostion = in.readInt();
        this.chooseType = in.readInt();
    }

}

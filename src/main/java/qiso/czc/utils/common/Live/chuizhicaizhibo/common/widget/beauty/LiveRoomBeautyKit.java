/*
 * Implements the beauty panel interface o by fanning each setting out to two receivers: the live
 * room's BeautyManager and an optional second o called options. Style, smoothing, whitening,
 * ruddiness, face slimming, eye scaling, filter bitmap and filter strength go to both, manager
 * first and then options. Every other setting, from green screen and motion templates to the
 * detailed face-shape levels, goes only to options and is dropped when options is null.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.beauty;

import android.graphics.Bitmap;

import com.qc.liteav.demo.beauty.o;

import qiso.czc.utils.common.Live.liveroom.MLVBLiveRoom;

/**
 * 美颜面板的代理：把面板上的设置交给直播间的美颜（推流画面），并告知保存这些值的页面（options，可为空）。
 */
public class LiveRoomBeautyKit implements o {

    /**
     * Must be non-null, because the eight shared settings reach it through getBeautyManager()
     * without a check.
     */
    private final MLVBLiveRoom liveRoom;
    /**
     * Null when the one-argument constructor is used; each method checks it before forwarding, so
     * a panel with no saving page still drives the live room's beauty values.
     */
    private final o options;

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom) {
        // Delegates with no options, so only the eight settings the manager knows take effect.
        this(liveRoom, null);
    }

    public LiveRoomBeautyKit(MLVBLiveRoom liveRoom, o options) {
        this.liveRoom = liveRoom;
        this.options = options;
    }

    /**
     * The next seven methods follow the same shape: update the manager, then mirror the same value
     * to options.
     */
    @Override
    public void setBeautyStyle(int beautyStyle) {
        liveRoom.getBeautyManager().setBeautyStyle(beautyStyle);
        if (options != null) {
            options.setBeautyStyle(beautyStyle);
        }
    }

    @Override
    public void setBeautyLevel(int beautyLevel) {
        liveRoom.getBeautyManager().setBeautyLevel(beautyLevel);
        if (options != null) {
            options.setBeautyLevel(beautyLevel);
        }
    }

    @Override
    public void setWhitenessLevel(int whitenessLevel) {
        liveRoom.getBeautyManager().setWhitenessLevel(whitenessLevel);
        if (options != null) {
            options.setWhitenessLevel(whitenessLevel);
        }
    }

    @Override
    public void setRuddyLevel(int ruddyLevel) {
        liveRoom.getBeautyManager().setRuddyLevel(ruddyLevel);
        if (options != null) {
            options.setRuddyLevel(ruddyLevel);
        }
    }

    @Override
    public void setFaceSlimLevel(int faceSlimLevel) {
        liveRoom.getBeautyManager().setFaceSlimLevel(faceSlimLevel);
        if (options != null) {
            options.setFaceSlimLevel(faceSlimLevel);
        }
    }

    @Override
    public void setEyeScaleLevel(int eyeScaleLevel) {
        liveRoom.getBeautyManager().setEyeScaleLevel(eyeScaleLevel);
        if (options != null) {
            options.setEyeScaleLevel(eyeScaleLevel);
        }
    }

    @Override
    public void setFilter(Bitmap bitmap, int index) {
        // The manager keeps only the bitmap; the index goes to options alone, so any record of
        // which filter was picked lives there.
        liveRoom.getBeautyManager().setFilter(bitmap);
        if (options != null) {
            options.setFilter(bitmap, index);
        }
    }

    @Override
    public void setFilterStrength(float strength) {
        // Strength is a float, unlike the integer levels, and both receivers get it unchanged.
        liveRoom.getBeautyManager().setFilterStrength(strength);
        if (options != null) {
            options.setFilterStrength(strength);
        }
    }

    /**
     * From here down BeautyManager has no matching setter, so these values reach only options;
     * when options is null, each call does nothing.
     */
    @Override
    public void setGreenScreenFile(String file) {
        if (options != null) {
            options.setGreenScreenFile(file);
        }
    }

    @Override
    public void setMotionTmpl(String tmplName) {
        if (options != null) {
            options.setMotionTmpl(tmplName);
        }
    }

    /**
     * The boolean toggle is forwarded as it is.
     */
    @Override
    public void setMotionMute(boolean mute) {
        if (options != null) {
            options.setMotionMute(mute);
        }
    }

    @Override
    public void setFaceVLevel(int faceVLevel) {
        if (options != null) {
            options.setFaceVLevel(faceVLevel);
        }
    }

    @Override
    public void setFaceShortLevel(int faceShortLevel) {
        if (options != null) {
            options.setFaceShortLevel(faceShortLevel);
        }
    }

    @Override
    public void setChinLevel(int chinLevel) {
        if (options != null) {
            options.setChinLevel(chinLevel);
        }
    }

    @Override
    public void setNoseSlimLevel(int noseSlimLevel) {
        if (options != null) {
            options.setNoseSlimLevel(noseSlimLevel);
        }
    }

    @Override
    public void setEyeLightenLevel(int eyeLightenLevel) {
        if (options != null) {
            options.setEyeLightenLevel(eyeLightenLevel);
        }
    }

    @Override
    public void setToothWhitenLevel(int toothWhitenLevel) {
        if (options != null) {
            options.setToothWhitenLevel(toothWhitenLevel);
        }
    }

    @Override
    public void setWrinkleRemoveLevel(int wrinkleRemoveLevel) {
        if (options != null) {
            options.setWrinkleRemoveLevel(wrinkleRemoveLevel);
        }
    }

    @Override
    public void setPounchRemoveLevel(int pounchRemoveLevel) {
        if (options != null) {
            options.setPounchRemoveLevel(pounchRemoveLevel);
        }
    }

    @Override
    public void setSmileLinesRemoveLevel(int smileLinesRemoveLevel) {
        if (options != null) {
            options.setSmileLinesRemoveLevel(smileLinesRemoveLevel);
        }
    }

    @Override
    public void setForeheadLevel(int foreheadLevel) {
        if (options != null) {
            options.setForeheadLevel(foreheadLevel);
        }
    }

    @Override
    public void setEyeDistanceLevel(int eyeDistanceLevel) {
        if (options != null) {
            options.setEyeDistanceLevel(eyeDistanceLevel);
        }
    }

    @Override
    public void setEyeAngleLevel(int eyeAngleLevel) {
        if (options != null) {
            options.setEyeAngleLevel(eyeAngleLevel);
        }
    }

    @Override
    public void setMouthShapeLevel(int mouthShapeLevel) {
        if (options != null) {
            options.setMouthShapeLevel(mouthShapeLevel);
        }
    }

    @Override
    public void setNoseWingLevel(int noseWingLevel) {
        if (options != null) {
            options.setNoseWingLevel(noseWingLevel);
        }
    }

    @Override
    public void setNosePositionLevel(int nosePositionLevel) {
        if (options != null) {
            options.setNosePositionLevel(nosePositionLevel);
        }
    }

    @Override
    public void setLipsThicknessLevel(int lipsThicknessLevel) {
        if (options != null) {
            options.setLipsThicknessLevel(lipsThicknessLevel);
        }
    }

    /**
     * The last of the settings sent only to options; it uses the same null check as the others.
     */
    @Override
    public void setFaceBeautyLevel(int faceBeautyLevel) {
        if (options != null) {
            options.setFaceBeautyLevel(faceBeautyLevel);
        }
    }
}

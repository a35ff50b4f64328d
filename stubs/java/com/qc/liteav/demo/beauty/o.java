// Stand-in for the LiteAV demo beauty kit type: receives every beauty setting (the panel's proxy, and the screens that keep the chosen values).
package com.qc.liteav.demo.beauty;

import android.graphics.Bitmap;

public interface o {

    void setBeautyStyle(int beautyStyle);

    void setBeautyLevel(int beautyLevel);

    void setWhitenessLevel(int whitenessLevel);

    void setRuddyLevel(int ruddyLevel);

    void setFaceSlimLevel(int faceSlimLevel);

    void setEyeScaleLevel(int eyeScaleLevel);

    void setFilter(Bitmap bitmap, int index);

    void setFilterStrength(float strength);

    void setGreenScreenFile(String file);

    void setMotionTmpl(String tmplName);

    void setMotionMute(boolean mute);

    void setFaceVLevel(int faceVLevel);

    void setFaceShortLevel(int faceShortLevel);

    void setChinLevel(int chinLevel);

    void setNoseSlimLevel(int noseSlimLevel);

    void setEyeLightenLevel(int eyeLightenLevel);

    void setToothWhitenLevel(int toothWhitenLevel);

    void setWrinkleRemoveLevel(int wrinkleRemoveLevel);

    void setPounchRemoveLevel(int pounchRemoveLevel);

    void setSmileLinesRemoveLevel(int smileLinesRemoveLevel);

    void setForeheadLevel(int foreheadLevel);

    void setEyeDistanceLevel(int eyeDistanceLevel);

    void setEyeAngleLevel(int eyeAngleLevel);

    void setMouthShapeLevel(int mouthShapeLevel);

    void setNoseWingLevel(int noseWingLevel);

    void setNosePositionLevel(int nosePositionLevel);

    void setLipsThicknessLevel(int lipsThicknessLevel);

    void setFaceBeautyLevel(int faceBeautyLevel);
}

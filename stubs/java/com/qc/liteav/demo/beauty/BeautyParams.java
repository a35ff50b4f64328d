// Stand-in for the LiteAV demo beauty values: the defaults used when nothing was chosen (light smoothing and whitening).
package com.qc.liteav.demo.beauty;

public class BeautyParams {

    public int beautyStyle = 0;
    public int beautyLevel = 4;
    public int whitenessLevel = 1;
    public int ruddyLevel = 0;
    public int faceSlimLevel = 0;
    public int eyeScaleLevel = 0;
}

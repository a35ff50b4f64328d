/*
 * Maps every GlideImageUtlis corner type to a case number 1 through 9, stored at that constant's
 * ordinal. Switch code on those corner types can then rely on numbers that do not shift if the
 * enum is reordered. The static initializer fills the table once, on first use.
 */
package qiso.czc.utils.common;

/**
 * GlideImageUtlis 圆角类型与 switch 分支的对应表。
 */
class UtilsCornerSwitchMap {
    /**
     * One slot per corner type; an unset slot keeps the default 0, which no case uses.
     */
    static final int[] $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType = new int[GlideImageUtlis.MyRoundCornersTransformation.CornerType.values().length];

    static {
        // Each constant has its own try that catches NoSuchFieldError, so an absent constant
        // leaves only its own slot at 0; ALL, for instance, maps to 9 wherever it sits in the
        // enum.
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.LEFT_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.LEFT_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.RIGHT_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.RIGHT_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.BOTTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.TOP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qiso$czc$utils$cn$GlideImageUtlis$MyRoundCornersTransformation$CornerType[GlideImageUtlis.MyRoundCornersTransformation.CornerType.ALL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}

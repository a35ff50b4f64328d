package qiso.czc.customview.cn.live;

public class IntRange {

    /**
     * the min value include the min
     */
    public int min;
    /**
     * the max value include the max
     */
    public int max;

    public IntRange(int min,
            int max){
        this.min = min;
        this.max = max;
    }

    /**
     * Both ends are inclusive. If min > max, no value is contained.
     */
    public boolean contains(int a) {
        if (a >= min && a <= max) {
            return true;
        }else {
            return false;
        }
    }

}

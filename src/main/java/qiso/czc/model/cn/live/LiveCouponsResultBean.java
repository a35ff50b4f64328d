/*
 * Read-only result holding one int type, which is 0 unless filled by reflection.
 */
package qiso.czc.model.cn.live;

/**
 * 直播间领券结果
 */
public class LiveCouponsResultBean {

    private int type;

    public int getType() {
        return type;
    }
}

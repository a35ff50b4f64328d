/*
 * Holds a single public endTime string that is read and written directly, with no accessors.
 */
package qiso.czc.model.cn.live;

public class LiveCountdown {

    public String endTime;
}

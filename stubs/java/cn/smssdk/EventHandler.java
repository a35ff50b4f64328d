// Stand-in for the MobTech SMS SDK event handler: SMSSDK reports the get-code and submit-code results to it.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}

// Stand-in for the MobTech SMS SDK event handler: there is no SMS service here, so no event is ever reported.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}

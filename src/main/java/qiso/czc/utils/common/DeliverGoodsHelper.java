/*
 * Namespace for the listener a shipping step calls on success.
 */
package qiso.czc.utils.common;

/**
 * 发货相关的回调
 */
public class DeliverGoodsHelper {

    /**
     * 发货成功后回调
     */
    public interface DeliverCallback {
        void onSuccess();
    }
}

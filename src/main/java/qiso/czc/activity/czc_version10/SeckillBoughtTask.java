/*
 * When run, finishes the order screen held by MyOrderCallback.
 */
package qiso.czc.activity.czc_version10;

/**
 * 秒杀商品已买过: 提示后离开确认订单页
 */
class SeckillBoughtTask implements Runnable {
    final MyOrderCallback callback;

    SeckillBoughtTask(MyOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}

/*
 * Methods the goods list screen implements. The presenter's request callbacks call the status, ad
 * and list methods with the row position captured when the request was made.
 */
package qiso.czc.live;

public interface LiveGoodsCallback extends GoodsListCallback {
    void onStatusUpdated(int position, int newStatus);

    void onAdSent(String goodsId);

    void onExplainStatusUpdated(int position, int newStatus);

    void onStatusFailed(int position);

    void onSwipeStarted(int position);

    void onSwipeEnded(int position);

    void onRefreshed(int position);

    void onDistributeStatusUpdated(int position, int status);
}

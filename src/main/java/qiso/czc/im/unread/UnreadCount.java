/*
 * Holds one process-wide unread count in an eagerly created singleton whose setter is
 * synchronized.
 */
package qiso.czc.im.unread;

public  class UnreadCount {

    private static UnreadCount instance = new UnreadCount();
    private int count =  0;

    public static UnreadCount getInstance() {
        return instance;
    }

    public synchronized  void setCount(int i) {
        this.count = i;
    }
}

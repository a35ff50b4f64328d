/*
 * Generic page wrapper in which T is the whole list type, as in
 * PageMainBean<List<LiveShieldWordBean>>; read-only.
 */
package qiso.czc.model.cn.live;

/**
 * 分页列表: list 为本页的数据
 */
public class PageMainBean<T> {

    private T list;

    public T getList() {
        return list;
    }
}

/*
 * Pairs a key string with a name string.
 */
package qiso.czc.model.cn;

/**
 * 供应商排序方式
 */
public class SupplierListSort {

    public String key;
    public String name;
}

package qiso.czc.model.cn;

/**
 * 供应商列表筛选弹窗的事件: kind 1 = 主营分类, 2 = 类型和省份, 3 = 排序, 4 = 弹窗关闭
 */
public class CarEvent {

    public String conditon_1;
    public String conditon_2;
    public int kind;

    public CarEvent(String conditon_1, int kind) {
        this.conditon_1 = conditon_1;
        this.kind = kind;
    }

    /**
     * kind 2 (筛选) 带两个条件: 类型和省份
     */
    public CarEvent(String conditon_1, String conditon_2, int kind) {
        this.conditon_1 = conditon_1;
        this.conditon_2 = conditon_2;
        this.kind = kind;
    }
}

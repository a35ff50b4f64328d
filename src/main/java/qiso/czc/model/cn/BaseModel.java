package qiso.czc.model.cn;

/**
 * 提交给服务器的 JSON 对象的基类
 */
public class BaseModel {
}

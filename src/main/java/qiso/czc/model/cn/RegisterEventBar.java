package qiso.czc.model.cn;

/**
 * 注册页图片上传的事件: type 为内容类型, id 为请求的编号
 */
public class RegisterEventBar {

    public String type;
    public int id;

    public RegisterEventBar(String type, int id) {
        this.type = type;
        this.id = id;
    }
}

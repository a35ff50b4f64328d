package qiso.czc.model.cn.live;

import java.io.Serializable;

/**
 * 帖子里 @ 的用户
 */
public class FunAtUserBean implements Serializable {
}

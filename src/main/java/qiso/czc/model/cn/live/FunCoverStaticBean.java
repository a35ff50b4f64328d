package qiso.czc.model.cn.live;

import java.io.Serializable;

/**
 * 帖子的封面图
 */
public class FunCoverStaticBean implements Serializable {
}

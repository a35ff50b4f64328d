package qiso.czc.model.cn.live;

import java.io.Serializable;

/**
 * 帖子的视频
 */
public class FunVideoStaticBean implements Serializable {
}

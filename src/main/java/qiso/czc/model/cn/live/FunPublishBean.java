/*
 * Collects the data for one publish action in public fields, such as image and video URLs, sizes,
 * MD5 values, text content and a goods list.
 */
package qiso.czc.model.cn.live;

import java.util.ArrayList;
import java.util.Map;

public class FunPublishBean {

    public String imgUrl;
    public long videoDuration;
    public PostListBean mPostBean;
    public long videoSize;
    public String content;
    public int videoWidth;
    public int videoHeight;
    public long timestamp;
    public String videoUrl;
    public String imgContentMd5;
    public String videoContentMd5;
    public String mThumbnailPath;//封面路径
    public Map<String, String> mAtData;//@信息
    public ArrayList<VideoGoodsBean> list;
    public String mOutputPath;//二次编辑视频保存路径
    /**
     * Records the creation time in milliseconds and starts the output path as an empty string
     * rather than null.
     */
    public FunPublishBean() {
        timestamp = System.currentTimeMillis();
        mOutputPath = "";
    }
}

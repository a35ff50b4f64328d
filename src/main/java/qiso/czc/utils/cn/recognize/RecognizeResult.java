/*
 * Pairs a local picture path with the address its upload returned.
 */
package qiso.czc.utils.cn.recognize;

/**
 * 一张图片的识别结果：content 是上传后图片的地址，按图搜货时作为 url 参数
 */
public class RecognizeResult {
    public String path;
    public String content;

    public RecognizeResult(String path, String content) {
        this.path = path;
        this.content = content;
    }
}

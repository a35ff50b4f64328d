package qiso.czc.utils.cn.oss.ossImpl;

import java.io.Serializable;

/**
 * One upload event handed to the main thread: 1 progress, 2 success (resultUrl), 3 failure
 * (errorMessage).
 */
public class UiHandlerBean implements Serializable {
    public int messageType;
    public long currentSize;
    public long totalSize;
    public String tag;
    public String resultUrl;
    public String contentMD5;
    public String errorMessage;
}

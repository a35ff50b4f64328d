// Stand-in for boxing (com.bilibili.boxing.loader): the result of displaying a raw image.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {

    void onSuccess();

    void onFail(Throwable t);
}

// Stands in for the NetEase IM SDK: an observer the app registers with the services.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T t);
}

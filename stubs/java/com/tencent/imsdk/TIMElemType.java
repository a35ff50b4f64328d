// Stand-in for the Tencent IM element types the app switches on.
package com.tencent.imsdk;

public enum TIMElemType {
    Custom,
    GroupSystem
}

// Stand-in for the Tencent IM conversation types (only group conversations are used).
package com.tencent.imsdk;

public enum TIMConversationType {
    Group
}

// Stand-in for the Tencent IM message element base type.
package com.tencent.imsdk;

public abstract class TIMElem {

    private final TIMElemType type;

    protected TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}

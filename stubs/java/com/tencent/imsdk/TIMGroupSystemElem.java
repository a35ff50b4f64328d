// Stand-in for the Tencent IM group system element (group deleted, custom group info).
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {

    private final TIMGroupSystemElemType subtype;
    private final String groupId;
    private final byte[] userData;

    public TIMGroupSystemElem(TIMGroupSystemElemType subtype, String groupId, byte[] userData) {
        super(TIMElemType.GroupSystem);
        this.subtype = subtype;
        this.groupId = groupId;
        this.userData = userData;
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }

    public String getGroupId() {
        return groupId;
    }

    public byte[] getUserData() {
        return userData;
    }
}

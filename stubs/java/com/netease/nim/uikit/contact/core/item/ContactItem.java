// Stands in for the NetEase IM UIKit: a contact-list row that shows one contact.
package com.netease.nim.uikit.contact.core.item;

import com.netease.nim.uikit.contact.core.model.IContact;

public class ContactItem extends AbsContactItem {

    private final IContact contact;

    public ContactItem(IContact contact) {
        this.contact = contact;
    }

    public IContact getContact() {
        return contact;
    }
}

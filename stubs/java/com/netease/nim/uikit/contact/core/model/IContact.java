// Stands in for the NetEase IM UIKit: a contact as the contact list shows it.
package com.netease.nim.uikit.contact.core.model;

public interface IContact {

    String getContactId();

    String getDisplayName();
}

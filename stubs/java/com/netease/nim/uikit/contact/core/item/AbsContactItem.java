// Stands in for the NetEase IM UIKit: one row of the contact list.
package com.netease.nim.uikit.contact.core.item;

public abstract class AbsContactItem {
}

/*
 * Public entry that installs a new ContactClickListener as NimUIKit's contact event listener
 * through a private helper.
 */
package qiso.czc.im.userinfo;

import com.netease.nim.uikit.NimUIKit;

/**
 * 通讯录点击事件注册<br>
 */
public class ContactListenerRegistry {

	/**
	 * 注册通讯录点击事件，条目和头像点击打开用户资料页，长按不做处理。
	 */
	public static void registerContactListener() {
		installContactListener();
	}

	private static void installContactListener() {
		NimUIKit.setContactEventListener(new ContactClickListener());
	}

}

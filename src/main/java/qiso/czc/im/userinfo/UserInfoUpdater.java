/*
 * Sends changes to the user's IM profile through the NIM UserService. updateField wraps one field
 * and value in a single-entry map and passes it to updateFields. updateFields submits the map and
 * attaches a UserInfoUpdateCallback holding that map and the caller's callback, which may be null.
 */
package qiso.czc.im.userinfo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息更新辅助类<br>
 * 
 */
public class UserInfoUpdater {

	/**
	 * Shared with UserInfoUpdateCallback as the log tag for update results.
	 */
	static final String TAG = "d";
	
	/**
	 * 更新单个用户资料字段
	 */
	public static void updateField(UserInfoFieldEnum field, Object value,
			RequestCallbackWrapper<Void> callback) {
		Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
		fields.put(field, value);
		updateFields(fields, callback);
	}

	/**
	 * 提交用户资料字段的更新，结果交由 UserInfoUpdateCallback 处理
	 */
	private static void updateFields(Map<UserInfoFieldEnum, Object> fields,
			RequestCallbackWrapper<Void> callback) {
		NIMClient.getService(UserService.class).updateUserInfo(fields)
				.setCallback(new UserInfoUpdateCallback(fields, callback));
	}

}

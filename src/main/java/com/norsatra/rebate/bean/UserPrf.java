package com.norsatra.rebate.bean;

import android.content.Context;

import com.norsatra.rebate.utils.SPUtils;

/**
 * Keeps the user's phone, nickname and password through SPUtils, each under its own fixed key.
 */
public class UserPrf {
	private static final String USER_PHONE = "prf.user.phone";
	private static final String USER_NICKNAME = "prf.user.nickname";
	private static final String USER_PASSWORD = "prf.user.password";

	/**
	 * Each field is read with an empty string as its default when nothing was saved.
	 */
	public static User getUserInfo(Context context) {
		User user = new User(getPhone(context), getNickname(context), getPassword(context));
		return user;
	}

	public static void saveUserInfo(Context context, User user) {
		// A null user is ignored and leaves the stored values unchanged.
		if (null == user) return;
		savePhone(context, user.getPhone());
		saveNickname(context, user.getNickname());
		savePassword(context, user.getPassword());
	}

	/**
	 * Only the password is reset. Phone and nickname stay stored.
	 */
	public static void clearUserInfo(Context context) {
		savePassword(context, "");
	}

	public static void savePhone(Context context, String phone) {
		SPUtils.setParam(context, USER_PHONE, phone);
	}

	public static String getPhone(Context context) {
		return (String) SPUtils.getParam(context, USER_PHONE, "");
	}

	public static void saveNickname(Context context, String nickname) {
		SPUtils.setParam(context, USER_NICKNAME, nickname);
	}

	public static String getNickname(Context context) {
		return (String) SPUtils.getParam(context, USER_NICKNAME, "");
	}

	public static void savePassword(Context context, String password) {
		SPUtils.setParam(context, USER_PASSWORD, password);
	}

	public static String getPassword(Context context) {
		return (String) SPUtils.getParam(context, USER_PASSWORD, "");
	}
}

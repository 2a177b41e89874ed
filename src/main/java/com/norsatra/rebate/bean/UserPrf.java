/*
 * Reads and writes the signed-in user's phone, nickname and password hash in shared preferences
 * through SPUtils. getUserInfo rebuilds a User from the three stored strings, and saveUserInfo
 * writes all three. checkPassword verifies a typed password by re-deriving the hash with the salt
 * saved in front of it.
 */
package com.norsatra.rebate.bean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.norsatra.rebate.utils.SPUtils;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Keeps the user's phone, nickname and password through SPUtils, each under its own fixed key;
 * the password only as a salted hash.
 */
public class UserPrf {
	private static final String USER_PHONE = "prf.user.phone";
	private static final String USER_NICKNAME = "prf.user.nickname";
	private static final String USER_PASSWORD = "prf.user.password";

	public static User getUserInfo(Context context) {
		// The password field of the returned User is the stored "salt:hash" string, not the plain
		// password.
		return new User(getPhone(context), getNickname(context), getPassword(context));
	}

	public static void saveUserInfo(Context context, User user) {
		if (null == user) return;
		savePhone(context, user.getPhone());
		saveNickname(context, user.getNickname());
		savePassword(context, user.getPassword());
	}

	public static void clearUserInfo(Context context) {
		// Only the password entry is blanked; phone and nickname stay stored.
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

	/**
	 * Stores "salt:hash" (PBKDF2, Base64) of the password, never the password itself; an empty
	 * password is stored as "".
	 */
	public static void savePassword(Context context, String password) {
		// A fresh random salt is drawn on every save, so saving the same password twice stores two
		// different strings.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		SPUtils.setParam(context, USER_PASSWORD, TextUtils.isEmpty(password) ? "" : hash(password, salt));
	}

	public static String getPassword(Context context) {
		return (String) SPUtils.getParam(context, USER_PASSWORD, "");
	}

	/**
	 * Whether the password matches the stored hash; false when none is stored.
	 */
	public static boolean checkPassword(Context context, String password) {
		String stored = getPassword(context);
		int cut = stored.indexOf(':');
		// A cut of -1 (no colon, including the empty "" left by clearUserInfo) or 0 (nothing
		// before the colon) means no usable salt.
		if (cut <= 0) return false;
		String given = hash(password, Base64.decode(stored.substring(0, cut), Base64.NO_WRAP));
		// Comparing the whole "salt:hash" strings works because the salt part is equal by
		// construction; MessageDigest.isEqual takes time independent of where the bytes first
		// differ.
		return MessageDigest.isEqual(stored.getBytes(), given.getBytes());
	}

	private static String hash(String password, byte[] salt) {
		try {
			// 10000 iterations give a 256-bit (32-byte) key. Base64 turns the 16-byte salt into 24
			// characters and the key into 44, so the stored string is 69 characters long.
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}

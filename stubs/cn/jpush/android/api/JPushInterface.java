// Stand-in for the JPush client (not served here). No push server: init makes a
// registration id kept in SharedPreferences "jpush.standin"; calls are counted in static fields.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {
    public static final String PREFS = "jpush.standin";
    public static final String KEY_REGISTRATION_ID = "registration_id";
    /** Last value given to setDebugMode; number of init calls. */
    public static volatile boolean debugMode;
    public static volatile int initCount;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Makes and stores a registration id unless one is stored. */
    public static void init(Context context) {
        initCount++;
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            prefs.edit().putString(KEY_REGISTRATION_ID, String.format("%016x", new SecureRandom().nextLong())).apply();
        }
    }

    /** The id made by init; "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

// Stand-in for the JPush client (not served here): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    /** JSON object text. */
    public String extra;
}

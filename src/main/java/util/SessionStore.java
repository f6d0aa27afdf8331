package util;

/**
 * The signed-in account's ids, as CookieManager last read them from the cookie.
 */
public class SessionStore {

    private static String userId = "";
    private static String sessionId = "";

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }
}

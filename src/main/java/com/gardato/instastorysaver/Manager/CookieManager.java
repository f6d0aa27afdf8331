/*
 * Keeps the parts of an Instagram cookie string in one process-wide instance, created through the
 * lazy holder idiom. setCokkies stores the whole string, splits it into name=value tokens and
 * fills the matching field for each one. The user id and session id are also written to PrefUtil
 * and then passed to SessionStore, so both stores hold the same values. The getters and setters
 * give plain field access to the rest of the app.
 */
package com.gardato.instastorysaver.Manager;

import android.content.Context;

import util.PrefUtil;
import util.SessionStore;

import java.io.Serializable;

/**
 * Each field stays null until a matching token is parsed. A later cookie string without that token
 * leaves the earlier value in place.
 */
public class CookieManager implements Serializable {

    private String all_cokkie;
    private String urlgeneartor;
    private String rur;
    private String session_id;
    private String dsuserid;
    private String mcd;
    private String mid;
    private String csrfToken;


    /**
     * The JVM creates InstanceHolder.INSTANCE once, on the first call, so every caller shares the
     * same object.
     */
    public static CookieManager getINSTANCE() {
        return InstanceHolder.INSTANCE;
    }

    public static void setCokkies(String str, Context context) {
        // The string is split on ";" and each token is trimmed, so "a=1; b=2" gives "a=1" and
        // "b=2". A token goes to the first branch whose name it contains, and tokens that match no
        // branch are ignored.
        String[] tkns = str.split(";");
        CookieManager cookieManager = CookieManager.getINSTANCE();


        cookieManager.setAll_cokkie(str);
        for (String tkn :
                tkns) {
            tkn = tkn.trim();

            // Branches use contains, not startsWith, and the first match wins. The substring
            // offsets assume the name starts the token, so "mid=abc" yields "abc".
            if (tkn.contains("mcd=")) {

                // The offset equals the prefix length, as in the branches below.
                cookieManager.setMcd(tkn.substring(4));

            } else if (tkn.contains("mid=")) {

                cookieManager.setMid(tkn.substring(4));

            } else if (tkn.contains("csrftoken=")) {

                cookieManager.setCsrfToken(tkn.substring(10));

            } else if (tkn.contains("ds_user_id=")) {

                cookieManager.setDsuserid(tkn.substring(11));
                // The value is stored under "userid" and then read back from prefs, so
                // SessionStore receives the stored copy.
                PrefUtil.putString(context, "userid", tkn.substring(11));
                SessionStore.setUserId(PrefUtil.getString(context, "userid"));

            } else if (tkn.contains("sessionid=")) {

                cookieManager.setSession_id(tkn.substring(10));
                PrefUtil.putString(context, "sessionid", tkn.substring(10));
                // Same write-then-read order as the user id, using the "sessionid" pref key.
                SessionStore.setSessionId(PrefUtil.getString(context, "sessionid"));

            } else if (tkn.contains("rur=")) {

                cookieManager.setRur(tkn.substring(4));

            } else if (tkn.contains("urlgen=")) {

                cookieManager.setUrlgeneartor(tkn.substring(7));
            }

        }


    }

    public String getAll_cokkie() {
        return all_cokkie;
    }

    public void setAll_cokkie(String all_cokkie) {
        this.all_cokkie = all_cokkie;
    }

    public String getUrlgeneartor() {
        return urlgeneartor;
    }

    public void setUrlgeneartor(String urlgeneartor) {
        this.urlgeneartor = urlgeneartor;
    }

    public String getRur() {
        return rur;
    }

    public void setRur(String rur) {
        this.rur = rur;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getDsuserid() {
        return dsuserid;
    }

    public void setDsuserid(String dsuserid) {
        this.dsuserid = dsuserid;
    }

    public String getMcd() {
        return mcd;
    }

    public void setMcd(String mcd) {
        this.mcd = mcd;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    private static class InstanceHolder {

        private final static CookieManager INSTANCE = new CookieManager();

    }

}

/*
 * Mutable holder for six string fields of an access token response. The constructor sets all of
 * them at once, each field has its own getter and setter, and toString prints them all.
 */
package com.oblatro.photopia.entity.baidu;

public class AccessTokenEntity {
    private String refresh_token;
    /**
     * expires_in is kept as a String, so a caller must parse it before doing any arithmetic on the
     * lifetime.
     */
    private String expires_in;
    private String scope;
    private String session_key;
    private String access_token;
    private String session_secret;

    public AccessTokenEntity(String refresh_token, String expires_in, String scope, String session_key, String access_token, String session_secret) {
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
        this.scope = scope;
        this.session_key = session_key;
        this.access_token = access_token;
        this.session_secret = session_secret;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getSession_key() {
        return session_key;
    }

    public String getSession_secret() {
        return session_secret;
    }

    /**
     * Each setter replaces one field without validation, so null or empty values are stored
     * exactly as given.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public void setSession_secret(String session_secret) {
        this.session_secret = session_secret;
    }

    /**
     * The output contains every field verbatim, including access_token and session_secret, so the
     * printed text carries the token values themselves.
     */
    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "refresh_token='" + refresh_token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", scope='" + scope + '\'' +
                ", session_key='" + session_key + '\'' +
                ", access_token='" + access_token + '\'' +
                ", session_secret='" + session_secret + '\'' +
                '}';
    }
}

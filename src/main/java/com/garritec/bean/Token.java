/*
 * Holds a session's access token, refresh token and token type as plain string fields with getters
 * and setters. Nothing is checked, so each field stays null until it is set.
 */
package com.garritec.bean;

/**
 * Access and refresh token pair of a session.
 */
public class Token {

    private String accessToken;
    private String refreshToken;
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}

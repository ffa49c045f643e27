/*
 * A plain holder of a signed-in user's fields, with getters and setters and no checks. Any field
 * can be null, or 0 for userId, until it is set. QbankApplication keeps one instance for the
 * session. On a token refresh it copies only accessToken, refreshToken and tokenType into that
 * instance, so the other fields keep the values they got at sign-in.
 */
package com.garritec.bean;

/**
 * Signed-in user: the credentials entered at sign-in and the tokens and profile returned by the
 * token calls.
 */
public class UserInfo {

    private String username;
    private String password;
    private String versionInfo;
    /**
     * This and the next two fields match Token's fields and are the only ones
     * setUserInfoProperties replaces.
     */
    private String accessToken;
    private String refreshToken;
    private String tokenType;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * A primitive, so an unset id reads as 0, not null.
     */
    private int userId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

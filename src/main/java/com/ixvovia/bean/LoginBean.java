package com.ixvovia.bean;

/**
 * token and tokenHead come from /sso/login; the Authorization header is tokenHead + token.
 * login is not part of the answer: the base screens set it from whether a token is stored.
 */
public class LoginBean {

    /**
     * token : 令牌
     * tokenHead : 令牌前缀
     * login : 是否已登录
     */

    private String token;
    /**
     * No separator is added when joining: tokenHead "X " and token "t" give "X t", so any space
     * must come from tokenHead.
     */
    private String tokenHead;
    /**
     * An unset boolean is false, so a bean built straight from the answer reads as logged out
     * until setLogin is called.
     */
    private boolean login;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenHead() {
        return tokenHead;
    }

    public void setTokenHead(String tokenHead) {
        this.tokenHead = tokenHead;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}

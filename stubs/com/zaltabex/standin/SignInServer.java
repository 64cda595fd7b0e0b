// Stand-in for the maker's sign-in service, which cannot be had here.
package com.zaltabex.standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's sign-in service: the first sign-in of a phone number registers its
 * password, later sign-ins must give the same one. Accounts live in memory.
 */
public final class SignInServer {
    private static final Map<String, String> accounts = new HashMap<>();

    private SignInServer() {
    }

    /**
     * Returns null on success, else the reason for refusal.
     */
    public static synchronized String signIn(String phone, String password) {
        String known = accounts.get(phone);
        if (known == null) {
            accounts.put(phone, password);
            return null;
        }
        return known.equals(password) ? null : "密码错误";
    }
}

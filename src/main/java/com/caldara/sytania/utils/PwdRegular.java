package com.caldara.sytania.utils;

/**
 * Rules against too simple passwords.
 */
public class PwdRegular {

    /** Whether every character follows the one before by +1 (123456, abcdef) or every one by -1. */
    public static boolean isOrdered(String pwd) {
        if (pwd == null || pwd.length() < 2) {
            return false;
        }
        int step = pwd.charAt(1) - pwd.charAt(0);
        if (step != 1 && step != -1) {
            return false;
        }
        for (int i = 2; i < pwd.length(); i++) {
            if (pwd.charAt(i) - pwd.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }

    /** Whether the password is one character repeated (111111). */
    public static boolean isSameSymbol(String pwd) {
        if (pwd == null || pwd.length() < 2) {
            return false;
        }
        for (int i = 1; i < pwd.length(); i++) {
            if (pwd.charAt(i) != pwd.charAt(0)) {
                return false;
            }
        }
        return true;
    }
}

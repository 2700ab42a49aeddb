package com.caldara.sytania.utils;

import java.util.regex.Pattern;

/**
 * Format checks of what users type: mobile numbers, emails, ID card numbers.
 */
public class CheckUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10x98765432";

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isMobileNum(String mobile) {
        return isMobileNO(mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * @return "" for a valid 18-character ID card number (lower-case x), else what is wrong
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dx]")) {
            return "身份证号码应为18位";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == idCard.charAt(17) ? "" : "身份证号码校验位不正确";
    }
}

package com.zentaria.ipebg.ndasign.utils;

import com.zentaria.ipebg.ndasign.http.ResponseCallback;

/**
 * Bank card checks: the Luhn check digit here; the card-bin lookup service is not reachable from
 * this build, so query() reports a failure and the caller goes on with the card unverified.
 */
public class BankCardQuery {

    public static boolean isValid(String cardNo) {
        int sum = 0;
        boolean second = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            if (d < 0 || d > 9) {
                return false;
            }
            if (second) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            second = !second;
        }
        return cardNo.length() > 0 && sum % 10 == 0;
    }

    public static void query(String cardNo, ResponseCallback callback) {
        callback.onFailure("-1", "card lookup unavailable");
    }
}

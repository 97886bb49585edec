package com.zentaria.ipebg.ndasign.utils;

import com.zentaria.ipebg.ndasign.http.ResponseCallback;
import com.zentaria.ipebg.ndasign.http.upload.OkHttpProvider;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bank card checks: the Luhn check digit, and the card-bin lookup service that names the card's
 * bank. The lookup answers JSON with stat, bank, cardType and validated.
 */
public class BankCardQuery {
    private static final String CARD_BIN_SERVICE = "https://ccdcapi.alipay.com/";

    /**
     * Luhn check. Starting from the last digit, every second digit is doubled, and 9 is taken off
     * when the result has two digits. The card is valid when the total ends in 0. For example,
     * "79927398713" gives 42 from the plain digits and 28 from the doubled ones, 70 in all, so it
     * is valid. A null card number throws.
     */
    public static boolean isValid(String cardNo) {
        int sum = 0;
        boolean second = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            // Any non-digit, including spaces or dashes, fails the whole check.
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
        // The length test is needed because an empty string sums to 0, which would otherwise pass.
        return cardNo.length() > 0 && sum % 10 == 0;
    }

    /**
     * Looks the card up and hands the service's JSON answer to the callback on the main thread.
     */
    public static void query(String cardNo, final ResponseCallback callback) {
        // The card number goes into the query string as given.
        Request request = new Request.Builder()
                .url(MyApplication.serverUrl(CARD_BIN_SERVICE) + "validateAndCacheCardInfo.json?cardBinCheck=true&cardNo=" + cardNo)
                .build();
        OkHttpProvider.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Both outcomes are posted to the main thread, so the callback can touch views.
                AppInitializer.post(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure is reported with the code "-1" and the exception's
                        // message.
                        callback.onFailure("-1", e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread, because string() is blocking I/O. Any
                // HTTP status goes to onSuccess with its body.
                final String body = response.body().string();
                AppInitializer.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }
}

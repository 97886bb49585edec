/*
 * Keeps an application Context and a main-looper Handler in static fields so that assets,
 * resources and the main thread can be reached without passing a Context around, and adds checks
 * for installed packages and for string content. init must run first, because the context getters
 * otherwise act on null and isMainThread compares against whichever thread called init. All the
 * CJK checks go through isCjkChar.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppInitializer {
    private static Context mContext;
    /**
     * Built on the main looper when the class loads, so posted runnables run on the main thread
     * whichever thread posts them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Thread mainThread;

    public static void init(Context context){
        mContext = context;
        mainThread = Thread.currentThread();
    }

    public static Context getContext(){
        return mContext;
    }

    public static AssetManager getAssets(){
        return mContext.getAssets();
    }

    public static Resources getResources(){
        return mContext.getResources();
    }

    public static boolean isMainThread(){
        return Thread.currentThread() == mainThread;
    }

    public static void post(Runnable runnable){
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long milliseconds){
        mainHandler.postDelayed(runnable, milliseconds);
    }
    public static void removeCallbacks(Runnable runnable){
        // A null runnable clears every pending callback and message on the shared handler.
        if (runnable == null)
            mainHandler.removeCallbacksAndMessages(null);
        else
            mainHandler.removeCallbacks(runnable);
    }


    public static boolean isAppInstalled(Context context,String uri){
        // Null or empty names return false without a lookup, and an unknown package is caught and
        // also gives false.
        if (null == uri || uri.isEmpty()) return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static Boolean isValidName(String name){
        // Allows 1 to 100 characters of one script plus dots and whitespace, so "A. B" passes, but
        // mixing ASCII letters with ideographs from U+4E00 to U+9FA5 fails both branches. A null
        // name throws.
        return name.matches("^([\\u4e00-\\u9fa5\\.\\s]{1,100}|[a-zA-Z\\.\\s]{1,100})$");
    }

    public static boolean isAllLetters(String str){
        String regex ="^[A-Za-z]+$";
        Pattern MY_PATTERN = Pattern.compile(regex);
        return MY_PATTERN.matcher(str).matches();
    }

    public static boolean isLettersAndDigits(String str){
        boolean isMatch = AppInitializer.isAllLetters(str);
        if (isMatch){
            // Only non-empty ASCII alphanumerics with at least one digit pass: "abc" gives false,
            // while "abc1" and "123" give true.
            return false;
        }
        String regex ="^[a-z0-9A-Z]+$";
        Pattern MY_PATTERN = Pattern.compile(regex);
        return MY_PATTERN.matcher(str).matches();
    }

    public static boolean containsCjk(String str) {
        // An empty string returns false, and the loop stops at the first CJK character.
        boolean isTrue = false;
        char[] ch = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            char c = ch[i];
            if (AppInitializer.isCjkChar(c)) {
                isTrue = true;
                break;
            } else {
                isTrue = false;
            }
        }
        return isTrue;
    }


    public static boolean isAllCjk(String str){
        // Starts true, so an empty string counts as all CJK.
        boolean isTrue = true;
        char[] ch = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            char c = ch[i];
            if (AppInitializer.isCjkChar(c)) {
                isTrue = true;
            } else {
                isTrue = false;
                return isTrue;
            }
        }
        return isTrue;
    }


    public static boolean isWordChar(char c){
        String regEx  = "[\\w]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher("" + c);
        boolean result = m.matches();
        return result;
    }

    public static boolean isCjkChar(char c){
        UnicodeBlock ub = UnicodeBlock.of(c);
        // Besides ideographs, general punctuation, CJK punctuation and fullwidth forms also count.
        // A surrogate char falls in a surrogate block and returns false.
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * A card number as typed: 12 to 19 digits.
     */
    public static boolean isValidFormat(String number){
        // The whole string must be digits, so "1234 5678 9012" fails and "123456789012" passes.
        return number != null && number.matches("\\d{12,19}");
    }
}

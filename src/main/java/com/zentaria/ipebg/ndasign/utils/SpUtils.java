/*
 * Stores user, session and device values in the app-private SharedPreferences file "ydwl" through
 * one static instance. Callers name each value with the key constants. Every save commits at once
 * and returns whether the write worked, and the get overloads pick the stored type from the type
 * of the default. clearPreservingLastLogin wipes everything except the last-login time.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

/**
 * SharedPreferences本地存储工具类.
 */

public class SpUtils {

    // 令牌
    public static final String TOKEN_KEY = "token";
    // 电话号码
    public static final String MOBILE_KEY = "mobile";
    // 性别
    public static final String SEX_KEY = "sex";
    // 用户类型
    public static final String USER_TYPE_KEY = "userTypeString";
    // 证件类型
    public static final String CERTIFICATE_TYPE_KEY = "certificateType";
    // 证件号码
    public static final String CERTIFICATE_NO_KEY = "certificateNo";
    // 岗位名称
    public static final String HEAD_SHIP_KEY = "headShip";
    // 员工岗位级别
    public static final String POST_LEVEL_KEY = "postLevel";
    // 部门代码
    public static final String DEPT_CODE_KEY = "deptCode";
    // 集团企业
    public static final String GROUP_CORP_KEY = "cijituan";
    // 事业群
    public static final String BUSINESS_GROUP_KEY = "shiyeQun";
    // 产品处
    public static final String PRODUCT_DIVISION_KEY = "chanpinchu";
    // 厂区代码
    public static final String SITE_ID_KEY = "siteId";
    /**
     * Values are stored under these exact strings, so changing a string makes data already saved
     * under the old one unreachable.
     */
    public static final String DEPT_COST_KEY = "deptCost";
    // 登陆的手机号码
    public static final String AUTH_MOBILE_KEY = "auth_mobile";
    // 派遣的单位
    public static final String DISPATCH_CORPORATE_KEY = "dispatchCorporate";
    // 员工类型
    public static final String EMPLOYEE_TYPE_KEY = "employeeType";
    // 实名认证信息
    public static final String AUTH_INFO_KEY = "auth_info";
    public static final String INTERNET_KEY = "internet";
    public static final String CURRENT_URL_KEY = "current_url";
    // 本次登录时间
    public static final String CURRENT_LOGIN_TIME_KEY = "currentLoginTime";
    // 最后登录时间
    public static final String LAST_LOGIN_TIME_KEY = "lastLoginTime";
    // 当前登录IP
    public static final String CURRENT_IP_KEY = "currentIP";
    // 待签署合同
    public static final String WAIT_SIGN_CONTRACTS_KEY = "waitSigncontracts";
    // 签署流程中的流程号
    public static final String FLOW_ID_KEY = "flowID";
    // 设备信息
    public static final String DEVICE_INFO_KEY = "deviceInfo";
    public static final String BANK_CARD_KEY = "key_bank_card";

    public static final String LOGIN_STATE_KEY = "login_state";//登录状态

    public static final String UPDATE_STATE_KEY = "update_state";

    public static final String ROLE_KEY = "role";//用户角色

    public static final String UNAME_KEY = "uname";

    public static final String COMPANY_NAME_KEY = "companyName";//公司

    public static final String REAL_NAME_KEY = "urealname";//用户真实名称

    /**
     * Static and assigned only by the constructor; every instance method reads it, so getInstance
     * must run with a Context before anything else.
     */
    private static SharedPreferences preferences=null;
    private static SpUtils instance=null;

    public static final String HEAD_ICON_KEY = "KEY_HEADICON";//用户头像

    public static final String IS_FIRST_KEY="isFirst";

    //城市信息版本key
    public static final String CITY_VERSION_KEY="KEY_CITY_VERSION";

    public static final String CODE_TIME_KEY="KEY_CODE_TIME";

    //扫描锁时间
    public static final String SCAN_START_LOCK_TIME_KEY="KEY_SCANSTART_LOCK_TIME";

    public static final String BLE_OPEN_TYPE_KEY="TYPE_BLE_OPEN";

    //蓝牙是否需要自动关闭
    public static final String BLE_NEED_CLOSE_KEY = "BLE_NEED_CLOSE";

    //当前连接的wifi地址
    public static final String WIFI_ADDRESS_KEY="wifi_address";
    //最新定位到的位置
    public static final String LOCATION_ADDRESS_KEY="location_address";
    /**
     * 初始化
     */
    public synchronized static SpUtils getInstance(Context context){
        // Rebuilds when either static is null; the constructor sets preferences, so after the
        // first call later calls return the same instance.
        if(instance==null||preferences==null){
            instance= new SpUtils(context);
        }
        return instance;
    }
    private SpUtils(Context context){
        // MODE_PRIVATE keeps the file to this app; only the preferences object is kept, not the
        // Context.
        preferences=context.getSharedPreferences("ydwl",Context.MODE_PRIVATE);
    }

    /**
     * 删除本地键值对
     */
    public boolean removeKey(String key){
        // commit blocks until the write finishes and reports success, unlike apply.
        return preferences.edit().remove(key).commit();
    }
    public boolean saveString(String key,String value)
    {
        // A null or empty value removes the key rather than storing it, so saveString(TOKEN_KEY,
        // null) deletes the token and a later get returns the caller's default.
        if(TextUtils.isEmpty(value))
        {
            Log.i("other","SP清空key："+key);
            return preferences.edit().remove(key).commit();
        }
        else
        return preferences.edit().putString(key, value).commit();
    }

    /**
     * The type of the default chooses the overload: get(key, 0) reads an int and get(key, 0L)
     * reads a long. Reading a key that was stored as another type throws ClassCastException.
     */
    public String get(String key,String defValue){
        return preferences.getString(key, defValue);
    }

    public boolean saveLong(String key,long value)
    {
        return preferences.edit().putLong(key, value).commit();
    }

    public long get(String key,long defValue){
        return preferences.getLong(key, defValue);
    }

    public boolean saveInt(String key,int value)
    {
        return preferences.edit().putInt(key, value).commit();
    }

    public int get(String key,int defValue){
        return preferences.getInt(key, defValue);
    }

    public boolean saveBoolean(String key,boolean value)
    {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean get(String key,boolean defValue){
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 清空SP中所有数据，保留上次登录时间.
     */
    public void clearPreservingLastLogin(Context context) {
        // Read before clearing; if the key is absent this yields an empty string, which saveString
        // treats as a removal, so no empty entry is written back.
        String lastLoginTime = get(LAST_LOGIN_TIME_KEY,"");
        // Opens the same "ydwl" file through the given Context (mode 0 equals MODE_PRIVATE), so
        // the clear reaches the data the static preferences reads.
        SharedPreferences.Editor editor = context.getSharedPreferences("ydwl",
                0).edit();
        editor.clear();
        // The clear is committed in its own edit before the saved time is written back through a
        // second edit.
        editor.commit();
        // 重新存入
        saveString(LAST_LOGIN_TIME_KEY, lastLoginTime);
    }
}

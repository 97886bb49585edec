package com.zentaria.ipebg.ndasign;

/**
 * app常量
 */
public class AppConstants {

    //http服务器地址
    public static final String HTTP_BASE_URL = "http://sign-service-http.example:8080/";

    //https服务器地址
    public static final String HTTPS_BASE_URL = "https://sign-service.example/";


    /**
     * 缓存的字节数据
     */
    public static byte[] cachedBytes;


}

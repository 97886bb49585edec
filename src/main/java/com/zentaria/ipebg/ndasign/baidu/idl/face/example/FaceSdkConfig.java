package com.zentaria.ipebg.ndasign.baidu.idl.face.example;

/**
 * 人脸配置类
 */
public class FaceSdkConfig {
    /**
     * 对应控制台的 API Key(ak)
     */
    public static String apiKey="替换为你的apiKey(ak)";
    /**
     * 对应控制台的 Secret Key(sk)
     */
    public static String secretKey="替换为你的secretKey(sk)";
    /**
     * 离线 License ID
     */
    public static String licenseId ="ndaSign-face-android";
    /**
     * 离线 License 文件名
     */
    public static String licenseFileName = "idl-license.face-android";
    /**
     * 人脸组groupID
     */
    public static String groupId="替换为你的人脸组groupID";
}

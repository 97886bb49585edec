/*
 * Wraps a location SDK client in a process-wide singleton. startLocation creates and starts a
 * client from the context last given to getInstance, and stopLocation stops it and clears the
 * field, so a stop needs a prior start. Each fix reaches LocationCallback, which formats province,
 * city, street and coordinates, logs them, and saves one of three text forms under
 * "location_address" through SpUtils.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClient;

public class ServiceManager {

    private LocationClient locationClient = null;
    private LocationCallback locationListener;
    private static ServiceManager instance = null;
    private static Context mContext;

    public static ServiceManager getInstance(Context context){
        // Overwritten on every call, even when the instance already exists, so the next client
        // created uses the latest context.
        mContext = context;
        if (instance == null)
            instance = new ServiceManager();
        return instance;
    }


    public void startLocation(){
        // Each call creates a fresh client and listener, replacing the references that
        // stopLocation uses.
        locationListener = new LocationCallback();
        //1.创建实例
        locationClient = new LocationClient(mContext);
        //2.注册监听函数
        locationClient.b(locationListener);
        //3.配置定位参数
        locationClient.a(buildLocationOption());
        //4.开始定位
        locationClient.start();
    }

    public void stopLocation(){
        // Requires a prior startLocation, since it uses the client and listener that call created;
        // a null client throws here.
        locationClient.c(locationListener);
        locationClient.stop();
        locationClient = null;
    }


    public LocationClientOption buildLocationOption(){
        LocationClientOption option = new LocationClientOption();
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);	//设置定位模式
        option.bl("bd09ll");    //返回的定位结果是百度经纬度
        option.iT(1000);
        option.cD(true);
        option.cE(true);
        option.cF(true);
        option.cI(true);
        option.cK(true);
        option.cN(false);
        option.cM(false);
        option.cO(false);
        option.iS(5 * 60 * 1000);
        option.bB("all");
        return option;
    }



    public String getProvince(BDLocation location){
        return location.Fx();
    }
    public String getCity(BDLocation location){
        return location.Fy();
    }
    public String getLongitudeText(BDLocation location){
        return String.valueOf(location.getLongitude());
    }
    public String getLatitudeText(BDLocation location){
        return String.valueOf(location.getLatitude());
    }
    public String getStreetAddress(BDLocation location){
        // Concatenates two values, so if either is null the text contains "null", which
        // onReceiveLocation checks for.
        return location.Fw() + location.FE();
    }
    class LocationCallback implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, leaving the last saved address in place.
            if (location == null) return;

            String province = getProvince(location);
            String city = getCity(location);
            String streetAddress = getStreetAddress(location);
            String latitude = getLatitudeText(location);
            String longitude = getLongitudeText(location);
            Log.i("定位==>","省:" + province + "市:" + city + "街道："+streetAddress + ",lat:" + latitude +",lon:" + longitude);
            System.out.println(province + city + streetAddress + latitude + longitude);

            // A usable street gives street plus latitude and longitude. Otherwise the coordinate
            // texts decide between the fixed fallback address and coordinates alone.
            if (StringUtils.isNotEmpty(streetAddress) && !streetAddress.contains("null")){
                SpUtils.getInstance(mContext).saveString("location_address",streetAddress + "," + "纬度："+latitude + "经度：" + longitude);
            }else{
                // Matches on the text form of either coordinate, not on its numeric value.
                if (latitude.contains("4.9E") || longitude.contains("4.9E")){
                    //当获取不到人员位置时，使用默认位置
                    SpUtils.getInstance(mContext).saveString("location_address","示例省示例市示例区示例路附近,纬度：30.000000"+"经度：120.000000");
                }else{
                    SpUtils.getInstance(mContext).saveString("location_address","纬度："+latitude + "经度：" + longitude);
                }
            }
        }
    }
}

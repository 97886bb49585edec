/*
 * A plain mutable record of public fields: a type code, address, location, app identity values,
 * URL and enabled flag.
 */
package com.baidu.mapsdkplatform.comapi.data;

import com.baidu.mapapi.model.inner.Point;

public class DataInfo {
    public int type;
    public String address;
    public String hash;
    public Point location;

    public String appId;
    public String appName;
    public String bundleName;
    public String sign;

    public String url;
    public boolean enabled;
}

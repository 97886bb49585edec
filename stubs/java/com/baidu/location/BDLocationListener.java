// Stand-in for the location SDK's listener (outside code that no registry serves).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

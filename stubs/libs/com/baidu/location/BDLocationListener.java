// Stand-in for the Baidu location SDK (not served): BDLocationListener receives each location.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

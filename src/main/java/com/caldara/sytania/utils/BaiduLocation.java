/*
 * Requests a single location fix from the Baidu location SDK and passes the province, city and
 * district to a listener. CurrentPosition starts a fresh client. The inner listener stores the
 * address parts in fields, calls the listener set through GetCurrentPosition, and then stops the
 * client. A listener set after a fix has arrived gets nothing for that fix.
 */
package com.caldara.sytania.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocation {
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener = new MyLocationListener();
    private String provinceStr;
    private String cityStr;
    private String districtStr;
    static BaiduLocation baiduLocation;

    public static BaiduLocation instance() {
        // One shared instance, created on the first call.
        if (baiduLocation == null)
            baiduLocation = new BaiduLocation();
        return baiduLocation;
    }

    public void CurrentPosition() {
        // A request that is still running is stopped and its listener removed, so only the new
        // client reports.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(ContextUtil.getContext());
        // The options have to be in place before start is called.
        initLocation();
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);

        mLocationClient.start();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // bd09ll asks for latitude and longitude in Baidu's own coordinate system.
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            String add = location.getAddrStr();
            // When a fix carries no address, the fields keep their previous values, which are null
            // before any fix with an address, and those are the values the listener receives.
            if (add != null) {
                provinceStr = location.getProvince();
                cityStr = location.getCity();
                districtStr = location.getDistrict();
                Lo.k("location.getAddrStr();+" + location.getDistrict());
            }
            if (currentPositionListener != null) {
                currentPositionListener.currentPosition(provinceStr, cityStr, districtStr);
            }
            // Stopping after the first fix means each CurrentPosition call reports once.
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();

        }

    }

    /**
     * Holds a single listener; a later GetCurrentPosition call replaces it.
     */
    CurrentPositionListener currentPositionListener;

    public void GetCurrentPosition(CurrentPositionListener l) {
        currentPositionListener = l;
    }

    /**
     * The newer generation implements the three-argument callback; the older one (utils.DqChannel,
     * fragment.Fragment_SY_Content) the two-argument one, which the first hands on to.
     */
    public interface CurrentPositionListener {
        /**
         * Forwards to the two-argument form, so an implementer that overrides only that form gets
         * province and city and loses district.
         */
        default void currentPosition(String province, String city, String district) {
            currentPosition(province, city);
        }

        default void currentPosition(String province, String city) {
        }
    }
}

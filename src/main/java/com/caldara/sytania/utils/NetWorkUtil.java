/*
 * Network helpers: a blocking form POST that returns either the response body or a fixed error
 * message, and two ways to read the device IP. One takes the first non-loopback interface address;
 * the other reads the Wi-Fi connection info.
 */
package com.caldara.sytania.utils;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class NetWorkUtil {
	
	/**
	 * The params are URL-encoded into the request body, and execute blocks until the response is
	 * read, so this belongs on a background thread. An encoding failure returns the initial
	 * message, and a protocol error and other IOExceptions each return their own message, so
	 * callers get text rather than an exception.
	 */
	public static String httpPost(String url,List<NameValuePair> params) {
		HttpPost httpRequest = new HttpPost(url);
		String strResult="URL有误";
		try{
		httpRequest.setEntity(new UrlEncodedFormEntity(params)); 
		HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest); 
		strResult = EntityUtils.toString(httpResponse.getEntity()); 
		}catch (UnsupportedEncodingException e) {
			
		} catch (ClientProtocolException e) {
			strResult="连接失败";
		} catch (IOException e) {
			strResult="服务器有误";
		}
		 
		return strResult;
	} 

	/**
	 * Returns the first non-loopback address of the first interface that has one, in enumeration
	 * order, which may be IPv6; null when none is found or the interface list cannot be read.
	 */
	public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("WifiPreference IpAddress", ex.toString());
        }
        return null;
    }
    
    public static String getWifiIpAddress(WifiManager mWifiManager) {
        // 获取wifi连接信息
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();  
        int ipAddress = wifiInfo.getIpAddress();  
        String ip = null;
        // 0 表示没有IP，末段大于127时整数为负
        if (ipAddress != 0) {
            // Shifting out each byte from low to high yields 192, 168, 1, 5 for that example, and
            // & 0xFF keeps every octet in 0–255 even after the sign-extending shift.
            ip = (ipAddress & 0xFF ) + "." +
                ((ipAddress >> 8 ) & 0xFF) + "." +
                ((ipAddress >> 16 ) & 0xFF) + "." +
                ( ipAddress >> 24 & 0xFF) ; 
        }
        return ip;  
    }
}

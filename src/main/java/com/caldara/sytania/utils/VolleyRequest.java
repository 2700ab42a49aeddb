/*
 * Thin wrapper over Volley that sends a GET or a form POST and passes the raw response text,
 * together with a new Gson instance, to a RequestListener. Both methods build a StringRequest with
 * anonymous listeners that forward success or error only when a listener was given, then queue it
 * through RequestManager with App.context. Callers parse the response themselves with the Gson
 * they receive.
 */
package com.caldara.sytania.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.caldara.sytania.App;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.storm.volley.data.RequestManager;

public class VolleyRequest {
	/**
	 * Zero retries means each request is tried only once before the error callback runs.
	 */
	public static final int MAX_RETRIES = 0; // 重连接
	public static final int CUD_SOCKET_TIMEOUT = 10*1000; // 超时时间
	public static final int R_SOCKET_TIMEOUT = 5*1000; // 超时时间

	/**
	 * Uses the GET method, with a 10 second timeout and no retries.
	 */
	public static void StringRequest(String url, final RequestListener requestListener) {
		StringRequest request = new StringRequest(url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				System.out.println("Request+Success");
				if (requestListener != null) {
					Gson gson = new Gson();
					requestListener.onSuccess(response, gson);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("Request+Fail:" + error);
				if (requestListener != null) {
					requestListener.onFail(error);
				}
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {

				HashMap<String, String> localHashMap = new HashMap<String, String>();
				// This header is sent even though a GET built here has no body.
				localHashMap.put("content-type", "application/json");
				return localHashMap;
			}
		};
		
		request.setRetryPolicy(new DefaultRetryPolicy(
	            CUD_SOCKET_TIMEOUT,
	            MAX_RETRIES,
	            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RequestManager.addRequest(request, App.context);
	}
	
	/**
	 * No retry policy is set here, so the POST keeps Volley's default timeout and retries instead
	 * of the constants above.
	 */
	public static void PostRequest(String url, final HashMap<String, String> params, 
			final RequestListener requestListener) {
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						System.out.println("PostRequest+Success");

						if (requestListener != null) {
							Gson gson = new Gson();
							requestListener.onSuccess(response, gson);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("PostRequest+Fail" + error);
						if (requestListener != null) {
							requestListener.onFail(error);
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				
				// Volley form-encodes this map into the request body, so params must not be null
				// when the body is built.
				return params;
			}
			
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {

				HashMap<String, String> localHashMap = new HashMap<String, String>();
				// getBodyContentType matches the form encoding that Volley uses for getParams, so
				// the header agrees with the body.
				localHashMap.put("Content-Type", getBodyContentType());
				return localHashMap;
			}
		};
		
		RequestManager.addRequest(request, App.context);
	}

	
	/**
	 * Volley delivers both callbacks on the main thread by default, so implementations can update
	 * the UI directly.
	 */
	public static interface RequestListener {
		public void onSuccess(String response, Gson gson);

		public void onFail(VolleyError volleyError);
	}
}

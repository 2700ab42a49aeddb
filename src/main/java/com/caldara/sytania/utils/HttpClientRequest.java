/*
 * Sends GET and POST requests through one shared loopj client and hands the answers to small
 * listener interfaces. Before each request, getClient attaches the persistent cookie store.
 * TextHandler turns each response body into UTF-8 text on the main thread, then calls onAnswer, or
 * onError on failure. Each public method then gives the listener the answer in its own shape: raw
 * text, a JSONObject, a JSONArray, or a parsed model. Several methods treat an answer whose
 * "error" flag is true, or whose "result" is missing, as a failure. saveUser is shared by the two
 * user lookups, so both store the user the same way.
 */
package com.caldara.sytania.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.caldara.sytania.App;
import com.caldara.sytania.model.PL_Item;
import com.caldara.sytania.model.User;
import com.caldara.sytania.model.ZX_Data;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.DbException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older generation's HTTP client. It shares the persistent cookie store (session cookie
 * JSESSIONID) with AsyncClient, so both generations use one session; callbacks come on the main
 * thread. The listeners get the server's whole answer, onFail when the request failed. The logged-in
 * user is kept as the one User row of App.db and in App.loginUser.
 */
public class HttpClientRequest {

	/**
	 * Every request in this class shares this one client; the static block below adjusts its
	 * HttpClient once, when the class loads.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();

	static {
		// The client's requests share one HttpContext; running at once, the proxy authentication
		// and user-token steps read another request's connection from it (there is no proxy, and
		// plain HTTP has no user token).
		org.apache.http.impl.client.DefaultHttpClient http = (org.apache.http.impl.client.DefaultHttpClient) client.getHttpClient();
		http.removeRequestInterceptorByClass(org.apache.http.client.protocol.RequestProxyAuthentication.class);
		http.setUserTokenHandler(context -> null);
	}
	/**
	 * One Gson serves every callback and is also passed to listeners, so they can parse the answer
	 * themselves.
	 */
	private static Gson gson = new Gson();

	private static AsyncHttpClient getClient() {
		// A new PersistentCookieStore is set before each request, and it reads the stored cookies
		// through ContextUtil, so App.onCreate must have run first.
		client.setCookieStore(new PersistentCookieStore(ContextUtil.getContext()));
		return client;
	}

	private static String getCookieID() {
		// Reads the stored cookies, not the client's store, and returns null when no cookie is
		// named JSESSIONID.
		for (Cookie c : new PersistentCookieStore(ContextUtil.getContext()).getCookies()) {
			if ("JSESSIONID".equals(c.getName())) {
				return c.getValue();
			}
		}
		return null;
	}

	public static void GetRequest(String url, final Request3Listener listener) {
		// With null params, the request goes to the url exactly as given.
		GetRequest(url, null, listener);
	}

	// Values in params are encoded after the client's own pass over the url, so '&' or '#' in them stay values.
	public static void GetRequest(String url, RequestParams params, final Request3Listener listener) {
		getClient().get(url, params, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				// The answer reaches the listener unparsed, and an empty body arrives as "".
				listener.onSuccess(answer, gson);
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	public static void PostRequest(String url, RequestListener listener) {
		PostRequest(url, null, listener);
	}

	public static void PostRequest(String url, RequestParams params, final RequestListener listener) {
		getClient().post(url, params, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				// The session id is read when the answer arrives, so a login answer carries
				// whatever JSESSIONID is stored at that moment, or null.
				listener.onSuccess(answer, gson, getCookieID());
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	/** Login: the answer's result is true when user and password match. */
	public static void PostRequest(String url, String user, String pwd, RequestListener listener) {
		// The server's field names are userAccount and password.
		RequestParams params = new RequestParams();
		params.put("userAccount", user);
		params.put("password", pwd);
		PostRequest(url, params, listener);
	}

	/**
	 * The upload, register, code and nickname posts all share this path. An answer that is not a
	 * JSON object, such as an empty body, goes to onFail. An answer whose error flag is true still
	 * reaches onSuccess.
	 */
	private static void post(String url, RequestParams params, final Request2Listener listener) {
		getClient().post(url, params, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				try {
					listener.onSuccess(new JSONObject(answer), gson);
				} catch (JSONException e) {
					listener.onFail();
				}
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	/** The version list (an array). */
	public static void GetVersionData(String url, final Request5Listener listener) {
		getClient().get(url, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				try {
					// Unlike GetRequest, a body that is not a JSON array, for example an object,
					// is reported through onFail.
					listener.onSuccess(new JSONArray(answer), gson);
				} catch (JSONException e) {
					listener.onFail();
				}
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	public static void WelcomeDownload(String url, final Request2Listener listener) {
		getClient().get(url, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				try {
					// The whole welcome answer object is handed over, and its error flag is not
					// checked here.
					listener.onSuccess(new JSONObject(answer), gson);
				} catch (JSONException e) {
					listener.onFail();
				}
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	/** The news categories. */
	public static void GetZXRequest(final RequestZXListener listener) {
		getClient().get(UrlAddress.ZXFL, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				try {
					JSONObject json = new JSONObject(answer);
					// A server error flag, or a result that is missing or not an array, counts as
					// a failure; an absent "error" reads as false.
					if (json.optBoolean("error") || json.optJSONArray("result") == null) {
						listener.onFail();
						return;
					}
					// Gson maps each element of the array to a ZX_Data; fields it cannot match
					// keep their default values.
					List<ZX_Data> result = gson.fromJson(json.getJSONArray("result").toString(),
							new TypeToken<List<ZX_Data>>() {
							}.getType());
					listener.onSuccess(result);
				} catch (JSONException e) {
					listener.onFail();
				}
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	/** Reads the logged-in user from the server and keeps it as App.loginUser and in App.db. */
	public static void UserInfoGetRequest(final Request6Listener listener) {
		getClient().get(UrlAddress.USER, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				if (saveUser(answer)) {
					listener.onSuccess();
				} else {
					listener.onFail();
				}
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	/** After login: keeps the user as UserInfoGetRequest does, then closes the login screen. */
	public static void UserGetRequest(String url, final Activity activity) {
		getClient().get(url, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				// On success the login screen closes; on failure it stays open and shows a network
				// error.
				if (saveUser(answer)) {
					activity.finish();
				} else {
					ToastUtils.netError(activity);
				}
			}

			@Override
			void onError() {
				ToastUtils.netError(activity);
			}
		});
	}

	/**
	 * Returns true only after the user is parsed, stored and set as App.loginUser. A non-JSON
	 * answer, an error flag or a missing result object returns false and leaves the stored user as
	 * it was.
	 */
	private static boolean saveUser(String answer) {
		try {
			JSONObject json = new JSONObject(answer);
			JSONObject result = json.optJSONObject("result");
			if (json.optBoolean("error") || result == null) {
				return false;
			}
			User user = gson.fromJson(result.toString(), User.class);
			// The login marker is set before saving, so the stored row carries it too.
			user.setLogin("login");
			// Deleting first keeps at most one User row. If save then throws, the table stays
			// empty while App.loginUser keeps its old value.
			App.db.deleteAll(User.class);
			App.db.save(user);
			App.loginUser = user;
			return true;
		} catch (JSONException e) {
			return false;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * "Become a reporter": looks up the logged-in user's reporter record; without one the application
	 * form opens, otherwise the application's result page with its status.
	 */
	public static void CWJZ_logic(final Context context, final Request6Listener listener) {
		// Without a stored user there is no reporterId to send, so the listener fails at once and
		// no request is made.
		User user = App.initUser();
		if (user == null) {
			listener.onFail();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("reporterId", user.getReporterId());
		getClient().post(UrlAddress.ZJCX, params, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				JSONObject json;
				try {
					json = new JSONObject(answer);
				} catch (JSONException e) {
					listener.onFail();
					return;
				}
				JSONObject jizhe = json.optJSONObject("result");
				Intent intent = new Intent();
				// A server error or a missing record opens the application form, and the status
				// extras are added only when a record exists.
				if (json.optBoolean("error") || jizhe == null) {
					intent.setClassName(context, "com.caldara.sytania.activity.Activity_Person_setting_reporter");
				} else {
					// Status 2 adds statusDescription and status 1 adds reporterType; any other
					// value, including 0 when the field is missing, carries the status alone.
					int status = jizhe.optInt("status");
					intent.putExtra(App.JZSTATUS, status);
					if (status == 2) {
						intent.putExtra(App.JZDESCRIPTION, jizhe.optString("statusDescription"));
					} else if (status == 1) {
						intent.putExtra(App.JZTYPE, jizhe.optString("reporterType"));
					}
					intent.setClassName(context, "com.caldara.sytania.activity.Activity_JZapply_rusult");
				}
				// The activity starts before listener.onSuccess runs, so the caller hears of
				// success only after navigating.
				context.startActivity(intent);
				listener.onSuccess();
			}

			@Override
			void onError() {
				// A network failure shows a toast and also fails the listener, while a non-JSON
				// answer only fails the listener.
				ToastUtils.netError(context);
				listener.onFail();
			}
		});
	}

	public static void QueryCommentById(int commentId, final Request7Listener listener) {
		RequestParams params = new RequestParams();
		params.put("commentId", commentId);
		getClient().post(UrlAddress.CZPL, params, new TextHandler() {
			@Override
			void onAnswer(String answer) {
				try {
					JSONObject json = new JSONObject(answer);
					JSONObject result = json.optJSONObject("result");
					// A comment counts as found only when there is no error flag and result is an
					// object; it is then mapped to PL_Item.
					if (json.optBoolean("error") || result == null) {
						listener.onFail();
					} else {
						listener.onSuccess(gson.fromJson(result.toString(), PL_Item.class));
					}
				} catch (JSONException e) {
					listener.onFail();
				}
			}

			@Override
			void onError() {
				listener.onFail();
			}
		});
	}

	/** The answer's result holds file_name and file_url of the stored picture. */
	public static void uploadImageFile(String url, File file, RequestListener listener) throws FileNotFoundException {
		RequestParams params = new RequestParams();
		// params.put throws FileNotFoundException for a missing file, before any request is sent.
		params.put("file", file);
		PostRequest(url, params, listener);
	}

	/**
	 * These wrappers pass the caller's params unchanged to post, so JSON parsing and failure
	 * reporting work as described there.
	 */
	public static void uploadVIPFile(String url, RequestParams params, Request2Listener listener) {
		post(url, params, listener);
	}

	public static void ReporteruploadFile(String url, RequestParams params, Request2Listener listener) {
		post(url, params, listener);
	}

	public static void userRegister(String url, RequestParams params, Request2Listener listener) {
		post(url, params, listener);
	}

	public static void userPhoneRegister(String url, RequestParams params, Request2Listener listener) {
		post(url, params, listener);
	}

	/** Sends a verification code to the mobile. */
	public static void SJYZM(String url, String mobile, Request2Listener listener) {
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		post(url, params, listener);
	}

	/** Sends a verification code to the email. */
	public static void EmailYZM(String url, String email, Request2Listener listener) {
		RequestParams params = new RequestParams();
		params.put("email", email);
		post(url, params, listener);
	}

	public static void NicknameUpload(String url, String nickname, Request2Listener listener) {
		RequestParams params = new RequestParams();
		params.put("userAlias", nickname);
		post(url, params, listener);
	}

	/** Posts a comment on the article. */
	public static void PlPostRequest(String url, int articleId, String content, final PlRequestListener listener) {
		RequestParams params = new RequestParams();
		params.put("articleId", articleId);
		params.put("content", content);
		// A failed request or a non-JSON answer shows a network toast; PlRequestListener has no
		// failure callback, so the caller is not told.
		post(url, params, new Request2Listener() {
			@Override
			public void onSuccess(JSONObject response, Gson gson) {
				listener.onSuccess(response, gson);
			}

			@Override
			public void onFail() {
				ToastUtils.netError();
			}
		});
	}

	/**
	 * Logs out on the server and forgets the user (App.db, App.loginUser) once the caller's current
	 * step is done.
	 */
	public static void exit(String url) {
		// The logout answer and any failure are ignored, and the local user is cleared either way.
		getClient().post(url, null, new TextHandler() {
			@Override
			void onAnswer(String answer) {
			}

			@Override
			void onError() {
			}
		});
		// The clearing runs on the main thread and does not wait for the logout answer.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					// A database failure is only logged; App.loginUser is still set to null.
					App.db.deleteAll(User.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
				App.loginUser = null;
			}
		});
	}

	/** The answer as text, on the main thread. */
	private static abstract class TextHandler extends AsyncHttpResponseHandler {

		TextHandler() {
			// Passing the main looper makes every callback run on the main thread, whichever
			// thread made the request.
			super(Looper.getMainLooper());
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			String answer;
			try {
				// A null body becomes "". The JSON-parsing callers then report it as onFail, while
				// GetRequest passes it on as it is.
				answer = responseBody == null ? "" : new String(responseBody, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				answer = "";
			}
			onAnswer(answer);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Both a failing status code and a connection failure end here, and the status and
			// body are dropped.
			onError();
		}

		abstract void onAnswer(String answer);

		abstract void onError();
	}

	public interface RequestListener {
		/**
		 * cookieID is the JSESSIONID read when the answer arrives, or null when none is stored.
		 */
		void onSuccess(String result, Gson gson, String cookieID);

		void onFail();
	}

	public interface Request2Listener {
		/**
		 * Only answers that parse as a JSON object arrive here, whatever their error flag says.
		 */
		void onSuccess(JSONObject response, Gson gson);

		void onFail();
	}

	public interface Request3Listener {
		void onSuccess(String response, Gson gson);

		void onFail();
	}

	public interface Request5Listener {
		void onSuccess(JSONArray response, Gson gson);

		void onFail();
	}

	public interface Request6Listener {
		/**
		 * Carries no data; callers read App.loginUser or the activity that was opened.
		 */
		void onSuccess();

		void onFail();
	}

	public interface Request7Listener {
		void onSuccess(PL_Item pl_item);

		void onFail();
	}

	public interface RequestZXListener {
		void onSuccess(List<ZX_Data> result);

		void onFail();
	}

	/**
	 * There is no onFail here, because PlPostRequest shows the network toast itself.
	 */
	public interface PlRequestListener {
		void onSuccess(JSONObject response, Gson gson);
	}
}

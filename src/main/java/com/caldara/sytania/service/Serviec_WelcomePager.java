/*
 * Fetches welcome-page entries from the server and downloads the cover picture for each entry not
 * yet stored. The response is parsed with Gson into WelcomeRoot, and an error flag or an empty
 * result list ends the handling. Each entry with at least one cover is looked up in App.db by
 * startimgId. Only when no row matches is its first cover URL handed to DownLoadWelcomePager.
 */
package com.caldara.sytania.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.caldara.sytania.App;
import com.caldara.sytania.model.WelcomePage;
import com.caldara.sytania.model.WelcomePage_cover;
import com.caldara.sytania.model.WelcomeRoot;
import com.caldara.sytania.model.Welcome_result;
import com.caldara.sytania.utils.DownLoadWelcomePager;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.UrlAddress;
import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import org.json.JSONObject;

public class Serviec_WelcomePager extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		HttpClientRequest.WelcomeDownload(UrlAddress.WELCOMEPAGE, new HttpClientRequest.Request2Listener() {

			@Override
			public void onSuccess(JSONObject response, Gson gson) {

				WelcomeRoot welroot = gson.fromJson(response.toString(), WelcomeRoot.class);
				if (welroot.isError() || welroot.getResult() == null || welroot.getResult().size() <= 0) {
					return;
				}
				List<Welcome_result> resultList = welroot.getResult();
				Welcome_result welcome_result;
				for (int i = 0; i < resultList.size(); i++) {
					welcome_result = resultList.get(i);
					if (welcome_result.getCover() == null || welcome_result.getCover().size() <= 0) {
						// Entries without covers have nothing to download and are skipped.
						continue;
					}
					try {
						WelcomePage findFirst = App.db.findFirst(Selector
								.from(WelcomePage.class).where("startimgId",
										"==", welcome_result.getStartimgId()));
						if (findFirst == null) {
							String picURL = ((WelcomePage_cover) welcome_result.getCover().get(0))
									.getUrl();
							
							new DownLoadWelcomePager(picURL, welcome_result).run();
						}

					} catch (DbException e1) {
						e1.printStackTrace();
					}

				}

			}

			@Override
			public void onFail() {
				// Only a failed request stops the service, while a successful response leaves it
				// running.
				Serviec_WelcomePager.this.stopSelf(startId);
			}
		});

		// START_NOT_STICKY keeps the system from restarting the service after it is killed.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}

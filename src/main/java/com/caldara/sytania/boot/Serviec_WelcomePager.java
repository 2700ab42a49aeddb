/*
 * Fetches the welcome-page list from the server when started and reconciles it with the local
 * table. For each entry that has at least one cover, a new entry that has not yet ended has its
 * first cover image downloaded, and an entry already stored has its times, id and ad link
 * refreshed. Stored entries whose end time has passed are then deleted. The service stops itself
 * with its start id whether the request succeeds or fails.
 */
package com.caldara.sytania.boot;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.boot.model.WelcomePageDB;
import com.caldara.sytania.boot.model.WelcomePage_cover;
import com.caldara.sytania.boot.model.WelcomeRoot;
import com.caldara.sytania.boot.model.Welcome_result;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.DownLoadAndUpload;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.TimeUtil;
import com.google.gson.Gson;
import com.greendao.model.WelcomePage;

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
      // The request runs asynchronously, so onStartCommand returns at once; both callbacks end
      // with stopSelf(startId).
      AsyncClient.WelcomeDownload(UrlAddress.WELCOMEPAGE, new AsyncClient.Request2Listener() {
          @Override
          public void onSuccess(JSONObject response, Gson gson) {
              Lo.xf("UrlAddress.WELCOMEPAGE:"+response.toString());
              WelcomeRoot welroot=gson.fromJson(response.toString(),WelcomeRoot.class);
               // When the server flags an error or sends no entries, nothing is written and the
               // expired-entry purge below is skipped as well.
               if(!welroot.isError()&&welroot.getResult()!=null&&welroot.getResult().size()>0){
                   List<Welcome_result> result=welroot.getResult();
                   for(int i=0;i<result.size();i++){
                       Welcome_result welcome_result=result.get(i);
                       // Entries without any cover are skipped entirely, so they are neither
                       // downloaded nor updated.
                       if(welcome_result.getCover()!=null&&welcome_result.getCover().size()>0){
                           // The lookup by startimgId decides whether the entry is new (null) or
                           // already stored.
                           WelcomePage findFirst=WelcomePageDB.getInstance().queryFrist(welcome_result.getStartimgId());
                           // A new entry is fetched only if its end time, converted to a long, is
                           // later than System.currentTimeMillis(); a new entry that has already
                           // ended is ignored.
                           if(findFirst==null&&(TimeUtil.str2long(welcome_result.getEndTime())>System.currentTimeMillis())){
                               String picURL=((WelcomePage_cover) welcome_result.getCover().get(0)).getUrl();
                               DownLoadAndUpload. welcomePager(picURL,welcome_result);
                           }else if(findFirst!=null){
                               // Start and end times arrive as strings and are stored as longs, so
                               // the table can be compared with current time in queries.
                               findFirst.setStartTime(TimeUtil.str2long(welcome_result.getStartTime()));
                               findFirst.setEndTime(TimeUtil.str2long(welcome_result.getEndTime()));
                               findFirst.setId(welcome_result.getStartimgId());
                               findFirst.setAdLink(welcome_result.getAdLink());
                               WelcomePageDB.getInstance().update(findFirst);
                           }
                       }
                   }
                   // The purge runs after the updates, so an entry whose end time the server just
                   // extended is judged by its new value.
                   WelcomePageDB.getInstance().clear(System.currentTimeMillis());
               }
              // stopSelf(startId) stops the service only if no later start request has arrived
              // since, so an overlapping start is not cut short.
              Serviec_WelcomePager.this.stopSelf(startId);
          }
          @Override
          public void onFail() {
              Serviec_WelcomePager.this.stopSelf(startId);
          }
      });
        // START_NOT_STICKY means the system does not recreate the service if it is killed before
        // the fetch finishes.
        return START_NOT_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows one page in a WebView, picked by the "key" string extra. Six known keys each map to a
 * fixed title and either a bundled asset page or the UrlAddress.BZZX address. Any other value is
 * loaded as a URL under a default title. initMembersView reads the extra into value, colours the
 * title bar, then calls initWebView, which configures the WebView and ends in loadUrl; value must
 * therefore be set before loadUrl runs. The back button is routed to onBackPressed.
 */
package com.caldara.sytania.my;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.R;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.utils.Lo;

public class Activity_WebView extends BaseAppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Holds the "key" extra and is null when it is missing. Each equals check is called on the
     * constant, so a null value does not throw and reaches the final branch.
     */
    String value;
    /**
     * Keys that callers put under "key"; Fragment_My sends "about", which matches About.
     */
    public static final String About = "about";
    public static final String Bzzx="Bzzx";
    public static final String ServiceProvision="ServiceProvision";
    public static final String SpecialCorrespondent="SpecialCorrespondent";
    public static final String ReporterAgreement="ReporterAgreement";
    public static final String DisclaimerLiability="DisclaimerLiability";


    @Override
    public int[] setStatusBarPrams() {
        // Colour and a second value of 20, handed to the base class for the status bar.
        return new int[]{ContextCompat.getColor(getContext(),R.color.base_red),20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bzzx;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        value=getIntent().getStringExtra("key");
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.white_h));
        Lo.kk("key" + value);
        initWebView();
    }
    private void initWebView(){
        // Looks the view up again by the same id the binding already assigned to webview.
        webview = (WebView) findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate could not be verified
                handler.cancel();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        // Applies only to pages that do not declare their own charset.
        webview.getSettings().setDefaultTextEncodingName("gb2312");//设置编码格式
        loadUrl();

    }
    /**
     * Tries each key in turn, setting the title before starting the load.
     */
    public void loadUrl(){

        if(About.equals(value)){
            tvTitle.setText("关于示例新闻");
            webview.loadUrl("file:///android_asset/www/about.html");

        }else if(Bzzx.equals(value)){
            tvTitle.setText("帮助中心");
            webview.loadUrl(UrlAddress.BZZX);
        }else if(ServiceProvision.equals(value)){
            tvTitle.setText("用户服务条款");
            webview.loadUrl("file:///android_asset/www/ServiceProvision.html");
        }else if(SpecialCorrespondent.equals(value)){
            tvTitle.setText("什么是特约记者");
            webview.loadUrl("file:///android_asset/www/SpecialCorrespondent.html");
        }else if(ReporterAgreement.equals(value)){
            tvTitle.setText("记者协议");
            webview.loadUrl("file:///android_asset/www/ReporterAgreement.html");
        }else if(DisclaimerLiability.equals(value)){
            tvTitle.setText("免责声明");
            webview.loadUrl("file:///android_asset/www/DisclaimerLiability.html");
        }else {
            tvTitle.setText("示例新闻");
            webview.loadUrl(value);

        }

    }
    @OnClick(R.id.ibtn_back)
    public void onClick() {
        onBackPressed();
    }
}

/*
 * Loads the stored draft into the editor, lets the user change the title, covers and body, and on
 * Next saves the draft before opening the release screen. The body lives in a local HTML page: the
 * draft's HTML is pushed in through setHtml once the page loads, and read back through getHtml
 * when Next is tapped. Picture inputs in that page go through onShowFileChooser, onActivityResult
 * and the presenter, ending in receiveValue. The covers list is shared by the Cover popup,
 * getCoverPaths and showCoverNum.
 */
package com.caldara.sytania.reporter.write_article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.base.BaseAppCompatActivity;
import com.caldara.sytania.reporter.write_article.p.Presenter_WriteArticle;
import com.greendao.model.WriteActicleModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The article editor of a reporter: title, cover pictures (Cover popup) and the body, edited as
 * HTML in a WebView page whose picture input is served by the file chooser below. "下一步" keeps
 * the draft (Constant.getWriteActicle) and opens the publish conditions (Activyt_Release page 1).
 */
public class Activity_Write_Acticle extends BaseAppCompatActivity {
    /**
     * Set by Activyt_Release after the article was posted; the editor then drops the draft and
     * closes.
     */
    public static boolean isReleaseSuccess = false;
    /**
     * This request code lets onActivityResult pick out the answer to the page's file chooser.
     */
    private static final int FILE_CHOOSER = 1;
    /**
     * Path of the placeholder File that stands for the add cell in covers; getCoverPaths skips it.
     */
    private static final String DEFAULT = "default";

    @BindView(R.id.ibtn_left)
    TextView ibtnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.webview)
    WebView webview;

    private Presenter_WriteArticle presenter_writeArticle;
    /**
     * The WebView's pending chooser callback, set in onShowFileChooser and answered once in
     * receiveValue.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Stays null when the draft has no pictures and the popup was never used; getCoverPaths then
     * yields an empty string.
     */
    private ArrayList<File> covers;

    @Override
    public int[] setStatusBarPrams() {
        return new int[]{ContextCompat.getColor(getContext(), R.color.base_red), 20};
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_write_acticle;
    }

    @Override
    protected void initMembersView(Bundle savedInstanceState) {
        presenter_writeArticle = new Presenter_WriteArticle(this);
        rlTilte.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_red));
        btnRight.setText("下一步");
        btnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.white_h));
        final WriteActicleModel draft = Constant.getWriteActicle();
        edtTitle.setText(draft.getTitle());
        if (draft.getPicPaths() != null && draft.getPicPaths().length() > 0) {
            covers = new ArrayList<>();
            // Paths are stored comma-joined. For "a.jpg,b.jpg" the list becomes a.jpg and b.jpg,
            // plus the default add cell if Cover.imgSize exceeds two.
            for (String path : draft.getPicPaths().split(",")) {
                covers.add(new File(path));
            }
            if (covers.size() < Cover.imgSize) covers.add(new File(DEFAULT));
        }
        showCoverNum();
        // JavaScript must be enabled for the setHtml and getHtml calls made into the page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (draft.getNewsSource() != null) {
                    // This runs only after the page has loaded, so setHtml is defined;
                    // JSONObject.quote turns the HTML into a JavaScript string literal with quotes
                    // and line breaks escaped.
                    view.evaluateJavascript("setHtml(" + JSONObject.quote(draft.getNewsSource()) + ")", null);
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                filePathCallback = callback;
                startActivityForResult(params.createIntent(), FILE_CHOOSER);
                // Returning true tells the WebView the app will answer this callback, so it must
                // be answered eventually.
                return true;
            }
        });
        webview.loadUrl("file:///android_asset/www/write_article.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before finishing, so an editor opened later does not close at once.
        if (isReleaseSuccess) {
            isReleaseSuccess = false;
            Constant.deleteFwModel();
            finish();
        }
    }

    @OnClick({R.id.ibtn_left, R.id.btn_right, R.id.tv_cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.tv_cover:
                // A new popup is created each time, seeded with the current covers (possibly
                // null); its callback replaces the whole list.
                Cover cover = new Cover();
                cover.setOnCallBackListener(new Cover.OnGetData() {
                    @Override
                    public void onDataCallBack(ArrayList<File> pics) {
                        covers = pics;
                        showCoverNum();
                    }
                });
                cover.showPopupWindow(getContext(), tvCover, getSupportFragmentManager(), covers);
                break;
            case R.id.btn_right:
                webview.evaluateJavascript("getHtml()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The page's answer comes JSON-encoded.
                        String html = value;
                        try {
                            // evaluateJavascript hands back a JSON value, and wrapping it in
                            // brackets lets JSONArray decode it. The quoted text "<p>a</p>" comes
                            // out as <p>a</p> without its quotes. On a parse failure the raw
                            // string is used.
                            html = new JSONArray("[" + value + "]").getString(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        toRelease(html);
                    }
                });
                break;
        }
    }

    private void toRelease(String html) {
        // The draft is fetched again and updated in place, so fields not set here keep whatever
        // getWriteActicle returned.
        WriteActicleModel draft = Constant.getWriteActicle();
        draft.setTitle(edtTitle.getText().toString().trim());
        draft.setNewsSource(html);
        draft.setPicPaths(getCoverPaths());
        Constant.insetORupdataModel(draft);
        Intent intent = new Intent(getContext(), Activyt_Release.class);
        intent.putExtra(Activyt_Release.OPEN_PAGE, 1);
        startActivity(intent);
    }

    /**
     * The chosen cover files as a comma-separated list, without the add cell.
     */
    private String getCoverPaths() {
        // For example, covers a.jpg, b.jpg, default give "a.jpg,b.jpg".
        StringBuilder sb = new StringBuilder();
        if (covers != null) {
            for (File file : covers) {
                if (DEFAULT.equals(file.getPath())) continue;
                if (sb.length() > 0) sb.append(",");
                sb.append(file.getPath());
            }
        }
        return sb.toString();
    }

    private void showCoverNum() {
        String paths = getCoverPaths();
        // The zero case is needed because splitting an empty string gives one empty element; with
        // paths "a,b" the label reads 2 out of Cover.imgSize.
        tvCover.setText("封面 " + (paths.length() == 0 ? 0 : paths.split(",").length) + "/" + Cover.imgSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER) {
            // parseResult yields null when the chooser was cancelled or returned no data, and that
            // case is answered at once with null.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            if (results == null) {
                receiveValue(null);
            } else {
                // The callback stays pending until receiveValue is called with the compressed
                // pictures.
                presenter_writeArticle.compreImage(getContext(), results);
            }
        }
    }

    /**
     * Hands the picked (compressed) pictures to the page's file input. The page takes one answer
     * per choice; later calls for the same choice are dropped.
     */
    public void receiveValue(Uri[] results) {
        if (filePathCallback != null) {
            // Answering, even with null, lets the page's file input be used again.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }
}

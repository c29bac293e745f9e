/*
 * Hosts a web page inside a WebView and builds its address from a signed parameter set once a
 * network query returns the shop name. initView builds the layout (a thin progress bar above the
 * WebView), configures the WebView, and attaches the chrome client, the view client and a
 * JavaScript bridge; initData then sends the request whose success callback loads the page. The
 * chrome client passes the page's file-picker requests to the activity and keeps the pending
 * callbacks in static fields tied to the request codes. The view client serves https .js and .css
 * files from an on-disk cache named by URL hash, and clearCache prunes that folder along with the
 * app cache dir.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.http.HttpConstants;
import com.welletra.frontdesk.module.main.entity.InfoEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CryptoUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.Params;
import com.welletra.frontdesk.utils.SaveDataUtils;
import com.welletra.frontdesk.utils.SignUtil;
import com.welletra.frontdesk.utils.UserCenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MeituanShopFragment extends BaseFragment implements View.OnClickListener {

    private ProgressBar mProgressBar;
    /**
     * FILECHOOSER_RESULTCODE is used by the openFileChooser overloads and REQUEST_SELECT_FILE by
     * onShowFileChooser, so a result handler can tell which callback field to answer.
     */
    public  static  final   int	FILECHOOSER_RESULTCODE = 1018;
    public static final int REQUEST_SELECT_FILE = 1017;
    /**
     * Static, so the pending single-Uri callback is kept in one place shared by all instances;
     * each openFileChooser call overwrites it.
     */
    public static ValueCallback<Uri>	mUploadMessage;

    public  static  final   String  XLS = "application/vnd.ms-excel";
    public  static  final   String  XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * Pending multi-Uri callback from onShowFileChooser; a new request first answers the old one
     * with null before replacing it.
     */
    public static ValueCallback<Uri[]> uploadMessage;

    WebChromeClient webChrome = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100; the bar is hidden only at exactly 100, so a value of 45
            // keeps it visible.
            mProgressBar.setProgress(newProgress);
            if (newProgress == 100)
                mProgressBar.setVisibility(View.GONE);
            else
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // Declared without @Override, so the compiler checks no superclass signature; each
        // overload stores the callback in mUploadMessage and opens a GET_CONTENT chooser under
        // FILECHOOSER_RESULTCODE.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Any acceptType containing "xls" (for example ".xls,.xlsx") gets both spreadsheet
            // types joined by "|"; every other value falls back to images.
            if( acceptType.contains("xls") ){
                i.setType(XLSX +"|" + XLS );
            }else{
                i.setType("image/*");
            }
            if( acceptType.contains("xls") ){
                // EXTRA_MIME_TYPES lists the two spreadsheet types separately, alongside the
                // joined value set above.
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { XLS, XLSX });
            }
            MeituanShopFragment.this.getActivity().startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        // This overload and the one below ignore any accept type and always ask for images.
        protected void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }


        @Override
        public boolean onShowFileChooser(
                WebView webView,
                ValueCallback<Uri[]> filePathCallback,
                FileChooserParams filePramater)
        {
            // Answering the earlier callback with null closes that request as cancelled instead of
            // leaving it pending when a new one replaces it.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;
            Intent intent = filePramater.createIntent();
            filePramater.getAcceptTypes();
            // Accept types are matched as one string: [".xls", ".xlsx"] becomes "[.xls, .xlsx]",
            // which contains "xls" and selects the spreadsheet types.
            if( Arrays.toString(filePramater.getAcceptTypes()).contains("xls") ){
                intent.setType(XLSX +"|" + XLS);
            }else{
                intent.setType("image/*");
            }

            if( Arrays.toString(filePramater.getAcceptTypes()).contains("xls") ) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{XLS, XLSX});
            }

            try
            {
                // If no activity can handle the intent, the callback field is cleared and false is
                // returned, telling the WebView this callback will not be invoked.
                MeituanShopFragment.this.getActivity().startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e)
            {
                e.printStackTrace();
                uploadMessage = null;
                MyToast.makeText("Cannot Open File Chooser");
                return false;
            }
            return true;
        }

    };

    WebViewClient webClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Only https requests are considered. The file name is everything after the last '/',
            // including any query, so "app.js?v=3" ends in "?v=3" and is not cached.
            if( url.startsWith("https://") ) {
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                String type = fileName.endsWith(".js") ? "application/x-javascript" : (fileName.endsWith(".css") ? "text/css" : "");
                if (!TextUtils.isEmpty(type)) {

                    // Same folder that clearCache prunes as its second directory.
                    String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "/cache";
                    File fileDir = new File(cacheDirPath);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }

                    try {
                        // The file is named by the MD5 of the full URL, so URLs that differ only
                        // in their query get separate files.
                        File cacheResource = new File(cacheDirPath + '/' + CryptoUtil.Md5(url));

                        if (cacheResource.exists()) {
                            // On a hit, the response is built from the stored file; on a miss, the
                            // file and URL go to writeUrlToStream and the request still falls
                            // through to default loading, so only later requests are served from
                            // disk.
                            return SaveDataUtils.getWebResource(cacheResource, url);
                        } else {
                            SaveDataUtils.writeUrlToStream(cacheResource, url);
                        }
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                }
            }

            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            // The newer request-based callback forwards to the URL-string version, so both paths
            // share the same caching rule.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.welletra.frontdesk.R.layout.activity_report_center, null);
        // The flag is true while this view exists and is reset in onDestroyView.
        CacheUtils.cacheBooleanData("more_page_exist", true);
        initView(root);
        initData();

        return root;
    }

    private void initView(View root)
    {
        // The empty listener makes the container clickable, so touches on its background are
        // consumed here.
        LinearLayout rlpop = (LinearLayout) root.findViewById(R.id.ll_bg);

        rlpop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

        // Height of 2 pixels gives a thin progress strip across the full width.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 2);
        mProgressBar = new ProgressBar(getContext());// 初始化进度条
        mProgressBar.setLayoutParams(param);

        rlpop.addView(mProgressBar);

        // An existing WebView is reused. Adding it is wrapped in try because a view that still has
        // a parent makes addView throw, and that error is only logged.
        if (mWebView == null) {
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mWebView =new WebView(getContext());
            mWebView.setLayoutParams(l1);
        }

        try {
            rlpop.addView(mWebView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        mWebView.setDrawingCacheEnabled(true);//是否应绘制缓存位图
        WebSettings webSettings = mWebView.getSettings();//获取当前设置信息

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);

        MyLog.iModule("cacheDirPath->" + getContext().getCacheDir().getAbsolutePath());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_CACHE_ELSE_NETWORK uses cached content even when it has expired and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片

        webSettings.setSupportZoom(true);//设置是否支持变焦
        webSettings.setBuiltInZoomControls(true);//设置是否支持缩放

        //不支持https中嵌入http图片。设置允许访问
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Initial scale is a percentage: 90 on screens the manager reports as small, 112
        // otherwise.
        if( MainScreenManager.getInstance().isMinScreen() ){
            mWebView.setInitialScale(90);
        }else{
            mWebView.setInitialScale(112);
        }

        // Page scripts reach JSHook as window.targetWindow; its postMessage only logs the message.
        mWebView.addJavascriptInterface(new JSHook(), "targetWindow");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//设置滚动条的样式
        mWebView.requestFocusFromTouch();//触摸时请求焦点
        mWebView.setWebChromeClient(webChrome);
        mWebView.setWebViewClient(webClient);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Form data and the WebView cache are cleared before destroy(), because the WebView must
        // not be used after it is destroyed.
        mWebView.clearFormData();
        mWebView.clearCache(true);    //清除缓存
        mWebView.destroy();
    }

    private void initData() {
        NetManager.getNetService().queryInfo("shop_name")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new EasyPaySubscriber<InfoEntity>(null) {
                    @Override
                    protected void onSuccess(InfoEntity data) {
                        // Seconds since the epoch as text; 12345678 ms gives "12345".
                        String timestamp = System.currentTimeMillis() / 1000 + "";
                        // The configured value must hold at least three "@#"-separated parts:
                        // items[0] is the base address, items[1] the developer id, and items[2]
                        // the key passed to SignUtil. For example, "A@#B@#C" gives [A, B, C].
                        String[] items = HttpConstants.getUri("meituan_mapping_url").split("@#");

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("developerId", items[ 1 ]);
                        params.put("businessId", "2");
                        params.put("ePoiId", UserCenter.getShopId());
                        params.put("ePoiName", data.shopName);
                        params.put("timestamp", timestamp);
                        params.put("waimaiDishMap", "1");
                        // The signature covers exactly the six entries above, so any parameter
                        // added after this line would be sent unsigned.
                        String sig = SignUtil.getSign(items[ 2 ], params);
                        // items[0] is joined directly to "storemap?", so it must supply any
                        // trailing slash itself.
                        String url = items[ 0 ] + "storemap?" + Params.getUrlParams(sig ,  params);
                        MyLog.iModule(url);

                        // Runs on the main thread because of observeOn, as WebView calls require.
                        mWebView.loadUrl(url);
                    }

                    // On failure nothing is loaded and the WebView stays on whatever it showed
                    // before.
                    @Override
                    protected void onFail(String code, String msg, Object entity) {

                    }
                });
    }

    /**
     * Recursively deletes entries under dir last modified before now minus numDays days and
     * returns how many deletions succeeded. If numDays is 7, the cutoff is 7 × 86,400,000 ms
     * before now; if it is 0, anything modified before now qualifies. If listFiles returns null,
     * the resulting exception is caught and logged, and the count so far is returned.
     */
    static int clearCacheFolder(final File dir, final int numDays)
    {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory())
        {
            try {
                for (File child : dir.listFiles()) {

                    //first delete subdirectories recursively
                    if (child.isDirectory()) {
                        MyLog.iModule("Deleting directory--->" + child.getName());
                        // Children are cleared first because File.delete removes a directory only
                        // when it is empty; a directory that keeps any entry stays.
                        deletedFiles += clearCacheFolder(child, numDays);
                    }

                    //then delete the files and subdirectories in this dir
                    //only empty directories can be deleted, so subdirs have been done first
                    if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) {
                        MyLog.iModule("Deleting file--->" + child.getName());
                        if (child.delete()) {
                            // Failed deletions are not counted.
                            deletedFiles++;
                        }
                    }

                }
            }
            catch(Exception e) {
                MyLog.iModule("Failed to clean the cache, error %s--->" + e.getMessage());

            }
        }

        return deletedFiles;
    }

    /*
     * Delete the files older than numDays days from the application cache
     * 0 means all files.
     */
    public static void clearCache(final Context context, final int numDays) {
        MyLog.iModule("Starting cache prune, deleting files older than %d days--->" + numDays);
        // Two separate folders are pruned, the context cache dir and the files/cache folder used
        // by the WebView client, and each count is logged on its own.
        int numDeletedFiles = clearCacheFolder(context.getCacheDir(), numDays);
        MyLog.iModule("Cache pruning completed, %d appCache files deleted" + numDeletedFiles);

        File cacheDir = new File(context.getFilesDir().getAbsoluteFile()+"/cache");
        numDeletedFiles = clearCacheFolder(cacheDir, numDays);
        MyLog.iModule("Cache pruning completed, %d myCache files deleted" + numDeletedFiles);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the page as gone; onDestroy, which tears down the WebView, runs after this.
        CacheUtils.cacheBooleanData("more_page_exist", false);
    }

    public class JSHook {
        @JavascriptInterface
        public boolean postMessage(String message, String data) {
            MyLog.iModule(message);
            return true;
        }
    }
}

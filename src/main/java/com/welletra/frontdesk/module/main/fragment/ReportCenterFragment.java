/*
 * Shows the merchant web page in a WebView once stored login details exist, and otherwise jumps to
 * an account screen. The page talks back through the "AndroidFun" bridge. That bridge hands stored
 * credentials only to pages whose scheme, host and port match the configured merchant URL. It also
 * offers a logout that clears the stored preferences and posts a MORE back event, and RSA key-pair
 * generation. The EventBus subscriber answers that event by popping the child back stack and
 * rerunning initData. Along the way, JS and CSS responses are cached in files named by the MD5 of
 * their URL, and file-chooser callbacks wait in static fields for the activity result.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.http.HttpConstants;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.main.Helper.FragmentJumpHelper;
import com.welletra.frontdesk.module.main.entity.BackLastType;
import com.welletra.frontdesk.utils.AESUtil;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CryptoUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.RSAEncrypt;
import com.welletra.frontdesk.utils.SaveDataUtils;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportCenterFragment extends BaseFragment implements View.OnClickListener {

    private ProgressBar mProgressBar;
    /**
     * Filled by initData from the outside preferences; phone and password go through
     * AESUtil.decrypt before being handed to the page in getInfo.
     */
    private String phone, subUid, merchantId, password, type;
    /**
     * Volatile because onPageStarted writes it on the UI thread while WebView calls
     * JavascriptInterface methods such as getInfo on a separate background thread.
     */
    private volatile String mPageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_report_center,null);
        // The flag is reset here, so a MORE event reloads nothing until something sets it true
        // again.
        CacheUtils.cacheBooleanData("more_page_exist",false);
        // Registration is paired with the unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so each new view must be matched by one teardown.
        EventBus.getDefault().register(this);
        initView(view);
        initData();
        return view;
    }

    /**
     * Runs on the main thread because it touches the fragment manager and the WebView. After
     * clearInfo empties the preferences, the rerun of initData finds phone and subUid empty and
     * jumps to AccountFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(BackLastTableEvent event) {
        if(event.getType() == BackLastType.MORE){
            if(CacheUtils.getBooleanData("more_page_exist",false)){
                getChildFragmentManager().popBackStack();
                initData();
            }
        }
    }

    private void initView(View view) {
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        // The empty listener makes the container consume taps so they do not fall through to views
        // underneath.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A full-width bar 2 pixels tall, added before the WebView so it sits above it in the
        // vertical layout.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        mProgressBar = new ProgressBar(getContext());
        mProgressBar.setLayoutParams(mParams);
        ll_bg.addView(mProgressBar);

        // An existing WebView is reused and only created when absent.
        if (mWebView == null) {
            LinearLayout.LayoutParams wlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mWebView = new WebView(getContext());
            mWebView.setLayoutParams(wlParams);
        }
        ll_bg.addView(mWebView);

        mWebView.setDrawingCacheEnabled(true);
        WebSettings wSet = mWebView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        wSet.setDomStorageEnabled(true);

        final String cacheDirPath = getContext().getCacheDir().getAbsolutePath();
        MyLog.iModule("cacheDirPath->" + cacheDirPath);
        wSet.setJavaScriptEnabled(true);
        wSet.setDatabaseEnabled(true);
        wSet.setAllowFileAccess(true);
        // Cached copies are used whenever present, even if stale, and the network is only hit on a
        // cache miss.
        wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wSet.setLoadsImagesAutomatically(true);
        wSet.setSupportZoom(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Initial zoom percent by screen class: 100 for tiny, 92 for min, 85 for any other screen.
        if(MainScreenManager.getInstance().isTinyScreen()){
            mWebView.setInitialScale(100);
        }else if(MainScreenManager.getInstance().isMinScreen()){
            mWebView.setInitialScale(92);
        }else{
            mWebView.setInitialScale(85);
        }
        // Page scripts reach JSHook through this name, for example AndroidFun.getInfo().
        mWebView.addJavascriptInterface(new JSHook(), "AndroidFun");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.requestFocusFromTouch();
        mWebView.setWebChromeClient(webChrome);
        mWebView.setWebViewClient(webClient);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.clearFormData();
        // Passing true also removes the disk cache files, not just the memory cache; the WebView
        // cannot be used after destroy.
        mWebView.clearCache(true);
        mWebView.destroy();
    }

    /**
     * If the preferences object is null the fields keep earlier values, which start as null.
     * TextUtils.isEmpty treats null as empty, so the account screen opens only when both phone and
     * subUid are missing; either one alone is enough to load the merchant URL.
     */
    private void initData() {
        SharedPreferences sp = CacheUtils.getOutsideSp();
        if (sp != null) {
            phone = sp.getString("phone", "");
            subUid = sp.getString("subUid", "");
            merchantId = sp.getString("merchantId", "");
            password = sp.getString("password", "");
            type = sp.getString("type", "");
        }

        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(subUid)) {
            FragmentJumpHelper.jump2Fragment(ReportCenterFragment.this, new AccountFragment(), null);
        } else {
            String mchUrl = HttpConstants.getUri("web_mch_url");
            mWebView.loadUrl(mchUrl);
        }
    }

    WebChromeClient webChrome = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgressBar.setProgress(newProgress);
            // The bar hides only at exactly 100 and reappears for any lower value, so each new
            // load shows it again.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier request is answered with null first, since
            // WebView expects each callback to be answered before it offers another chooser.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            // Kept in the static field so it can be answered once the REQUEST_SELECT_FILE result
            // comes back to the activity.
            uploadMessage = filePathCallback;

            Intent intent = fileChooserParams.createIntent();
            try {
                fileChooserParams.getAcceptTypes();
                // Accept types {".xls", ".xlsx"} become "[.xls, .xlsx]", which contains "xls" and
                // selects spreadsheets; an empty list gives "[]" and falls to images.
                String fileType = Arrays.toString(fileChooserParams.getAcceptTypes());
                if (fileType.contains("xls")) {
                    // Both spreadsheet types are set joined with "|" and also listed in
                    // EXTRA_MIME_TYPES for pickers that read that extra.
                    intent.setType(XLSX+"|"+XLS);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{XLS, XLSX});
                }else {
                    intent.setType("image/*");
                }
                getActivity().startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // With no activity to handle the intent, the stored callback is dropped and false
                // is returned to WebView.
                uploadMessage = null;
                MyToast.makeText("Cannot Open File Chooser");
                return false;
            }
            return true;
        }

        // These overloads carry no @Override. Older WebView versions looked them up by signature.
        // Each stores a single-Uri callback in mUploadMessage and uses FILECHOOSER_RESULTCODE.
        // Only this three-argument form checks for spreadsheet types; the other two always ask for
        // images.
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            if (acceptType.contains("xls")) {
                i.setType(XLSX+"|"+XLS);
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{XLS, XLSX});
            }else {
                i.setType("image/*");
            }
            getActivity().startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }
    };

    WebViewClient webClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The recorded URL is what getInfo checks against the merchant origin.
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载完毕
        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The request-based overload forwards to the string overload, so one caching path
            // serves both.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.contains("http://") || url.contains("https://")) {
                String name = url.substring(url.lastIndexOf("/") + 1); //获取资源文件名
                String mimeType = "";
                if (name.endsWith(".js")) {
                    mimeType = "application/x-javascript";
                } else if (name.endsWith(".css")) {
                    mimeType = "text/css";
                }
                if (!TextUtils.isEmpty(mimeType)) {
                    String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + "/cache";
                    File cacheDir = new File(cacheDirPath);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    try {
                        // The cache file is named by the MD5 of the full URL, so URLs differing
                        // only in query get separate files. On a miss the resource is written to
                        // the file and this request still falls through to normal loading; the
                        // next request for it is served from the file.
                        File fileCache = new File(cacheDirPath + "/" + CryptoUtil.Md5(url));
                        if (fileCache.exists()) {
                            //应用内置资源缓存，读取并返回
                            return SaveDataUtils.getWebResource(fileCache, url);
                        } else {
                            //写入文件到缓存
                            SaveDataUtils.writeUrlToStream(fileCache, url);
                        }
                    } catch (NoSuchAlgorithmException e) {
                        // If MD5 is unavailable the request simply loads the default way.
                        e.printStackTrace();
                    }
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    };

    private static boolean isMchOrigin(String url) {
        String mchUrl = HttpConstants.getUri("web_mch_url");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mchUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri mch = Uri.parse(mchUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(mch.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(mch.getHost())
                && page.getPort() == mch.getPort();
    }

    /**
     * Prunes both the system cache directory and filesDir/cache, the folder that
     * shouldInterceptRequest fills.
     */
    public static void clearCache(Context context, final int numberOfDays) {
        /**
         * Method for clearing Android's app cache and custom made app cache
         */
        MyLog.iModule("Starting cache prune, deleting files older than %d days--->" + numberOfDays);
        int appCache = clearCacheFolder(context.getCacheDir(), numberOfDays);
        MyLog.iModule("Cache pruning completed, %d appCache files deleted" + appCache);
        int myCache = clearCacheFolder(new File(context.getFilesDir().getAbsoluteFile() + "/cache"), numberOfDays);
        MyLog.iModule("Cache pruning completed, %d myCache files deleted" + myCache);
    }

    /**
     * Each subdirectory is emptied first, then any child whose modification time is before the
     * cutoff is deleted. A directory therefore goes only if the recursion emptied it, because
     * delete fails on non-empty directories. Deleted directories count toward the total. With 7
     * days the cutoff is now minus 604,800,000 ms; the int times long product is computed as long.
     * If listFiles returns null, the resulting exception is caught and the count so far is
     * returned.
     */
    static int clearCacheFolder(final File dir, final int numberOfDays) {
        /**
         * Recursive function navigating through the directory tree and deleting files older than specified number of days
         */
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    //first delete subdirectories recursively
                    if (child.isDirectory()) {
                        MyLog.iModule("Deleting directory--->" + child.getName());
                        deletedFiles += clearCacheFolder(child, numberOfDays);
                    }
                    //then delete the files and subdirectories in this dir
                    //only empty directories can be deleted, so subdirs have been done first
                    if (child.lastModified() < new Date().getTime() - numberOfDays * DateUtils.DAY_IN_MILLIS) {
                        MyLog.iModule("Deleting file--->" + child.getName());
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                MyLog.iModule("Failed to clean the cache, error %s--->"+e.getMessage());
            }
        }
        return deletedFiles;
    }


    /**
     * WebView invokes these methods on its bridge thread, not the UI thread.
     */
    public class JSHook {
        @JavascriptInterface
        public String getInfo() {
            MyLog.iModule("---getInfo---");
            // Any other origin, and the case before any page has started (null URL), gets an empty
            // string instead of credentials.
            if (!isMchOrigin(mPageUrl)) {
                return "";
            }
            // The result is a JSON string with phone, subUid, merchantId, password and type keys.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", AESUtil.decrypt(phone));
                jsonObject.put("subUid", subUid);
                jsonObject.put("merchantId", merchantId);
                jsonObject.put("password", AESUtil.decrypt(password));
                jsonObject.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return JSON.toJSONString(jsonObject);
        }

        @JavascriptInterface
        public boolean clearInfo() {
            MyLog.iModule("---clearInfo---");
            SharedPreferences sp = CacheUtils.getOutsideSp();
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
            MyToast.makeText(R.string.logout_success);
            EventBus.getDefault().post(new BackLastTableEvent(BackLastType.MORE));
            return true;
        }

        @JavascriptInterface
        public String genKeyPair() {
            try {
                // Map key 0 holds the public key and key 1 the private key; RSAEncrypt wraps each
                // into full PEM text.
                Map<Integer, String> keyMap = RSAEncrypt.genKeyPair();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("public_pem", RSAEncrypt.getFullPublicKey(keyMap.get(0)));
                    jsonObject.put("private_pem", RSAEncrypt.getFullPrivateKey(keyMap.get(1)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return JSON.toJSONString(jsonObject);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // Returned when the RSA algorithm is unavailable.
            return "";
        }
    }

    public static final int FILECHOOSER_RESULTCODE = 1018;
    public static final int REQUEST_SELECT_FILE = 1017;
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String XLS = "application/vnd.ms-excel";
    /**
     * Static so the pending chooser callbacks outlive this instance and can be reached without a
     * reference to it.
     */
    public static ValueCallback<Uri> mUploadMessage;
    public static ValueCallback<Uri[]> uploadMessage;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLog.iModule("ReportCenterFragment onDestroyView");
        // Balances the registration in onCreateView so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }
}

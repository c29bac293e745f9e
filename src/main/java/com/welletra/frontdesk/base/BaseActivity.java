/*
 * Wraps each screen's layout in a shared frame with an action bar, owns one loading dialog, and
 * runs a permission request that ends in a callback. onCreate registers the activity with
 * MyApplication and builds the dialog; onDestroy unregisters the activity and dismisses the
 * dialog. abv is assigned only in setContentView, so a subclass must call setContentView before
 * setTitle, hideActionbar or any other action-bar method. requestPermission stores a listener, and
 * onRequestPermissionsResult calls it once every permission is granted.
 */
package com.welletra.frontdesk.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.ActionBarView;
import com.welletra.frontdesk.view.CommonDialog;
import com.welletra.frontdesk.view.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

public class BaseActivity extends RxAppCompatActivity {

    public int PaperSupport = 0;

    private AutoLinearLayout mContentView;
    private ActionBarView abv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity at the start of onDestroy, so the activity stays registered
        // with MyApplication from creation until destruction.
        MyApplication.getInstants().addActivity(this);
        // Window features must be requested before any content view is installed, so subclasses
        // have to call setContentView after super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Builds the dialog during onCreate, so getLoadingDialog has a dialog to return until the
        // activity is finishing, destroyed, or onDestroy clears the field.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Installs the shared frame first, then inflates the subclass layout with layout_content
        // as parent and attaches it there. A second call replaces the frame and drops the earlier
        // content.
        super.setContentView(R.layout.activity_base);
        mContentView = findViewById(R.id.layout_content);
        LayoutInflater.from(this).inflate(layoutResID, mContentView);
        abv = findViewById(R.id.abv);
        // The default back action finishes the activity; setOnBackClickListener replaces it.
        abv.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_base);
        mContentView = findViewById(R.id.layout_content);
        // The given view fills layout_content in both directions, and these params take the place
        // of any layout params the view already had.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.addView(view, lp);
        abv = findViewById(R.id.abv);
        abv.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private LoadingDialog mLoadingDialog;

    private void initView() {
        mLoadingDialog = new LoadingDialog(this).builder();
    }

    /**
     * abv is null until setContentView runs, so this and the other action-bar methods throw
     * NullPointerException if called earlier.
     */
    public void setTitle(String text) {
        abv.setTitle(text);
    }

    @Override
    public void setTitle(int resId) {
        abv.setTitle(resId);
    }

    public ActionBarView getActionBarView() {
        return abv;
    }

    public void setOnBackClickListener(View.OnClickListener onClickListener) {
        abv.setOnBackClickListener(onClickListener);
    }

    public void hideActionbar() {
        abv.setVisibility(View.GONE);
    }

    public void showActionbar() {
        abv.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null once the activity is finishing or destroyed, so every caller must null-check;
     * otherwise it returns the dialog built in onCreate.
     */
    public LoadingDialog getLoadingDialog() {
        if (isFinishing()) {
            return null;
        }
        if (isDestroyed()) {
            return null;
        }
        return mLoadingDialog;
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * Does nothing when the dialog is already visible, so repeated calls do not stack. The flag
     * controls both back-press cancelling and outside-touch cancelling.
     */
    public void showLoading(boolean canCancelable) {
        if (getLoadingDialog() != null) {
            if (!getLoadingDialog().isShowing()) {
                getLoadingDialog().setCancelable(canCancelable);
                getLoadingDialog().setCanceledOnTouchOutside(canCancelable);
                getLoadingDialog().show();
            }
        }
    }

    public void hideLoading() {
        if (getLoadingDialog() != null && getLoadingDialog().isShowing()) {
            // hide() keeps the dialog attached to its window, unlike dismiss(); onDestroy
            // dismisses it later.
            getLoadingDialog().hide();
        }
    }

    /**
     * 请求权限
     */
    public void requestPermission(String[] permissions, OnPermissionListener listener) {
        // Stops at the first permission not yet granted and requests the whole array in one call.
        // success() runs at once only when every entry, or none for an empty array, is already
        // granted. Both rationale branches make the same request.
        mPermissionListener = listener;
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, permissions[i])) {
                    ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
                } else {
                    ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
                }
                return;
            }
        }
        if (mPermissionListener != null) {
            mPermissionListener.success();
        }
    }

    private OnPermissionListener mPermissionListener;
    /**
     * PERMISSION_REQUEST_CODE is also used for the app-settings screen opened from the denial
     * dialog, so that result comes back under the same code.
     */
    public static final int PERMISSION_REQUEST_CODE = 2011;
    public static final int INSTALL_PACKAGES_REQUEST_CODE = 2012;
    public static final int MANAGE_APP_ALL_FILES_ACCESS_REQUEST_CODE = 2013;
    public static final int INSTALL_PACKAGES_RESULT_CODE = 2112;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The first denied permission shows a dialog and returns, so success() fires only
                // when every entry is granted. An empty result array ends here without success().
                if (grantResults.length == 0) {
                    break;
                }
                // Indexes grantResults with the same i as permissions, so it relies on both arrays
                // having equal length, as the framework supplies them.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // The left button finishes the activity. The right button opens this app's
                        // system details page, and the listener is not called on that path.
                        CommonDialog commonDialog = new CommonDialog(this).builder()
                                .setMsg(permissions[i] + StringUtil.getString(R.string.toast_permission_description))
                                .setLeftBtnText(StringUtil.getString(R.string.cancel))
                                .setRightBtnText(StringUtil.getString(R.string.ok))
                                .setLeftBtnVisibility(View.VISIBLE)
                                .setRightBtnVisibility(View.VISIBLE)
                                .setOnBtnClick(new CommonDialog.OnBtnClickListener() {
                                    @Override
                                    public void onLeftClick() {
                                        finish();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, PERMISSION_REQUEST_CODE);
                                    }
                                });
                        commonDialog.show();
                        return;
                    }
                }

                if (mPermissionListener != null) {
                    mPermissionListener.success();
                }

                break;
        }
    }

    public interface OnPermissionListener {

        void success();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before anything that may throw. Exceptions from super.onDestroy or dismiss
        // are printed and swallowed, and if super.onDestroy throws, the dialog is not dismissed.
        MyApplication.getInstants().removeActivity(this);
        try {
            super.onDestroy();
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Sends loading-dialog calls to the host when it is a BaseActivity, and otherwise keeps its own
 * dialog, built lazily. Also runs a permission request whose listener is called when all
 * permissions are granted. The dialog methods check getActivity first; requestPermission does not,
 * so it needs the fragment attached. It calls the fragment's own requestPermissions, so results
 * arrive in this fragment's onRequestPermissionsResult under code 1, apart from BaseActivity's
 * 2011.
 */
package com.welletra.frontdesk.base;

import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle4.components.support.RxFragment;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.view.LoadingDialog;

public abstract class BaseFragment extends RxFragment {

    public int PaperSupport = 0;
    private LoadingDialog mLoadingDialog;

    public WebView mWebView = null;

    /**
     * With a non-BaseActivity host, the dialog is built on first use and reused afterwards. With
     * no host, returns null.
     */
    public LoadingDialog getLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getLoadingDialog();
        }
        if (getActivity() != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity()).builder();
            }
            return mLoadingDialog;
        }
        return null;
    }

    public void showLoading(boolean canCancelable) {
        // Unlike BaseActivity.showLoading, the fallback path calls show() even when the dialog is
        // already showing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(canCancelable);
        } else if (getActivity() != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity()).builder();
            }
            mLoadingDialog.setCancelable(canCancelable);
            mLoadingDialog.setCanceledOnTouchOutside(canCancelable);
            mLoadingDialog.show();
        }
    }

    public void showLoading() {
        showLoading(true);
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        } else if (getActivity() != null) {
            // Returns early only when the host is both finishing and destroyed. Unlike the
            // activity version, this path dismisses the dialog instead of hiding it.
            if (getActivity().isFinishing() && getActivity().isDestroyed()) {
                return;
            }
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * 请求权限
     */
    public void requestPermission(String[] permissions, OnPeremissionListener listener) {
        // The listener must be non-null, because when every permission is already granted it is
        // called without a null check.
        mPeremissionListener = listener;
        // Every entry is checked. success() runs only when all of them are already granted.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (!allGranted) {
            {
                // Only the first permission decides the rationale check, and both branches make
                // the same request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(), permissions[0])) {
                    requestPermissions(permissions,PERMISSION_REQUEST_CODE);
                } else {
                    requestPermissions(permissions,PERMISSION_REQUEST_CODE);

                }
            }
        } else {
            mPeremissionListener.success();
        }
    }

    private OnPeremissionListener mPeremissionListener;
    /**
     * An instance field, yet still a constant usable as a switch case, because it is final with a
     * constant initializer.
     */
    public final int PERMISSION_REQUEST_CODE =1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // success() is called once, only when every entry is granted. Each denied entry
                // shows its own toast.
                boolean allGranted = permissions.length > 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        Toast.makeText(getActivity(), getString(R.string.toast_permission) + permissions[i] + getString(R.string.toast_permission_description), Toast.LENGTH_SHORT).show();
                    }
                }
                if (allGranted && mPeremissionListener != null) {
                    mPeremissionListener.success();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only when the dialog is showing, so a dialog that was built but hidden
        // stays referenced after onDestroy.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public interface OnPeremissionListener {

        void success();
    }

}

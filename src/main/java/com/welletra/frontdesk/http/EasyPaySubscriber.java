package com.welletra.frontdesk.http;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.exception.BlueException;
import com.welletra.frontdesk.module.login.entity.LoginResultEntity;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.LoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.rxjava3.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 网络请求的订阅者
 * A reply with status "200" goes to onSuccess, any other status to onFail(status, statusMsg, reply).
 * A reply type without the status envelope (e.g. MemberEntity) always goes to onSuccess.
 * A failed request goes to onNetError(code, msg). The loading dialog handed in (may be null) is
 * closed before any of these runs, so a callback may show it again for a following request.
 */
public abstract class EasyPaySubscriber<T> extends DisposableObserver<T> {

    private LoadingDialog mLoadingDialog;

    public EasyPaySubscriber(LoadingDialog loadingDialog) {
        mLoadingDialog = loadingDialog;
    }

    @Override
    public void onNext(T t) {
        hideLoading();
        String status;
        String statusMsg;
        if (t instanceof BaseResponseEntity) {
            status = ((BaseResponseEntity) t).status;
            statusMsg = ((BaseResponseEntity) t).statusMsg;
        } else if (t instanceof LoginResultEntity) {
            status = ((LoginResultEntity) t).status;
            statusMsg = ((LoginResultEntity) t).statusMsg;
        } else {
            onSuccess(t);
            return;
        }
        if (ResponseStatus.SUCCESS.equals(status)) {
            onSuccess(t);
        } else {
            onFail(status, statusMsg, t);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        MyLog.iModule("request error->" + e);
        if (e instanceof BlueException) {
            onNetError(((BlueException) e).getErrorCode(), e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            onNetError(ResponseStatus.NET_OUT_TIME, StringUtil.getString(R.string.network_connect_timeout));
        } else if (e instanceof HttpException) {
            onNetError(String.valueOf(((HttpException) e).code()), StringUtil.getString(R.string.service_error));
        } else if (e instanceof IOException) {
            onNetError(ResponseStatus.NET_LOST, StringUtil.getString(R.string.unable_connect_to_network));
        } else {
            onNetError(ResponseStatus.SERVICE_ERROR, StringUtil.getString(R.string.system_error));
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.hide();
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFail(String code, String msg, Object data);

    /**
     * 网络错误:默认提示错误信息
     */
    protected void onNetError(String code, String msg) {
        MyToast.makeText(msg);
    }
}

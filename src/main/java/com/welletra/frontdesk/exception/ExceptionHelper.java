/*
 * Turns an exception into its full stack-trace text, writes that text to the module log, and then
 * posts the same text to the server without waiting for the reply.
 */
package com.welletra.frontdesk.exception;

import android.util.Log;

import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.utils.MyLog;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 异常上报
 * Logs the exception and sends its stack trace to the server's client log (index/clientLog).
 * Called from printer threads; the upload itself stays silent.
 */
public class ExceptionHelper {

    public static void uploadError(Exception e) {
        String errorMsg = Log.getStackTraceString(e);
        MyLog.iModule(errorMsg);
        // The request runs on an io thread with no observeOn, so the callbacks below run off the
        // main thread. Passing null as the dialog means no loading dialog is touched.
        NetManager.getNetService().clientLog(errorMsg)
                .subscribeOn(Schedulers.io())
                .subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
                    @Override
                    protected void onSuccess(BaseResponseEntity data) {
                    }

                    @Override
                    protected void onFail(String code, String msg, Object data) {
                        MyLog.iModule("uploadError fail->" + msg);
                    }

                    // Overriding onNetError replaces the base class's default toast, so a failed
                    // upload is only logged from this background thread.
                    @Override
                    protected void onNetError(String code, String msg) {
                        MyLog.iModule("uploadError net error->" + msg);
                    }
                });
    }
}

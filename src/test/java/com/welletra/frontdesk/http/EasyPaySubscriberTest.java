package com.welletra.frontdesk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.login.entity.LoginResultEntity;
import com.welletra.frontdesk.module.main.adapter.MemberEntity;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.net.NetUtils;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class EasyPaySubscriberTest {

    /** Records which callback ran, the way the 232 call sites override them. */
    private static class Recorder<T> extends EasyPaySubscriber<T> {
        final List<String> calls = new ArrayList<>();

        Recorder(LoadingDialog dialog) {
            super(dialog);
        }

        @Override
        protected void onSuccess(T data) {
            calls.add("success");
        }

        @Override
        protected void onFail(String code, String msg, Object data) {
            calls.add("fail " + code + " " + msg);
        }

        @Override
        protected void onNetError(String code, String msg) {
            super.onNetError(code, msg);
            calls.add("net " + code + " " + msg);
        }
    }

    private static BaseResponseEntity reply(String status, String statusMsg) {
        BaseResponseEntity entity = new BaseResponseEntity();
        entity.status = status;
        entity.statusMsg = statusMsg;
        return entity;
    }

    private static LoadingDialog shownLoadingDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity).builder();
        dialog.show();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A screen shows its loading dialog and hands it over; the reply closes it. */
    @Test
    public void replyStatusPicksSuccessOrFailAndClosesTheDialog() {
        LoadingDialog dialog = shownLoadingDialog();
        Recorder<BaseResponseEntity> ok = new Recorder<>(dialog);
        Observable.just(reply("200", "")).subscribe(ok);
        assertEquals("[success]", ok.calls.toString());
        assertFalse(dialog.isShowing());

        dialog.show();
        Recorder<BaseResponseEntity> fail = new Recorder<>(dialog);
        Observable.just(reply("524", "no data")).subscribe(fail);
        assertEquals("[fail 524 no data]", fail.calls.toString());
        assertFalse(dialog.isShowing());

        // Login reply: its own envelope, not a BaseResponseEntity.
        LoginResultEntity login = new LoginResultEntity();
        login.status = "401";
        login.statusMsg = "sign";
        Recorder<LoginResultEntity> loginFail = new Recorder<>(null);
        Observable.just(login).subscribe(loginFail);
        assertEquals("[fail 401 sign]", loginFail.calls.toString());

        // member/queryMember: no envelope at all, the screen checks the uid itself.
        Recorder<MemberEntity> member = new Recorder<>(null);
        Observable.just(new MemberEntity()).subscribe(member);
        assertEquals("[success]", member.calls.toString());
    }

    /** Transport failures reach onNetError with a code, and the default shows the message. */
    @Test
    public void transportFailuresGoToOnNetError() {
        LoadingDialog dialog = shownLoadingDialog();
        Recorder<BaseResponseEntity> timeout = new Recorder<>(dialog);
        Observable.<BaseResponseEntity>error(new SocketTimeoutException()).subscribe(timeout);
        String timeoutText = StringUtil.getString(R.string.network_connect_timeout);
        assertEquals("[net 1001 " + timeoutText + "]", timeout.calls.toString());
        assertEquals(timeoutText, ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        Recorder<BaseResponseEntity> refused = new Recorder<>(null);
        Observable.<BaseResponseEntity>error(new ConnectException()).subscribe(refused);
        assertEquals("[net 1002 " + StringUtil.getString(R.string.unable_connect_to_network) + "]", refused.calls.toString());
    }

    /** Offline, a real service call stops in NetCheckInterceptor and reports NET_LOST. */
    @Test
    public void offlineCallReportsNetLostWithoutConnecting() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstants().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetUtils.isNetConnected());

        Recorder<BaseResponseEntity> heartbeat = new Recorder<>(null);
        NetManager.getNetService().machineHeartbeat("2", "2", "0").blockingSubscribe(heartbeat);
        assertEquals("[net 1002 " + StringUtil.getString(R.string.check_network_setting) + "]", heartbeat.calls.toString());
    }
}

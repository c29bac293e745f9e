/*
 * Drives a once-a-minute callback for as long as the service exists. onCreate starts a
 * java.util.Timer whose task calls the registered OnTimerServiceListener, first after 2 s and then
 * every 60 s, and onDestroy cancels it. Unlike HeartbeatService, the tick does nothing else. Bound
 * clients reach the instance through MyBinder to register the listener and store server and local
 * heartbeat times. checkLocalHeartTime and isWebsocketConnClose measure those times against the
 * current clock.
 */
package com.welletra.frontdesk.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.welletra.frontdesk.utils.MyLog;

import java.util.Timer;
import java.util.TimerTask;

public class LineUpService extends Service {

    private Timer timer ;
    private TimerTask task;
    private long INTERVAL_TIME = 60000;
    private long serviceHeartTime = 0;      // 服务器端心跳的时间
    private long localHeartTime = 0;        // 本地发送心跳的时间

    OnTimerServiceListener onTimerServiceListener;

    @Override
    public void onCreate() {
        super.onCreate();
        startTimer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    public void startTimer(){
        // Guarding on null means a second call while running does not add another Timer.
        if(timer == null){
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    // Nothing happens on a tick until a client has registered a listener; the call
                    // runs on the Timer thread.
                    if (onTimerServiceListener != null){
                        onTimerServiceListener.heartbeat();
                    }
                }
            };
            // First run after 2000 ms, then fixed-delay repeats every 60 000 ms.
            timer.schedule(task,2000,INTERVAL_TIME);
        }
    }

    public void setServiceHeartTime(long heartTime) {
        this.serviceHeartTime = heartTime;
    }

    public void setLocalHeartTime(long heartTime) {
        this.localHeartTime = heartTime;
    }

    /**
     * Example: a local heartbeat stored 100 000 ms ago gives true, one 125 000 ms ago gives false.
     * The initial 0 gives false until setLocalHeartTime runs.
     */
    public boolean checkLocalHeartTime() {
        MyLog.iModule("发送心跳时间间隔为：" + (System.currentTimeMillis() - localHeartTime));
        // 判断距上次本地心跳的时间间隔是否小于120s
        if (System.currentTimeMillis() - localHeartTime < 120 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Example: 151 000 ms since the server time gives true, 90 000 ms gives false. The initial 0
     * reads as closed until setServiceHeartTime runs.
     */
    public boolean isWebsocketConnClose() {
        MyLog.iModule("时间间隔为：" + (System.currentTimeMillis() - serviceHeartTime));
        // 判断时间间隔是否为2.5分钟，因为此线程每1分钟执行一次，所以，如果服务器端2.5分钟都没有发过来数据的话就认为socket断开了
        if (System.currentTimeMillis() - serviceHeartTime > 150 * 1000) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * Cancelled Timers cannot be reused, so both references are cleared and startTimer can create
     * new ones.
     */
    public void stopTimer(){
        if (timer != null){
            task.cancel();
            timer.cancel();
            task = null;
            timer = null;
        }
    }

    public void setOnTimerServiceListener(OnTimerServiceListener onTimerServiceListener) {
        this.onTimerServiceListener = onTimerServiceListener;
    }

    /**
     * Bound clients get this service object itself and call its methods directly.
     */
    public class MyBinder extends Binder {
        public LineUpService getServiceInstance() {
            return LineUpService.this;
        }
    }
}

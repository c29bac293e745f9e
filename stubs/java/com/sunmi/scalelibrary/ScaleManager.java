/*
 * Stand-in for the Sunmi scale service library (com.sunmi.scalelibrary), which no package registry reachable here serves.
 * Only the members the project calls. There is no Sunmi scale service here: connectService() reports
 * the service as disconnected at once, and no weight is ever delivered.
 */
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.RemoteException;

public class ScaleManager {

    private static ScaleManager instance;

    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    private ScaleManager() {
    }

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleManager();
        }
        return instance;
    }

    public void connectService(ScaleServiceConnection connection) {
        connection.onServiceDisconnect();
    }

    public void getData(ScaleResult result) throws RemoteException {
    }

    public void cancelGetData() throws RemoteException {
    }

    public void zero() throws RemoteException {
    }

    public void tare() throws RemoteException {
    }

    public void digitalTare(int weight) throws RemoteException {
    }

    public void onDestroy() {
    }
}

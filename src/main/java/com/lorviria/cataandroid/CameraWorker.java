/*
 * Watches USB video-class devices, reports them to CataAndroid, and streams frames from one
 * accepted camera into CataAndroid.updateImage as YUYV bytes. The USB monitor callbacks post their
 * work to one background HandlerThread, so device listing, opening, size selection and teardown
 * run one after another on that thread. A camera is picked when hasCameraOpen is false and
 * CataAndroid.fixedCameraInfo accepts it. Once connected, onCameraOpen picks a preview size and
 * attaches a detached texture and a frame callback. A timer checks the FPS figure every two
 * seconds, resets it to zero, and restarts the preview if no frames were counted while a camera is
 * marked open.
 */
package com.lorviria.cataandroid;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.serenegiant.usb.DeviceFilter;
import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.Size;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CameraWorker {

    private static final String TAG = CameraWorker.class.getSimpleName();
    private static final boolean DEBUG = true;

    private final USBMonitor usbMonitor;
    /**
     * Set when permission is requested, not when the camera is actually open, and cleared on
     * detach; the timer thread also reads it.
     */
    private boolean hasCameraOpen = false;

    private int width;
    private int height;

    private FpsCounter fpsCounter = new FpsCounter(30);
    private double fps = 0;
    private SurfaceTexture preview;
    private Handler mAsyncHandler;
    private HandlerThread mAsyncHandlerThread;
    private UVCCamera uvcCamera;

    /**
     * Copies the buffer's remaining bytes into a new array on every frame and tags them with the
     * width and height from the last onCameraOpen. Exceptions are logged here, so they do not
     * leave the callback.
     */
    private final IFrameCallback mIFrameCallback = (buffer) -> {
        try {
            fpsCounter.nextFrame();
            final byte[] imageBytes = new byte[buffer.remaining()];
            buffer.get(imageBytes);
            CataAndroid.updateImage(width, height, imageBytes, "YUYV");
        } catch (final Exception e) {
            Log.e(TAG, "frameCallback:", e);
        }
    };

    public CameraWorker(Activity context) {
        if (DEBUG) Log.v(TAG, "CameraWorker:device=");

        fpsCounter.addFPSCounterListener(fpsCounterEvent -> {
            fps = fpsCounterEvent.getAggregateFps();
        });
        // The first run comes after 5 s, then one every 2 s. The listener overwrites fps and this
        // task resets it to 0, so a value below 0.01 means no nonzero update arrived during the
        // last interval.
        new Timer().scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (fps < 0.01 && hasCameraOpen) {
                    // The restart runs on the handler thread, in order with connect and detach
                    // work; the null check covers a camera destroyed by onDettach.
                    mAsyncHandler.post(() -> {
                        if (uvcCamera == null) return;
                        uvcCamera.stopPreview();
                        onCameraOpen();
                    });
                }
                Log.d(TAG, "Framerate: " + fps + " fps: " + fpsCounter.getAverageFps());
                fps = 0;
            }
        }, 5000, 2000);

        // The handler must exist before register, because the monitor callbacks and the timer post
        // to mAsyncHandler.
        mAsyncHandlerThread = new HandlerThread(TAG);
        mAsyncHandlerThread.start();
        mAsyncHandler = new Handler(mAsyncHandlerThread.getLooper());

        usbMonitor = new USBMonitor(context, mStateListener);
        // match any device of USB class 14 (video)
        usbMonitor.addDeviceFilter(new DeviceFilter(-1, -1, 14,
                -1, -1, null, null, null));
        usbMonitor.register();
        updateDevices();
    }

    private void updateDevices() {
        final List<UsbDevice> deviceList = usbMonitor.getDeviceList();
        UsbInfo[] devices = new UsbInfo[deviceList.size()];
        for (int i = 0; i < deviceList.size(); i++) {
            UsbDevice usbDevice = deviceList.get(i);
            // Both id and name come from getDeviceName.
            String id = usbDevice.getDeviceName();
            String name = usbDevice.getDeviceName();
            int vendorId = usbDevice.getVendorId();
            int productId = usbDevice.getProductId();
            devices[i] = new UsbInfo(id, name, vendorId, productId);
        }
        Log.d(TAG, "List: " + Arrays.deepToString(devices));
        CataAndroid.updateCameraList(devices);
    }

    private void selectDevice(final UsbDevice device) {
        if (DEBUG) Log.v(TAG, "selectDevice:device=" + device.getDeviceName());
        // Only one camera is used at a time; later attaches are ignored while the flag is set.
        if (hasCameraOpen) return;
        // Permission is requested only for devices whose vendor and product ids CataAndroid
        // accepts.
        if (CataAndroid.fixedCameraInfo(device.getVendorId(), device.getProductId())) {
            usbMonitor.requestPermission(device);
            hasCameraOpen = true;
        }
    }

    private void connectDevice(final UsbDevice device, final USBMonitor.UsbControlBlock controlBlock) {
        uvcCamera = new UVCCamera();
        uvcCamera.open(controlBlock);
        uvcCamera.setStatusCallback((className, what, status, param, data) ->
                Log.i(TAG, "onStatus(statusClass=" + className
                        + "; event=" + what
                        + "; selector=" + status
                        + "; statusAttribute=" + param + "; data=...)"));
        onCameraOpen();
    }

    /**
     * Expects uvcCamera to be non-null and is called on the handler thread from connectDevice and
     * from the watchdog.
     */
    public void onCameraOpen() {
        Log.v(TAG, "onCameraOpen:");
        Size s = null;
        int minKeys = Integer.MAX_VALUE;
        // pick the smallest YUYV size between 640x480 and 800x600
        for (Size o : uvcCamera.getSupportedSizeList()) {
            Log.d(TAG, "Size:" + o);
            if (o.frame_type == 0 &&
                    o.width <= 800 && o.width >= 640 &&
                    o.height <= 600 && o.height >= 480) {
                // For example, 640x480 (307200) and 800x600 (480000) both qualify, and 640x480 is
                // kept.
                int keys = o.width * o.height;
                if (keys < minKeys) {
                    s = o;
                    minKeys = keys;
                }
            }
        }

        Log.i(TAG, "Info: " + s);
        // With no qualifying size, the preview never starts, so fps stays 0 and the watchdog
        // retries this every 2 s while the flag is set.
        if (s == null) {
            return;
        }
        width = s.width;
        height = s.height;
        uvcCamera.setPreviewSize(width, height, s.frame_type, 1.0f);
        // Releases the previous texture when the watchdog restarts the preview.
        if (preview != null) preview.release();
        preview = new CameraTexture();
        preview.setDefaultBufferSize(width, height);
        uvcCamera.setPreviewTexture(preview);
        uvcCamera.setFrameCallback(mIFrameCallback, 0);
        uvcCamera.startPreview();
    }

    private final USBMonitor.OnDeviceConnectListener mStateListener = new USBMonitor.OnDeviceConnectListener() {

        @Override
        public void onAttach(final UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onAttach:" + device.getDeviceName());
            mAsyncHandler.post(() -> {
                updateDevices();
                selectDevice(device);
            });
        }

        @Override
        public void onDettach(final UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onDettach:");
            // The flag is cleared at once on the callback thread, while the camera is destroyed
            // later on the handler thread.
            hasCameraOpen = false;
            mAsyncHandler.post(() -> {
                if (uvcCamera != null) {
                    uvcCamera.destroy();
                    uvcCamera = null;
                }
                updateDevices();
            });
        }

        @Override
        public void onConnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock, final boolean createNew) {
            if (DEBUG) Log.v(TAG, "onConnect:");
            mAsyncHandler.post(() -> connectDevice(device, ctrlBlock));
        }

        @Override
        public void onDisconnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock) {
            // Only logged; the camera is torn down in onDettach.
            if (DEBUG) Log.v(TAG, "onDisconnect:");
        }

        @Override
        public void onCancel(final UsbDevice device) {
            if (DEBUG) Log.v(TAG, "onCancel:");
        }
    };
}

/*
 * Runs the main cashier screen. It loads local printer, label, scale and video configuration, then
 * builds the side tab list and the fragment pager from the business mode the server returns, and
 * caches shop settings for other screens. A websocket opened from initView receives pushed
 * messages and dispatches them by status to printing, table updates, delivery-order handling with
 * timed voice prompts, payment sounds and scale-mapping transfer. A bound heartbeat service drives
 * an HTTP heartbeat, and each successful heartbeat either sends a websocket heartbeat or
 * reconnects. Hardware key presses build the input posted as InputEvent, and onActivityResult
 * settles third-party payment results.
 */
package com.welletra.frontdesk.module.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorviria.Request;
import com.lorviria.cataandroid.CataAndroid;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseActivity;
import com.welletra.frontdesk.base.BaseResponseEntity;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.http.EasyPaySubscriber;
import com.welletra.frontdesk.http.HttpConstants;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.manager.MediaPlayManager;
import com.welletra.frontdesk.module.event.AuthorizeEvent;
import com.welletra.frontdesk.module.event.BackLastTableEvent;
import com.welletra.frontdesk.module.event.ChooseFoodUpdateEvent;
import com.welletra.frontdesk.module.event.InputEvent;
import com.welletra.frontdesk.module.event.LogoutEvent;
import com.welletra.frontdesk.module.event.PaySuccessEvent;
import com.welletra.frontdesk.module.event.TableUpdatedEvent;
import com.welletra.frontdesk.module.login.LoginActivity;
import com.welletra.frontdesk.module.main.Helper.FormatHelper;
import com.welletra.frontdesk.module.main.adapter.FoodFragmentPagerAdapter;
import com.welletra.frontdesk.module.main.adapter.FoodTabAdapter;
import com.welletra.frontdesk.module.main.entity.BusinessModeEntity;
import com.welletra.frontdesk.module.main.entity.CancelFoodResultEntity;
import com.welletra.frontdesk.module.main.entity.DeliveryOrderDataEntity;
import com.welletra.frontdesk.module.main.entity.DeliveryOrderEntity;
import com.welletra.frontdesk.module.main.entity.EmployeeListEntity;
import com.welletra.frontdesk.module.main.entity.FrontPrinterEntity;
import com.welletra.frontdesk.module.main.entity.MainTab;
import com.welletra.frontdesk.module.main.entity.MemberLevelEntity;
import com.welletra.frontdesk.module.main.entity.OrderDetailEntity;
import com.welletra.frontdesk.module.main.entity.PaymentListService;
import com.welletra.frontdesk.module.main.entity.PaymentTypeEntity;
import com.welletra.frontdesk.module.main.entity.RemarkEntity;
import com.welletra.frontdesk.module.main.entity.ResultEntity;
import com.welletra.frontdesk.module.main.entity.ThirdPayConfigEntity;
import com.welletra.frontdesk.module.main.entity.UploadImgEntity;
import com.welletra.frontdesk.module.main.fragment.BillsFragment;
import com.welletra.frontdesk.module.main.fragment.ClassChangeFragment;
import com.welletra.frontdesk.module.main.fragment.FoodFragment;
import com.welletra.frontdesk.module.main.fragment.MoreFragment;
import com.welletra.frontdesk.module.main.fragment.ReportCenterFragment;
import com.welletra.frontdesk.module.main.fragment.SellDetailFragment;
import com.welletra.frontdesk.module.main.fragment.StockFragment;
import com.welletra.frontdesk.module.main.fragment.StockInManageFragment;
import com.welletra.frontdesk.module.main.fragment.StockManageFragment;
import com.welletra.frontdesk.module.main.fragment.TableOpenFragment;
import com.welletra.frontdesk.module.main.view.ActivateDialog;
import com.welletra.frontdesk.module.main.view.CancelReasonDialog;
import com.welletra.frontdesk.module.main.view.DeliveryDialog;
import com.welletra.frontdesk.module.main.view.OrderDetailDialog;
import com.welletra.frontdesk.module.main.view.RefundReasonDialog;
import com.welletra.frontdesk.module.main.websocket.WsBusinessSendEntity;
import com.welletra.frontdesk.module.main.websocket.WsConnEntity;
import com.welletra.frontdesk.module.main.websocket.WsDataEntity;
import com.welletra.frontdesk.module.main.websocket.WsReceiveEntity;
import com.welletra.frontdesk.module.main.websocket.WsSendEntity;
import com.welletra.frontdesk.module.main.websocket.WsStatus;
import com.welletra.frontdesk.module.present.present.FragmentDisplay;
import com.welletra.frontdesk.module.present.present.TextDisplay;
import com.welletra.frontdesk.module.present.present.VideoDisplay;
import com.welletra.frontdesk.module.present.present.VideoMenuDisplay;
import com.welletra.frontdesk.module.present.utils.ScreenManager;
import com.welletra.frontdesk.module.print.Device;
import com.welletra.frontdesk.module.print.FileUtil;
import com.welletra.frontdesk.module.print.PrintManager;
import com.welletra.frontdesk.module.print.entity.PrintContentEntity;
import com.welletra.frontdesk.module.print.entity.PrintData;
import com.welletra.frontdesk.module.scale.Scale;
import com.welletra.frontdesk.module.scale.UsbScaleManager;
import com.welletra.frontdesk.module.service.HeartbeatService;
import com.welletra.frontdesk.module.service.OnTimerServiceListener;
import com.welletra.frontdesk.net.NetImgManager;
import com.welletra.frontdesk.net.NetManager;
import com.welletra.frontdesk.net.NetUtils;
import com.welletra.frontdesk.utils.AppUtils;
import com.welletra.frontdesk.utils.AudioTrackPlayer;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.CryptoUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.KeyCodeUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.RawResourceUtils;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.utils.TimeUtils;
import com.welletra.frontdesk.utils.UserCenter;
import com.welletra.frontdesk.view.CommonDialog;
import com.welletra.frontdesk.view.NoScrollViewPager;
import com.welletra.frontdesk.view.SingleDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the click listener of the left tab list, so each tab click lands in
 * onItemClick, which moves the pager and pauses or resumes fragments; a tab's list position is
 * used directly as the pager page and the fmList index.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

  /**
   * Action of the PendingIntent handed to UsbManager.requestPermission; the same string is added
   * to the receiver's filter in initData, so the user's grant or denial comes back to
   * mUsbDeviceReceiver.
   */
  public static final String ACTION_USB_PERMISSION = "com.usb.printer.USB_PERMISSION";
  /**
   * Set in onCreate to true when the default display is taller than it is wide; while true,
   * initData creates no presentation windows. Being static, the last computed value can be read
   * without a reference to this activity.
   */
  public static boolean isVertical;
  /**
   * Singleton queried in initData for a presentation display; the four display windows below are
   * created only when it returns one and the screen is landscape.
   */
  private final ScreenManager screenManager = ScreenManager.getInstance();
  /**
   * Pager holding the six fragments; its page is set by onItemClick and read by the back button.
   */
  private NoScrollViewPager vp_choose_food;
  private ListView lv_choose_food;
  private TextView tv_message;
  /**
   * Created in initData with an explicit package and FLAG_MUTABLE; every requestPermission call in
   * this class passes it, so it must exist before either requestUSBPrinterPermission overload
   * runs.
   */
  private PendingIntent mPermissionIntent;
  //打印机列表
  private List<Device> devices;
  /**
   * Scale configuration read from file in onCreate; its fields are copied into the string cache
   * there, and initData requests USB permission for it when it is enabled and connected over USB.
   */
  private Scale scale;
  private FoodFragmentPagerAdapter foodFragmentAdapter;
  /**
   * Fragments in tab order, built in the business-mode success callback; the field stays null
   * until that response arrives, and onResume checks for null before using it.
   */
  private List<Fragment> fmList;
  private FoodTabAdapter tabAdapter;
  private LinearLayout ll_shift, ll_delivery;
  private ImageView iv_shift_icon;
  private TextView tv_shift_label;
  /**
   * Business mode code. It is set from the server response, flipped between "1" and "2" by the
   * shift button and mirrored into the "business_mode" cache; values other than "1" and "2" get
   * the check-out and stock-management layout in initData.
   */
  private String businessMode;
  /**
   * Connection object for HeartbeatService; remarkTime replaces it with a new instance when it
   * rebinds, and onDestroy unbinds whichever instance is current.
   */
  private ServiceConn serviceConn;
  /**
   * Binder from the heartbeat service, set in onServiceConnected; remarkTime and the heartbeat
   * callback skip their work while it is null.
   */
  private HeartbeatService.MyBinder myBinder;
  /**
   * usbManager is looked up by requestUSBPrinterPermission and kept apart from mUsbManager, which
   * initData sets and the USB receiver uses.
   */
  private UsbManager usbManager;
  private UsbManager mUsbManager;
  /**
   * Characters from hardware key presses, appended by onKeyDown and by the list's key listener; on
   * Enter they are posted as one InputEvent and the field is reset to empty.
   */
  private String input = "";
  /**
   * Scale device chosen by requestUSBPrinterPermission(Scale) and polled by its permission thread;
   * the printer overload uses a local variable of the same name instead.
   */
  private UsbDevice mUsbDevice = null;
  /**
   * Customer-facing windows on the presentation display. They are created together in initData,
   * and both clearAllWork and onDestroy hide, dismiss and null them; being public, code outside
   * this class can reach them.
   */
  public VideoDisplay videoDisplay = null;
  public Display mDisplay = null;
  public VideoMenuDisplay videoMenuDisplay = null;
  public TextDisplay textDisplay = null;
  public FragmentDisplay fragmentDisplay = null;
  // 是否需要打印
  private boolean mIsPrintContent = false;
  /**
   * Set before a new delivery order's detail is fetched and cleared when the request or its dialog
   * ends, so a second pushed order only plays its sound while a detail dialog is open.
   */
  private boolean mDialogIsShowing = false;
  /**
   * rl_right_menu is the pop-up menu toggled by rl_more; dialog_view is shown during logout and
   * hidden again in onDestroy.
   */
  private RelativeLayout rl_right_menu, dialog_view;
  /**
   * Mirrors rl_right_menu's visibility so rl_more can toggle it; every menu item resets it to GONE
   * along with the view.
   */
  private int mVisibility = View.GONE;
  private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
  /**
   * Shift state passed to KeyCodeUtil.toCharacter. A shift key-down in onKeyDown sets it true, and
   * a shift key-up in onKeyUp or in the list's key listener clears it.
   */
  private boolean keycodeShift = false;
  /**
   * Written by the download dialog's cancel button on the main thread and read by the download
   * thread after each written chunk.
   */
  private boolean cancelUpdate = false;
  /**
   * Download address taken from a websocket status "11" message whose data is not "1"; the
   * download thread reads it.
   */
  private String downUrl;
  /**
   * File name for the downloaded scale mapping, saved under the external storage Download
   * directory.
   */
  private static final String mapName = "study.map";
  private ProgressBar mProgress;
  /**
   * Percentage computed on the download thread and applied to mProgress when the main-thread
   * handler gets a DOWNLOAD message.
   */
  private int progress;
  /**
   * Message codes the download thread sends to myHandler; only DOWNLOAD and DOWNLOAD_FINISH have a
   * case there.
   */
  private static final int DOWNLOAD = 1;
  private static final int DOWNLOAD_FINISH = 2;
  private static final int DOWNLOAD_CANCEL = 3;
  private String mSavePath;
  /**
   * Absolute path of the saved mapping file, set by the download thread before writing and passed
   * to importData when DOWNLOAD_FINISH is handled.
   */
  private String fullFileName;
  private Dialog mDownloadDialog;
  /**
   * Bound to the main looper, so messages from the download thread, every delayed voice prompt and
   * the delayed logout step all run on the UI thread.
   */
  private Handler myHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // DOWNLOAD refreshes the progress bar from the shared progress field, and DOWNLOAD_FINISH
      // starts the import of the file at fullFileName; any other code, DOWNLOAD_CANCEL included,
      // falls to default.
      switch (msg.what) {
        case DOWNLOAD:
          mProgress.setProgress(progress);
          break;
        case DOWNLOAD_FINISH:
          importAIMapping();
          break;
        default:
          break;
      }
    }
  };

  // 接受home key广播
  private final BroadcastReceiver mHomeBtnReceiver = new BroadcastReceiver() {
    // Registered in initData for ACTION_CLOSE_SYSTEM_DIALOGS; each such broadcast, whatever its
    // reason, finishes the activity, which leads on to onDestroy's cleanup.
    @Override
    public void onReceive(Context context, Intent intent) {
      MyLog.iPrint("action:" + intent.getAction());
      finish();

    }
  };

  // 接收USB打印机广播
  private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
    // Handles the permission-result, detach and attach actions registered in initData; the device
    // extra can be absent, so each branch checks it before use.
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      MyLog.iPrint("action:" + action);

      UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
      // 申请usb权限
      if (ACTION_USB_PERMISSION.equals(action)) {
        // A grant with a device only logs; a denial, or a result without a device, shows a toast.
        // Nothing here opens the device.
        synchronized (this) {
          if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && usbDevice != null) {
            MyLog.iPrint("receiver->" + action);
          } else {
            MyToast.makeText("USB设备请求被拒绝");
          }
        }
      } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
        if (usbDevice != null) {
          MyToast.makeText("有设备拔出");
        }
      } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
        MyToast.makeText("有设备插入");
        if (usbDevice != null) {
          MyLog.iModule("vendor-id:" + usbDevice.getVendorId() + "; product-id:" + usbDevice.getProductId());
          // Only the first interface decides: class 7 or 255 asks for permission when it is not
          // yet held, and any other class is ignored.
          UsbInterface intf = usbDevice.getInterface(0);
          if (intf.getInterfaceClass() == 7 || intf.getInterfaceClass() == 255) {
            if (!mUsbManager.hasPermission(usbDevice))
              //请求后用户选择同意或者拒绝也会进入上边ACTION_USB_PERMISSION的分支
              mUsbManager.requestPermission(usbDevice, mPermissionIntent);
          }
        }
      }
    }
  };

  /**
   * The order matters. Configuration files are written and read before initView and initData,
   * because initData iterates devices and uses scale, and initView runs before initData so the
   * views that the business-mode callback fills are already looked up.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registers for LogoutEvent; onDestroy unregisters.
    EventBus.getDefault().register(this);
    if (MainScreenManager.getInstance().isMinScreen()) {
      setContentView(R.layout.activity_main_mini);
    } else {
      setContentView(R.layout.activity_main);
    }
    // isVertical compares the pixel height and width of the default display; for example 1080×1920
    // gives true and 1920×1080 gives false.
    DisplayMetrics dm = new DisplayMetrics();
    getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenWidth = dm.widthPixels;
    int screenHeight = dm.heightPixels;
    isVertical = screenHeight > screenWidth;
    hideActionbar();
    // Reset to "0" on each create and again in onPause.
    CacheUtils.cacheStringData("goods_start_time", "0");
    // The write calls run before the reads below, which load the printer list, label settings and
    // scale settings from those files.
    FileUtil.write(MyApplication.getInstants());
    FileUtil.writeLabel(MyApplication.getInstants());
    FileUtil.writeScale(MyApplication.getInstants());
    FileUtil.writeVideo(MyApplication.getInstants());
    devices = FileUtil.read(MyApplication.getInstants());
    // Cached for the print-content queries, which fall back to "24" when the key is absent.
    CacheUtils.cacheStringData("label_chars_per_line", FileUtil.readLabel(MyApplication.getInstants()).getCharsPerLine());
    scale = FileUtil.readScale(MyApplication.getInstants());
    // Scale settings are copied into the string cache as strings. device_no is later sent with the
    // machine heartbeat and the mapping registration, and ai_passphrase is read by startAIScale.
    CacheUtils.cacheStringData("enable_scale", scale.getEnable() + "");
    CacheUtils.cacheStringData("device_no", scale.getDeviceNo() + "");
    CacheUtils.cacheStringData("scale_port_name", scale.getPortName());
    CacheUtils.cacheStringData("scale_baudrate", scale.getBaudrate() + "");
    CacheUtils.cacheStringData("scale_conn_method", scale.getConnMethod());
    CacheUtils.cacheStringData("ai_passphrase", scale.getPassphrase());
    // Finds the first entry of scalevendor_array equal to the configured vendor; the index is
    // cached only on a match and stays 0 otherwise. Example: a vendor equal to the third entry
    // gives index 2, which starts the scale service below.
    String vendor = scale.getScaleVendor();
    String[] scalevendor = getResources().getStringArray(R.array.scalevendor_array);
    int scale_vendor_index = 0;
    for (int i = 0; i < scalevendor.length; i++) {
      if (vendor.equals(scalevendor[i])) {
        scale_vendor_index = i;
        CacheUtils.cacheIntegerData("scale_vendor_index", i);
        break;
      }
    }

    // initView runs before initData because initData's callbacks use views that initView looks up.
    initView();
    initData();

    // Only index 2 starts the camera-based scale service.
    if (scale_vendor_index == 2) {
      startAIScale();
    }

  }

  /**
   * Starts a new thread that asks for camera permission. On success it starts the scale service,
   * polls until it reports started, then checks registration and activates with the cached
   * passphrase when getRegister reports code "10009" or "30003"; any other code leaves activation
   * alone.
   */
  private void startAIScale() {
    new Thread() {
      public void run() {
        //先申请权限
        requestPermission(new String[]{"android.permission.CAMERA"}, new OnPermissionListener() {
          @Override
          public void success() {
            //申请成功，开始启动AI秤
            CataAndroid.startService(MainActivity.this);
            boolean isStartSuccess = false;
            //循环判断AI秤是否启动成功
            for (int i = 0; i < 50; i++) {
              // Up to 50 checks 100 ms apart, about 5 seconds in total; the loop ends at the first
              // check that reports the service started, and failure is only logged.
              if (CataAndroid.isStarted()) {
                isStartSuccess = true;
                break;
              } else {
                try {
                  Thread.sleep(100);
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }
              }
            }
            if (isStartSuccess) { //如果AI秤启动成功
              new Request.getRegister(new Request.OnTaskCompleted() {
                @Override
                public void onTaskCompleted(String code, String success) {
                  if ("10009".equals(code) || "30003".equals(code)) {
                    MyLog.iModule("MainActivity 请求激活AI秤");
                    String passphrase = CacheUtils.getStringData("ai_passphrase", "");
                    //激活AI秤
                    new Request.postRegister().execute(new Pair(passphrase, tv_message));
                  }
                }
              }).execute(tv_message);
            } else {
              MyLog.iModule("MainActivity AI秤启动失败");
            }
          }
        });
      }
    }.start();
  }

  private void stopAIScale() {
    new Request.save().execute("");
  }

  /**
   * Posted by the exit menu item. Shows the dialog_view overlay and clears session and display
   * state, then 200 ms later opens LoginActivity and finishes this activity; onDestroy hides the
   * overlay again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void messageEventBus(LogoutEvent event) {
    dialog_view.setVisibility(View.VISIBLE);
    clearAllWork(new OnFinishListener() {
      @Override
      public void onFinish() {
        myHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
          }
        }, 200);
      }
    });
  }

  /**
   * Logs the user out and detaches the pager adapter and its views, then hides (if showing),
   * dismisses and nulls each presentation window; the listener is called synchronously at the end.
   * Windows released here are already null when onDestroy runs, so onDestroy skips them.
   */
  private void clearAllWork(OnFinishListener listener) {
    UserCenter.logout();
    // The adapter is null when the business-mode response never arrived; otherwise
    // setNewFragments(true) is set before it is notified and dropped.
    if (foodFragmentAdapter != null) {
      foodFragmentAdapter.setNewFragments(true);
      foodFragmentAdapter.notifyDataSetChanged();
      foodFragmentAdapter = null;
      vp_choose_food.removeAllViews();
    }

    if (videoDisplay != null) {
      // hide runs only when the window is showing, but dismiss always runs; the same order is
      // repeated for each window and in onDestroy.
      if (videoDisplay.isShow) {
        videoDisplay.hide();
      }
      videoDisplay.dismiss();
      videoDisplay = null;
    }

    if (videoMenuDisplay != null) {
      if (videoMenuDisplay.isShow) {
        videoMenuDisplay.hide();
      }
      videoMenuDisplay.dismiss();
      videoMenuDisplay = null;

    }

    if (textDisplay != null) {
      if (textDisplay.isShow) {
        textDisplay.hide();
      }
      textDisplay.dismiss();
      textDisplay = null;
    }

    if (fragmentDisplay != null) {
      if (fragmentDisplay.isShow) {
        fragmentDisplay.hide();
      }
      fragmentDisplay.dismiss();
      fragmentDisplay = null;
    }
    listener.onFinish();
  }

  /**
   * Looks up views and wires their listeners, then opens the websocket through connectService as
   * its last step, before initData starts any request.
   */
  private void initView() {
    tv_message = findViewById(R.id.tv_message);
    lv_choose_food = (ListView) findViewById(R.id.lv_choose_food);
    // Same key handling as onKeyDown for events the list receives: Enter posts the collected
    // input, Back returns false so it goes on to the activity, accepted characters are appended,
    // and every other key is consumed. Shift is only cleared here, on its non-down events; it is
    // set in onKeyDown.
    lv_choose_food.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // An empty buffer posts nothing, but Enter is still consumed.
            if (!input.isEmpty()) {
              EventBus.getDefault().post(new InputEvent(input));
              input = "";
            }
            return true;
          }

          if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
          }

          // Accepted keys are digits, letters, numpad digits and ' [ ] / ; = . -, each converted
          // with the current shift state. Example: three accepted key-downs followed by Enter post
          // one InputEvent holding the three converted characters and leave input empty.
          if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) || keyCode == KeyEvent.KEYCODE_APOSTROPHE || keyCode == KeyEvent.KEYCODE_LEFT_BRACKET || keyCode == KeyEvent.KEYCODE_RIGHT_BRACKET || keyCode == KeyEvent.KEYCODE_SLASH || keyCode == KeyEvent.KEYCODE_SEMICOLON || keyCode == KeyEvent.KEYCODE_EQUALS || keyCode == KeyEvent.KEYCODE_PERIOD || keyCode == KeyEvent.KEYCODE_MINUS) {
            input += KeyCodeUtil.toCharacter(keyCode, keycodeShift);
            return true;
          }

        } else if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
          keycodeShift = false;
        }
        // Any other event, including every key-up, is consumed.
        return true;
      }
    });
    lv_choose_food.setFocusable(false);
    vp_choose_food = (NoScrollViewPager) findViewById(R.id.vp_choose_food);
    LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
    vp_choose_food.setScanScroll(false);
    // With six pages and an offscreen limit of 6, the pager keeps every fragment attached once it
    // is created, so switching tabs destroys no page; onItemClick signals page changes through
    // direct onPause and onResume calls.
    vp_choose_food.setOffscreenPageLimit(6);
    lv_choose_food.setOnItemClickListener(this);

    // Computes the page passed in BackLastTableEvent: in mode "1" on page 0 it stays 0, otherwise
    // it is the current page plus one. Example: page 2 posts 3, and page 0 in mode "2" posts 1.
    // onKeyDown routes the hardware Back key here through performClick.
    ll_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int page = vp_choose_food.getCurrentItem();
        if (("1".equals(businessMode)) && (page == 0)) {//普通模式下点返回返回点餐主页
          page = 0;
        } else {
          page += 1;
        }
        EventBus.getDefault().post(new BackLastTableEvent(page));
      }
    });
    iv_shift_icon = (ImageView) findViewById(R.id.iv_shift_icon);
    tv_shift_label = (TextView) findViewById(R.id.tv_shift_label);
    ll_delivery = (LinearLayout) findViewById(R.id.ll_delivery);
    // Opens today's delivery order list; initData makes this button visible only when the shop's
    // isDeliveryValid is "1".
    ll_delivery.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDeliveryDialog();
      }
    });
    ll_shift = (LinearLayout) findViewById(R.id.ll_shift);
    // Toggles between modes "1" and "2". Only tab 0 and page 0 are replaced, so the other five
    // tabs keep the choices initData made for the starting mode, and any mode other than "1",
    // including "3", switches to "1". The adapters used here are created in the same business-mode
    // callback that makes this button visible.
    ll_shift.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if ("1".equals(businessMode)) {//若目前模式为普通模式
          businessMode = "2";
          CacheUtils.cacheStringData("business_mode", businessMode);
          //快餐模式
          iv_shift_icon.setImageResource(R.drawable.icon_order_n);
          tv_shift_label.setText(R.string.fast_mode);
          MainTab fmTab1 = new MainTab(getString(R.string.tab_opening), R.drawable.selector_main_tab_table);
          tabAdapter.setItem(0, fmTab1);
          foodFragmentAdapter.setItem(0, new TableOpenFragment());

        } else {//若目前模式为快速模式
          businessMode = "1";
          CacheUtils.cacheStringData("business_mode", businessMode);
          //点单模式
          iv_shift_icon.setImageResource(R.drawable.icon_table_n);
          tv_shift_label.setText(R.string.normal_mode);
          MainTab fmTab1 = new MainTab(getString(R.string.tab_ordering), R.drawable.selector_main_tab_order);
          tabAdapter.setItem(0, fmTab1);
          foodFragmentAdapter.setItem(0, new FoodFragment());
        }
      }
    });
    rl_right_menu = (RelativeLayout) findViewById(R.id.rl_right_menu);
    dialog_view = (RelativeLayout) findViewById(R.id.dialog_view);
    RelativeLayout rl_more = (RelativeLayout) findViewById(R.id.rl_more);
    rl_more.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // rl_more flips the menu between visible and gone, and mVisibility tracks the current
        // state.
        if (mVisibility == View.GONE) {
          mVisibility = View.VISIBLE;
          rl_right_menu.setVisibility(View.VISIBLE);
        } else {
          mVisibility = View.GONE;
          rl_right_menu.setVisibility(View.GONE);
        }
      }
    });
    TextView tv_user_activate = (TextView) findViewById(R.id.tv_user_activate);
    tv_user_activate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every menu item first closes the menu.
        mVisibility = View.GONE;
        rl_right_menu.setVisibility(View.GONE);

        // The cached flag picks the dialog mode: "11" when already activated, "1" otherwise. The
        // shop and delivery items follow the same pairing with "12"/"2" and "13"/"3".
        String is_activated = CacheUtils.getStringData("user_is_activated", "0");
        if ("1".equals(is_activated)) {
          activateDialog("11", getString(R.string.product_is_activated));
        } else {
          activateDialog("1", getString(R.string.product_user_desc));
        }

      }
    });
    TextView tv_shop_activate = (TextView) findViewById(R.id.tv_shop_activate);
    tv_shop_activate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mVisibility = View.GONE;
        rl_right_menu.setVisibility(View.GONE);

        // shop_is_activated is written from the business-mode response in initData.
        String is_activated = CacheUtils.getStringData("shop_is_activated", "0");
        if ("1".equals(is_activated)) {
          activateDialog("12", getString(R.string.product_is_activated));
        } else {
          activateDialog("2", getString(R.string.product_shop_auth_desc));
        }

      }
    });
    TextView tv_delivery_activate = (TextView) findViewById(R.id.tv_delivery_activate);
    tv_delivery_activate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mVisibility = View.GONE;
        rl_right_menu.setVisibility(View.GONE);
        // Defaults to "2" when the key is missing; both "0" and "1" count as activated here,
        // although only "1" shows the delivery button in initData.
        String isDeliveryValid = CacheUtils.getStringData("is_delivery_valid", "2");
        if ("0".equals(isDeliveryValid) || "1".equals(isDeliveryValid)) {
          activateDialog("13", getString(R.string.product_is_activated));
        } else {
          activateDialog("3", getString(R.string.delivery_auth_desc));
        }
      }
    });

    TextView tv_about = (TextView) findViewById(R.id.tv_about);
    tv_about.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mVisibility = View.GONE;
        rl_right_menu.setVisibility(View.GONE);
        aboutDialog();
      }
    });
    TextView tv_exit = (TextView) findViewById(R.id.tv_exit);
    tv_exit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mVisibility = View.GONE;
        rl_right_menu.setVisibility(View.GONE);
        // Logout goes through the event bus and is handled by messageEventBus on the main thread.
        EventBus.getDefault().post(new LogoutEvent());
      }
    });
    // An empty click listener makes the menu consume taps, so they do not fall through to the
    // views beneath it.
    rl_right_menu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
    // Opens the websocket as the last step of view setup.
    connectService();
  }

  /**
   * Lifecycle callbacks store a state code in the application: 1 on start, 2 on resume, 3 on
   * pause, 4 on stop and on saving state, and 5 on destroy.
   */
  @Override
  public void onStart() {
    super.onStart();
    MyApplication.getInstants().setState(1);
  }

  @Override
  public void onResume() {
    MyApplication.getInstants().setState(2);
    super.onResume();
    // The first fragment gets onResume on every activity resume, whichever page is current; before
    // the business-mode response fmList is null and this step is skipped.
    if (fmList != null) {
      fmList.get(0).onResume();
    }
  }

  @Override
  public void onStop() {
    MyApplication.getInstants().setState(4);
    super.onStop();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    MyApplication.getInstants().setState(4);
    outState = new Bundle();
    super.onSaveInstanceState(outState);
    MyLog.iModule("MainActivity onSaveInstanceState");
  }

  private int sizeAsParcel(Bundle b) {
    Parcel p = Parcel.obtain();
    try {
      p.writeParcelable(b, 0);
      return p.dataSize();
    } finally {
      p.recycle();
    }
  }

  private int sizeAsParcel(Parcelable p1) {
    Parcel p = Parcel.obtain();
    try {
      p.writeParcelable(p1, 0);
      return p.dataSize();
    } finally {
      p.recycle();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    CacheUtils.cacheStringData("goods_start_time", "0");
    MyApplication.getInstants().setState(3);
    MyLog.iModule("MainActivity onPause=>");
  }

  /**
   * Registers the home receiver and starts the business-mode request, whose callback builds the
   * tabs and fragments. It then fills other caches, registers the USB receiver, requests printer
   * and scale USB permissions, binds the heartbeat service, sets up presentation windows and
   * fetches the front printer. The requests run asynchronously, so the tab list has no adapter
   * until the business-mode response arrives.
   */
  private void initData() {
    IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    // From API 26 the flagged overload registers the receiver as not exported; older versions use
    // the two-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      registerReceiver(mHomeBtnReceiver, homeFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(mHomeBtnReceiver, homeFilter);
    }
    // Bound to DESTROY through bindUntilEvent, so the callbacks stop once the activity is
    // destroyed; the subscriber gets the dialog from getLoadingDialog.
    NetManager.getNetService().getBusinessMode("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<BusinessModeEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(BusinessModeEntity entity) {
        // Every shop setting is cached as a string under its own key for other screens. Several
        // are read back in this class, such as is_zero_stock_sale in returnTempStock,
        // is_presenter_mode in onActivityResult and the two auto-accept flags in the delivery
        // confirm methods.
        BusinessModeEntity.shopEntity shopData = entity.shopInfo;
        businessMode = shopData.businessMode;
        CacheUtils.cacheStringData("business_mode", businessMode);
        CacheUtils.cacheStringData("price_mode", shopData.priceMode);
        CacheUtils.cacheStringData("pay_type_list", shopData.payTypeList);
        CacheUtils.cacheStringData("third_pay_type", shopData.thirdPayType);
        CacheUtils.cacheStringData("is_auto_clear", shopData.isAutoClear);
        CacheUtils.cacheStringData("is_zero_stock_sale", shopData.isZeroStockSale);
        CacheUtils.cacheStringData("front_desk_table_flag", shopData.frontDeskTableFlag);
        CacheUtils.cacheStringData("is_show_hold", shopData.isShowHold);
        CacheUtils.cacheStringData("refund_auth_code_type", shopData.refundAuthCodeType);
        CacheUtils.cacheStringData("change_table_print_flag", shopData.changeTablePrintFlag);
        CacheUtils.cacheStringData("is_input_consumers_num", shopData.isInputConsumersNum);
        CacheUtils.cacheStringData("is_discount_gone", shopData.isDiscountGone);
        CacheUtils.cacheStringData("is_mt_auto_accept", shopData.isMtAutoAccept);
        CacheUtils.cacheStringData("is_ele_auto_accept", shopData.isEleAutoAccept);
        CacheUtils.cacheStringData("is_show_mem_card", shopData.isShowMemCard);
        CacheUtils.cacheStringData("is_show_goods_pic", shopData.isShowGoodsPic);
        CacheUtils.cacheStringData("shop_is_activated", shopData.isActivated);
        CacheUtils.cacheStringData("is_delivery_valid", shopData.isDeliveryValid);
        CacheUtils.cacheStringData("is_presenter_mode", shopData.isPresenterMode);
        CacheUtils.cacheStringData("print_code_page", shopData.printCodePage);
        CacheUtils.cacheStringData("cover_charge_goods_uniqid", shopData.coverChargeGoodsUniqid);
        CacheUtils.cacheStringData("is_cover_charge", shopData.isCoverCharge);
        CacheUtils.cacheStringData("is_hide_remain", shopData.isHideRemain);
        CacheUtils.cacheStringData("round_precision", shopData.roundPrecision);
        CacheUtils.cacheStringData("service_charge_rate", shopData.serviceChargeRate);
        CacheUtils.cacheStringData("discount_type", shopData.discountType);
        CacheUtils.cacheStringData("discount_rate", shopData.discountRate);

        // Each blacklisted package that is installed gets a blocking dialog, and both of its
        // buttons end the process, the right one after opening the system uninstall screen.
        // Several installed packages give several dialogs, and any hit sets conflict, which
        // suppresses both activation prompts.
        boolean conflict = false;
        List<BusinessModeEntity.blacklistEntity> list = entity.blacklist;
        int size = list.size();
        if (size > 0) {
          for (int i = 0; i < size; i++) {
            String packageName = list.get(i).packageName;
            if (AppUtils.checkApkExist(getApplicationContext(), packageName)) {
              String app_name = "[" + AppUtils.getAppName(getApplicationContext(), list.get(i).packageName) + "]";
              DialogManager.getInstance().showSingleDialog(MainActivity.this, "[" + StringUtil.getString(R.string.app_name) + "]" + StringUtil.getString(R.string.conflict_with) + app_name + StringUtil.getString(R.string.conflict_exception) + ", " + StringUtil.getString(R.string.please_uninstall_app) + app_name, MainActivity.this.getString(R.string.cancel), MainActivity.this.getString(R.string.ok), new SingleDialog.OnBtnClickListener() {
                @Override
                public void onLeftClick() {
                  // killProcess followed by System.exit ends the app without returning to any
                  // screen.
                  android.os.Process.killProcess(android.os.Process.myPid() );
                  System.exit(0);
                }

                @Override
                public void onRightClick() {
                  //启动卸载程序的界面
                  Uri packageUri = Uri.parse("package:" + packageName);
                  Intent uninstallIntent1 = new Intent(Intent.ACTION_DELETE, packageUri);
                  startActivity(uninstallIntent1);
                  android.os.Process.killProcess(android.os.Process.myPid() );
                  System.exit(0);
                }
              });
              conflict = true;
            }
          }
        }

        // The user activation prompt needs no conflict and a cached "0"; showing it sets conflict,
        // so at most one of the two activation prompts appears. "Ignore" does nothing, and
        // "activate now" opens the user activation dialog.
        String user_is_activated = CacheUtils.getStringData("user_is_activated", "0");
        if ((!conflict) && ("0".equals(user_is_activated))) {
          DialogManager.getInstance().showSingleDialog(MainActivity.this, MainActivity.this.getString(R.string.user_in_activated_and_activate_options), MainActivity.this.getString(R.string.ignore_5), MainActivity.this.getString(R.string.activate_now), new SingleDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
              activateDialog("1", getString(R.string.product_user_desc));
            }
          });
          conflict = true;
        }
        // The shop prompt reads the activation flag straight from the response.
        if ((!conflict) && ("0".equals(shopData.isActivated))) {
          DialogManager.getInstance().showSingleDialog(MainActivity.this, MainActivity.this.getString(R.string.shop_in_activated_and_activate_options), MainActivity.this.getString(R.string.ignore_5), MainActivity.this.getString(R.string.activate_now), new SingleDialog.OnBtnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
              activateDialog("2", getString(R.string.product_shop_auth_desc));
            }
          });
        }
        // The delivery button is only ever made visible here, never hidden.
        if ("1".equals(shopData.isDeliveryValid)) {
          ll_delivery.setVisibility(View.VISIBLE);
        }
        // In multi-mode shops the shift button appears. Its icon starts as the order icon and
        // switches to the table icon with the normal-mode label when the mode is "1"; otherwise
        // the fast-mode label is shown.
        if ("1".equals(shopData.isMultiMode)) {
          ll_shift.setVisibility(View.VISIBLE);
          iv_shift_icon.setImageResource(R.drawable.icon_order_n);
          if ("1".equals(businessMode)) {
            iv_shift_icon.setImageResource(R.drawable.icon_table_n);
            tv_shift_label.setText(R.string.normal_mode);
          } else {
            tv_shift_label.setText(R.string.fast_mode);
          }
        }

        //第一步：准备tab的数据
        List<String> tabTitles = new ArrayList<>();//tab 文字
        // Six titles are built. The first depends on the mode ("1" ordering, "2" opening, anything
        // else check-out), the third is stock for modes other than "1" and "2" and sold-out
        // otherwise, and shift, entry and more follow.
        if ("1".equals(businessMode)) {
          tabTitles.add(getString(R.string.tab_ordering));
        } else if ("2".equals(businessMode)) {
          tabTitles.add(getString(R.string.tab_opening));
        } else {
          tabTitles.add(getString(R.string.check_out));
        }
        tabTitles.add(getString(R.string.tab_bills));
        if (!("1".equals(businessMode)) && !("2".equals(businessMode))) {
          tabTitles.add(getString(R.string.stock));
        } else {
          tabTitles.add(getString(R.string.tab_sold_out));
        }
        tabTitles.add(getString(R.string.tab_shift));
        tabTitles.add(getString(R.string.tab_entry));
        tabTitles.add(getString(R.string.tab_more));
        List<Integer> tabImgs = new ArrayList<>();//tab icon
        // The icon list has the same six entries; only the first depends on the mode, with the
        // order icon for "1" and the table icon otherwise.
        if ("1".equals(businessMode)) {
          tabImgs.add(R.drawable.selector_main_tab_order);
        } else {
          tabImgs.add(R.drawable.selector_main_tab_table);
        }
        tabImgs.add(R.drawable.selector_main_tab_bill);
        tabImgs.add(R.drawable.selector_main_tab_clear);
        tabImgs.add(R.drawable.selector_main_tab_change);
        tabImgs.add(R.drawable.selector_main_tab_bill);
        tabImgs.add(R.drawable.selector_main_tab_more);
        //第二步：设置tab数据的Adapter
        List<MainTab> listTab = new ArrayList<>();
        // Titles and icons are paired by index, so both lists must keep the same length and order.
        for (int i = 0; i < tabTitles.size(); i++) {
          listTab.add(new MainTab(tabTitles.get(i), tabImgs.get(i)));
        }
        tabAdapter = new FoodTabAdapter(MainActivity.this, listTab);
        lv_choose_food.setAdapter(tabAdapter);
        //第三步：Fragment数据的设置
        fmList = new ArrayList<>();
        // Fragments follow the same index order as the tabs. Example: mode "3" gives
        // SellDetailFragment, BillsFragment, StockManageFragment, ClassChangeFragment,
        // StockInManageFragment and MoreFragment; an unknown mode gets FoodFragment first but
        // keeps the check-out title and the stock-management page.
        if ("1".equals(businessMode)) {//普通模式
          MyLog.iModule("Add FoodFragment");
          fmList.add(new FoodFragment());
        } else if ("2".equals(businessMode)) {//快速模式
          MyLog.iModule("Add TableOpenFragment");
          fmList.add(new TableOpenFragment());
        } else if ("3".equals(businessMode)) {//营销模式
          fmList.add(new SellDetailFragment());
        } else {
          fmList.add(new FoodFragment());
        }
        fmList.add(new BillsFragment());
        if (!("1".equals(businessMode)) && !("2".equals(businessMode))) {
          fmList.add(new StockManageFragment());
        } else {
          fmList.add(new StockFragment());
        }
        fmList.add(new ClassChangeFragment());
        fmList.add(new StockInManageFragment());
        fmList.add(new MoreFragment());
        //ViewPager设置适配器
        foodFragmentAdapter = FoodFragmentPagerAdapter.getInstance(getSupportFragmentManager(), fmList);
        // The adapter comes from FoodFragmentPagerAdapter.getInstance rather than a constructor,
        // and clearAllWork later flags it with setNewFragments(true) before dropping it. The pager
        // opens on page 0.
        vp_choose_food.setAdapter(foodFragmentAdapter);
        vp_choose_food.setCurrentItem(0);

        // Third-party payment configuration is fetched only when thirdPayType is "50".
        if ("50".equals(shopData.thirdPayType)) {//第三方支付类型
          queryThirdPayConfig();
        }
      }
    });
    //初始化一些本地缓存
    queryRemarkList();
    // These cache loads start right away, alongside the business-mode request, and their results
    // only go to the cache.
    queryPayType();
    queryMemberLevel();
    // An explicit package keeps the permission broadcast inside this app, and FLAG_MUTABLE lets
    // the system add the EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED extras the receiver reads. It
    // is created before the USB permission requests below use it.
    mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE);
    mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
    IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
    intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
    intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
    // Same version split as for the home receiver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      registerReceiver(mUsbDeviceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(mUsbDeviceReceiver, intentFilter);
    }
    //USB打印机权限申请
    if (devices.size() > 0) {
      // Paper support comes from the configured printers: paper type 0 sets showA and type 1 sets
      // showB. Both give 2, only type 1 gives 1, and only type 0 or neither gives 0; for example,
      // printers of types 0 and 1 cache "2". Each USB printer also gets a permission request. With
      // no printers configured nothing is cached here, and later reads use the default "0".
      boolean showA = false;
      boolean showB = false;
      for (int i = 0; i < devices.size(); i++) {

        if (devices.get(i).getPapertype() == 0) {
          showA = true;
        }
        if (devices.get(i).getPapertype() == 1) {
          showB = true;
        }
        //usb 请求权限
        if ("USB".equals(devices.get(i).getConnMethod())) {
          requestUSBPrinterPermission(devices.get(i));
        }
      }
      if (showA == true && showB == true) {
        PaperSupport = 2;
      } else if (showA == false && showB == true) {
        PaperSupport = 1;
      } else {
        PaperSupport = 0;
      }
      CacheUtils.cacheStringData("paper_support", String.valueOf(PaperSupport));
      MyLog.iModule("MainActivity PaperSupport:" + String.valueOf(PaperSupport));

      // Pushed-order printing (websocket status "1") is enabled only when at least one printer is
      // configured; otherwise those messages are ignored without an acknowledgement.
      mIsPrintContent = true;

    }
    //如果电子秤为usb连接方式，申请权限
    if (scale.getEnable() == 1 && "USB".equals(scale.getConnMethod())) {
      // Scale permission is requested only when the scale is enabled (1) and connected over USB.
      requestUSBPrinterPermission(scale);
    }

    // Binding creates the service if needed; onServiceConnected then installs the heartbeat
    // callback.
    Intent intent = new Intent(this, HeartbeatService.class);
    serviceConn = new ServiceConn();
    bindService(intent, serviceConn, BIND_AUTO_CREATE);
    FileUtil.write(MyApplication.getInstants());

    //副屏显示
    screenManager.init(this);
    // Presentation windows are created only when a presentation display exists and the main screen
    // is landscape. has_presentation is then cached as "1", each window is created only if still
    // null, and the video window is shown right away through standByTime.
    screenManager.getDisplays();
    mDisplay = screenManager.getPresentationDisplays();
    if (mDisplay != null && !isVertical) {
      CacheUtils.cacheStringData("has_presentation", "1");
      if (videoDisplay == null) {
        videoDisplay = VideoDisplay.getInstance(this, mDisplay, Environment.getExternalStorageDirectory().getPath() + "/bluetooth/" + "video.mp4");
      }
      if (videoMenuDisplay == null) {
        videoMenuDisplay = VideoMenuDisplay.getInstance(this, mDisplay, Environment.getExternalStorageDirectory().getPath() + "/bluetooth/" + "video.mp4");
      }
      if (textDisplay == null) {
        textDisplay = TextDisplay.getInstance(this, mDisplay, R.style.AppTheme);
      }
      if (fragmentDisplay == null) {
        fragmentDisplay = FragmentDisplay.getInstance(this, mDisplay, R.style.AppTheme);
      }
      standByTime();
    }

    //获取前台打印机细节
    NetManager.getNetService().getFrontPrinter("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<FrontPrinterEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(FrontPrinterEntity entity) {
        MyLog.iModule(entity.printNum);
        CacheUtils.cacheStringData("front_printer", entity.printNum);
      }
    });
  }

  private void aboutDialog() {
    String message = getString(R.string.app_name) + "(V" + AppUtils.getVersionName(this) + ")" + "\n" + getString(R.string.copyright) + "\n" + getString(R.string.website) + "\n" + getString(R.string.hotline);
    new CommonDialog(this).builder().setMsg(message).setLeftBtnText(StringUtil.getString(R.string.cancel)).setRightBtnText(StringUtil.getString(R.string.close)).setLeftBtnVisibility(View.GONE).setRightBtnVisibility(View.VISIBLE).setOnBtnClick(new CommonDialog.OnBtnClickListener() {
      @Override
      public void onLeftClick() {
      }

      @Override
      public void onRightClick() {

      }
    }).show();
  }

  /**
   * Opens the activation dialog with a mode code and a message; both result callbacks are empty,
   * so nothing in this class changes when it closes.
   */
  private void activateDialog(String type, String message) {
    new ActivateDialog(this).builder().setMode(type, message).setOnOkClickListener(new ActivateDialog.OnOkClickListener() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onOk() {

      }
    }).show();
  }

  /**
   * Caches the bill and shop remark lists as JSON strings; a failure only shows a toast.
   */
  private void queryRemarkList() {
    NetManager.getNetService().queryRemarkList("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<RemarkEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object data) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(RemarkEntity entity) {
        CacheUtils.cacheStringData("bill_remark_list", GsonManager.getInstance().toJson(entity.billRemark));
        CacheUtils.cacheStringData("shop_remark_list", GsonManager.getInstance().toJson(entity.shopRemark));

      }
    });
  }

  /**
   * Loads payment methods with fixed query arguments and no loading dialog. Offline methods are
   * appended to paymentData, and the whole entity is cached as JSON under payment_type. A failure
   * is only logged, so any earlier cached value stays.
   */
  public void queryPayType() { //直接在入口获取支付方式，存于缓存中
    NetManager.getNetService().queryPaymentMethod("0", "", "2", "0", "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<PaymentTypeEntity>(null) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyLog.iModule("下载支付方式失败" + msg);
      }

      @Override
      protected void onSuccess(PaymentTypeEntity entity) {
        if (!CollectionUtil.isEmpty(entity.offlinePaymentData)) {
          entity.paymentData.addAll(entity.offlinePaymentData);  //合并数据
        }
        CacheUtils.cacheStringData("payment_type", GsonManager.getInstance().toJson(entity));
      }
    });
  }

  /**
   * Caches member levels as JSON under member_level; a failure only shows a toast.
   */
  private void queryMemberLevel() {
    NetManager.getNetService().queryMemberLevel("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<MemberLevelEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(MemberLevelEntity entity) {
        CacheUtils.cacheStringData("member_level", GsonManager.getInstance().toJson(entity.data));
      }
    });
  }

  /**
   * Caches the third-party payment configuration as JSON; it is called only from the business-mode
   * callback.
   */
  private void queryThirdPayConfig() {
    NetManager.getNetService().queryThirdPayConfig("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<ThirdPayConfigEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(ThirdPayConfigEntity entity) {
        CacheUtils.cacheStringData("third_pay_config", GsonManager.getInstance().toJson(entity));
      }
    });
  }

  /**
   * Shows the video window when it exists and is hidden; it is called after setup and 25 seconds
   * after a member payment message is shown.
   */
  private void standByTime() {
    if ((videoDisplay != null) && (!videoDisplay.isShow)) {
      videoDisplay.show();
    }
  }

  /**
   * Exposes the support fragment manager to callers holding this activity.
   */
  public FragmentManager supportFragmentManager() {
    return getSupportFragmentManager();
  }

  /**
   * 处理Fragment切换后的处理
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The highlighted tab and the pager page follow the clicked position. Then every other
    // fragment gets onPause and the chosen one gets onResume on each click, since the pager keeps
    // all six attached. position indexes fmList directly, so the tab list and fmList must stay the
    // same length.
    tabAdapter.setClickIndex(position);
    vp_choose_food.setCurrentItem(position);
    for (int i = 0; i < fmList.size(); i++) {
      if (i != position) {
        fmList.get(i).onPause();
      }
    }
    fmList.get(position).onResume();
  }

  /**
   * Finds the attached USB device for a configured printer in two passes: first the vendor ID,
   * product ID and device name must all match, and if none does, vendor and product alone are
   * enough. In each pass the last match wins, and the IDs are parsed as decimal integers. Example:
   * a printer moved to another port keeps its IDs but gets a new device name, so the second pass
   * finds it.
   */
  public void requestUSBPrinterPermission(Device device) {

    usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
    HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
    // A local variable; this overload leaves the field of the same name untouched.
    UsbDevice mUsbDevice = null;
    boolean isEqual = false;
    for (UsbDevice usbDevice : deviceList.values()) {
      if (usbDevice.getVendorId() == Integer.parseInt(device.getVendorId()) && usbDevice.getProductId() == Integer.parseInt(device.getProductId()) && usbDevice.getDeviceName().equals(device.getUsbName())) {
        isEqual = true;
        mUsbDevice = usbDevice;
      }
    }
    if (!isEqual) {
      for (UsbDevice usbDevice : deviceList.values()) {
        if (usbDevice.getVendorId() == Integer.parseInt(device.getVendorId()) && usbDevice.getProductId() == Integer.parseInt(device.getProductId())) {
          mUsbDevice = usbDevice;
        }
      }
    }
    if (mUsbDevice != null) {
      // Permission is requested only when it is missing, and the answer arrives as
      // ACTION_USB_PERMISSION in mUsbDeviceReceiver; no match only logs.
      if (!usbManager.hasPermission(mUsbDevice))
        //请求后用户选择同意或者拒绝也会进入上边ACTION_USB_PERMISSION的分支
        usbManager.requestPermission(mUsbDevice, mPermissionIntent);
    } else {

      MyLog.iModule("USB打印机为空");
    }
  }

    /**
     * Uses the same two-pass matching as the printer overload, but stores the result in the
     * mUsbDevice field, which the polling thread reads. usbManager is created here only when it is
     * null.
     */
    public void requestUSBPrinterPermission(Scale scale) {

        if (usbManager == null) {
            usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        boolean isEqual = false;
        for (UsbDevice usbDevice : deviceList.values()) {
        if ((usbDevice.getVendorId() == (Integer.parseInt(scale.getVendorId()))) && (usbDevice.getProductId() == (Integer.parseInt(scale.getProductId()))) && (usbDevice.getDeviceName().equals(scale.getUsbName()))) {
          isEqual = true;
          this.mUsbDevice = usbDevice;
        }
      }
        if (!isEqual) {
        for (UsbDevice usbDevice : deviceList.values()) {
          if (usbDevice.getVendorId() == Integer.parseInt(scale.getVendorId()) && usbDevice.getProductId() == Integer.parseInt(scale.getProductId())) {
          this.mUsbDevice = usbDevice;
          }
        }
      }

        // When permission is missing it is requested. A background HandlerThread then waits 1
        // second and checks up to 10 times, requesting again and sleeping 1 second after each
        // failed check, so the result toast comes at most about 11 seconds later.
        if (mUsbDevice != null) {
            if (!usbManager.hasPermission(mUsbDevice)) {
          //请求后用户选择同意或者拒绝也会进入上边ACTION_USB_PERMISSION的分支
          usbManager.requestPermission(mUsbDevice, mPermissionIntent);
          HandlerThread handlerThread = new HandlerThread("requestPermissionHandler");
          handlerThread.start();
          Handler handler = new Handler(handlerThread.getLooper());
          handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  // The scale manager receives the application context before the checks start.
                  UsbScaleManager.getInstance().setContext(MyApplication.getInstants());
                  boolean isGetPermission = false;
                    for (int i = 0; i < 10; i++) {
                        if (usbManager.hasPermission(mUsbDevice)) {
                      isGetPermission = true;
                        break;
                    } else {
                        usbManager.requestPermission(mUsbDevice, mPermissionIntent);
              }
              try {
                Thread.sleep(1000);
              } catch (Exception e) {
                e.printStackTrace();
                    }
                }
                    if (isGetPermission) {
                  MyToast.makeText("读取USB电子称成功");
                    } else {
                  MyToast.makeText("读取USB电子称失败");
              }
          }
        }, 1000);
            }
        } else {

      MyLog.iModule("USB电子称为空");
    }
  }

  /**
   * Replaced by each connectService call and nulled by closeConnect; the heartbeat callback treats
   * null as no connection yet.
   */
  WebSocketClient mWebSocketClient;

  /**
   * Builds the websocket address from HttpConstants.getUri with a fixed key, creates a client
   * using the RFC 6455 draft and starts connecting on a new thread. A URISyntaxException is only
   * logged and leaves the field unchanged.
   */
  private void connectService() {
    URI uri;
    try {
      String url = "web_stock_print_id";
      uri = new URI(HttpConstants.getUri(url));
      mWebSocketClient = new WebSocketClient(uri, new Draft_6455()) {
        // After the handshake, registers this terminal with its uid, shop ID, priority and CONN
        // status; priority is "1" when the cached printTypeId is "2" and "2" otherwise. remarkTime
        // then records the time in the heartbeat service.
        @Override
        public void onOpen(ServerHandshake serverHandshake) {
          MyLog.iModule("websocket连接成功");
          WsConnEntity wsConnEntity = new WsConnEntity();
          wsConnEntity.uid = UserCenter.getUid();
          wsConnEntity.shopId = UserCenter.getShopId();
          String priority;
          if (CacheUtils.getStringData("printTypeId", "1").equals("2")) {
            priority = "1";
          } else {
            priority = "2";
          }
          wsConnEntity.priority = priority;
          wsConnEntity.status = WsStatus.CONN;
          String websocketMsg = GsonManager.getInstance().toJson(wsConnEntity);
          sendMsg(websocketMsg);
          remarkTime();
        }

        // Called by the client off the UI thread, and processing moves to the UI thread. Every
        // message, heartbeats included, refreshes the heartbeat time, but heartbeat text, plain or
        // JSON-quoted, is not parsed. Other messages are parsed as WsReceiveEntity and dispatched
        // by status, and any exception while parsing or handling is logged with the raw text.
        @Override
        public void onMessage(final String s) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              MyLog.iModule("从websocket获取到的推送消息为:" + s);
              remarkTime(); //重置定时器
              if (!s.equals("service heartbeat") && !s.equals("\"service heartbeat\"")) {
                try {
                  WsReceiveEntity wsReceiveEntity = GsonManager.getInstance().fromJson(s, WsReceiveEntity.class);
                  // Status "4": the acknowledgement carrying the message id goes out first, then
                  // data is parsed as a PrintData list and printed directly.
                  if ((!TextUtils.isEmpty(wsReceiveEntity.status)) && ("4".equals(wsReceiveEntity.status))) {
                    //返回消息给服务器
                    WsBusinessSendEntity wsBusinessSendEntity = new WsBusinessSendEntity(wsReceiveEntity.id, WsStatus.SEND);
                    String websocketMsg = GsonManager.getInstance().toJson(wsBusinessSendEntity);
                    sendMsg(websocketMsg);
                    List<PrintData> printDataList = GsonManager.getInstance().fromJson(wsReceiveEntity.data, new TypeToken<List<PrintData>>() {
                    }.getType());
                    PrintManager.getInstance().printBusiness(printDataList); //直接打印

                  } else if ((!TextUtils.isEmpty(wsReceiveEntity.status)) && ("6".equals(wsReceiveEntity.status))) {//餐位更新
                    // Status "6" forwards the raw data in a TableUpdatedEvent.
                    EventBus.getDefault().post(new TableUpdatedEvent(wsReceiveEntity.data));
                  } else if ((!TextUtils.isEmpty(wsReceiveEntity.status)) && ("7".equals(wsReceiveEntity.status))) {//外卖订单
                    // Status "7" carries a delivery-order update for handleDeliveryOrder.
                    WsDataEntity wsDataEntity = GsonManager.getInstance().fromJson(wsReceiveEntity.data, new TypeToken<WsDataEntity>() {
                    }.getType());
                    handleDeliveryOrder(wsDataEntity);
                  } else if ((!TextUtils.isEmpty(wsReceiveEntity.status)) && ("8".equals(wsReceiveEntity.status))) {//支付状态播报
                    handlePaymentStatus(wsReceiveEntity.data);
                  } else if ((!TextUtils.isEmpty(wsReceiveEntity.status)) && ("9".equals(wsReceiveEntity.status))) {//商家授权
                    EventBus.getDefault().post(new AuthorizeEvent());
                  } else if ((!TextUtils.isEmpty(wsReceiveEntity.status)) && ("1".equals(wsReceiveEntity.status))) {
                    // Status "1" is acknowledged with its prepayId, its print content is queried
                    // and the new-order sound plays, but only while mIsPrintContent is true.
                    if (mIsPrintContent) {
                      //返回服务器确认收到消息
                      WsSendEntity wsSendEntity = new WsSendEntity(wsReceiveEntity.prepayId, WsStatus.SEND);
                      String msg = GsonManager.getInstance().toJson(wsSendEntity);
                      sendMsg(msg);
                      MyLog.iModule("prepayId：" + wsReceiveEntity.prepayId);
                      queryPrintContent(wsReceiveEntity.shoppingId, wsReceiveEntity.prepayId, "", false);
                      MediaPlayManager.getInstance().play(R.raw.welletra_new_order);
                    }
                  } else if ((!TextUtils.isEmpty(wsReceiveEntity.status)) && ("11".equals(wsReceiveEntity.status))) {
                    // Status "11": data "1" uploads scale mapping data, and anything else is
                    // treated as a download address.
                    handleAIMapping(wsReceiveEntity.data);
                  }
                } catch (Exception e) {
                  MyLog.iModule("解析websocket消息异常 内容为：" + s);
                }
              }
            }
          });
        }

        @Override
        public void onClose(int i, String s, boolean b) {
          // Close and error only log; reconnection is driven by the heartbeat callback, which
          // builds a client when none exists or rebuilds it when the service reports the
          // connection closed.
          MyLog.iModule("websocket连接关闭");
        }

        @Override
        public void onError(Exception e) {
          MyLog.iModule("连接websocket错误，" + e.getMessage());
        }
      };
      connect();
    } catch (URISyntaxException e) {
      MyLog.iModule("websocket产生例外");
      e.printStackTrace();
    }
  }

  /**
   * Calls connect on a separate thread. If it throws, the client is closed and nulled, and
   * connectService builds a new one, which calls this method again.
   */
  private void connect() {
    new Thread() {
      @Override
      public void run() {
        if (mWebSocketClient != null) {
          try {
            mWebSocketClient.connect();
          } catch (Exception e) {
            e.printStackTrace();
            closeConnect();
            connectService();
          }
        }
      }
    }.start();

  }

  /**
   * Any send failure, including one caused by a null client, closes and rebuilds the connection;
   * the message itself is not sent again.
   */
  private void sendMsg(String msg) {
    try {
      mWebSocketClient.send(msg);
    } catch (Exception e) {
      e.printStackTrace();
      MyLog.iModule("websocket客户端发送出现问题 进行重连");
      closeConnect();
      connectService();
    }
  }

  //关闭websocket 连接
  private void closeConnect() {
    // The field is nulled in finally even when close throws, so a later check sees no client.
    if (mWebSocketClient != null) {
      try {
        mWebSocketClient.close();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        mWebSocketClient = null;
      }
    }

  }

  /**
   * Shows loading and sends paper support (default "0") and label width (default "24") with the
   * IDs, then hands the result to PrintManager.printServicePush with the drawer flag; a cook-print
   * failure shows its message. memberInfo carries the masked card text built in belritraPayResult
   * and is empty on the websocket path.
   */
  private void queryPrintContent(String shoppingId, String prepayId, String memberInfo, boolean isOpenDrawer) {
    showLoading();
    String paperSupport = CacheUtils.getStringData("paper_support", "0");
    String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
    NetManager.getNetService().queryPrintContent(shoppingId, prepayId, "", paperSupport, labelCharsPerLine, memberInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<PrintContentEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(PrintContentEntity entity) {
            PrintManager.getInstance().printServicePush(entity, isOpenDrawer, new PrintManager.OnCookPrintListener() {
                @Override
          public void onCookFailed(String errorInfo) {
            MyToast.makeText(errorInfo);
          }

              @Override
          public void onCookSuccess() {

        }
        });
      }
    });
  }

  /**
   * Print request for delivery orders without a loading dialog. The fixed "1" and the
   * self-delivery and delivery-only flags go to the server as given, and the drawer is never
   * opened.
   */
  private void queryDeliveryPrintContent(String orderId, String source, String isSelfDelivery, String is_prt_delivery_only) {
    String paperSupport = CacheUtils.getStringData("paper_support", "0");
    String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
    NetManager.getNetService().queryDeliveryPrintContent(orderId, "", paperSupport, labelCharsPerLine, "", source, "1", isSelfDelivery, is_prt_delivery_only).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<PrintContentEntity>(null) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(PrintContentEntity entity) {
        PrintManager.getInstance().printServicePush(entity, false, new PrintManager.OnCookPrintListener() {
          @Override
          public void onCookFailed(String errorInfo) {
            MyToast.makeText(errorInfo);
          }

          @Override
          public void onCookSuccess() {

          }
        });
      }
    });
  }

  /**
   * Reports a refund with its reason code and out number, then prints the returned list through
   * printMsg as a first print, not a reprint.
   */
  private void refundResultAndPrint(String shoppingId, String reason_code, String out_no) {
    String paperSupport = CacheUtils.getStringData("paper_support", "0");
    String labelCharsPerLine = CacheUtils.getStringData("label_chars_per_line", "24");
    NetManager.getNetService().refundResultAndPrint(shoppingId, "", paperSupport, reason_code, out_no, labelCharsPerLine).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<CancelFoodResultEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(getString(R.string.refund_fail) + msg);
      }

      @Override
      protected void onSuccess(CancelFoodResultEntity entity) {
        MyToast.makeText(R.string.toast_refund_success);
        printMsg(entity.data, false);
      }
    });
  }

  /**
   * Builds one PrintData per printer number. A comma-separated printNum is split and its empty
   * parts are dropped, and each part gets the same content; for example "3,5," gives entries for
   * "3" and "5", while "7" gives one. printLabel is true only for "1".
   */
  private void printMsg(List<PrintData> list, boolean isReprint) {
    List<PrintData> printList = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      PrintData data = list.get(i);
      boolean printLabel = "1".equals(data.printLabel);
      if (data.printNum.contains(",")) {
        String[] split = data.printNum.split(",");
        for (String str : split) {
          if (!TextUtils.isEmpty(str)) {
            //拆分打印
            PrintData printData = new PrintData(str, data.printData, data.printData58, printLabel, isReprint);
            printList.add(printData);
          }
        }
      } else {
        PrintData printData = new PrintData(data.printNum, data.printData, data.printData58, printLabel, isReprint);
        printList.add(printData);
      }
    }

    PrintManager.getInstance().printCancelFood(printList);
  }

  /**
   * Records the current time as the service heartbeat time. When the service's local heartbeat
   * check fails, the service is unbound and bound again with a new connection. Nothing happens
   * until the service is connected.
   */
  private void remarkTime() {
    if (myBinder != null) {
      myBinder.getServiceInstance().setServiceHeartTime(System.currentTimeMillis());
      if (!myBinder.getServiceInstance().checkLocalHeartTime()) {
        MyLog.iModule("本地长时间没有心跳，重新开启服务");
        unbindService(serviceConn);
        Intent intent = new Intent(this, HeartbeatService.class);
        serviceConn = new ServiceConn();
        bindService(intent, serviceConn, BIND_AUTO_CREATE);
      }
    }
  }

  /**
   * Connection to HeartbeatService; on connect it seeds both times and installs the timer callback
   * that drives the machine heartbeat.
   */
  private class ServiceConn implements ServiceConnection {//服务连接

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

      // The local heartbeat time is set before remarkTime, so remarkTime's check starts from a
      // fresh value.
      myBinder = (HeartbeatService.MyBinder) service;
      myBinder.getServiceInstance().setLocalHeartTime(System.currentTimeMillis());
      remarkTime();
      myBinder.getServiceInstance().setOnTimerServiceListener(new OnTimerServiceListener() {
        @Override
        public void heartbeat() {
          // On each timer tick, priority is "1" when printTypeId is "2" and "2" otherwise, network
          // is "1" on Wi-Fi or Ethernet and "2" otherwise, and device_no comes from the cache
          // (default "0"). These go to machineHeartbeat, whose response drives the websocket.
          String printTypeId = CacheUtils.getStringData("printTypeId", "1");
          UserCenter.getUid();
          String priority;
          if (printTypeId.equals("2")) {
            priority = "1";
          } else {
            priority = "2";
          }
          String network = "2";
          if (NetUtils.isWifi(MainActivity.this) || NetUtils.isEthernet(MainActivity.this)) {
            network = "1";
          }
          String deviceNo = CacheUtils.getStringData("device_no", "0");
          NetManager.getNetService().machineHeartbeat(network, priority, deviceNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(MainActivity.this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<BaseResponseEntity>(null) {
            @Override
            protected void onSuccess(BaseResponseEntity entity) {
              // On success the local heartbeat time is refreshed. A null client means no
              // connection yet, so connectService runs; then, if the service reports the websocket
              // closed, the client is closed and rebuilt, and otherwise a HEARTBEAT message with
              // shop, uid and priority is sent.
              if (myBinder != null) {
                myBinder.getServiceInstance().setLocalHeartTime(System.currentTimeMillis());
                if (mWebSocketClient == null) {
                  MyLog.iModule("websocket第一次连接");
                  connectService();
                }
                if (myBinder.getServiceInstance().isWebsocketConnClose()) {
                  MyLog.iModule("websocket长时间没有收到服务端心跳，进行重连");
                  mWebSocketClient.close();
                  connectService();
                } else {
                  WsConnEntity wsConnEntity = new WsConnEntity();
                  wsConnEntity.shopId = UserCenter.getShopId();
                  wsConnEntity.uid = UserCenter.getUid();
                  String printTypeId = CacheUtils.getStringData("printTypeId", "1");
                  String priority;
                  if (printTypeId.equals("2")) {//餐位单打印机
                    priority = "1";
                  } else {
                    priority = "2";
                  }
                  wsConnEntity.priority = priority;
                  wsConnEntity.status = WsStatus.HEARTBEAT;
                  String wsMesgStr = GsonManager.getInstance().toJson(wsConnEntity);
                  sendMsg(wsMesgStr);
                }
              }

            }

            // A failed heartbeat leaves the local heartbeat time and the websocket as they are.
            @Override
            protected void onFail(String code, String msg, Object data) {

            }
          });
        }
      });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
  }

  /**
   * Teardown mirrors setup: the event bus, both receivers, the websocket and the service binding,
   * then each presentation window that clearAllWork has not already released. super.onDestroy runs
   * before the overlay is hidden.
   */
  @Override
  protected void onDestroy() {
    MyApplication.getInstants().setState(5);
    MyLog.iModule("MainActivity onDestroy");
    EventBus.getDefault().unregister(this);
    unregisterReceiver(mUsbDeviceReceiver); //销毁USB广播
    unregisterReceiver(mHomeBtnReceiver);
    closeConnect();

    // serviceConn is the latest connection, which remarkTime's rebind may have replaced.
    if (serviceConn != null) {
      unbindService(serviceConn);
    }
    if (videoDisplay != null) {
      if (videoDisplay.isShow) {
        videoDisplay.hide();
      }
      videoDisplay.dismiss();
      videoDisplay = null;
    }

    if (videoMenuDisplay != null) {
      if (videoMenuDisplay.isShow) {
        videoMenuDisplay.hide();
      }
      videoMenuDisplay.dismiss();
      videoMenuDisplay = null;

    }

    if (textDisplay != null) {
      if (textDisplay.isShow) {
        textDisplay.hide();
      }
      textDisplay.dismiss();
      textDisplay = null;
    }

    if (fragmentDisplay != null) {
      if (fragmentDisplay.isShow) {
        fragmentDisplay.hide();
      }
      fragmentDisplay.dismiss();
      fragmentDisplay = null;
    }
    super.onDestroy();
    dialog_view.setVisibility(View.GONE);
  }

  /**
   * Activity-level key handling for scanners and keyboards. Back clicks the back button, Enter or
   * D-pad down posts and clears the collected input, accepted characters are appended, and a shift
   * key-down sets the shift state for later keys; every key-down is consumed.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      findViewById(R.id.ll_back).performClick();
      System.out.println("press back key   onKeyDown()  current page is " + vp_choose_food.getCurrentItem());
      return true;
    }
    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

      MyLog.iModule("EventInput->" + input);
      if (!input.isEmpty()) {
        EventBus.getDefault().post(new InputEvent(input));
        input = "";
      }
      return true;
    }
    if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) || (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) || keyCode == KeyEvent.KEYCODE_APOSTROPHE || keyCode == KeyEvent.KEYCODE_LEFT_BRACKET || keyCode == KeyEvent.KEYCODE_RIGHT_BRACKET || keyCode == KeyEvent.KEYCODE_SLASH || keyCode == KeyEvent.KEYCODE_SEMICOLON || keyCode == KeyEvent.KEYCODE_EQUALS || keyCode == KeyEvent.KEYCODE_PERIOD || keyCode == KeyEvent.KEYCODE_MINUS) {
      input += KeyCodeUtil.toCharacter(keyCode, keycodeShift);
    }
    // The shift flag is set after the character check, so it affects only the keys that follow;
    // onKeyUp clears it.
    if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
      keycodeShift = true;
    }

    return true;
  }

  /**
   * Only shift key-ups are consumed, and they clear the shift state.
   */
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
      keycodeShift = false;
      return true;
    }
    return false;
  }

  /**
   * Request code 4641 returns a third-party payment result, and 1017 returns a file chosen for a
   * page in ReportCenterFragment. The shopping and prepay IDs come from this activity's own launch
   * intent, not from the result.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 4641) {
      if (data == null) {
        MyToast.makeText("Error! result intent is null");
        return;
      }
      Bundle bundle = data.getExtras();
      String reqData = bundle.getString("data");//请求响应数据
      String message = bundle.getString("msg");//返回结果提示信息
      String ret = bundle.getString("ret");//交易结果，ret=="00"为成功
      MyLog.iModule("res->" + reqData);
      String shoppingId = getIntent().getStringExtra("shoppingId");
      String prepayId = getIntent().getStringExtra("prepay_id");
      // Any result other than "00" releases the locked stock and shows the returned message.
      if (!"00".equals(ret)) {
        returnTempStock(shoppingId);
        MyToast.makeText(message);
        return;
      }
      try {
        JSONObject result = new JSONObject(reqData);
        String status = result.optString("status");
        String ord_no = result.optString("ord_no");
        String pmt = result.optString("pmt_name");
        String order_no;
        String invoiceModel;
        String trade_amount;
        // The request_source extra picks the fields: 4113 reads trade_no and invoiceModel with no
        // amount, and anything else, including the default 4114, reads out_no and trade_amount
        // with no invoice.
        if (getIntent().getIntExtra("request_source", 4114) == 4113) {
          order_no = result.optString("trade_no");
          invoiceModel = result.optString("invoiceModel");
          trade_amount = "";
        } else {
          order_no = result.optString("out_no");
          trade_amount = result.optString("trade_amount");
          invoiceModel = "";
        }

        //对取到的金额进行精度处理
        if (!"".equals(trade_amount)) {
          // Only a non-empty amount is formatted with FormatUtils.decimalMoney.
          trade_amount = FormatUtils.decimalMoney(trade_amount);
        }

        //校验订单号
        if (!prepayId.equals(order_no)) {
          // The returned order number must equal prepayId. On a mismatch the stock is released for
          // a paid status "1" from pay_source "1" or "2", a toast is shown and processing stops.
          String pay_source = getIntent().getStringExtra("pay_source");
          if (("1".equals(status)) && (("1".equals(pay_source)) || ("2".equals(pay_source)))) {
            returnTempStock(shoppingId);
          }
          MyToast.makeText(R.string.trade_no_examine_fail);
          return;
        }
        String invoice_no;
        // The invoice number is "inv_char-inv_num" when both parts exist and inv_num alone
        // otherwise; for example "AB" and "123" give "AB-123", and a missing invoiceModel gives an
        // empty string.
        if (!TextUtils.isEmpty(invoiceModel)) {
          JSONObject invoiceObj = new JSONObject(invoiceModel);
          String inv_char = invoiceObj.optString("inv_char");
          String inv_num = invoiceObj.optString("inv_num");
          if (!TextUtils.isEmpty(inv_char) && (!TextUtils.isEmpty(inv_num))) {
            inv_num = inv_char + "-" + inv_num;
          }
          invoice_no = inv_num;
        } else {
          invoice_no = "";
        }
        String pay_source = getIntent().getStringExtra("pay_source");
        String out_no = ord_no;
        // Without ord_no, a 30-character value from StringUtil.getNumRandom is used as out_no.
        if ("".equals(out_no)) {
          out_no = StringUtil.getNumRandom(30);
        }
        // A paid status "1" from pay_source "1" or "2" refreshes the food selection, reads the
        // member card number and remark from trade_result, and confirms the payment with the
        // server.
        if (("1".equals(status)) && (("1".equals(pay_source)) || ("2".equals(pay_source)))) {
          String is_presenter_mode = CacheUtils.getStringData("is_presenter_mode", "0");
          EventBus.getDefault().post(new ChooseFoodUpdateEvent("MainActivity", null, "onActivityResult"));
          String trade_result = result.optString("trade_result");
          String memberCardNo = "";
          if (!"".equals(trade_result)) {
            JSONObject jsonObject = new JSONObject(trade_result);
            memberCardNo = jsonObject.optString("cardNo");
            // The full-width colon in the remark is replaced by the currency symbol string.
            String remark = jsonObject.optString("remark").replace("：", StringUtil.getString(R.string.currency_char));
            // A remark with a card number is shown on the customer text display for 25 seconds
            // unless presenter mode is on; afterwards the text is hidden and the standby video
            // returns.
            if ((!"".equals(remark)) && (!"".equals(memberCardNo)) && (!"1".equals(is_presenter_mode))) {
              updateTextDisplay(remark, 1);
              myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  if ((textDisplay != null) && (textDisplay.isShow)) {
                    textDisplay.hide();
                  }
                  standByTime();
                }
              }, 25 * 1000);
            }
          } else {
            memberCardNo = "";
          }
          belritraPayResult(shoppingId, prepayId, out_no, pmt, invoice_no, trade_amount, memberCardNo);
        }
        if ("4".equals(pay_source)) {//取消申请只退款
          // Reason code "815" is used for status "1" and "831" otherwise.
          String status_reason_code = "1".equals(status) ? "815" : "831";
          refundResultAndPrint(getIntent().getStringExtra("shoppingId"), status_reason_code, out_no);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    if (requestCode == 1017) {
      //文件选择页面
      if (null == ReportCenterFragment.uploadMessage) {
        // The chooser callback is a static field in ReportCenterFragment. It receives the parsed
        // URIs once and is then cleared, and a missing callback ends processing here.
        return;
      }
      ReportCenterFragment.uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
      ReportCenterFragment.uploadMessage = null;
    }
  }

  /**
   * Releases the stock locked for the shopping order unless zero-stock sale is enabled ("1"), in
   * which case no request is made.
   */
  private void returnTempStock(String shoppingId) {
    String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
    if (!"1".equals(isZeroStockSale)) {
      //释放锁定库存
      NetManager.getNetService().returnTempStock(shoppingId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
        @Override
        protected void onFail(String code, String msg, Object data) {
          MyToast.makeText(msg);
        }

        @Override
        protected void onSuccess(BaseResponseEntity data) {
          MyLog.iModule("取消锁定库存成功了");
        }
      });
    }
  }

  /**
   * Rewrites the paid list from the launch intent's paid_data: entries with a pay type from 100 up
   * to 199 take the provider's payment name and, when non-empty, its amount; for example pay type
   * 150 is updated and 200 is not. The list is confirmed with the server, and on success
   * pay_source "1" also prints a receipt, then BackLastTableEvent 1 and 2 and a PaySuccessEvent
   * are posted.
   */
  private void belritraPayResult(String shoppingId, String prepayId, String out_no, String pmtName, String invoice_no, String trade_amount, String memberCardNo) {
    showLoading();
    Intent intent = getIntent();
    String paidData = intent.getStringExtra("paid_data");
    List<PaymentListService> paidTypeList = GsonManager.getInstance().fromJson(paidData, new TypeToken<List<PaymentListService>>() {
    }.getType());
    for (int i = 0; i < paidTypeList.size(); i++) {
      int payTypeId = Integer.parseInt(paidTypeList.get(i).payType);
      if ((payTypeId >= 100) && (payTypeId < 200)) {//只更新100到200之间的支付方式
        paidTypeList.get(i).payName = pmtName;
        if (!"".equals(trade_amount)) {
          paidTypeList.get(i).amount = trade_amount;
        }
      }
    }
    String paidJson = GsonManager.getInstance().toJson(paidTypeList);
    String employeeName = UserCenter.getEmployeeName();
    NetManager.getNetService().merchantConfirmThirdPay(shoppingId, paidJson, out_no, employeeName, invoice_no, prepayId, memberCardNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object o) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(BaseResponseEntity entity) {
        MyToast.makeText(R.string.pay_success);
        if ("1".equals(getIntent().getStringExtra("pay_source"))) {//pay_source为1时自动打印
          //会员卡号脱敏
          String transferText = memberCardNo;
          // Card numbers longer than 10 characters keep their first 6 and last 4 characters with
          // stars between; for example "1234567890123456" becomes "123456******3456". Shorter
          // numbers stay as they are, and a non-empty result is prefixed with the card label and
          // ":@".
          if (transferText.length() > 10) {
            String startText = transferText.substring(0, 6);
            String endText = transferText.substring(transferText.length() - 4);
            transferText = startText + StringUtil.repeatString(transferText.length() - 10, "*") + endText;
          }
          if (transferText.length() > 0) {
            transferText = StringUtil.getString(R.string.member_card_no) + ":@" + transferText;
          }
          queryPrintContent(shoppingId, prepayId, transferText, false);
        }
        // Both events are posted on every successful confirmation, whether or not a receipt was
        // printed.
        EventBus.getDefault().post(new BackLastTableEvent(1));
        EventBus.getDefault().post(new BackLastTableEvent(2));
        EventBus.getDefault().post(new PaySuccessEvent("MainActivity", "success"));
      }
    });
  }

  private void queryEmployeeList() {
    showLoading();
    NetManager.getNetService().cashierList("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<EmployeeListEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(EmployeeListEntity entity) {
        CacheUtils.cacheStringData("cashier_list", GsonManager.getInstance().toJson(entity.data));
      }
    });
  }

  /**
   * AI秤学习数据的上传与下载
   */
  private void handleAIMapping(final String data) {
    // Upload: the exported bytes are Base64-encoded with DEFAULT flags, hashed with MD5 over that
    // text and sent with the fixed ext "map" and storage "1". The returned URL is then registered
    // with the shop, login user and device number, and an MD5 failure leaves the hash empty.
    if ("1".equals(data)) {//上传
      MyLog.iModule("开始导出AI数据");
      new Request.exportData(new Request.OnLoadCompleted() {
        @Override
        public void onLoadCompleted(byte[] byteArr) {
          MyLog.iModule("导出AI数据成功");
          String strBase64 = Base64.encodeToString(byteArr, 0);
          String file_md5 = "";
          try {
            file_md5 = CryptoUtil.Md5(strBase64);
          } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
          }
          Map<String, String> requestBody = new HashMap<>();
          requestBody.put("file_content", strBase64);
          requestBody.put("file_md5", file_md5);
          requestBody.put("file_ext", "map");
          requestBody.put("storage", "1");
          showLoading();
          NetImgManager.getNetService().uploadMapping(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<UploadImgEntity>(getLoadingDialog()) {
            @Override
            protected void onFail(String code, String msg, Object o) {
              MyToast.makeText(msg);
            }

            @Override
            protected void onSuccess(UploadImgEntity entity) {
              String shopId = UserCenter.getShopId();
              String loginUserName = UserCenter.getLoginUsername();
              String deviceId = CacheUtils.getStringData("device_no", "0");
              NetManager.getNetService().registerMapping(shopId, loginUserName, deviceId, entity.picUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
                @Override
                protected void onFail(String code, String msg, Object o) {
                  MyToast.makeText(msg);
                }

                @Override
                protected void onSuccess(BaseResponseEntity data) {
                  MyLog.iModule("上传AI学习数据成功");
                  MyToast.makeText(R.string.upload_ai_study_mapping_success);
                }
              });

            }
          });
        }
      }).execute("");
    } else {//下载
      // Download: the local data is reset first, and only code "0" stores the address and opens
      // the download dialog.
      new Request.reset(new Request.OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String code, String err) {
          if ("0".equals(code)) {
            downUrl = data;
            showDownloadDialog();
          }
        }
      }).execute("");
    }
  }


  /**
   * 导入AI数据
   */
  private void importAIMapping() {
    // Imports the file at fullFileName; the outcome is logged and shown whatever code comes back.
    new Request.importData(new Request.OnTaskCompleted() {
      @Override
      public void onTaskCompleted(String code, String msg) {
        MyLog.iModule("导入AI数据成功！状态->" + msg);
        MyToast.makeText("导入AI数据成功！状态->" + msg);
      }
    }).execute(fullFileName);
  }

  /**
   * Plays a voice prompt for payment status codes 1, 2, 3, 4 and 9; other codes stay silent.
   */
  private void handlePaymentStatus(String status) {
    switch (status) {
      case "1":
        MediaPlayManager.getInstance().play(R.raw.pay_success);
        break;
      case "2":
        MediaPlayManager.getInstance().play(R.raw.input_password);
        break;
      case "3":
        MediaPlayManager.getInstance().play(R.raw.customer_cancel_pay);
        break;
      case "4":
        MediaPlayManager.getInstance().play(R.raw.pay_fail);
        break;
      case "9":
        MediaPlayManager.getInstance().play(R.raw.payment_canceled);
        break;
      default:
        break;
    }
  }


  /**
   * Queries delivery orders between 00:00:00 and 23:59:59 of today in the device's time zone, both
   * converted by TimeUtils.dateToStamp, then formats them and shows the list dialog. The dialog's
   * actions go through handleOnDialogClick.
   */
  private void showDeliveryDialog() {
    Date date = new Date();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String dateStr = df.format(date);
    String st = dateStr + " 00:00:00";
    String et = dateStr + " 23:59:59";
    String startDatetime = TimeUtils.dateToStamp(st, "yyyy-MM-dd HH:mm:ss");
    String endDatetime = TimeUtils.dateToStamp(et, "yyyy-MM-dd HH:mm:ss");
    NetManager.getNetService().deliveryOrder("0", startDatetime, endDatetime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<DeliveryOrderEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object data) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(DeliveryOrderEntity entity) {
        List<DeliveryOrderDataEntity> formatEntity = FormatHelper.formatDeliveryOrder("0", entity.data);
        new DeliveryDialog(MainActivity.this).builder().setData(formatEntity, "0", true).setOnButtonClickListener(new DeliveryDialog.OnButtonClickListener() {
          @Override
          public void onClick(ResultEntity entity) {
            //用户点击事件封装
            handleOnDialogClick(entity);
          }
        }).show();
      }
    });
  }

  /**
   * Turns a dialog action into an order-service request, where the type selects the body fields
   * and the success tip. Type "6" prints instead of calling the service, and unknown types do
   * nothing; the source picks the provider through orderService.
   */
  private void handleOnDialogClick(ResultEntity entity) {
    Map<String, String> body = null;
    switch (entity.type) {
      case "1":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        body.put("is_self_delivery", entity.isSelfDelivery);
        orderService(body, StringUtil.getString(R.string.accept_success), entity.source);
        break;
      case "3":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        body.put("reasonCode", entity.reasonCode);
        body.put("reason", entity.reason);
        orderService(body, StringUtil.getString(R.string.order_rejected), entity.source);
        break;
      case "6":
        queryDeliveryPrintContent(entity.orderId, entity.source, entity.isSelfDelivery, entity.isPrtDeliveryOnly);

        break;
      case "7":
      case "11":
      case "13":
      case "15":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        orderService(body, StringUtil.getString(R.string.submit_success), entity.source);
        break;
      case "12":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        body.put("courierName", entity.courierName);
        body.put("courierPhone", entity.courierPhone);
        orderService(body, StringUtil.getString(R.string.submit_success), entity.source);
        break;
      case "14":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        body.put("remindId", entity.remindId);
        body.put("replyId", entity.replyId);
        body.put("replyContent", entity.replyContent);
        orderService(body, StringUtil.getString(R.string.submit_success), entity.source);
        break;
      case "16":
      case "17":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        body.put("reason", entity.reason);
        orderService(body, StringUtil.getString(R.string.submit_success), entity.source);
        break;
      case "18":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        body.put("foodData", entity.foodData);
        body.put("reason", entity.reason);
        orderService(body, StringUtil.getString(R.string.submit_success), entity.source);
        break;
      case "19":
        body = new HashMap<>();
        body.put("type", entity.type);
        body.put("orderId", entity.orderId);
        body.put("reasonCode", entity.reasonCode);
        body.put("reason", entity.reason);
        orderService(body, StringUtil.getString(R.string.submit_success), entity.source);
        break;
      default:
        break;
    }
  }


  private void handleDeliveryOrder(WsDataEntity wsDataEntity) {
    // Voice prompts are scheduled relative to delayTime, 500 ms by default.
    long delayTime = 500;
    // For status "23" with a day sequence, each character of the sequence plus "#" is played in
    // turn, and later prompts wait 500 ms per character plus 1 second. Example: "12" gives "12#",
    // three clips and a delay of 2500 ms.
    if (!TextUtils.isEmpty(wsDataEntity.daySeq) && "23".equals(wsDataEntity.status)) {
      //逐字播报流水号，后续提示音顺延
      String text = wsDataEntity.daySeq + "#";
      delayTime = 500 * (text.length() + 2);
      for (int i = 0; i < text.length(); i++) {
        AudioTrackPlayer.getInstance().play(RawResourceUtils.getInputStream(this, text.substring(i, i + 1)));
      }
    }
    // Source "1": statuses "2" and "4" lead to the confirm step, whose auto-accept setting decides
    // which of them shows the dialog. Status "401" adds 5.5 seconds and a failure prompt, and both
    // "4" and "401" print the order first.
    if ("1".equals(wsDataEntity.source)) {//美团
      switch (wsDataEntity.status) {
        case "2":
          meituanConfirmOrder(wsDataEntity.orderId, wsDataEntity.source, "2");
          break;
        case "4":
        case "401":
          if ("401".equals(wsDataEntity.status)) {
            delayTime += 5500;
            myHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                MediaPlayManager.getInstance().play(R.raw.meituan_create_order_fail);
              }
            }, delayTime);
          }
          queryDeliveryPrintContent(wsDataEntity.orderId, wsDataEntity.source, "0", "0");
          meituanConfirmOrder(wsDataEntity.orderId, wsDataEntity.source, "4");
          break;
        case "5": //催单
          myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              MediaPlayManager.getInstance().play(R.raw.meituan_order_remind);
            }
          }, delayTime);
          break;
        case "9"://订单取消
          if (!TextUtils.isEmpty(wsDataEntity.reasonCode)) {
            // The first two characters of reasonCode choose the cancel prompt, "11", "12" or any
            // other value; for example "1103" selects the first. The refund is printed in every
            // case.
            String reasonCode = wsDataEntity.reasonCode.substring(0, 2);
            if ("11".equals(reasonCode)) {
              myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  MediaPlayManager.getInstance().play(R.raw.meituan_customer_canceled);
                }
              }, delayTime);
            } else if ("12".equals(reasonCode)) {
              myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  MediaPlayManager.getInstance().play(R.raw.meituan_service_canceled);
                }
              }, delayTime);
            } else {
              myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  MediaPlayManager.getInstance().play(R.raw.meituan_system_canceled);
                }
              }, delayTime);
            }
          }
          refundResultAndPrint(wsDataEntity.shoppingId, "815", wsDataEntity.orderId);
          break;
        case "10"://退款申请
          myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              MediaPlayManager.getInstance().play(R.raw.meituan_order_refund);
            }
          }, delayTime);
          // Statuses "10" and "11" play the refund prompt and open the refund decision dialog with
          // request type "20" or "21".
          Map<String, String> body = new HashMap<>();
          body.put("type", "20");
          body.put("orderId", wsDataEntity.orderId);
          showMeituanRefund(body);
          break;
        case "11":
          myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              MediaPlayManager.getInstance().play(R.raw.meituan_order_refund);
            }
          }, delayTime);
          Map<String, String> body2 = new HashMap<>();
          body2.put("type", "21");
          body2.put("orderId", wsDataEntity.orderId);
          showMeituanRefund(body2);
          break;
        case "12":
          refundResultAndPrint(wsDataEntity.shoppingId, "815", wsDataEntity.orderId);
          break;
        default:
          break;
      }
    } else if ("2".equals(wsDataEntity.source)) {//饿了么
      // Source "2" follows the same pattern: "10" and "12"/"1201" reach the confirm step, cancel
      // and arbitration statuses print a refund, several others only play a prompt, and "37" waits
      // an extra 6 seconds.
      switch (wsDataEntity.status) {
        case "10":
          elemeConfirmOrder(wsDataEntity.orderId, wsDataEntity.source, wsDataEntity.status);
          break;
        case "12":
        case "1201":
          if ("1201".equals(wsDataEntity.status)) {
            delayTime += 5500;
            myHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                MediaPlayManager.getInstance().play(R.raw.eleme_create_order_fail);
              }
            }, delayTime);
          }
          queryDeliveryPrintContent(wsDataEntity.orderId, wsDataEntity.source, "0", "0");
          elemeConfirmOrder(wsDataEntity.orderId, wsDataEntity.source, wsDataEntity.status);
          break;
        case "15":
          playDelayed(R.raw.eleme_order_canceled, delayTime);
          refundResultAndPrint(wsDataEntity.shoppingId, "815", wsDataEntity.orderId);
          break;
        case "17":
          playDelayed(R.raw.eleme_order_canceled, delayTime);
          // Status "17" also releases locked stock before the refund print.
          returnTempStock(wsDataEntity.shoppingId);
          refundResultAndPrint(wsDataEntity.shoppingId, "815", wsDataEntity.orderId);
          break;
        case "20":
          playDelayed(R.raw.eleme_order_apply_cancel, delayTime);
          break;
        case "21":
          myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              MediaPlayManager.getInstance().play(R.raw.eleme_revoke_cancel);
            }
          }, delayTime);
          break;
        case "23":
          refundResultAndPrint(wsDataEntity.shoppingId, "815", wsDataEntity.orderId);
          break;
        case "25":
        case "35":
          playDelayed(R.raw.eleme_order_arbitration_valid, delayTime);
          refundResultAndPrint(wsDataEntity.shoppingId, "815", wsDataEntity.orderId);
          break;
        case "37":
          playDelayed(R.raw.eleme_auto_refund_success, delayTime + 6000);
          break;
        case "45":
          playDelayed(R.raw.eleme_order_remind, delayTime);
          break;
        case "59":
        case "60":
        case "66":
        case "67":
        case "68":
        case "69":
        case "70":
          playDelayed(R.raw.eleme_deliver_exception, delayTime);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Plays a raw sound after delayTime milliseconds on the main looper.
   */
  private void playDelayed(int res, long delayTime) {
    myHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        MediaPlayManager.getInstance().play(res);
      }
    }, delayTime);
  }

  /**
   * With auto-accept on, status "2" is dropped and "4" continues, and with it off the reverse
   * happens. The new-order sound plays even while a dialog is open, but only one detail dialog is
   * shown at a time; the failure, network-error, ignore, accept, OK, cancel and reason-selection
   * paths each clear mDialogIsShowing.
   */
  private void meituanConfirmOrder(String orderId, String source, String status) {
    MyLog.iModule("接收到美团外卖订单");
    String isaccept = CacheUtils.getStringData("is_mt_auto_accept", "0");
    if ("1".equals(isaccept)) {
      if ("2".equals(status)) {
        return;
      }
    } else {
      if ("4".equals(status)) {
        return;
      }
    }
    MediaPlayManager.getInstance().play(R.raw.meituan_new_order);
    if (mDialogIsShowing) {
      return;
    }
    mDialogIsShowing = true;
    Map<String, String> body = new HashMap<>();
    // Type "4" fetches the order detail shown in the dialog.
    body.put("type", "4");
    body.put("orderId", orderId);
    NetManager.getNetService().meituanOrderService(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<OrderDetailEntity>(getLoadingDialog()) {

      @Override
      protected void onFail(String code, String msg, Object obj) {
        mDialogIsShowing = false;
      }

      @Override
      protected void onSuccess(OrderDetailEntity entity) {
        MyLog.iModule("正在弹窗");
        new OrderDetailDialog(MainActivity.this).builder().setData(entity, source, status).setOnOkClickListener(new OrderDetailDialog.OnOkClickListener() {
          @Override
          public void onReject() {
            // Rejecting asks for confirmation, then for a reason from CancelReasonDialog with list
            // "1"; the chosen code and text are sent with type "3".
            DialogManager.getInstance().showSingleDialog(MainActivity.this, getString(R.string.are_you_sure_reject_no) + orderId + getString(R.string.delivery_order_question_mark), MainActivity.this.getString(R.string.ignore_3), MainActivity.this.getString(R.string.confirm_reject), new SingleDialog.OnBtnClickListener() {
              @Override
              public void onLeftClick() {
                mDialogIsShowing = false;
              }

              @Override
              public void onRightClick() {
                new CancelReasonDialog(MainActivity.this).builder().setData("1").setOnMyItemClickListener(new CancelReasonDialog.OnMyItemClickListener() {
                  @Override
                  public void onItemClick(String reasonCode, String reason) {
                    Map<String, String> body = new HashMap<>();
                    body.put("type", "3");
                    body.put("orderId", orderId);
                    body.put("reasonCode", reasonCode);
                    body.put("reason", reason);
                    meituanService(body, StringUtil.getString(R.string.order_rejected));
                    mDialogIsShowing = false;
                  }
                }).show();
              }
            });
          }

          @Override
          public void onAccept(String isSelfDelivery) {
            // Accepting sends type "1" with the self-delivery choice, routed by source.
            Map<String, String> body = new HashMap<>();
            body.put("type", "1");
            body.put("orderId", orderId);
            body.put("is_self_delivery", isSelfDelivery);
            orderService(body, StringUtil.getString(R.string.accept_success), source);
            mDialogIsShowing = false;
          }

          @Override
          public void onOk() {
            mDialogIsShowing = false;
          }
        }).setOnMyCancelListener(new OrderDetailDialog.OnMyCancelListener() {
          @Override
          public void onCancel() {
            mDialogIsShowing = false;
          }
        }).show();
      }

      @Override
      protected void onNetError(String code, String msg) {
        super.onNetError(code, msg);
        mDialogIsShowing = false;
      }
    });
  }

  /**
   * Same flow as the source "1" confirm step, keyed on is_ele_auto_accept with statuses "10" and
   * "12". Rejection uses reason list "2", and accepting calls the source "2" service directly
   * instead of going through orderService.
   */
  private void elemeConfirmOrder(String orderId, String source, String status) {
    MyLog.iModule("接收到饿了么外卖订单");
    String isaccept = CacheUtils.getStringData("is_ele_auto_accept", "0");
    if ("1".equals(isaccept)) {
      if ("10".equals(status)) {
        return;
      }
    } else {
      if ("12".equals(status)) {
        return;
      }
    }
    MediaPlayManager.getInstance().play(R.raw.eleme_new_order);
    if (mDialogIsShowing) {
      return;
    }
    mDialogIsShowing = true;
    Map<String, String> body = new HashMap<>();
    body.put("type", "4");
    body.put("orderId", orderId);
    NetManager.getNetService().elemeOrderService(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<OrderDetailEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyLog.iModule("数据错误");
        mDialogIsShowing = false;
      }

      @Override
      protected void onSuccess(OrderDetailEntity result) {
        MyLog.iModule("正在弹窗");
        new OrderDetailDialog(MainActivity.this).builder().setData(result, source, status).setOnOkClickListener(new OrderDetailDialog.OnOkClickListener() {
          @Override
          public void onReject() {
            DialogManager.getInstance().showSingleDialog(MainActivity.this, getString(R.string.are_you_sure_reject_no) + orderId + getString(R.string.delivery_order_question_mark), MainActivity.this.getString(R.string.ignore_3), MainActivity.this.getString(R.string.confirm_reject), new SingleDialog.OnBtnClickListener() {
              @Override
              public void onLeftClick() {
                mDialogIsShowing = false;
              }

              @Override
              public void onRightClick() {
                new CancelReasonDialog(MainActivity.this).builder().setData("2").setOnMyItemClickListener(new CancelReasonDialog.OnMyItemClickListener() {
                  @Override
                  public void onItemClick(String reasonCode, String reason) {
                    Map<String, String> body = new HashMap<>();
                    body.put("type", "3");
                    body.put("orderId", orderId);
                    body.put("reasonCode", reasonCode);
                    body.put("reason", reason);
                    elemeService(body, StringUtil.getString(R.string.order_rejected));
                    mDialogIsShowing = false;
                  }
                }).show();
              }
            });
          }

          @Override
          public void onAccept(String isSelfDelivery) {
            Map<String, String> body = new HashMap<>();
            body.put("type", "1");
            body.put("orderId", orderId);
            body.put("is_self_delivery", isSelfDelivery);
            elemeService(body, StringUtil.getString(R.string.accept_success));
            mDialogIsShowing = false;
          }

          @Override
          public void onOk() {
            mDialogIsShowing = false;
          }
        }).setOnMyCancelListener(new OrderDetailDialog.OnMyCancelListener() {
          @Override
          public void onCancel() {
            mDialogIsShowing = false;
          }
        }).show();
      }

      @Override
      protected void onNetError(String code, String msg) {
        super.onNetError(code, msg);
        mDialogIsShowing = false;
      }
    });
  }


  /**
   * Routes an order action by source: "1" and "2" each go to their own service, and other sources
   * do nothing.
   */
  private void orderService(Map<String, String> map, String successTip, String source) {
    if ("1".equals(source)) {
      meituanService(map, successTip);
    } else if ("2".equals(source)) {
      elemeService(map, successTip);
    }
  }

  /**
   * 美团订单操作
   */
  private void meituanService(Map<String, String> map, String successTip) {
    // Sends the order action, then toasts the given success text or the server message.
    showLoading();
    NetManager.getNetService().meituanOrderService(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(BaseResponseEntity entity) {
        MyToast.makeText(successTip);
      }
    });

  }

  /**
   * 饿了么订单操作
   */
  private void elemeService(Map<String, String> map, String successTip) {
    // Same as the source "1" service call, for source "2" orders.
    showLoading();
    NetManager.getNetService().elemeOrderService(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<BaseResponseEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(BaseResponseEntity entity) {
        MyToast.makeText(successTip);
      }
    });

  }

  /**
   * Fetches the order detail with the given type ("20" or "21") and shows the refund dialog;
   * choosing "reject" sends type "17" and any other choice sends type "16", with the entered
   * reason.
   */
  private void showMeituanRefund(Map<String, String> body2) {
    showLoading();
    NetManager.getNetService().meituanOrderService(body2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EasyPaySubscriber<OrderDetailEntity>(getLoadingDialog()) {
      @Override
      protected void onFail(String code, String msg, Object obj) {
        MyToast.makeText(msg);
      }

      @Override
      protected void onSuccess(OrderDetailEntity entity) {
        new RefundReasonDialog(MainActivity.this).builder().setData(entity.recipientName, entity.total, entity.daySeq, 3).setOnOkClickListener(new RefundReasonDialog.OnOkClickListener() {
          @Override
          public void onOk(String reason, String choice) {
            String type = "reject".equals(choice) ? "17" : "16";
            Map<String, String> body = new HashMap<>();
            body.put("type", type);
            body.put("orderId", entity.orderId);
            body.put("reason", reason);
            meituanService(body, StringUtil.getString(R.string.submit_success));
          }
        }).show();
      }
    });
  }

  /**
   * Hides the video, shows the text window if it is hidden and updates it; without a text window
   * nothing happens.
   */
  private void updateTextDisplay(String data, int type) {
    if ((videoDisplay != null) && (videoDisplay.isShow)) {
      videoDisplay.hide();
    }
    if ((textDisplay != null) && (!textDisplay.isShow)) {
      textDisplay.show();
      textDisplay.update(data, type);
    } else if (textDisplay != null) {
      textDisplay.update(data, type);
    }
  }

    /**
     * The dialog can close only through its cancel button, which sets cancelUpdate, and the
     * download starts as soon as the dialog is shown.
     */
    private void showDownloadDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.download_ai_predict_mapping);
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
        mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
        builder.setView(view);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelUpdate = true;
        }
      });
        mDownloadDialog = builder.create();
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.show();
        downloadMapping();
    }

  /**
   * cancelUpdate is reset before the thread starts, so an earlier cancel does not stop this
   * download.
   */
  private void downloadMapping() {
    cancelUpdate = false;
    new downloadApkThread().start();
    }

  private void setFinishListener(OnFinishListener obj) {
  }

  /**
   * Downloads downUrl to Download/study.map on external storage, and only when storage is mounted.
   * Progress goes to myHandler as DOWNLOAD after each read; end of stream sends DOWNLOAD_FINISH,
   * which triggers the import, while a cancel sends DOWNLOAD_CANCEL instead. The streams are
   * closed in finally, and the dialog is dismissed at the end.
   */
  private class downloadApkThread extends Thread {
        @Override
        public void run() {
            InputStream ins = null;
            FileOutputStream fos = null;
            try {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        String sdPath = Environment.getExternalStorageDirectory() + "/";
                mSavePath = sdPath + "Download";
                URL url = new URL(downUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
        ins = conn.getInputStream();

                File file = new File(mSavePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                File apkFile = new File(mSavePath, mapName);
                fullFileName = apkFile.getAbsolutePath();
                fos = new FileOutputStream(apkFile);
                int count = 0;
                byte[] buf = new byte[1024];
                while (true) {
                    int numRead = ins.read(buf);
                    count += numRead;
                    // progress is count / length × 100, truncated; for example, with length 4096
                    // it is 25 after 1024 bytes and 50 after 2048.
                    progress = (int) (((float) count / length) * 100);
                    //更新进度
                    myHandler.sendEmptyMessage(DOWNLOAD);
                    // A read of zero or fewer bytes ends the loop and starts the import.
                    if (numRead <= 0) {
                        //下载完成，导入数据
                        myHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buf, 0, numRead);
          // Cancel is checked after a chunk is written, so at most that one chunk lands after the
          // tap; a cancelled download sends no DOWNLOAD_FINISH and is not imported.
          if (cancelUpdate) {
                        break;
                    }
                }
                if (cancelUpdate) {
                    myHandler.sendEmptyMessage(DOWNLOAD_CANCEL);
                }
        }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (ins != null) {
                        ins.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mDownloadDialog.dismiss();
        }
    }

  /**
   * 事务完成监听接口
   */
  private interface OnFinishListener {
    /**
     * clearAllWork calls this once, after its cleanup, and the logout handler uses it to schedule
     * the switch to LoginActivity.
     */
    void onFinish();
  }

}

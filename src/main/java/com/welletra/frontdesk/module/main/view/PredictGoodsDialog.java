/*
 * Shows a panel docked to the end edge of the screen with a camera snapshot and a grid of the
 * caller's goods that a remote prediction matched, and posts the product the user picks to the
 * EventBus as a TransListItem. builder() inflates and wires the views, so it must run before
 * setData(). setData() stores the catalogue and starts a prediction round, which also opens the
 * Aclas scale reader so live weight fills tv_num. Each round carries a sequence number, so only
 * the newest reply updates the grid. Dismissing or cancelling closes the reader, and a crop panel
 * can fetch, edit and send back the camera crop region.
 */
package com.welletra.frontdesk.module.main.view;

import aclasdriver.AclasScale;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorviria.PredictResultEntity;
import com.lorviria.Request;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.manager.DialogManager;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.adapter.FoodGvAdapter;
import com.welletra.frontdesk.module.main.entity.CropEntity;
import com.welletra.frontdesk.module.main.entity.DeleteItemEntity;
import com.welletra.frontdesk.module.main.entity.FeedbackItemEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.module.main.entity.TransListItem;
import com.welletra.frontdesk.utils.ArithUtils;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.FormatUtils;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.utils.MyLog;
import com.welletra.frontdesk.utils.MyToast;
import com.welletra.frontdesk.utils.StringUtil;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.welletra.frontdesk.view.SingleDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PredictGoodsDialog extends GeneralDialogViewModel<PredictGoodsDialog> implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView iv_item_pic, iv_add, iv_reduce;
    private TextView tv_message, tv_num;
    private CropImageView cropImageView;
    private CheckBox cb_feedback;
    private Button btn_crop_setting, btn_save;
    private LinearLayout ll_re_predict, ll_crop_image_view, ll_feedback;
    private RelativeLayout ll_hide_ai;
    private GridView gv_goods;
    /**
     * Locks the re-predict button for 1.5 s after a tap, so rapid taps start only one round.
     */
    private boolean isPredicting = false;
    /**
     * Raised by every predictGoods() call; each prediction callback compares its captured copy
     * with this to tell whether it is still the newest round.
     */
    private int predictSeq = 0;
    /**
     * Passed unchanged to FoodDetailDialog and into every TransListItem built here.
     */
    private int intFrom;
    private Handler myHandler = new Handler();
    private FoodGvAdapter adapter;
    /**
     * Full catalogue from setData(); predicted ids are looked up in it by uniqid.
     */
    private ArrayList<GoodsListEntity> goods;
    /**
     * Matches for the current round in prediction order; grid positions in both the click and
     * long-click handlers index into this list.
     */
    private ArrayList<GoodsListEntity> goodsList = new ArrayList<>();
    /**
     * ll_feedback's click calls this without a null check, so it has to be set before that row can
     * be tapped.
     */
    private OnFeedbackClickListener mListener;

    public interface OnFeedbackClickListener {
        void onFeedback();
    }


    /**
     * Passes the dialog tag and style to the base class; views exist only after builder().
     */
    public PredictGoodsDialog(Context context) {
        super(context, "PredictGoodsDialog", R.style.DialogStyle);
    }

    @Override
    public PredictGoodsDialog builder() {
        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_predict_goods, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_predict_goods, null);
        }

        cb_feedback = mContentView.findViewById(R.id.cb_feedback);
        iv_reduce = mContentView.findViewById(R.id.iv_reduce);
        tv_num = mContentView.findViewById(R.id.tv_num);
        iv_add = mContentView.findViewById(R.id.iv_add);
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_num text is parsed as a number; minus stops once the value is 1 or less, so
                // 2.000 becomes 1.000, while 1.000 stays as it is.
                double num = Double.parseDouble(tv_num.getText().toString());
                if (num > 1) {
                    tv_num.setText(FormatUtils.formatWeight(ArithUtils.sub(num, 1)));
                }
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double num = Double.parseDouble(tv_num.getText().toString());
                tv_num.setText(FormatUtils.formatWeight(ArithUtils.add(num, 1)));
            }
        });
        iv_item_pic = mContentView.findViewById(R.id.iv_item_pic);
        tv_message = mContentView.findViewById(R.id.tv_message);
        btn_crop_setting = mContentView.findViewById(R.id.btn_crop_setting);
        btn_crop_setting.setOnClickListener(this);
        btn_save = mContentView.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        ll_re_predict = mContentView.findViewById(R.id.ll_re_predict);
        ll_re_predict.setOnClickListener(this);
        ll_feedback = mContentView.findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener(this);
        ll_hide_ai = mContentView.findViewById(R.id.ll_hide_ai);
        ll_hide_ai.setOnClickListener(this);
        ll_crop_image_view = mContentView.findViewById(R.id.ll_crop_image_view);
        cropImageView = mContentView.findViewById(R.id.crop_image_view);
        gv_goods = mContentView.findViewById(R.id.gv_goods);
        gv_goods.setOnItemClickListener(this);
        // Long press asks for confirmation, then sends a delete request for that product's uniqid
        // with prune set to false, paired with tv_message.
        gv_goods.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //这里是长按事件（
                DialogManager.getInstance()
                        .showSingleDialog(mContext, StringUtil.getString(R.string.dialog_forget_goods),
                                StringUtil.getString(R.string.unsure), StringUtil.getString(R.string.ok),
                                new SingleDialog.OnBtnClickListener() {
                                    @Override
                                    public void onRightClick() {
                                        DeleteItemEntity entity = new DeleteItemEntity.Builder()
                                                .name(goodsList.get(position).uniqid).prune(false).build();
                                        String json = GsonManager.getInstance().toJson(entity);
                                        Pair<String, TextView> pair = new Pair<>(json, tv_message);
                                        new Request.delete().execute(pair);
                                    }

                                    @Override
                                    public void onLeftClick() {

                                    }
                                });
                return true;
            }
        });


        // END gravity docks the panel at the end edge; show() sets the gravity again and also sets
        // the width.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.END;
        // Cancelling (back key or outside touch) closes the Aclas reader, the same as dismiss().
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeAclasScale();
            }
        });
        initDialog(this, true, true, params);
        return this;
    }

    /**
     * Starts a prediction at once, so the views from builder() must already exist.
     */
    public PredictGoodsDialog setData(ArrayList<GoodsListEntity> goods, int intFrom) {
        this.goods = goods;
        this.intFrom = intFrom;
        predictGoods();
        return this;
    }

    /**
     * Each round reopens the scale reader and empties the previous matches before the new replies
     * arrive.
     */
    private void predictGoods() {
        startAclasScale();
        goodsList.clear();
        // Example: round 1 starts with seq 1, the user re-predicts and seq becomes 2; if round 1's
        // reply arrives late, 1 != 2 and it is dropped.
        final int seq = ++predictSeq;
        new Request.getCameraImages(new Request.OnLoadCompleted() {

            @Override
            public void onLoadCompleted(byte[] result) {
                // byte[] to Bitmap
                Bitmap bmp = BitmapFactory.decodeByteArray(result, 0, result.length);
                iv_item_pic.setImageBitmap(bmp);
            }
        }).execute("");


        new Request.getPredictions(new Request.OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result, String code) {
                // A first callback argument of "0" is taken as success, and the second argument is
                // parsed as the JSON result.
                if (seq == predictSeq && "0".equals(result)) {
                    PredictResultEntity entity = GsonManager.getInstance().fromJson(code, PredictResultEntity.class);
                    // Nothing changes on a nonzero errorCode or an empty product list, so the grid
                    // keeps its previous adapter.
                    if (entity.errorCode == 0 && entity.products.size() > 0) {
                        // Each predicted id takes the first catalogue entry with the same uniqid;
                        // ids not in the catalogue are skipped. Example: products [A, X, B] with a
                        // catalogue holding A and B gives grid A, B and a count of 2.
                        for (String product : entity.products) {
                            for (GoodsListEntity goodsItem : goods) {
                                if (product.equals(goodsItem.uniqid)) {
                                    goodsList.add(goodsItem);
                                    break;
                                }
                            }
                        }
                        tv_message.setText(StringUtil.getString(R.string.predicted_colon) + goodsList.size() + " " + StringUtil.getString(R.string.items));
                        // Cached zero-stock-sale flag, default "0", handed to the adapter; a fresh
                        // adapter is built for every successful round.
                        String status = CacheUtils.getStringData("is_zero_stock_sale", "0");
                        FoodGvAdapter adapter = new FoodGvAdapter(mContext, goodsList, status);
                        gv_goods.setAdapter(adapter);
                    }
                }
            }
        }).execute("");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Fetches the saved crop region and a fresh camera frame as two independent requests,
            // then swaps the grid for the crop panel.
            case R.id.btn_crop_setting:
                new Request.getImageCrop(new Request.OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(String result, String code) {
                        MyLog.iModule("result->" + code);
                        if ("0".equals(result)) {
                            CropEntity entity = GsonManager.getInstance().fromJson(code, CropEntity.class);
                            cropImageView.setCropDrawable(entity);
                        }
                    }
                }).execute("");

                new Request.getCameraImages(new Request.OnLoadCompleted() {
                    @Override
                    public void onLoadCompleted(byte[] result) {
                        // byte[] to Bitmap
                        Bitmap bmp = BitmapFactory.decodeByteArray(result, 0, result.length);
                        cropImageView.setImageBitmap(bmp);
                    }
                }).execute("");

                ll_crop_image_view.setVisibility(View.VISIBLE);
                gv_goods.setVisibility(View.GONE);
                break;
            // Serialises the crop as edited in the view, posts it paired with tv_message, and
            // returns to the grid.
            case R.id.btn_save:
                CropEntity entity = cropImageView.getCrop();
                String cropJson = GsonManager.getInstance().toJson(entity);
                MyLog.iModule("cropJson->" + cropJson);
                Pair<String, TextView> pair = new Pair<>(cropJson, tv_message);
                new Request.postImageCrop().execute(pair);

                ll_crop_image_view.setVisibility(View.GONE);
                gv_goods.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_feedback:
                // The listener runs first; dismiss() then also closes the scale reader.
                mListener.onFeedback();
                dismiss();
                break;
            case R.id.ll_hide_ai:
                dismiss();
                break;
            case R.id.ll_re_predict:
                // Debounce example: taps at 0 ms and 800 ms start one round, because the flag
                // clears only at 1500 ms; a tap at 1600 ms starts another.
                if (!isPredicting) {
                    isPredicting = true;
                    ll_re_predict.setBackground(mDialog.getContext().getDrawable(R.drawable.bg_shape_choose_guige_light));
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isPredicting = false;
                            ll_re_predict.setBackground(mDialog.getContext().getDrawable(R.drawable.bg_shape_choose_guige));
                        }
                    }, 1500);
                    predictGoods();
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only goodsStatus "1" can be added; any other value shows the sold-out toast.
        GoodsListEntity entity = goodsList.get(position);
        if ("1".equals(entity.goodsStatus)) {
            // A popUpFlag or isRulingPrice of "1" routes the item through FoodDetailDialog;
            // everything else is built and posted directly below.
            if ("1".equals(entity.popUpFlag) || "1".equals(entity.isRulingPrice)) {
                // This rewrites the catalogue object itself, because goodsList holds the same
                // instances as goods, so the change lasts beyond this click.
                if ("1".equals(entity.inputFlag))
                    entity.inputFlag = "2";
                new FoodDetailDialog(mContext).builder().setData(entity, intFrom).setOnOkClickListener(new FoodDetailDialog.OnOkClickListener() {
                    @Override
                    public void onOk(TransListItem item) {
                        // The detail dialog's quantity is replaced by tv_num, which holds either
                        // the live scale weight or the count from the plus and minus buttons.
                        item.quantity = tv_num.getText().toString();
                        // With the checkbox ticked, a feedback request with backpropagation true
                        // is sent for the chosen product; otherwise tv_message says that no
                        // feedback was given.
                        if (cb_feedback.isChecked()) {
                            FeedbackItemEntity feedbackEntity = new FeedbackItemEntity.Builder()
                                    .feedback(item.goodsUniqid).backpropagation(true).name(item.goodsName).build();
                            String json = GsonManager.getInstance().toJson(feedbackEntity);
                            Pair<String, TextView> pair = new Pair<>(json, tv_message);
                            new Request.feedback().execute(pair);
                        } else {
                            tv_message.setText(StringUtil.getString(R.string.not_feedback));
                        }
                        // Subscribers to TransListItem on the default EventBus receive the
                        // finished line item.
                        EventBus.getDefault().post(item);
                    }
                }).show();

            } else {
                // Same feedback rule as the detail path, but keyed on the catalogue entity's
                // uniqid and name.
                if (cb_feedback.isChecked()) {
                    FeedbackItemEntity feedbackEntity = new FeedbackItemEntity.Builder()
                            .feedback(entity.uniqid).backpropagation(true).name(entity.goodsName).build();
                    String json = GsonManager.getInstance().toJson(feedbackEntity);
                    Pair<String, TextView> pair = new Pair<>(json, tv_message);
                    new Request.feedback().execute(pair);
                } else {
                    tv_message.setText(StringUtil.getString(R.string.not_feedback));
                }
                // Unlike the detail path, quantity is fixed at "1" and does not read tv_num;
                // amount and payPrice both take discountedPrice, and detailId and goodsId both
                // take entity.id.
                TransListItem item = new TransListItem.Builder().detailId(entity.id).goodsId(entity.id)
                        .goodsUniqid(entity.uniqid).goodsName(entity.goodsName).discountedPrice(entity.discountedPrice)
                        .memberPrice(entity.memberPrice).inputFlag(entity.inputFlag).quantity("1")
                        .originalPrice(entity.originalPrice).bagCost(entity.bagCost)
                        .amount(entity.discountedPrice).cancelFlag("1").remarkId("").remarkList("")
                        .specUniqid(entity.specUniqid).specTitle("").stock(entity.stock)
                        .intFrom(intFrom).goodsCode(entity.goodsCode).unitName(entity.unitName)
                        .memberDiscType(entity.memberDiscType).discountRate(entity.discountRate)
                        .isSetMenu(entity.isSetMenu).setMenu(entity.setMenu)
                        .isRulingPrice(entity.isRulingPrice)
                        .isDiscountable(entity.isDiscountable)
                        .payPrice(entity.discountedPrice).build();
                EventBus.getDefault().post(item);
            }
        } else {
            MyToast.makeText(R.string.this_item_is_sold_out_choose_others_please_r);
        }


    }

    public PredictGoodsDialog setOnFeedbackClickListener(OnFeedbackClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Open reader handle; null whenever the reader is closed or failed to open.
     */
    private AclasScale scale = null;
    AclasScale.AclasScaleListener listener = null;
    /**
     * Always three decimals, e.g. 1.2 becomes "1.200" and 0.05 becomes "0.050".
     */
    DecimalFormat hf = new DecimalFormat("#0.000");
    /**
     * Bound to the main looper so that weight updates from reader callbacks touch the views on the
     * UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs at the start of every prediction round; openAclasScale() closes any existing reader
     * first, so repeated rounds do not leave more than one reader open.
     */
    private void startAclasScale() {
        MyLog.iModule("startAclasScale");
        listener = new AclasScale.AclasScaleListener() {
            @Override
            public void OnError(int error) {
                MyLog.iModule("OnError!!!!" + error);
                // Error codes are only logged; the reader stays as it is and the UI is not told.
                if (error == -1) {
                    MyLog.iModule("AclasScale$AclasScaleListener onError CODENEEDUPDATE---------");
                } else if (error == -2) {
                    MyLog.iModule("AclasScale$AclasScaleListener onError NODATARECEIVE---------");
                } else if (error == -3) {
                    MyLog.iModule("AclasScale$AclasScaleListener onError STREAMERROR---------");
                } else if (error == -4) {
                    MyLog.iModule("AclasScale$AclasScaleListener onError DISCONNECT---------");
                }
            }

            @Override
            public void OnDataReceive(AclasScale.St_Data data) {
                // Readings with status 0 are ignored, so tv_num keeps its last value.
                if (data.m_iStatus == 0) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String tmp = hf.format(data.m_fWeight);
                        tv_num.setText(tmp);
                        // A positive weight is shown in black; zero or negative readings, e.g.
                        // "0.000", use bg_color.
                        if (data.m_fWeight > 0)
                            tv_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.black));
                        else
                            tv_num.setTextColor(MyApplication.getInstants().getResources().getColor(R.color.bg_color));
                    }
                });
            }

            @Override
            public void OnReadTare(float tare, boolean ret) {
                MyLog.iModule("data len OnReadTare:" + ret + " " + tare);
            }
        };

        openAclasScale();
    }

    /**
     * Can be called any number of times; after StopRead and close the handle is cleared, so a
     * second call does nothing.
     */
    private void closeAclasScale() {
        if (scale != null) {
            scale.StopRead();
            scale.close();
            scale = null;
        }
    }

    private void openAclasScale() {
        try {
            closeAclasScale();
            // Port name comes from the cache with default ttyS4, giving "/dev/ttyS4".
            String device_name = "/dev/" + CacheUtils.getStringData("scale_port_name", "ttyS4");
            MyLog.iModule("scale new aclas scale:" + device_name);
            scale = new AclasScale(new File(device_name), 0, listener);
            scale.bLogFlag = true;
            scale.open();
        } catch (SecurityException e) {
            // Any exception while opening leaves scale null, so the check below skips StartRead
            // and shows a second toast.
            scale = null;
            MyToast.makeText("OpenScale exception");
            e.printStackTrace();
        } catch (Exception e) {
            scale = null;
            MyToast.makeText("OpenScale exception");
            e.printStackTrace();
        }

        // Reading starts only when construction and open both succeeded.
        if (scale != null)
            scale.StartRead();
        else
            MyToast.makeText("scale null!!!!!!!!!!!!!!!!!!!");
    }

    @Override
    public void dismiss() {
        // The reader is closed before the base dismissal, so it does not keep running after the
        // panel is gone.
        closeAclasScale();
        super.dismiss();
    }

    @Override
    protected void setLayout() {

    }

    @Override
    public void show() {
        super.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is half the screen, e.g. 1920 px gives 960 px, and is applied after super.show()
        // together with END gravity.
        params.width = (int) (DimensUtil.getScreenWidth(mContext) * 0.5);
        params.gravity = Gravity.END;
        window.setAttributes(params);
    }

    @Override
    protected void initHeightAndWidth() {

    }
}

/*
 * Shows a dialog with an item's remarks, grouped by parent id, and returns the chosen remark names
 * when OK is tapped. setData(...) reads the shop's remark catalogue from cached JSON. It groups
 * the given remarks by parentUniqid, sorts the groups by that id, and for each group appends to
 * ll_remark a title TextView and a three-column GridView. Each group's adapter is kept in
 * adapterList. OK collects every adapter's name list into one comma-joined string and wraps it,
 * with the caller's from value, in a RemarkListItem for OnOkClickListener.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.main.adapter.GoodsRemarkGvAdapter;
import com.welletra.frontdesk.module.main.entity.RemarkDataEntity;
import com.welletra.frontdesk.module.main.entity.RemarkListItem;
import com.welletra.frontdesk.module.main.entity.ShopRemarkEntity;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.CollectionUtil;
import com.welletra.frontdesk.utils.DimensUtil;
import com.welletra.frontdesk.utils.MainScreenManager;
import com.welletra.frontdesk.view.GeneralDialogViewModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**备注详情的对话框
 */

public class RemarkDetailDialog extends GeneralDialogViewModel<RemarkDetailDialog> implements View.OnClickListener{

    private AutoLinearLayout ll_remark;


    private Button btn_ok;

    private OnOkClickListener mListener;

    /**
     * One adapter per group, in the sorted group order; stays null until setData gets a non-null
     * remark list.
     */
    private List<GoodsRemarkGvAdapter> adapterList;
    /**
     * Remark catalogue used for group titles and handed to every group adapter. It stays empty if
     * no cached list has been loaded.
     */
    private ArrayList<ShopRemarkEntity> mShopRemarkEntity = new ArrayList<>();
    /**
     * Caller's tag from setData, passed back unchanged in the RemarkListItem.
     */
    private int intFrom;

    public RemarkDetailDialog(Context context) {
        super(context, "RemarkDetailDialog", R.style.DialogStyle);
    }

    @Override
    public RemarkDetailDialog builder() {

        if (MainScreenManager.getInstance().isMinScreen()) {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_remark_detail_mini, null);
        } else {
            mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_remark_detail, null);
        }

        ll_remark = (AutoLinearLayout) mContentView.findViewById(R.id.ll_remark);

        btn_ok = (Button) mContentView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        initDialog(this, true, true, lp);

        return this;
    }

    /**
     * Needs builder() first so that ll_remark exists. Each call appends new title and grid views
     * to ll_remark without removing earlier ones.
     */
    public RemarkDetailDialog setData(List<RemarkDataEntity> goodRemarks, int from){
        this.intFrom = from;
        // An empty cached string skips parsing, so the catalogue keeps its current contents and
        // titles fall back to the raw ids.
        String shopRemarkIndex = CacheUtils.getStringData("shop_remark_list", "");

        if (!TextUtils.isEmpty(shopRemarkIndex)) {
            mShopRemarkEntity = (ArrayList<ShopRemarkEntity>) GsonManager.getInstance().fromJson(shopRemarkIndex, new TypeToken<List<ShopRemarkEntity>>(){}.getType());
        }
        // A null list builds no groups, which leaves adapterList null, so OK then reports an empty
        // name string.
        if (goodRemarks != null) {
            HashMap<String, List<RemarkDataEntity>> groupRemark = new HashMap<>();



            // Groups remarks by parentUniqid and keeps input order inside each group. For example,
            // remarks with parents B, A, B give A:[second] and B:[first, third]. The entry scan
            // finds an existing group; without a match a new single-item list is created.
            for (int i = 0; i < goodRemarks.size(); i++) {
                String parentUniqid = goodRemarks.get(i).parentUniqid;
                boolean isSetted = false;
                if (!groupRemark.isEmpty()) {
                    for (Map.Entry<String, List<RemarkDataEntity>> entry : groupRemark.entrySet()) {
                        System.out.print(entry.getKey() + ", ");
                        if (entry.getKey().equals(parentUniqid)) {
                            List<RemarkDataEntity> list = entry.getValue();
                            list.add(goodRemarks.get(i));
                            groupRemark.put(parentUniqid, list);
                            isSetted = true;
                            break;
                        }
                    }
                    if (!isSetted) {
                        List<RemarkDataEntity> newList = new ArrayList<>();
                        newList.add(goodRemarks.get(i));
                        groupRemark.put(parentUniqid, newList);
                    }
                } else {
                    List<RemarkDataEntity> newList = new ArrayList<>();
                    newList.add(goodRemarks.get(i));
                    groupRemark.put(parentUniqid, newList);
                }
            }

            adapterList = new ArrayList<>();
            // The HashMap has no fixed order, so the groups are sorted by key to lay out the same
            // way each time. The comparison is by string, so "10" sorts before "9".
            List<Map.Entry<String, List<RemarkDataEntity>>> infoIds = new ArrayList<>(groupRemark.entrySet());
            Collections.sort(infoIds, new Comparator<Map.Entry<String, List<RemarkDataEntity>>>() {
                public int compare(Map.Entry<String, List<RemarkDataEntity>> o1, Map.Entry<String, List<RemarkDataEntity>> o2) {
                    return (o1.getKey()).compareTo(o2.getKey());
                }
            });

            for (Map.Entry<String, List<RemarkDataEntity>> mapping:infoIds) {
                 String parentUniqid = mapping.getKey();
                 List<RemarkDataEntity> infoList = mapping.getValue();
                TextView tv = new TextView(mContext);
                AutoLinearLayout.LayoutParams parm = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                parm.setMargins(40, 5, 40, 0);
                tv.setLayoutParams(parm);
                tv.setTextSize(14);
                // Uses the catalogue title for the parent id, or the id itself when no entry
                // matches.
                tv.setText(getRemarkName(parentUniqid));

                ll_remark.addView(tv);

                GridView gView1 = new GridView(mContext);
                AutoLinearLayout.LayoutParams parm2 = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
                parm2.setMargins(30, 20, 30, 20);

                gView1.setLayoutParams(parm2);
                gView1.setNumColumns(3); // 设置每行列数
                gView1.setHorizontalSpacing(20); // 水平间隔
                gView1.setVerticalSpacing(20);
                ll_remark.addView(gView1);
                // Each grid gets its own adapter with its group's remarks, the grid itself and the
                // shared catalogue.
                GoodsRemarkGvAdapter remarkGvAdapter = new GoodsRemarkGvAdapter(mContext, infoList, gView1, mShopRemarkEntity);
                gView1.setAdapter(remarkGvAdapter);
                gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long row) {
                        // Passes the tapped position to that group's adapter; each group tracks
                        // its own taps.
                        remarkGvAdapter.setClickIndex(pos);
                    }
                });

                adapterList.add(remarkGvAdapter);


            }
        }
        return this;
    }

    public RemarkDetailDialog setOnOkClickListener(OnOkClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // No check for an empty result: OK always reports, even when nothing was chosen.
                String remarkList = getRemarkNameList();
                RemarkListItem remarkEntity = new RemarkListItem.Builder().remarkList(remarkList).intFrom(intFrom).build();
                mListener.onOk(remarkEntity);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Scans the whole catalogue, so if several entries share the id, the last one's title wins.
     */
    private String getRemarkName(String id){
        String remarkName = ""+ id;
        for(int i = 0 ; i < mShopRemarkEntity.size(); i ++){
            if(id.equals(mShopRemarkEntity.get(i).remarkId)){
                remarkName = mShopRemarkEntity.get(i).title;
            }
        }
        return remarkName;
    }

    /**
     * Joins each group's non-empty name list, adding a trailing comma after each, then strips the
     * final comma. For example, "a,b", "" and "c" give "a,b,c,", which becomes "a,b,c". With no
     * groups or all-empty lists the result stays "".
     */
    private String getRemarkNameList(){
        String  nameList = "";
        if(!CollectionUtil.isEmpty(adapterList)){
            String strSub = "";
            for(int i = 0; i < adapterList.size(); i++){
                if(!TextUtils.isEmpty(adapterList.get(i).getRemarkNameList())){
                    strSub = strSub + adapterList.get(i).getRemarkNameList() + ",";
                }
            }
            if (strSub.endsWith(",")){
                nameList = strSub.substring(0,strSub.length()-1);
            }
        }
        return nameList;
    }

    @Override
    public void show() {
        super.show();

        final Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DimensUtil.getScreenWidth(mContext);
        double factor;
        factor = 0.38;
        // 38% of the screen width, truncated: 1920 px gives 729.
        lp.width = (int) (width * factor);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public interface OnOkClickListener {
        void onOk(RemarkListItem itemList);
    }


    @Override
    protected void initHeightAndWidth() {

    }

    @Override
    protected void setLayout() {

    }
}

/*
 * Shows the goods of one category, or of one subcategory, in a grid and helps staff find an item
 * by name or code. initData takes the category and an encoded position from the fragment arguments
 * and builds the adapter. Typing into either field jumps to the first item whose name or code
 * starts with the text, while the search button looks for the text anywhere in the name, the code,
 * or both. goodsList is the list every search scans, and a StockChildUpdateEvent replaces it with
 * fresh goods picked by the same encoded position.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.event.StockChildUpdateEvent;
import com.welletra.frontdesk.module.main.adapter.GoodsGvAdapter;
import com.welletra.frontdesk.module.main.entity.GoodsDataEntity;
import com.welletra.frontdesk.module.main.entity.GoodsListEntity;
import com.welletra.frontdesk.utils.CacheUtils;
import com.welletra.frontdesk.utils.MainScreenManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看库存
 */

public class StockTabFragment extends Fragment
        implements AdapterView.OnItemClickListener {

    private GridView gv_food;
    private GoodsGvAdapter adapter;
    private EditText et_input, et_code;
    private Button btn_search;
    /**
     * Position taken from the arguments; values of 100 and above encode a subcategory, decoded in
     * messageEventBus.
     */
    private int mPosition;
    /**
     * List scanned by both text watchers and by search; it is replaced on each update event.
     */
    private ArrayList<GoodsListEntity> goodsList;
    InputMethodManager inputMethodManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        if (MainScreenManager.getInstance().isMinScreen()) {
            view = inflater.inflate(R.layout.fragment_stock_tab_mini, null);
        } else {
            view = inflater.inflate(R.layout.fragment_stock_tab, null);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        //注册监听 gv 主线程执行
        EventBus.getDefault().register(this);
        // initView runs before initData, which needs gv_food already found to attach the adapter.
        initView(view);
        initData();
        return view;
    }

    //动态更新gv
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(StockChildUpdateEvent event) {
        int rightPosition;
        int leftPosition;
        //位置>=100时表示子分类
        if (mPosition >= 100) {
            // Example: mPosition 203 gives rightPosition 2, parent index 1 in the event's food
            // list, and child index 203 - 200 = 3. Values below 100 index the event's list
            // directly.
            rightPosition = mPosition / 100;
            leftPosition = rightPosition - 1;
            GoodsDataEntity parentItem = (GoodsDataEntity) event.getFoodList().get(leftPosition);
            goodsList = parentItem.children.get(mPosition - rightPosition * 100).goods;
        } else {
            goodsList = ((GoodsDataEntity) event.getFoodList().get(mPosition)).goods;
        }
        // After the adapter is updated, goodsList is read back from it, so searches scan the same
        // list the grid shows.
        adapter.updateItemData(goodsList);
        goodsList = (ArrayList) adapter.getData();
    }

    private void initView(View view) {
        gv_food = (GridView) view.findViewById(R.id.gv_food);
        et_input = (EditText) view.findViewById(R.id.et_input);
        et_code = (EditText) view.findViewById(R.id.et_code);
        btn_search = (Button) view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before searching. Both fields are trimmed, and an empty field
                // counts as no criterion.
                inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                String searchName = et_input.getText().toString().trim();
                String searchCode = et_code.getText().toString().trim();
                search(searchName, searchCode);
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Prefix match while typing: the first item whose goodsName starts with the text
                // is scrolled to and highlighted. Names shorter than the text are skipped, and an
                // empty field changes nothing. For example, typing ap selects the first item named
                // apple or apricot.
                String searchName = et_input.getText().toString();
                if (searchName.length() > 0) {
                    for (int i = 0; i < goodsList.size(); i++) {//遍历所有元素
                        if (goodsList.get(i).goodsName.length() >= searchName.length()) {
                            if (searchName.equals(goodsList.get(i).goodsName.substring(0, searchName.length()))) {
                                gv_food.setSelection(i);
                                adapter.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
        //设置软键盘回车键监听事件
        et_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same prefix match as the name field, applied to goodsCode; as there, the
                // untrimmed text is used.
                String searchCode = et_code.getText().toString();
                if (searchCode.length() > 0) {//长度判断
                    for (int i = 0; i < goodsList.size(); i++) {//遍历所有元素
                        if (goodsList.get(i).goodsCode.length() >= searchCode.length()) {
                            if (searchCode.equals(goodsList.get(i).goodsCode.substring(0, searchCode.length()))) {
                                gv_food.setSelection(i);
                                adapter.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
        et_code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter hides the keyboard and consumes the key without searching; the token
                    // comes from et_input, which shares this view's window.
                    inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String searchName, String searchCode) {
        // condition is a two-bit mask: 1 for a name, 2 for a code, 3 for both. For example, name
        // ab with an empty code gives 1.
        int condition = 0;
        if (!"".equals(searchName)) {
            condition += 1;
        }
        if (!"".equals(searchCode)) {
            condition += 2;
        }
        switch (condition) {
            case 1: //只有菜品名
                if (searchName.length() > 0) {//长度判断
                    for (int i = 0; i < goodsList.size(); i++) {//遍历所有元素
                        // The loop condition only checks that the name is long enough. Each start
                        // offset j is tried until it passes name length minus search length, where
                        // the else branch breaks. Example: name abcd with text bc fails at j 0 and
                        // matches at j 1.
                        for (int j = 0; goodsList.get(i).goodsName.length() >= searchName.length(); j++) {//每个元素做截取,规定截取元素的长度必须大于等于输入的长度
                            if (j <= goodsList.get(i).goodsName.length() - searchName.length()) {
                                if (searchName.equals(goodsList.get(i).goodsName.substring(j, searchName.length() + j))) {
                                    gv_food.setSelection(i);
                                    adapter.setSelection(i);
                                    //找到后结束外层循环
                                    i = goodsList.size();
                                    break;
                                }
                            } else {//当不满足条件时候直接退出循环
                                break;
                            }
                        }
                    }
                }
                break;
            case 2: //只有菜品码
                if (searchCode.length() > 0) {//长度判断
                    for (int i = 0; i < goodsList.size(); i++) {//遍历所有元素
                        // Same sliding substring scan over goodsCode; a code shorter than the text
                        // never enters the loop.
                        for (int j = 0; goodsList.get(i).goodsCode.length() >= searchCode.length(); j++) {//每个元素做截取
                            if (j <= goodsList.get(i).goodsCode.length() - searchCode.length()) {
                                if (searchCode.equals(goodsList.get(i).goodsCode.substring(j, searchCode.length() + j))) {
                                    gv_food.setSelection(i);
                                    adapter.setSelection(i);
                                    //找到后结束外层循环
                                    i = goodsList.size();
                                    break;
                                }
                            } else {//当不满足条件时候直接退出循环
                                break;
                            }
                        }
                    }
                }
                break;
            case 3: //都有
                if (searchName.length() > 0 && searchCode.length() > 0) {//长度判断
                    for (int i = 0; i < goodsList.size(); i++) {//遍历所有元素
                        //先看名字是否满足，不满足则跳过该元素
                        boolean isNameInside = false;
                        // With both criteria, an item qualifies only if its name contains the name
                        // text and its code contains the code text. The first such item is
                        // selected and the method returns.
                        for (int j = 0; goodsList.get(i).goodsName.length() >= searchName.length(); j++) {//每个元素做截取,规定截取元素的长度必须大于等于输入的长度
                            if (j <= goodsList.get(i).goodsName.length() - searchName.length()) {
                                if (searchName.equals(goodsList.get(i).goodsName.substring(j, searchName.length() + j))) {
                                    isNameInside = true;
                                    break;
                                }
                            } else {//当不满足条件时候直接退出循环
                                break;
                            }
                        }
                        if (isNameInside) {
                            //名字满足后再看菜品码
                            for (int k = 0; goodsList.get(i).goodsCode.length() >= searchCode.length(); k++) {//每个元素做截取
                                if (k <= goodsList.get(i).goodsCode.length() - searchCode.length()) {
                                    if (searchCode.equals(goodsList.get(i).goodsCode.substring(k, searchCode.length() + k))) {
                                        gv_food.setSelection(i);
                                        adapter.setSelection(i);
                                        return;
                                    }
                                } else {//当不满足条件时候直接退出循环
                                    break;
                                }
                            }
                        }
                    }

                }
                break;
            // Nothing is searched when both fields are empty.
            default:
            case 0:
                break;
        }
    }

    /**
     * Expects arguments carrying a GoodsDataEntity under goods_list and an int under position. The
     * grid starts with that entity's goods, and mPosition is used later, when an update event
     * arrives.
     */
    private void initData() {
        //获取GoodsDataEntity
        GoodsDataEntity goodsDataEntity = getArguments().getParcelable("goods_list");
        //点击第几个
        mPosition = getArguments().getInt("position");
        goodsList = (ArrayList<GoodsListEntity>) goodsDataEntity.goods;
        //是否设置零库存仍可以正常销售
        String isZeroStockSale = CacheUtils.getStringData("is_zero_stock_sale", "0");
        // The cached is_zero_stock_sale setting, 0 when unset, is handed to the adapter along with
        // the goods.
        adapter = new GoodsGvAdapter(getActivity(), goodsList, isZeroStockSale);
        gv_food.setAdapter(adapter);
        gv_food.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register call in onCreateView.
        super.onDestroyView();
        //停止eventbus
        EventBus.getDefault().unregister(this);
    }

    //点击菜品
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}

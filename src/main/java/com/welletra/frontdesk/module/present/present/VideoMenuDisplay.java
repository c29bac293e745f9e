/*
 * Adds a shopping-cart panel to the looping video page: a list of cart rows, plus a title and four
 * total fields taken from a menu JSON. getLayoutId uses ScreenManager to pick one of five layouts
 * from the secondary display's orientation and size class. update may arrive before the page
 * exists; in that case it only stores the data, and onCreate replays the stored data once the
 * views are found. After that, each update rebuilds the list adapter and redraws the title and
 * totals.
 */
package com.welletra.frontdesk.module.present.present;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.present.bean.MenuBean;
import com.welletra.frontdesk.module.present.bean.MenusBean;
import com.welletra.frontdesk.module.present.utils.ScreenManager;
import com.welletra.frontdesk.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 副屏购物车页：一边播放待机视频，一边列出购物车各行（序号、品名、金额），
 * 下面是菜单 JSON 里的标题和四个合计（合计、优惠、数量、应收）。
 */
public class VideoMenuDisplay extends VideoDisplay {

    private TextView title;
    private ListView lv;
    private TextView[] totalViews;

    /* 页面建好之前收到的购物车，onCreate 时补上 */
    private List<MenusBean> menus = new ArrayList<>();
    /**
     * Stored with menus so that onCreate can replay the last update; stays null if update was
     * never called.
     */
    private String menuJson;

    public VideoMenuDisplay(Context outerContext, Display display, String videoPath) {
        super(outerContext, display, videoPath);
    }

    /**
     * 每次调用都新建一个，副屏页面跟随当前的 Activity
     */
    public static VideoMenuDisplay getInstance(Context context, Display display, String videoPath) {
        return new VideoMenuDisplay(context, display, videoPath);
    }

    @Override
    protected int getLayoutId() {
        // Portrait has only two layouts, and tiny and small screens share ver_mini. Landscape
        // tests tiny before min because a tiny screen also counts as small, so min checked first
        // would swallow it.
        ScreenManager screenManager = ScreenManager.getInstance();
        if (screenManager.isVerScreen()) {
            if (screenManager.isTinyScreen() || screenManager.isMinScreen()) {
                return R.layout.vice_video_menu_ver_mini_layout;
            }
            return R.layout.vice_video_menu_ver_layout;
        }
        if (screenManager.isTinyScreen()) {
            return R.layout.vice_video_menu_tiny_layout;
        } else if (screenManager.isMinScreen()) {
            return R.layout.vice_video_menu_mini_layout;
        }
        return R.layout.vice_video_menu_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = findViewById(R.id.title);
        lv = findViewById(R.id.lv);
        // 合计、优惠在左列，数量、应收在右列
        totalViews = new TextView[]{findViewById(R.id.tv_menus_left1), findViewById(R.id.tv_menus_left2),
                findViewById(R.id.tv_menus_right1), findViewById(R.id.tv_menus_right2)};
        // If update never ran, this draws an empty list, and the title and totals become empty
        // text because no menu parses.
        update(menus, menuJson);
    }

    /**
     * @param menus    购物车各行
     * @param menuJson 菜单 JSON：title 与 KVPList（合计、优惠、数量、应收）
     */
    public void update(List<MenusBean> menus, String menuJson) {
        this.menus = menus;
        this.menuJson = menuJson;
        // All views are assigned together in onCreate, so a null lv means the page is not built
        // yet and only the data is kept.
        if (lv == null) {
            return;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        // menus must not be null; an empty list produces an empty ListView.
        for (MenusBean menusBean : menus) {
            Map<String, String> row = new HashMap<>();
            row.put("id", menusBean.getId());
            row.put("name", menusBean.getName());
            row.put("money", menusBean.getMoney());
            rows.add(row);
        }
        // Only the min check decides the row layout, so tiny screens, which are also small, get
        // the min row layout as well.
        int rowLayout = ScreenManager.getInstance().isMinScreen() ? R.layout.menus_presentation_min_layout : R.layout.menus_presentation_layout;
        // The key array and the id array pair up by position: id goes to tvId, name to tvName,
        // money to tvMoney.
        lv.setAdapter(new SimpleAdapter(getContext(), rows, rowLayout,
                new String[]{"id", "name", "money"}, new int[]{R.id.tvId, R.id.tvName, R.id.tvMoney}));

        MenuBean menu = null;
        // On a parse failure menu stays null, so the title and totals are cleared instead of
        // keeping the previous values.
        try {
            menu = JSON.parseObject(menuJson, MenuBean.class);
        } catch (Exception e) {
            MyLog.iModule("副屏菜单JSON解析失败: " + e);
        }
        title.setText(menu == null || menu.title == null ? "" : menu.title);
        // Totals are filled by position, so KVPList entry i goes to totalViews[i] in the order
        // left1, left2, right1, right2. Missing entries blank their view, and entries past four
        // are ignored. The text is name and value joined with no separator, e.g. name "Qty:" and
        // value "3" give "Qty:3".
        for (int i = 0; i < totalViews.length; i++) {
            if (menu != null && menu.KVPList != null && i < menu.KVPList.size()) {
                MenuBean.KVP kvp = menu.KVPList.get(i);
                totalViews[i].setText(kvp.name + kvp.value);
            } else {
                totalViews[i].setText("");
            }
        }
    }
}

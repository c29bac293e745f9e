package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.stub.server.StubServer;
import com.welletra.frontdesk.utils.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tab 2: sold-out goods and remaining counts (StockFragment, counter and table modes) and the
 * stock levels with their search (StockManageFragment, the other modes).
 */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    private static final String SOLD_OUT = "service/frontdesk/sellOutList.json";
    private static final String AMERICANO = "{\"goods_id\": \"2\", \"goods_uniqid\": \"g2\", \"goods_name\": \"美式\","
            + " \"spec_uniqid\": \"\", \"quantity\": \"0\"}";

    @Rule
    public final TestApp app = new TestApp();
    private final Steps steps = new Steps(app);

    @Test
    public void aRemainingCountIsSetOnATileAndSoldOutIsCancelledOneByOneOrAll() throws Exception {
        app.data(SOLD_OUT, soldOut(AMERICANO));
        MainActivity main = app.login();
        StockFragment stock = steps.tab(main, 2, StockFragment.class);
        View screen = stock.getView();
        ListView list = screen.findViewById(R.id.lv_stock_list);
        // The count above the button (the rows have a count view of the same id).
        View count = ((View) screen.findViewById(R.id.btn_stock_all).getParent().getParent()).findViewById(R.id.tv_stock_num);
        steps.assertShows(StringUtil.getString(R.string.sold_out_counts_colon) + "1", () -> Steps.text(count, R.id.tv_stock_num));
        assertEquals("美式", Steps.text(list.getAdapter().getView(0, null, list), R.id.tv_name));

        // The goods tiles come once the polling for a stored menu gives up and asks the server.
        StockChildFragment coffee = steps.child(stock, StockChildFragment.class);
        ((GridView) coffee.getView().findViewById(R.id.gv_food)).performItemClick(null, 0, 0);
        Dialog setting = ShadowDialog.getLatestDialog();
        assertEquals("拿铁", Steps.text(setting.getWindow().getDecorView(), R.id.tv_menu_name));
        // The count starts at "0"; "05" typed after it goes as the number 5.
        setting.findViewById(R.id.btn_5).performClick();
        assertEquals("05", ((EditText) setting.findViewById(R.id.et_input_num)).getText().toString());
        app.data(SOLD_OUT, soldOut(AMERICANO + ", " + AMERICANO.replace("美式", "拿铁").replace("\"2\"", "\"1\"")
                .replace("g2", "g1").replace("\"0\"}", "\"5\"}")));
        setting.findViewById(R.id.btn_ok).performClick();
        assertEquals("1|1|g1||5", edit(steps.next("service/common/updateGoodsNum")));
        steps.assertShows(StringUtil.getString(R.string.sold_out_counts_colon) + "2", () -> Steps.text(count, R.id.tv_stock_num));

        // Cancel on a row (type "2") names that goods only; "all" (type "3") names none.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_cancel).performClick();
        assertEquals("2|2|g2||", edit(steps.next("service/common/updateGoodsNum")));
        steps.click(screen, R.id.btn_stock_all);
        assertEquals("3||||", edit(steps.next("service/common/updateGoodsNum")));
    }

    @Test
    public void theGoodsPollEndsWithTheScreen() throws Exception {
        // No goods list arrives, so the stock tab polls for a stored one for its full 3.5 s.
        app.data("goods/getGoodsList.json", "{\"status\": \"500\", \"statusMsg\": \"busy\"}");
        MainActivity main = app.login();
        steps.tab(main, 2, StockFragment.class);
        // Still polling when the screen goes on a logout: after the next login nothing may fire on its timer thread.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            app.destroyMain();
            app.login();
            Thread.sleep(4000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void retailShowsStockLevelsAndMarksTheGoodsFoundByNameOrCode() throws Exception {
        String mode = "public/getBusinessMode.json";
        app.data(mode, app.data(mode).replace("\"business_mode\": \"1\"", "\"business_mode\": \"3\""));
        MainActivity main = app.login();
        StockManageFragment stock = steps.tab(main, 2, StockManageFragment.class);
        StockTabFragment coffee = steps.child(stock, StockTabFragment.class);
        View page = coffee.getView();
        GridView tiles = page.findViewById(R.id.gv_food);
        View latte = tiles.getAdapter().getView(0, null, tiles);
        assertEquals("拿铁|1001|" + StringUtil.getString(R.string.remain_colon) + "99",
                Steps.text(latte, R.id.tv_item_name) + "|" + Steps.text(latte, R.id.tv_item_code) + "|" + Steps.text(latte, R.id.tv_item_sold_num));

        // Typing marks the first goods whose name (or code) starts with the text.
        ((EditText) page.findViewById(R.id.et_input)).setText("美");
        assertEquals(1, marked(tiles));
        ((EditText) page.findViewById(R.id.et_code)).setText("1001");
        assertEquals(0, marked(tiles));
        // The search button finds the text anywhere in the name, and with a code too, in both.
        ((EditText) page.findViewById(R.id.et_code)).setText("");
        ((EditText) page.findViewById(R.id.et_input)).setText("式");
        steps.click(page, R.id.btn_search);
        assertEquals(1, marked(tiles));
        ((EditText) page.findViewById(R.id.et_input)).setText("铁");
        ((EditText) page.findViewById(R.id.et_code)).setText("02");
        steps.click(page, R.id.btn_search);
        assertEquals(1, marked(tiles));
        ((EditText) page.findViewById(R.id.et_code)).setText("01");
        steps.click(page, R.id.btn_search);
        assertEquals(0, marked(tiles));
    }

    private static String soldOut(String rows) {
        return "{\"status\": \"200\", \"statusMsg\": \"ok\", \"data\": [" + rows + "]}";
    }

    private static String edit(StubServer.Call call) {
        return call.fields.get("type") + "|" + call.fields.get("goods_id") + "|" + call.fields.get("goods_uniqid") + "|"
                + call.fields.get("spec_uniqid") + "|" + call.fields.get("quantity");
    }

    /** The tile drawn with the selection frame, or -1. */
    private static int marked(GridView tiles) {
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View frame = tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.vw_bg);
            if (shadowOf(frame.getBackground()).getCreatedFromResId() == R.drawable.bg_food_item_selected) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Drives the ordering screen end to end against a scale simulated by a temp file. It turns the
 * first goods in the fixture list into a weighed item, logs in, points the cached scale settings
 * at the file, taps that goods, waits for the detail dialog to show the reading and confirms it.
 * The order matters: the frame is written and the settings cached before the scale manager is
 * renewed. The line is closed and the scale stopped only after OK has put the item in the cart,
 * whose first row is then checked.
 */
package com.welletra.frontdesk.module.scale;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.TestApp;
import com.welletra.frontdesk.module.main.FoodChildFragment;
import com.welletra.frontdesk.module.main.MainActivity;
import com.welletra.frontdesk.module.main.fragment.FoodFragment;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A weighed item on the ordering screen: the serial scale's reading becomes the quantity in
 * FoodDetailDialog and goes into the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class WeighedGoodsTest {

    @Rule
    public final TestApp app = new TestApp();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theScaleReadingIsTheQuantityOfAWeighedItem() throws Exception {
        String goods = app.data("goods/getGoodsList.json");
        int latte = goods.indexOf("\"input_flag\": \"0\"");
        // The replaced text is 17 characters long (12 for the quoted key, 2 for the colon and
        // space, 3 for the quoted value), so the rest of the fixture is kept and only the first
        // match changes. A fixture without that text makes indexOf return -1, and substring then
        // throws.
        app.data("goods/getGoodsList.json", goods.substring(0, latte) + "\"input_flag\": \"1\"" + goods.substring(latte + 17));
        MainActivity main = app.login();
        // the serial scale of the settings; a file stands in for its line
        File port = folder.newFile("ttyScale");
        FileOutputStream line = new FileOutputStream(port);
        line.write("ST,GS,+  1.234kg\r\n".getBytes("US-ASCII"));
        line.flush();
        CacheUtils.cacheStringData("enable_scale", "1");
        CacheUtils.cacheIntegerData("scale_vendor_index", 0);
        CacheUtils.cacheStringData("scale_conn_method", "COM");
        // The manager opens /dev/<name>, so the leading "../" climbs back to the root and the
        // absolute temp path resolves to the file.
        CacheUtils.cacheStringData("scale_port_name", "../" + port.getAbsolutePath());
        SerialPortScaleManager.getInstance().renew();

        FoodFragment food = (FoodFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : food.getChildFragmentManager().getFragments()) {
            if (page instanceof FoodChildFragment && page.requireArguments().getInt("position") == 0) {
                AdapterView<?> grid = page.requireView().findViewById(R.id.gv_food);
                grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            }
        }
        app.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView quantity = dialog.findViewById(R.id.et_input_num);
        // The frame carries 1.234 kg, which is read as 1234 g and shown in the quantity field as
        // 1.234. Waiting here lets the reading arrive before OK is pressed.
        app.idleUntil(() -> "1.234".contentEquals(quantity.getText()));
        dialog.findViewById(R.id.btn_ok).performClick();
        app.idle();
        line.close();
        SerialPortScaleManager.getInstance().stopScale();

        ListView cart = food.requireView().findViewById(R.id.lv_choose_food_list);
        View row = cart.getAdapter().getView(0, null, cart);
        assertEquals("拿铁|1.234", ((TextView) row.findViewById(R.id.tv_item_my_choose_food_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_num)).getText());
    }
}

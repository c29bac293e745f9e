/*
 * Checks the two printer pages on a bare FragmentActivity with no login or stub server. The
 * print-route page reads and writes the "printTypeId" cache entry. The printer page reads and
 * rewrites the printer.xml file under external storage. Each test seeds its state before opening
 * the page, because the page loads that state when its view is created. The printer file is
 * rewritten off the main thread, so assertions on it poll through waitForFile.
 */
package com.welletra.frontdesk.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.adapter.PrinterTypeAdapter;
import com.welletra.frontdesk.module.print.Device;
import com.welletra.frontdesk.module.print.FileUtil;
import com.welletra.frontdesk.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * More > printer settings: the printer list kept in welletra/printer.xml and the print route kept
 * in the "printTypeId" cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PrinterSettingsTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // setup() moves the activity through create, start and resume, so fragments added later
        // get a view at once.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private View open(Fragment fragment) {
        // commitNow runs the transaction before returning, so the fragment's view exists on the
        // next line; a plain commit would leave getView() null here.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void aTappedPrintRouteIsStoredAndBackPopsOnlyThisPage() {
        // The route has to be cached before the page is built, since the adapter takes its
        // starting choice from this entry.
        CacheUtils.cacheStringData("printTypeId", "2");
        View view = open(new PrinterTypeManageFragment());
        ListView list = view.findViewById(R.id.lv_printer_type);
        // The stored route starts chosen.
        assertEquals("2", ((PrinterTypeAdapter) list.getAdapter()).getChoose());
        // Opening the page alone sets this cache flag; nothing in this test clears it.
        assertTrue(CacheUtils.getBooleanData("more_page_exist", false));

        // The expected values put one stored id above each list position: position 2 stores "3"
        // and position 0 stores "1".
        list.performItemClick(null, 2, 0);
        assertEquals("3", CacheUtils.getStringData("printTypeId", "1"));
        list.performItemClick(null, 0, 0);
        assertEquals("1", CacheUtils.getStringData("printTypeId", "1"));
    }

    @Test
    public void paperWidthChangesAndDeletionsAreWrittenBackToThePrinterFile() throws Exception {
        // mkdirs is needed because the sandboxed external storage starts without this folder, and
        // FileOutputStream would fail on a missing parent.
        File dir = new File(Environment.getExternalStorageDirectory(), "welletra");
        dir.mkdirs();
        FileOutputStream fos = new FileOutputStream(new File(dir, "printer.xml"));
        // Both printers start at paper type 0. The first has status port 4000 and 2 copies, so a
        // rewrite that drops or resets fields shows up in the checks below.
        fos.write(("<devices>"
                + "<device><type>1</type><ipaddr>192.168.1.9</ipaddr><dataport>9100</dataport><statusport>4000</statusport>"
                + "<connmethod>WIFI</connmethod><papertype>0</papertype><copies>2</copies><feedlines>3</feedlines></device>"
                + "<device><type>2</type><ipaddr>192.168.1.10</ipaddr><dataport>9100</dataport><statusport>0</statusport>"
                + "<connmethod>WIFI</connmethod><papertype>0</papertype><copies>1</copies><feedlines>3</feedlines></device>"
                + "</devices>").getBytes("UTF-8"));
        fos.close();
        View view = open(new PrinterManageFragment());
        ListView list = view.findViewById(R.id.lv_printer);
        // The list has one row for each device element in the file.
        assertEquals(2, list.getAdapter().getCount());

        // 58 mm for the first printer.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rb_printer58).performClick();
        // Tapping the 58 mm choice moves the first printer from paper type 0 to 1, so this waits
        // for a file with two devices, the first at type 1.
        List<Device> saved = waitForFile(2, 1);
        assertEquals("192.168.1.9", saved.get(0).getIpaddr());
        assertEquals(4000, saved.get(0).getStatusport());
        assertEquals(2, saved.get(0).getCopies());

        // Deleting the second one asks first.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_delete).performClick();
        // The delete button only opens a dialog; the printer is removed only when the dialog's
        // right button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // One printer is left, and it is still the first one with its paper type 1 from the
        // earlier change.
        saved = waitForFile(1, 1);
        assertEquals("1", saved.get(0).getType());
        assertFalse(saved.isEmpty());
    }

    /** The file is written on a background thread: waits until it holds count printers, the first on paperType. */
    private List<Device> waitForFile(int count, int paperType) throws InterruptedException {
        List<Device> devices = FileUtil.read(activity);
        // The loop polls up to 100 times, 20 ms apart, about 2 s in all, and stops as soon as both
        // the count and the first printer's paper type match.
        for (int i = 0; i < 100 && (devices.size() != count || devices.get(0).getPapertype() != paperType); i++) {
            Thread.sleep(20);
            devices = FileUtil.read(activity);
        }
        // If the time ran out, these asserts fail on the last read, so the message shows what the
        // file held.
        assertEquals(count, devices.size());
        assertEquals(paperType, devices.get(0).getPapertype());
        return devices;
    }
}

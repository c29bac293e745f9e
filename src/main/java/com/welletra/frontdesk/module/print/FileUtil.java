/*
 * Reads and writes the printer, label and scale settings as small XML files in one fixed folder on
 * external storage. The write methods create a file with default content only when it does not
 * exist yet, so edits made to an existing file are kept. The read methods parse with
 * PullDeviceParser and fall back when the file is missing or unreadable: the printer list to
 * empty, label and scale to their parsed built-in defaults, and to a blank object if even that
 * fails. toXml builds the defaults as one flat element of ordered name/value children.
 */
package com.welletra.frontdesk.module.print;

import android.content.Context;
import android.os.Environment;
import android.util.Xml;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.module.scale.Scale;
import com.welletra.frontdesk.utils.MyLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * 打印机、标签、电子秤配置文件的读写。文件放在 外部存储/welletra/ 下；
 * write* 只在文件不存在时写入默认配置，read* 读不到时返回默认值，不返回 null。
 */
public class FileUtil {

    private static final String DIR = "welletra";
    private static final String PRINTER_FILE = "printer.xml";
    private static final String LABEL_FILE = "label.xml";
    private static final String SCALE_FILE = "scale.xml";

    private static File getFile(String name) {
        // All three files sit in the same folder directly under the external storage root.
        return new File(Environment.getExternalStorageDirectory().toString() + File.separator + DIR, name);
    }

    /**
     * 打印机配置：默认没有打印机
     */
    public static void write(Context context) {
        try {
            // The default printer file is serialized from an empty device list; any failure is
            // printed, not thrown.
            writeDefault(getFile(PRINTER_FILE), new PullDeviceParser().serialize(new ArrayList<Device>()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标签配置：40mm x 30mm，间隙 2mm，24 点字体行高 30 点，每行 24 字
     */
    public static void writeLabel(Context context) {
        // Unlike write, this has no try block, so an IllegalStateException from toXml reaches the
        // caller; writeDefault handles its own I/O errors.
        writeDefault(getFile(LABEL_FILE), defaultLabel());
    }

    /**
     * 电子秤配置：不启用，串口 ttyS4，9600 波特
     */
    public static void writeScale(Context context) {
        // The first entry of the scalevendor_array resource becomes the default vendor, which is
        // why a Context is needed.
        writeDefault(getFile(SCALE_FILE), defaultScale(context));
    }

    /**
     * 副屏待机视频放在 外部存储/bluetooth/video.mp4，这里只建好目录
     */
    public static void writeVideo(Context context) {
        // mkdirs leaves an existing folder untouched, so calling this repeatedly is harmless.
        new File(Environment.getExternalStorageDirectory().getPath() + "/bluetooth/").mkdirs();
    }

    public static List<Device> read(Context context) {
        try {
            InputStream is = new FileInputStream(getFile(PRINTER_FILE));
            try {
                // The stream is closed in finally even when parsing throws; any failure, including
                // a missing file, leads to the empty list below.
                return new PullDeviceParser().parse(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            MyLog.iPrint("读取打印机配置失败：" + e);
            return new ArrayList<>();
        }
    }

    public static Label readLabel(Context context) {
        try {
            InputStream is = new FileInputStream(getFile(LABEL_FILE));
            try {
                return new PullDeviceParser().parseLabel(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            MyLog.iPrint("读取标签配置失败：" + e);
            try {
                // The fallback reparses the default XML, so defaults are defined in one place,
                // defaultLabel.
                return new PullDeviceParser().parseLabel(new ByteArrayInputStream(defaultLabel().getBytes("UTF-8")));
            } catch (Exception e1) {
                return new Label();
            }
        }
    }

    public static Scale readScale(Context context) {
        try {
            InputStream is = new FileInputStream(getFile(SCALE_FILE));
            try {
                return new PullDeviceParser().parseScale(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            MyLog.iPrint("读取电子秤配置失败：" + e);
            try {
                return new PullDeviceParser().parseScale(new ByteArrayInputStream(defaultScale(context).getBytes("UTF-8")));
            } catch (Exception e1) {
                return new Scale();
            }
        }
    }

    private static String defaultLabel() {
        // Pairs are written in array order, one child element each, under a single label root.
        return toXml("label", new String[][]{
                {"width", "40"},
                {"height", "30"},
                {"gap", "2"},
                {"line_height", "30"},
                {"margin_left", "10"},
                {"reference_x", "0"},
                {"reference_y", "0"},
                {"chars_per_line", "24"}});
    }

    private static String defaultScale(Context context) {
        // Values are strings like every other default; ipaddr, usb-name and passphrase are written
        // as empty elements.
        return toXml("scale", new String[][]{
                {"enable", "0"},
                {"device-no", "1"},
                {"connmethod", "COM"},
                {"scalevendor", context.getResources().getStringArray(R.array.scalevendor_array)[0]},
                {"portname", "ttyS4"},
                {"baudrate", "9600"},
                {"ipaddr", ""},
                {"dataport", "0"},
                {"statusport", "0"},
                {"usb-name", ""},
                {"vendor-id", "0"},
                {"product-id", "0"},
                {"passphrase", ""}});
    }

    private static String toXml(String root, String[][] fields) {
        try {
            StringWriter writer = new StringWriter();
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(writer);
            // The declaration names utf-8, which matches the UTF-8 bytes writeDefault writes.
            serializer.startDocument("utf-8", true);
            serializer.startTag(null, root);
            for (String[] field : fields) {
                serializer.startTag(null, field[0]);
                serializer.text(field[1]);
                serializer.endTag(null, field[0]);
            }
            serializer.endTag(null, root);
            serializer.endDocument();
            return writer.toString();
        } catch (Exception e) {
            // Checked serializer errors are rethrown unchecked, so the default builders need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static void writeDefault(File file, String xml) {
        // An existing file is never overwritten, even a corrupt one; the readers then fall back to
        // defaults.
        if (file.exists()) {
            return;
        }
        try {
            // Creates the welletra folder on first use; write errors are printed and leave no
            // file.
            file.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(xml.getBytes("UTF-8"));
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

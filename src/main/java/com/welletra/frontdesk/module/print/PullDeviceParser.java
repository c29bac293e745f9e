/*
 * Reads three kinds of configuration from XML with Android's pull parser and writes device lists
 * back out. Each parse method creates its result object at the START_DOCUMENT event, then walks
 * events until END_DOCUMENT. It matches start-tag names and reads each value from the event right
 * after the start tag. parse collects one Device per device element into a list, while parseLabel
 * and parseScale fill a single object from matching tags anywhere in the document. serialize emits
 * the element names that parse matches, so its output can be parsed back into devices.
 */
package com.welletra.frontdesk.module.print;

import android.util.Xml;

import com.welletra.frontdesk.module.scale.Scale;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * XML文档解析
 */
public class PullDeviceParser {
    //解析XML
    public List<Device> parse(InputStream is) throws Exception {
        // The list is created only on START_DOCUMENT, which is the initial event of freshly set
        // input, so a returned list is non-null even when the document holds no device elements.
        List<Device> deviceList = null;
        // Holds the device being filled between its start and end tags and is null outside a
        // device element, so field tags such as type are expected only inside one.
        Device device = null;
        XmlPullParser parser = Xml.newPullParser(); //获得一个解析器
        parser.setInput(is, "UTF-8"); //设置解析输入以及解析编码
        int eventType = parser.getEventType(); //获得初始的事件类型
        while (eventType != XmlPullParser.END_DOCUMENT) { //根据事件类型进行相应的处理
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    deviceList = new ArrayList<Device>();
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("device")) { //如果发现遍历到了device标签，则开始创建
                        device = new Device();
                    } else if (parser.getName().equals("type")) {
                        // Each field branch advances one event and reads its text, assuming the
                        // element holds plain text only; the whole text event is taken,
                        // surrounding whitespace included.
                        eventType = parser.next();
                        device.setType(parser.getText());
                    } else if (parser.getName().equals("ipaddr")) {
                        eventType = parser.next();
                        device.setIpaddr(parser.getText());
                    } else if (parser.getName().equals("dataport")) {
                        eventType = parser.next();
                        // Numeric fields go through Integer.parseInt, so "9100" gives 9100, while
                        // empty or padded text such as " 9100" throws NumberFormatException and
                        // aborts the whole parse.
                        device.setDataport(Integer.parseInt(parser.getText()));
                    } else if (parser.getName().equals("statusport")) {
                        eventType = parser.next();
                        device.setStatusport(Integer.parseInt(parser.getText()));
                    } else if (parser.getName().equals("papertype")) {
                        eventType = parser.next();
                        device.setPapertype(Integer.parseInt(parser.getText()));
                    }else if (parser.getName().equals("connmethod")) {
                        eventType = parser.next();
                        device.setConnMethod(parser.getText());
                    }else if (parser.getName().equals("usb-name")) {
                        eventType = parser.next();
                        device.setUsbName(parser.getText());
                    }else if (parser.getName().equals("vendor-id")) {
                        eventType = parser.next();
                        device.setVendorId(parser.getText());
                    }else if (parser.getName().equals("product-id")) {
                        eventType = parser.next();
                        device.setProductId(parser.getText());
                    }else if (parser.getName().equals("copies")) {
                        eventType = parser.next();
                        device.setCopies(Integer.parseInt( parser.getText()));
                    }else if (parser.getName().equals("feedlines")) {
                        eventType = parser.next();
                        device.setFeedLines(Integer.parseInt( parser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("device")) {
                        // A device joins the list only at its closing tag, and the reference is
                        // then cleared so that nothing seen before the next device start tag lands
                        // on the stored object.
                        deviceList.add(device);
                        device = null;
                    }
                    break;
            }
            // Runs after every case, including after a field branch already stepped onto the text
            // event, so that branch ends up on the field's end tag and the next pass handles
            // whatever follows it.
            eventType = parser.next(); //进入下一个元素
        }
        return deviceList;
    }

    //解析label
    public Label parseLabel(InputStream is) throws Exception {
        // The label is created at START_DOCUMENT and every matching tag writes into it regardless
        // of nesting, so when a tag appears twice the later value wins; all values are kept as
        // strings without conversion.
        Label label = null;
        XmlPullParser parser = Xml.newPullParser(); //获得一个解析器
        parser.setInput(is, "UTF-8"); //设置解析输入以及解析编码
        int eventType = parser.getEventType(); //获得初始的事件类型
        while (eventType != XmlPullParser.END_DOCUMENT) { //根据事件类型进行相应的处理
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    label = new Label();
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("width")) {
                        eventType = parser.next();
                        label.setWidth(parser.getText());
                    } else if (parser.getName().equals("height")) {
                        eventType = parser.next();
                        label.setHeight(parser.getText());
                    }else if (parser.getName().equals("gap")) {
                        eventType = parser.next();
                        label.setGap(parser.getText());
                    }else if (parser.getName().equals("height")) {
                        eventType = parser.next();
                        label.setHeight(parser.getText());
                    }else if (parser.getName().equals("line_height")) {
                        eventType = parser.next();
                        label.setLineHeight(parser.getText());
                    }else if (parser.getName().equals("margin_left")) {
                        eventType = parser.next();
                        label.setMarginLeft(parser.getText());
                    }else if (parser.getName().equals("reference_x")) {
                        eventType = parser.next();
                        label.setReferenceX(parser.getText());
                    }else if (parser.getName().equals("reference_y")) {
                        eventType = parser.next();
                        label.setReferenceY(parser.getText());
                    }else if (parser.getName().equals("chars_per_line")) {
                        eventType = parser.next();
                        label.setCharsPerLine(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // End tags need no handling here because the single label is not tied to any
                    // enclosing element.
                    break;
            }
            eventType = parser.next(); //进入下一个元素
        }
        return label;
    }

    //读取scale
    public Scale parseScale(InputStream is) throws Exception {
        // Follows the same flow as parseLabel for scale settings: tags match at any depth and the
        // last occurrence wins. enable, baudrate, dataport and statusport go through
        // Integer.parseInt, so non-numeric text in any of them throws.
        Scale scale = null;
        XmlPullParser parser = Xml.newPullParser(); //获得一个解析器
        parser.setInput(is, "UTF-8"); //设置解析输入以及解析编码
        int eventType = parser.getEventType(); //获得初始的事件类型
        while (eventType != XmlPullParser.END_DOCUMENT) { //根据事件类型进行相应的处理
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    scale = new Scale();
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("enable")) {
                        eventType = parser.next();
                        scale.setEnable(Integer.parseInt(parser.getText()));
                    } else if (parser.getName().equals("device-no")) {
                        eventType = parser.next();
                        scale.setDeviceNo(parser.getText());
                    } else if (parser.getName().equals("connmethod")) {
                        eventType = parser.next();
                        scale.setConnMethod(parser.getText());
                    } else if (parser.getName().equals("scalevendor")) {
                        eventType = parser.next();
                        scale.setScaleVendor(parser.getText());
                    } else if (parser.getName().equals("portname")) {
                        eventType = parser.next();
                        scale.setPortName(parser.getText());
                    } else if (parser.getName().equals("baudrate")) {
                        eventType = parser.next();
                        scale.setBaudrate(Integer.parseInt(parser.getText()));
                    } else if (parser.getName().equals("ipaddr")) {
                        eventType = parser.next();
                        scale.setIpaddr(parser.getText());
                    } else if (parser.getName().equals("dataport")) {
                        eventType = parser.next();
                        scale.setDataport(Integer.parseInt(parser.getText()));
                    } else if (parser.getName().equals("statusport")) {
                        eventType = parser.next();
                        scale.setStatusport(Integer.parseInt(parser.getText()));
                    } else if (parser.getName().equals("usb-name")) {
                        eventType = parser.next();
                        scale.setUsbName(parser.getText());
                    } else if (parser.getName().equals("vendor-id")) {
                        eventType = parser.next();
                        scale.setVendorId(parser.getText());
                    } else if (parser.getName().equals("product-id")) {
                        eventType = parser.next();
                        scale.setProductId(parser.getText());
                    } else if (parser.getName().equals("passphrase")) {
                        eventType = parser.next();
                        scale.setPassphrase(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            eventType = parser.next(); //进入下一个元素
        }
        return scale;
    }

    //序列化方法序列成XML格式的字节流
    public String serialize(List<Device> books) throws Exception {
        XmlSerializer serializer = Xml.newSerializer(); //由android.util.Xml创建一个XmlSerializer实例
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer); //设置输出方向为writer
        // Writes an XML declaration with UTF-8 encoding and standalone set to true before the root
        // devices element is opened.
        serializer.startDocument("UTF-8", true);//开始序列化
        serializer.startTag("", "devices");
        // Each device becomes one device element with eleven child fields in fixed order; parse
        // matches by name, so the order does not matter when the text is read back.
        for (Device book : books) {
            serializer.startTag("", "device");
            serializer.startTag("", "type");
            // Appending "" turns any value into text; a null field is written as the literal text
            // null, which parse would read back as the string "null" rather than null.
            serializer.text(book.getType() + "");
            serializer.endTag("", "type");

            serializer.startTag("", "ipaddr");
            // ipaddr is the only field passed without the "" append, so a null address reaches the
            // serializer unchanged instead of becoming the text null.
            serializer.text(book.getIpaddr());
            serializer.endTag("", "ipaddr");

            serializer.startTag("", "dataport");
            serializer.text(book.getDataport() + "");
            serializer.endTag("", "dataport");

            serializer.startTag("", "statusport");
            serializer.text(book.getStatusport() + "");
            serializer.endTag("", "statusport");

            serializer.startTag("", "connmethod");
            serializer.text(book.getConnMethod() + "");
            serializer.endTag("", "connmethod");

            serializer.startTag("", "papertype");
            serializer.text(book.getPapertype() + "");
            serializer.endTag("", "papertype");

            serializer.startTag("", "usb-name");
            serializer.text(book.getUsbName() + "");
            serializer.endTag("", "usb-name");

            serializer.startTag("", "vendor-id");
            serializer.text(book.getVendorId() + "");
            serializer.endTag("", "vendor-id");

            serializer.startTag("", "product-id");
            serializer.text(book.getProductId() + "");
            serializer.endTag("", "product-id");

            serializer.startTag("", "copies");
            serializer.text(book.getCopies() + "");
            serializer.endTag("", "copies");

            serializer.startTag("", "feedlines");
            serializer.text(book.getFeedLines() + "");
            serializer.endTag("", "feedlines");

            serializer.endTag("", "device");
        }
        serializer.endTag("", "devices");
        // endDocument closes any open tags and flushes output, so the writer holds the complete
        // document only after it returns.
        serializer.endDocument();
        return writer.toString();
    }
}

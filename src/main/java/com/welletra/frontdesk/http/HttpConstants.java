/*
 * Maps a flag key to one address chosen by the app's package name and the device's default locale,
 * with one group of addresses per product or region. getUri is the entry point: getBuiltInUri
 * picks the group from the last package segment, or from language_country for any other package,
 * and returns that group's constant for the flag. getUri may then swap scheme and host for the
 * frontdesk.server system property. Nothing is cached, so each call reads the current locale,
 * package name and property.
 */
package com.welletra.frontdesk.http;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.utils.MyLog;

import java.util.Locale;

public class HttpConstants {


    /**
     * These strings are the flag keys getBuiltInUri switches on, so each must stay distinct. The
     * Retrofit managers pass the literals "base_url" and "img_url" rather than these constants, so
     * changing a value here silently breaks them.
     */
    public static final String BASE_URL = "base_url";
    public static final String WEB_MCH_URL = "web_mch_url";
    public static final String IMG_URL = "img_url";
    public static final String WEB_SOCKET_PRINT_IP = "web_stock_print_id";
    public static final String WEB_SOCKET_WAIT_IP = "web_stock_wait_ip";
    public static final String MEITUAN_MAPPING_URL = "meituan_mapping_url";



    /**
     * With the system property frontdesk.server (host:port, e.g. a stand-in server on this
     * machine) set, every address goes to that server over plain http or ws with its path kept;
     * without it the built-in address is returned.
     */
    public static String getUri(String flag) {
        String uri = getBuiltInUri(flag);
        String server = System.getProperty("frontdesk.server");
        return server == null || server.isEmpty() ? uri : uri.replaceFirst("^(http|ws)s?://[^/#]*", "$1://" + server);
    }

    private static String getBuiltInUri(String flag) {
        // The default locale is read on every call, so a locale change affects later calls but not
        // addresses already handed to a built client.
        String lang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String packageName = MyApplication.getInstants().getPackageName();
        // Takes the last package segment, e.g. "com.welletra.eshop" gives "eshop". With no dot,
        // lastIndexOf returns -1, so the whole name is used.
        String projectName = packageName.substring(packageName.lastIndexOf('.') + 1);
        //判断是智慧店还是其它
        MyLog.iModule("packageName->"+projectName);
        // Only these three package names keep their own address group whatever the locale. Any
        // other package uses the locale key instead, e.g. a zh_TW device gives "zh_TW", while an
        // en_US device gives "en_US", which no case matches, so every flag falls to the zh_CN
        // default.
        if (!"eshop".equals(projectName)&& !"bakery".equals(projectName)
                && !"jewelry".equals(projectName)){
            projectName=lang+"_"+country;
        }

        MyLog.iModule("lang->"+projectName);
        // Switching on a String throws NullPointerException when flag is null. A non-null flag
        // that matches no case falls out of the switch to the final return.
        switch (flag){
            case BASE_URL:
                // Every inner switch has the same six labels and sends an unmatched project name
                // to zh_CN. A new group must be added to all six switches, or the missing flags
                // will quietly resolve to zh_CN.
                switch (projectName){
                    case "zh_CN":
                        return zh_CN.BASE_URL;
                    case "zh_TW":
                        return zh_TW.BASE_URL;
                    case "develop":
                        return develop.BASE_URL;
                    case "jewelry":
                        return jewelry.BASE_URL;
                    case "bakery":
                        return bakery.BASE_URL;
                    case "eshop":
                        return eshop.BASE_URL;
                    default:
                        return zh_CN.BASE_URL;
                }
            case IMG_URL:
                switch (projectName){
                    case "zh_CN":
                        return zh_CN.IMG_URL;
                    case "zh_TW":
                        return zh_TW.IMG_URL;
                    case "develop":
                        return develop.IMG_URL;
                    case "jewelry":
                        return jewelry.IMG_URL;
                    case "bakery":
                        return bakery.IMG_URL;
                    case "eshop":
                        return eshop.IMG_URL;
                    default:
                        return zh_CN.IMG_URL;
                }
            case WEB_MCH_URL:
                switch (projectName){
                    case "zh_CN":
                        return zh_CN.WEB_MCH_URL;
                    case "zh_TW":
                        return zh_TW.WEB_MCH_URL;
                    case "develop":
                        return develop.WEB_MCH_URL;
                    case "jewelry":
                        return jewelry.WEB_MCH_URL;
                    case "bakery":
                        return bakery.WEB_MCH_URL;
                    case "eshop":
                        return eshop.WEB_MCH_URL;
                    default:
                        return zh_CN.WEB_MCH_URL;
                }
            case WEB_SOCKET_PRINT_IP:
                switch (projectName){
                    case "zh_CN":
                        return zh_CN.WEB_SOCKET_PRINT_IP;
                    case "zh_TW":
                        return zh_TW.WEB_SOCKET_PRINT_IP;
                    case "develop":
                        return develop.WEB_SOCKET_PRINT_IP;
                    case "jewelry":
                        return jewelry.WEB_SOCKET_PRINT_IP;
                    case "bakery":
                        return bakery.WEB_SOCKET_PRINT_IP;
                    case "eshop":
                        return eshop.WEB_SOCKET_PRINT_IP;
                    default:
                        return zh_CN.WEB_SOCKET_PRINT_IP;
                }
            case WEB_SOCKET_WAIT_IP:
                switch (projectName){
                    case "zh_CN":
                        return zh_CN.WEB_SOCKET_WAIT_IP;
                    case "zh_TW":
                        return zh_TW.WEB_SOCKET_WAIT_IP;
                    case "develop":
                        return develop.WEB_SOCKET_WAIT_IP;
                    case "jewelry":
                        return jewelry.WEB_SOCKET_WAIT_IP;
                    case "bakery":
                        return bakery.WEB_SOCKET_WAIT_IP;
                    case "eshop":
                        return eshop.WEB_SOCKET_WAIT_IP;
                    default:
                        return zh_CN.WEB_SOCKET_WAIT_IP;
                }

            case MEITUAN_MAPPING_URL:
                switch (projectName){
                    case "zh_CN":
                        return zh_CN.MEITUAN_MAPPING_URL;
                    case "zh_TW":
                        return zh_TW.MEITUAN_MAPPING_URL;
                    case "develop":
                        return develop.MEITUAN_MAPPING_URL;
                    case "jewelry":
                        return jewelry.MEITUAN_MAPPING_URL;
                    case "bakery":
                        return bakery.MEITUAN_MAPPING_URL;
                    case "eshop":
                        return eshop.MEITUAN_MAPPING_URL;
                    default:
                        return zh_CN.MEITUAN_MAPPING_URL;
                }
        }
        // Reached only for an unknown flag. The caller gets an empty string rather than an
        // exception.
        return "";
    }




    /**
     * 服务正式地址 默认
     */
    private static class zh_CN{
        /**
         * Besides serving the zh_CN locale, this group is the default in every inner switch, so it
         * also serves any locale or project name without a case of its own.
         */
        public static final String BASE_URL = "https://openapi.service.example/";
        //商家后台地址
        public static final String WEB_MCH_URL = "https://cjqmc.service.example/#/signin";
        //图片地址
        public static final String IMG_URL="https://api.service.example/";
        //打印机地址
        public static final String WEB_SOCKET_PRINT_IP = "ws://203.0.113.10:9510";
        //叫号机地址
        public static final String WEB_SOCKET_WAIT_IP = "ws://203.0.113.10:9512";
        //美团接口
        public static final String MEITUAN_MAPPING_URL="https://open-erp.meituan.com/@#YOUR_DEVELOPER_ID@#YOUR_SIGN_KEY";
    }


    /**
     * 服务正式地址 繁体
     */
    private static class zh_TW{
        /**
         * Chosen when the default locale is zh_TW and the last package segment is not eshop,
         * bakery or jewelry.
         */
        public static final String BASE_URL = "https://twapi1.service.example/";
        //商家后台地址
        public static final String WEB_MCH_URL = "https://twmc.service.example/#/signin";
        //图片地址
        public static final String IMG_URL="https://twapi1.service.example/";
        //打印机地址
        public static final String WEB_SOCKET_PRINT_IP = "ws://203.0.113.20:9510";
        //叫号机地址
        public static final String WEB_SOCKET_WAIT_IP = "ws://203.0.113.20:9512";
        //美团接口
        public static final String MEITUAN_MAPPING_URL="https://open-erp.meituan.com/@#YOUR_DEVELOPER_ID@#YOUR_SIGN_KEY";
    }


    /**
     * 内部测试地址
     */
    private static class develop{
        /**
         * Holds one constant per flag like the other groups and is picked only by the "develop"
         * case label.
         */
        public static final String BASE_URL = "https://dev1.service.example/";
        //商家后台地址
        public static final String WEB_MCH_URL = "http://192.168.0.104:8080/#/signin";
        //图片地址
        public static final String IMG_URL="https://api.service.example/";
        //打印机地址
        public static final String WEB_SOCKET_PRINT_IP = "ws://203.0.113.30:9510";
        //叫号机地址
        public static final String WEB_SOCKET_WAIT_IP = "ws://203.0.113.30:9512";
        //美团接口
        public static final String MEITUAN_MAPPING_URL="https://open-erp.meituan.com/@#YOUR_DEV_DEVELOPER_ID@#YOUR_DEV_SIGN_KEY";
    }


    /**
     * //珠宝专属域名
     */
    private static class jewelry{
        /**
         * Chosen whenever the last package segment is "jewelry", whatever the device locale is.
         */
        public static final String BASE_URL = "https://jewapi.service.example/";
        //商家后台地址
        public static final String WEB_MCH_URL = "https://jewmc.service.example/#/signin";
        //图片地址
        public static final String IMG_URL="https://jewimg.service.example/";
        //打印机地址
        public static final String WEB_SOCKET_PRINT_IP = "ws://203.0.113.10:9540";
        //叫号机地址
        public static final String WEB_SOCKET_WAIT_IP = "ws://203.0.113.10:9542";
        //美团接口
        public static final String MEITUAN_MAPPING_URL="https://open-erp.meituan.com/@#YOUR_DEVELOPER_ID@#YOUR_SIGN_KEY";
    }



    /**
     * //蛋糕专属域名
     */
    private static class bakery{
        /**
         * Chosen whenever the last package segment is "bakery", whatever the device locale is.
         */
        public static final String BASE_URL = "https://bakapi.service.example/";
        //商家后台地址
        public static final String WEB_MCH_URL = "https://bakmc.service.example/#/signin";
        //图片地址
        public static final String IMG_URL="https://bimgapi.service.example/";
        //打印机地址
        public static final String WEB_SOCKET_PRINT_IP = "ws://203.0.113.10:9530";
        //叫号机地址
        public static final String WEB_SOCKET_WAIT_IP = "ws://203.0.113.10:9532";
        //美团接口
        public static final String MEITUAN_MAPPING_URL="https://open-erp.meituan.com/@#YOUR_DEVELOPER_ID@#YOUR_SIGN_KEY";
    }


    /**
     * //精品专属域名
     */
    private static class eshop{
        /**
         * Chosen whenever the last package segment is "eshop", whatever the device locale is.
         */
        public static final String BASE_URL = "https://esapi.service.example/";
        //商家后台地址
        public static final String WEB_MCH_URL = "https://esmc.service.example/#/signin";
        //图片地址
        public static final String IMG_URL="https://esimgapi.service.example/";
        //打印机地址
        public static final String WEB_SOCKET_PRINT_IP = "ws://203.0.113.10:9520";
        //叫号机地址
        public static final String WEB_SOCKET_WAIT_IP = "ws://203.0.113.10:9522";
        //美团接口
        public static final String MEITUAN_MAPPING_URL="https://open-erp.meituan.com/@#YOUR_DEVELOPER_ID@#YOUR_SIGN_KEY";
    }


}

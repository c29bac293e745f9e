// Stand-in for Alipay smile-to-pay (com.alipay.zoloz.smile2pay, not served by the registries here):
// the callback through which each Zoloz call answers with a result map.
package com.alipay.zoloz.smile2pay.service;

import java.util.Map;

public interface ZolozCallback {
    void response(Map response);
}

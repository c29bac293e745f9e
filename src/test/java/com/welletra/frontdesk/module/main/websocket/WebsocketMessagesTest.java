package com.welletra.frontdesk.module.main.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welletra.frontdesk.manager.GsonManager;
import com.welletra.frontdesk.module.print.entity.PrintData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The print websocket's messages as MainActivity.connectService reads and answers them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsocketMessagesTest {

    private final com.google.gson.Gson gson = GsonManager.getInstance();

    @Test
    public void pushesCarryTheirPayloadAsJsonTextAndAreAcknowledgedById() {
        // Status 4, a business print: data is the PrintData list as text; the ack names the push.
        WsReceiveEntity business = gson.fromJson("{\"status\":\"4\",\"id\":\"88\",\"data\":"
                + "\"[{\\\"printNum\\\":\\\"1\\\",\\\"printData\\\":[{\\\"printMsg\\\":\\\"日结\\\"}]}]\"}", WsReceiveEntity.class);
        assertEquals("4", business.status);
        List<PrintData> jobs = gson.fromJson(business.data, new TypeToken<List<PrintData>>() {
        }.getType());
        assertEquals("1", jobs.get(0).printNum);
        assertEquals("日结", jobs.get(0).printData.get(0).printMsg);
        JsonObject ack = JsonParser.parseString(gson.toJson(new WsBusinessSendEntity(business.id, WsStatus.SEND))).getAsJsonObject();
        assertEquals("88", ack.get("id").getAsString());
        assertEquals(WsStatus.SEND, ack.get("status").getAsString());

        // Status 1, a new order: the ack carries its prepayId, and shoppingId goes to the print query.
        WsReceiveEntity order = gson.fromJson("{\"status\":\"1\",\"prepayId\":\"P9\",\"shoppingId\":\"S9\"}", WsReceiveEntity.class);
        assertEquals("S9", order.shoppingId);
        assertEquals("P9", JsonParser.parseString(gson.toJson(new WsSendEntity(order.prepayId, WsStatus.SEND)))
                .getAsJsonObject().get("prepayId").getAsString());

        // Status 7, a delivery order: data is a WsDataEntity.
        WsReceiveEntity delivery = gson.fromJson("{\"status\":\"7\",\"data\":\"{\\\"daySeq\\\":\\\"12\\\",\\\"status\\\":\\\"23\\\","
                + "\\\"source\\\":\\\"1\\\",\\\"orderId\\\":\\\"O1\\\",\\\"reasonCode\\\":\\\"1001\\\"}\"}", WsReceiveEntity.class);
        WsDataEntity data = gson.fromJson(delivery.data, WsDataEntity.class);
        assertEquals("12", data.daySeq);
        assertEquals("23", data.status);
        assertEquals("1", data.source);
        assertEquals("O1", data.orderId);
        assertEquals("1001", data.reasonCode);
    }

    @Test
    public void greetingAndHeartbeatIdentifyThisDeviceAsAPrintSocket() {
        WsConnEntity conn = new WsConnEntity();
        conn.uid = "10001";
        conn.shopId = "200";
        conn.priority = "2";
        conn.status = WsStatus.CONN;
        JsonObject json = JsonParser.parseString(gson.toJson(conn)).getAsJsonObject();
        // The server tells the print socket from the queue socket (type, shop_id) by these keys.
        assertEquals("10001", json.get("uid").getAsString());
        assertEquals("200", json.get("shopId").getAsString());
        assertEquals("2", json.get("priority").getAsString());
        assertFalse(json.has("type"));
        assertTrue(json.has("status"));
        // The three kinds of message this device sends must differ.
        assertNotEquals(WsStatus.CONN, WsStatus.HEARTBEAT);
        assertNotEquals(WsStatus.CONN, WsStatus.SEND);
        assertNotEquals(WsStatus.HEARTBEAT, WsStatus.SEND);
    }
}

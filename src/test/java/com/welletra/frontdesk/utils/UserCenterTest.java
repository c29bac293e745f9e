package com.welletra.frontdesk.utils;

import static org.junit.Assert.assertEquals;

import com.welletra.frontdesk.base.MyApplication;
import com.welletra.frontdesk.module.main.entity.MachineEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UserCenterTest {

    /** Login fills the session the screens read; logout (before LoginActivity) empties it. */
    @Test
    public void loginKeepsTheSessionAndLogoutClearsIt() {
        MachineEntity machine = new MachineEntity();
        machine.uid = "u1";
        machine.shopId = "s9";
        machine.merchantId = "m3";
        machine.nickname = "Ann";
        machine.username = "ann01";
        machine.appKey = AESUtil.encrypt("0123456789abcdef", "tempkey-16-bytes");
        UserCenter.login(machine, "tempkey-16-bytes");
        CacheUtils.cacheStringData("printTypeId", "2");

        assertEquals("u1", UserCenter.getUid());
        // FoodFragment and SellDetailFragment read the same uid from the cache.
        assertEquals("u1", CacheUtils.getStringData("uid", ""));
        assertEquals("s9|m3|Ann|ann01", UserCenter.getShopId() + "|" + UserCenter.getMerchantId() + "|"
                + UserCenter.getEmployeeName() + "|" + UserCenter.getLoginUsername());
        // Member and supervisor passwords are encrypted with this key.
        assertEquals("0123456789abcdef", AESUtil.decrypt(UserCenter.getAppKey(), UserCenter.getTempKey()));

        UserCenter.logout();
        assertEquals("||||||", UserCenter.getUid() + "|" + UserCenter.getShopId() + "|" + UserCenter.getMerchantId() + "|"
                + UserCenter.getEmployeeName() + "|" + UserCenter.getLoginUsername() + "|"
                + UserCenter.getAppKey() + "|" + UserCenter.getTempKey());
        assertEquals("", CacheUtils.getStringData("uid", ""));
        // Device settings are not part of the session.
        assertEquals("2", CacheUtils.getStringData("printTypeId", "1"));
    }
}

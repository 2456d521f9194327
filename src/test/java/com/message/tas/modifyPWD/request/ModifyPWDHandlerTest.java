/*
 * Checks that ModifyPWDHandler builds a JSON request with FunCode 393476. Trade code and account
 * type come from the GlobalApplication singleton, the passwords come from TasModifyData, and
 * SerialNumber is the request id. Also checks that parseReturnCode reads ReturnCode given as text
 * or as a number, and returns 1 for text that is not JSON.
 */
package com.message.tas.modifyPWD.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.message.tas.TasRequest;
import com.message.tas.modifyPWD.data.TasModifyData;
import com.ysdz.tas.global.GlobalApplication;

import org.json.JSONObject;
import org.junit.Test;

public class ModifyPWDHandlerTest {

    private TasModifyData passwords() {
        TasModifyData data = new TasModifyData();
        data.setOldPWD("old123");
        data.setNewPWD("new456");
        return data;
    }

    @Test
    public void buildsTheRequestFromTheAccountAndPasswords() throws Exception {
        // Set on the singleton, so these values stay in place for any later test in the same JVM.
        GlobalApplication.getInstance().setTradeCode("T0001");
        GlobalApplication.getInstance().getAccountInfo().setAccountType("2");
        ModifyPWDHandler handler = new ModifyPWDHandler();

        TasRequest request = handler.buildModifyRequest(passwords());

        JSONObject content = new JSONObject(request.getContent());
        assertEquals("393476", content.getString("FunCode"));
        JSONObject data = content.getJSONObject("Data");
        assertEquals("T0001", data.getString("TradeCode"));
        assertEquals("2", data.getString("AccountType"));
        assertEquals("old123", data.getString("OldPWD"));
        assertEquals("new456", data.getString("NewPWD"));
        // The serial number comes from a counter shared by every factory, so its value depends on
        // earlier requests. That is why the test only checks that it matches the JSON and that two
        // builds differ.
        assertEquals(request.getRequestId().getSerialNumber(), data.getInt("SerialNumber"));

        TasRequest next = handler.buildModifyRequest(passwords());
        assertNotEquals(request.getRequestId().getSerialNumber(), next.getRequestId().getSerialNumber());
    }

    @Test
    public void readsTheReplyCode() {
        ModifyPWDHandler handler = new ModifyPWDHandler();
        assertEquals(0, handler.parseReturnCode("{\"ReturnCode\":\"0\"}"));
        assertEquals(0, handler.parseReturnCode("{\"ReturnCode\":0}"));
        assertEquals(-2, handler.parseReturnCode("{\"ReturnCode\":\"-2\"}"));
        assertEquals(1, handler.parseReturnCode("not json"));
    }
}

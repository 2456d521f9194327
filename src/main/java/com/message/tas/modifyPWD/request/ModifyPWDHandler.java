/*
 * Builds a TasRequest for a modify call and reads the int code from a JSON reply.
 * buildModifyRequest stamps the caller's TasModifyData with the global trade code, account type
 * and the new request's serial number. It then wraps that data with a fixed function code in a
 * PackageData, which Gson serializes as the request content.
 */
package com.message.tas.modifyPWD.request;

import com.google.gson.Gson;
import com.message.tas.TasRequest;
import com.message.tas.modifyPWD.data.TasModifyData;
import com.message.tas.request.RequestIdFactory;
import com.ysdz.tas.data.pack.PackageData;
import com.ysdz.tas.global.GlobalApplication;
import com.ysdz.tas.trade.handler.BaseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPWDHandler extends BaseHandler{
    /**
     * Returns 1 when the reply is not valid JSON or has no ReturnCode, and otherwise the code as
     * an int: "0" gives 0 and "12" gives 12. A non-numeric code makes parseInt throw
     * NumberFormatException, which is not caught here.
     */
    public int parseReturnCode(String returnCode) {
        int iReturnCode = 1;
        try {
            JSONObject jsonObject = new JSONObject(returnCode);
            String code = jsonObject.getString("ReturnCode");
            if (code.equals("0")) {
                iReturnCode = 0;
            }else {
                iReturnCode = Integer.parseInt(code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return iReturnCode;
    }
    public TasRequest buildModifyRequest(TasModifyData regData) {
    	TasRequest pack = new TasRequest();
        // The request id is created first because its serial number is copied into regData below.
        RequestIdFactory requestIdFactory = new RequestIdFactory();
        pack.setRequestId(requestIdFactory.create());
        // regData is changed in place, so the caller's object keeps these values after the call.
        regData.setTradeCode(GlobalApplication.getInstance().getTradeCode());
        regData.setAccountType(GlobalApplication.getInstance().getAccountInfo().getAccountType());
        regData.setSerialNumber(pack.getRequestId().getSerialNumber());
        Gson gson = new Gson();
        PackageData pd = new PackageData();
        pd.setFunCode("393476");
        pd.setData(regData);
        pack.setContent(gson.toJson(pd));
        return pack;
    }
}

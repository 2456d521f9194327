package com.ysdz.tas.data.pack;

/**
 * The envelope of a request: its function code and its data, written as
 * {"FunCode":"...","Data":{...}}.
 */
public class PackageData {
    private String FunCode;
    private Object Data;

    public void setFunCode(String funCode) {
        FunCode = funCode;
    }

    public void setData(Object data) {
        Data = data;
    }
}

/* Stand-in for the IoT cloud SDK's AError: plain stand-in. */
package com.aliyun.alink.linksdk.tools;

/**
 * Error reported to a listener.
 */
public class AError {
    private int code;
    private int subCode;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/*
 * Carries an HTTP status code and a user-facing error message that BaseApi.buildErrorJson fills
 * and serializes to JSON for callbacks; toString prints all three fields.
 */
package com.meizu.weiboshare.network;

public class ApiResult {
    private int errorCode;
    private String errorMsg;
    private String response;
    
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
      return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    
    @Override
    public String toString() {
       return "errorCode: " + errorCode +  " errorMsg: " + errorMsg + " response: " + response;
    }
}

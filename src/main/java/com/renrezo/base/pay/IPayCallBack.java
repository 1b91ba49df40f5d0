/*
 * Receives a payment's outcome: success, failure code, error text or cancellation.
 */
package com.renrezo.base.pay;

public interface IPayCallBack {
    public void onSuccess();
    public void onFail(String errCode);
    public void onError(String error);
    public void onCancel();
}

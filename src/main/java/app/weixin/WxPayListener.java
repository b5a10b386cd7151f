/*
 * Payment result callback: success with an attach object, cancel, or failure with an object.
 */
package app.weixin;

public interface WxPayListener {

    void onPaySuceess(Object attach);

    /**
     * 支付失败，用户取消
     */
    void onPayCancel();

    void onPayFailed(Object obj);
}

/*
 * Starts a DalmeZa payment from a framework OrderInfo and relays the outcome to QuickSDK's pay
 * notifier. pay stores the order ID and OrderInfo in the shared instance, builds a YYWOrder and
 * registers a callback whose success, failure and cancel branches call paySuccessed, payFailed and
 * payCanceled. Those reporters read the stored fields, so a second pay call made before the first
 * finishes replaces the order they report on. Every reporter does nothing when no pay notifier is
 * registered.
 */
package com.quicksdk.apiadapter.dalmeza;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.dalmeza.callback.YYWPayCallBack;
import com.dalmeza.domain.YYWOrder;
import com.dalmeza.domain.YYWUser;
import com.dalmeza.main.DalmeZa;

public class PayAdapter  implements IPayAdapter
{

    private String tag = ActivityAdapter.tag;
    private String orderID;
    private OrderInfo orderInfo;

    @Override
    public void pay(Activity activity,String orderID,String channelOrderID, final OrderInfo orderInfo,GameRoleInfo roleInfo) {
        Log.d(tag, "pay");
        if(orderInfo==null)
        {
            Log.e(tag,"pay orderInfo is null error, return");
            // Returns before the fields are overwritten, so nothing reaches DalmeZa.
            payFailed("没有订单信息");
            return ;
        }
        this.orderID=orderID;
        this.orderInfo=orderInfo;
        try {
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);

            // The amount is multiplied by 100 and truncated to a long: 6.0 gives 600 and 0.999
            // gives 99. The same order ID fills both the first and the last constructor argument.
            YYWOrder yyworder = new YYWOrder(getOrderId(), orderInfo.getGoodsName(), (long)(orderInfo.getAmount()*100), getOrderId());
            yyworder.setGoods_id(orderInfo.getGoodsID());
            DalmeZa.getInstance().pay(activity,yyworder,
                    new YYWPayCallBack() {
                        @Override
                        public void onPaySuccess(YYWUser yywUser, YYWOrder yywOrder,
                                                 Object extra) {
                            paySuccessed();
                        }

                        @Override
                        public void onPayFailed(String message, Object extra) {
                            payFailed(message);

                        }

                        @Override
                        public void onPayCancel(String message, Object extra) {
                            payCanceled();
                        }
                    }
            );
        } catch (Exception e){
            // Any exception thrown while recording the role, building the order or submitting it
            // is reported to ExCollector under the pay node and then turned into a failure notice.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo,GameRoleInfo roleInfo) {
    }

    @Override
    public String getPayParams() {
        return null;
    }

    /**
     *订单描述
     */
    public String getGoodsDes()
    {
        // A count of 1 is left out, and any other count is put in front of the name. For example,
        // a count of 3 and the name "Gem" give "3Gem".
        return (orderInfo.getCount()==1?"":orderInfo.getCount())+orderInfo.getGoodsName();
    }
    /**
     *渠道订单号
     */
    public String getOrderId()
    {
        // Falls back to the CP order ID when the framework order ID is null or empty.
        return TextUtils.isEmpty(orderID)? orderInfo.getCpOrderID(): orderID;
    }
    /**
     *服务器回调地址
     */
    public String getCallbackURL()
    {
        StringBuilder sb=new StringBuilder();
        // Appends the channel type and product code from AppConfig to a fixed base, separated by a
        // slash.
        sb.append("http://callback.sdk.quicksdk.net/callback/")
                .append(AppConfig.getInstance().getChannelType())
                .append("/").append(AppConfig.getInstance().getProductCode());
        return   (sb.toString());
    }







    public void paySuccessed() {
        Log.d(tag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Sends the framework order ID together with the CP order ID and the CP's extra
            // parameters.
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        }
    }

    public void payFailed(Throwable e) {
        Log.e(tag, "pay failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), e.getMessage(),"");
        }
    }

    public void payFailed(String msg) {
        Log.e(tag, "pay failed: " + msg);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Unlike the Throwable variant, this one accepts a null OrderInfo and a null message
            // and sends empty strings in their place.
            String cpOrderID = orderInfo == null ? "" : orderInfo.getCpOrderID();
            QuickSDK.getInstance().getPayNotifier().onFailed(cpOrderID, msg == null ? "" : msg, "");
        }
    }

    public void payCanceled() {
        Log.d(tag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    public static PayAdapter getInstance() {
        // The holder class creates the single instance on first use, and every adapter method
        // shares its stored order.
        return AdapterHolder.adapter;
    }
    private static class AdapterHolder {
        private static PayAdapter adapter = new PayAdapter();
    }
}

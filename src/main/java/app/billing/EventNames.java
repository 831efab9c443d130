package app.billing;

/**
 * 统计上报的事件名
 */
public class EventNames {
    /**
     * 点击通话
     */
    public static String clickCallEvent = "Ho_Message_ClickCall";

    /**
     * 接听通话
     */
    public static String callAnswerEvent = "Ho_Message_CallAnswer";

    /**
     * 用户进入优惠充值
     */
    public static String preferentialRechargeEvent = "Ho_PreferentialRecharge";

    /**
     * 优惠充值成功
     */
    public static String preferentialRechargeSucceedEvent = "Ho_PreferentialRecharge_Succeed";

    /**
     * 优惠充值成功，user uv
     */
    public static String preferentialRechargeSucceedUserUvEvent = "Ho_PreferentialRecharge_SucceedUserUv";

    /**
     * 购买
     */
    public static String purchaseEvent = "Ho_Purchase";

    /**
     * 动态浏览
     */
    public static String dynamicViewEvent = "Ho_Dynamic_View";

    /**
     * 动态页面停留时间
     */
    public static String dynamicViewPageTimeEvent = "Ho_Dynamic_ViewPage_Time";

    /**
     * 主播接听
     */
    public static String dynamicAnchorAnswerEvent = "Ho_Dynamic_AnchorAnswer";

    /**
     * 代理状态
     */
    public static String proxyVStatusEvent = "Ho_Proxy_V_STATUS";
}

/*
 * Reports whether recharge entry points are open by inverting the app-wide recharge-hidden switch.
 */
package billing;

import com.talvono.common.app.CommonApp;

/**
 * 充值相关入口是否开放（审核开关未隐藏充值时开放）
 */
public class BillingHelper {
    public static final BillingHelper instance = new BillingHelper();

    public boolean isEnabled() {
        return !CommonApp.Companion.isRechargeHidden();
    }
}

/*
 * Shows a third-party recharge order sent by customer service. A JSON payload in the attachment is
 * parsed into an amount, a coin count, an order number, a creation time and a payment URL. Each
 * line appears only when its value is positive. The pay button opens the payment URL in an in-app
 * web page, together with a callback URL that extractUrlParam reads from the frontCallbackUrl
 * query parameter.
 */
package com.talvono.voice.hibo.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.vpt.VptKefuThirdRechargeEntity;
import com.talvono.common.h5.H5ForPaymaxActivity;
import com.talvono.voice.hibo.R;
import com.netease.nim.uikit.business.attachment.FkServiceSpecialMsgThirdRechargeAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.billing.ClickListenerWrapper;
import app.billing.DateUtils;

public class MsgViewHolderKefuThirdRechargeHelp extends MsgViewHolderBase {

    private TextView tvRechargeAmount;
    private TextView tvNumberOfCoins;
    private TextView tvRechargeId;
    private TextView tvCreationTime;
    private TextView tvPayNow;

    public MsgViewHolderKefuThirdRechargeHelp(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        FkServiceSpecialMsgThirdRechargeAttachment attachment = (FkServiceSpecialMsgThirdRechargeAttachment) message.getAttachment();
        String specialJsonStr = attachment.getSpecialJsonStr();
        VptKefuThirdRechargeEntity entity = GsonUtils.fromJson(specialJsonStr, VptKefuThirdRechargeEntity.class);
        // Nothing is bound when the payload or its data block is missing, so the views keep what
        // they showed before.
        if (entity != null && entity.getData() != null) {
            VptKefuThirdRechargeEntity.DataDTO data = entity.getData();
            if (data.getRechargeAmount() > 0) {
                // Each label joins a localized prefix with the raw value; for example, an amount
                // of 100 shows the prefix followed by "100".
                tvRechargeAmount.setText(StringUtils.getString(R.string.recharge_amount_mao) + data.getRechargeAmount());
                tvRechargeAmount.setVisibility(View.VISIBLE);
            } else {
                tvRechargeAmount.setVisibility(View.GONE);
            }
            if (data.getNumberOfCoins() > 0) {
                tvNumberOfCoins.setText(StringUtils.getString(R.string.number_of_coins_mao) + data.getNumberOfCoins());
                tvNumberOfCoins.setVisibility(View.VISIBLE);
            } else {
                tvNumberOfCoins.setVisibility(View.GONE);
            }
            if (data.getRechargeId() > 0) {
                tvRechargeId.setText("No:" + data.getRechargeId());
                tvRechargeId.setVisibility(View.VISIBLE);
            } else {
                tvRechargeId.setVisibility(View.GONE);
            }
            if (data.getTimestamp() > 0) {
                tvCreationTime.setText(StringUtils.getString(R.string.creation_time_mao) + DateUtils.formatSecond(data.getTimestamp()));
                tvCreationTime.setVisibility(View.VISIBLE);
            } else {
                tvCreationTime.setVisibility(View.GONE);
            }
            // The tap does nothing when the payment URL is empty. When the URL has no
            // frontCallbackUrl parameter, the page opens with a null callback.
            tvPayNow.setOnClickListener(new ClickListenerWrapper(v -> {
                if (!StringUtils.isEmpty(data.getPayUrl())) {
                    String callBack = extractUrlParam(data.getPayUrl(), "frontCallbackUrl");
                    H5ForPaymaxActivity.start(context, data.getPayUrl(), StringUtils.getString(R.string.recharge), callBack);
                }
            }));
        }

    }

    /**
     * Returns the decoded value of the first query parameter named param, or null when there is
     * none. The whole URL is URL-decoded first, then split at "?" and "&", and each pair is split
     * at "=". For example, "pay?id=7&frontCallbackUrl=cb%2Fok" decodes to
     * "pay?id=7&frontCallbackUrl=cb/ok", which gives the pairs id=7 and frontCallbackUrl=cb/ok, so
     * asking for frontCallbackUrl returns "cb/ok".
     */
    public static String extractUrlParam(String url, String param) {
        // 解码完整的 URL
        String decodedUrl = null;
        try {
            decodedUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 分割 URL 获取查询参数部分
        String[] parts = decodedUrl.split("\\?");
        // A URL with no "?" has no query part, so the result is null.
        if (parts.length < 2) {
            return null;
        }

        // 分割查询参数部分
        String[] queryParams = parts[1].split("&");
        for (String queryParam : queryParams) {
            // A pair whose value itself contains "=" splits into more than two pieces and is
            // skipped. A key with no value, such as "k=", splits into one piece and is skipped as
            // well.
            String[] keyValue = queryParam.split("=");
            if (keyValue.length == 2 && keyValue[0].equals(param)) {
                try {
                    // The value is decoded a second time, so text that was encoded twice in the
                    // URL comes back as plain text.
                    return URLDecoder.decode(keyValue[1], "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void inflateContentView() {
        tvRechargeAmount = (TextView) findViewById(R.id.tvRechargeAmount);
        tvNumberOfCoins = (TextView) findViewById(R.id.tvNumberOfCoins);
        tvRechargeId = (TextView) findViewById(R.id.tvRechargeId);
        tvCreationTime = (TextView) findViewById(R.id.tvCreationTime);
        tvPayNow = (TextView) findViewById(R.id.tvPayNow);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_service_kf_third_recharge_msg;
    }
}

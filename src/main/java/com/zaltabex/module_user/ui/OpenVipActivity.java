/*
 * Lists VIP goods read from a raw JSON resource in a horizontal RecyclerView and lets the user pay
 * for the one the adapter has selected. onCreate loads goodsList before building VipPriceAdapter
 * on that same list, so the adapter's current position indexes into goodsList. Item taps and the
 * end of onCreate both call showPrice to refresh the pay button's label. pay() hands the selected
 * goods' name and price to BillingServer. A true result marks the user VIP and closes the screen;
 * a false one leaves it open with a message under the button.
 */
package com.zaltabex.module_user.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.standin.BillingServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP goods from res/raw/user_goods.json; paying the selected one goes to billing.
 */
@Route(path = "/usermodule/route/USER_OPEN_VIP_ACTIVITY")
public class OpenVipActivity extends AppCompatActivity {
    /**
     * Starts as an empty list rather than null, so a failed load still leaves something the
     * adapter and showPrice can read.
     */
    private List<GoodsEntity> goodsList = new ArrayList<>();
    private VipPriceAdapter adapter;
    private TextView tvPay;
    private TextView tvPayResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_open_vip);
        ((MyActionBar) findViewById(R.id.user_action_bar)).setTitle("开通会员");
        tvPay = findViewById(R.id.user_tv_pay);
        tvPayResult = findViewById(R.id.user_tv_pay_result);
        // Any exception while reading or parsing only shows a toast; goodsList stays empty and the
        // screen carries on with no goods.
        try {
            goodsList = GoodsEntity.listFromJson(ResourceUtils.readRaw2String(R.raw.user_goods));
        } catch (Exception e) {
            ToastUtils.showShort("商品加载失败");
        }
        RecyclerView rvGoods = findViewById(R.id.user_rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter is given this same list, so its positions and goodsList indices refer to the
        // same items.
        adapter = new VipPriceAdapter(this, goodsList);
        adapter.setOnItemClick((position, data) -> showPrice());
        rvGoods.setAdapter(adapter);
        tvPay.setOnClickListener(v -> pay());
        // Called once here so the button shows the price of the initially selected item before any
        // tap.
        showPrice();
    }

    private void showPrice() {
        // Clears an earlier failed-payment message whenever the selection changes.
        tvPayResult.setText("");
        // With no goods the button is disabled, so pay(), which indexes the list, can't be reached
        // from it.
        if (goodsList.isEmpty()) {
            tvPay.setEnabled(false);
            return;
        }
        // The label is the fixed prefix followed by the selected item's price as returned by
        // getGoods_price.
        tvPay.setText("立即开通 ¥" + goodsList.get(adapter.getCurrentPosition()).getGoods_price());
    }

    private void pay() {
        // Relies on getCurrentPosition being inside goodsList; the button only stays enabled when
        // the list is not empty.
        GoodsEntity goods = goodsList.get(adapter.getCurrentPosition());
        if (BillingServer.pay(goods.getGoods_name(), goods.getGoods_price())) {
            UserInfoUtils.getInstance().setVip(true);
            ToastUtils.showShort("开通成功");
            finish();
        } else {
            tvPayResult.setText("支付未完成，会员未开通");
        }
    }
}

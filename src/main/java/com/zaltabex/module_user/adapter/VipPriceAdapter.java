/*
 * RecyclerView adapter for a list of membership price items with exactly one highlighted row,
 * tracked by currentPosition. Each bind fills the name, the price with a ¥ prefix and a
 * struck-through original price. The bind shows a tip instead of the original price for types
 * above 100, and shows a badge only when the item has badge text. Tapping a row makes it the
 * selected one, rebinds every row so colours repaint, then passes position and item to the
 * optional listener.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    /**
     * Starts at 0, so the first row is highlighted before any tap. It is not bounds-checked
     * against the list.
     */
    private int currentPosition = 0;
    private SpannableString spannableString;
    /**
     * Created once in the constructor and attached to each row's new SpannableString during bind.
     */
    private StrikethroughSpan strikethroughSpan;
    private OnListClickListener<GoodsEntity> onItemClick;

    /**
     * The list reference is kept, not copied, and must be non-null because getItemCount calls
     * size() on it.
     */
    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    @NonNull
    @Override
    public VipPriceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new VipPriceAdapter.ViewHolder(view);
    }

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull VipPriceAdapter.ViewHolder holder, int position) {
        GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        holder.tvVipName.setSelected(true);
        // The label prefix is joined to the original price. The strikethrough spans index 0 to
        // text.length(), so the label is struck through along with the number.
        String text = "原价：" + goodsEntity.getOriginal_price();
        spannableString = new SpannableString(text);
        spannableString.setSpan(strikethroughSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOriginPrice.setText(spannableString);
        holder.tvFirstPrice.setText("¥" + goodsEntity.getGoods_price());
        // A vip_type of 101 shows the tip and hides the original price, while 100 or below does
        // the reverse. INVISIBLE keeps the hidden view's space, so rows keep the same layout.
        if (goodsEntity.getVip_type()>100){
            holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            holder.tvTip.setVisibility(View.VISIBLE);
        }else {
            holder.tvTip.setVisibility(View.INVISIBLE);
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty is true for both null and "", so the badge text and icon appear
        // together only when there is real badge text.
        if (TextUtils.isEmpty(goodsEntity.getGoods_badge())) {
            holder.tvSelectedTips.setVisibility(View.GONE);
            holder.ivSelectedTips.setVisibility(View.GONE);
        } else {
            holder.tvSelectedTips.setVisibility(View.VISIBLE);
            holder.ivSelectedTips.setVisibility(View.VISIBLE);
        }
        // Every branch sets colours, image and visibility because holders are recycled. Skipping
        // one would leave the values from a row bound earlier.
        if (currentPosition == position) {
            holder.tvOriginPrice.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvFirstPrice.setTextColor(Color.parseColor("#FF7158"));
            holder.tvTip.setTextColor(Color.parseColor("#FFFFFF"));
            holder.ivBg.setImageResource(R.mipmap.user_img_permanentmember);
        } else {
            holder.tvOriginPrice.setTextColor(Color.parseColor("#909090"));
            holder.tvFirstPrice.setTextColor(Color.parseColor("#9B9B9B"));
            holder.tvTip.setTextColor(Color.parseColor("#909090"));
            holder.ivBg.setImageResource(R.mipmap.user_img_quartermembership);
        }
        // A new listener is set on each bind. It reads the holder's position at click time rather
        // than the bound position, which may have shifted since.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the callback, so the listener already sees the new
                // value from getCurrentPosition.
                setCurrentPosition(holder.getAbsoluteAdapterPosition());
                if (onItemClick != null) {
                    onItemClick.itemClick(holder.getAbsoluteAdapterPosition(), goodsEntity);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full rebind repaints both the old and the new selected row.
        notifyDataSetChanged();
    }

    public void refreshData(List<GoodsEntity> goodsEntityList) {
        // currentPosition is not reset here. If the new list is shorter, no row may match and
        // nothing appears highlighted.
        this.goodsEntityList = goodsEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

    /**
     * Looks up each child view once per holder so binds avoid repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg, ivSelectedTips;
        public TextView tvVipName, tvFirstPrice, tvOriginPrice, tvSelectedTips,tvTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);
            ivSelectedTips = itemView.findViewById(R.id.ivSelectedTips);
            tvSelectedTips = itemView.findViewById(R.id.tvSelectedTips);
            tvTip = itemView.findViewById(R.id.tvTip);
        }
    }
}

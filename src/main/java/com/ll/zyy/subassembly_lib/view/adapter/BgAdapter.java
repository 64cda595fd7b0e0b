/*
 * Shows background images from drawable resource ids and reports a tapped item's position and id
 * through Callback. setData replaces the whole list and redraws, and each click resolves its
 * position when it happens.
 */
package com.ll.zyy.subassembly_lib.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.zyy.subassembly_lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Background thumbnails, one drawable resource id per item.
 */
public class BgAdapter extends RecyclerView.Adapter<BgAdapter.Holder> {

    public interface Callback {
        void onSelect(int position, Integer imageResource);
    }

    private final Context context;
    private final Callback callback;
    /**
     * The adapter's own list: setData copies the items in, so later edits to the caller's list are
     * not seen until setData is called again.
     */
    private final List<Integer> data = new ArrayList<>();

    public BgAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setData(List<Integer> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ed_item_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.ivBg.setImageResource(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind, because rows can
                // move after binding. NO_POSITION, seen while the data is changing, is ignored.
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION && callback != null) {
                    callback.onSelect(p, data.get(p));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivBg;

        Holder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ed_iv_bg);
        }
    }
}

/*
 * Shows each ARGB colour in the list as a round swatch and reports a tapped colour through
 * Callback. setData replaces the list and redraws. Every bind builds a fresh GradientDrawable, so
 * a recycled row never shows the previous item's colour.
 */
package com.ll.zyy.subassembly_lib.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.zyy.subassembly_lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Round colour swatches, one ARGB colour per item.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    public interface Callback {
        void onSelect(int position, Integer color);
    }

    private final Context context;
    private final Callback callback;
    /**
     * Holds copies of the items passed to setData; the caller's list is not kept.
     */
    private final List<Integer> data = new ArrayList<>();

    public ColorAdapter(Context context, Callback callback) {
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
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ed_item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // A new drawable per bind, rather than changing a shared one, because a drawable's state
        // would otherwise follow every row that uses it.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // The int is used as full ARGB, so its alpha byte also applies;
        // Color.parseColor("#EB5042") gives an opaque colour.
        swatch.setColor(data.get(position));
        // A thin grey ring keeps light swatches visible on a white page.
        swatch.setStroke(1, Color.LTGRAY);
        holder.vColor.setBackground(swatch);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is resolved at click time because rows may have moved since
                // binding. NO_POSITION, while data is changing, sends no callback.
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
        View vColor;

        Holder(View itemView) {
            super(itemView);
            vColor = itemView.findViewById(R.id.ed_v_color);
        }
    }
}

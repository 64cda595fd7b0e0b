/*
 * Shows a text sample in each font listed by assets path and reports the tapped path through
 * Callback. setData copies and replaces the list and redraws. Each bind loads the typeface from
 * assets again, so the strings must be paths inside the assets folder, like those in
 * BushuActivity.FONTS.
 */
package com.ll.zyy.subassembly_lib.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.zyy.subassembly_lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A text sample in each font; the items are font paths relative to the assets folder.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {

    public interface Callback {
        void onSelect(int position, String fontAssetsPath);
    }

    private final Context context;
    private final Callback callback;
    /**
     * Holds copies of the paths passed to setData, in display order.
     */
    private final List<String> data = new ArrayList<>();

    public FontAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ed_item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // createFromAsset reads the font file on every bind. A path that is not in assets fails
        // here, not in setData.
        holder.tvFont.setTypeface(Typeface.createFromAsset(context.getAssets(), data.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the row's current position so that the reported path matches
                // what the row shows now. NO_POSITION is skipped.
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
        TextView tvFont;

        Holder(View itemView) {
            super(itemView);
            tvFont = itemView.findViewById(R.id.ed_tv_font);
        }
    }
}

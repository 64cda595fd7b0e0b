/*
 * Shows a three-column grid of picture files from the app's private files directory and hands the
 * tapped one back to the caller. listPictures builds the list once in onCreate. The adapter loads
 * each file with Glide; on a tap, select puts the absolute path in the result and closes the
 * screen. Leaving with the back control or system back sets no RESULT_OK, so the caller gets no
 * path.
 */
package com.ll.zyy.subassembly_lib.view.page.sucai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.view.page.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 素材: the material pictures copied to files/myljb/pics, one entry a picture (its size1 variant;
 * the editors swap the size token for the larger previews). A tap returns its path as "image_path".
 */
public class SucaiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_activity_sucai);
        findViewById(R.id.ed_sucai_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView rv = findViewById(R.id.ed_rv_sucai);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(new SucaiAdapter(listPictures()));
    }

    private List<File> listPictures() {
        List<File> pictures = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable, which gives an empty
        // grid instead of a crash.
        File[] files = new File(getFilesDir(), "myljb/pics").listFiles();
        if (files == null) {
            return pictures;
        }
        // Files are ordered by path name, so the grid order is the same on every run.
        Arrays.sort(files);
        for (File file : files) {
            // Keeps only regular files whose name contains size1: a_size1.png passes, while
            // a_size2.png and subdirectories do not.
            if (file.isFile() && file.getName().contains("size1")) {
                pictures.add(file);
            }
        }
        return pictures;
    }

    private void select(File picture) {
        Intent data = new Intent();
        data.putExtra("image_path", picture.getAbsolutePath());
        // The caller checks for RESULT_OK before reading image_path.
        setResult(RESULT_OK, data);
        finish();
    }

    private class SucaiAdapter extends RecyclerView.Adapter<SucaiAdapter.Holder> {
        private final List<File> pictures;

        SucaiAdapter(List<File> pictures) {
            this.pictures = pictures;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(SucaiActivity.this).inflate(R.layout.ed_item_sucai, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            Glide.with(SucaiActivity.this)
                    .load(pictures.get(position))
                    .placeholder(R.mipmap.zhaopian_default)
                    .into(holder.ivImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than the bound one, and skips the tap
                    // when the holder has no adapter position.
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) {
                        select(pictures.get(p));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivImage;

            Holder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ed_iv_sucai);
            }
        }
    }
}

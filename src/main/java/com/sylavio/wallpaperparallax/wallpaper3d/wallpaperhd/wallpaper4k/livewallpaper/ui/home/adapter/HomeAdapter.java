/*
 * RecyclerView adapter that dispatches binding by view type to ContentViewHolder, whose bindItem
 * records the row position; rows are bound only under the single type TYPE_ITEM.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;


    public interface ClickItem {
        void onClickItem();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return null;
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // getItemViewType gives 0 for every position, which equals TYPE_ITEM, so each bound
            // holder goes down this branch and is cast to ContentViewHolder.
            switch (getItemViewType(position)) {
                case TYPE_ITEM:
                    ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                    contentViewHolder.bindItem(position);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgAvatar;
        private TextView tvTitle;
        private View viewStart;
        private View viewEnd;
        private int position;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

        }

        public void bindItem(int position) {
            // Overwrites any earlier position, since RecyclerView reuses a holder for different
            // rows.
            this.position = position;

        }
    }
}

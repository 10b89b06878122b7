/*
 * Shows a grid of image paths in a RecyclerView. A non-null entry is a picture with a delete
 * badge, and a null entry is an add slot. Taps go to one optional listener: showImage or onDelect
 * with the position for pictures, and onOpenImage(true) for add slots. The list is public and can
 * also be replaced through UpdateList, which redraws all rows.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.administrator.free_will_android.R;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private ViewItemClickListener viewItemClickListener = null;
    private Context context;
    /**
     * Null entries stand for add slots rather than pictures, and index 9 gets its own handling
     * during binding.
     */
    public List<String> dataBeans;

    public GridImageAdapter(Context context, List<String> data) {
        this.context = context;
        this.dataBeans = data;
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_issue_image, parent, false);
        return new GridImageAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GridImageAdapter.ViewHolder holder, final int position) {
        // A null at index 9 hides the button; a null anywhere else shows the media_cover
        // placeholder. For example, nine paths followed by one null give nine pictures and a
        // hidden tenth cell.
        if (dataBeans.get(position) == null) {
            if (position == 9) {
                holder.buttonAvatar.setVisibility(View.GONE);
                holder.badgeDelete.setVisibility(View.INVISIBLE);
                // The listener is still attached, but a GONE view receives no taps.
                holder.buttonAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewItemClickListener != null) {
                            viewItemClickListener.onOpenImage(true);
                        }
                    }
                });
            } else {
                holder.buttonAvatar.setVisibility(View.VISIBLE);
                holder.buttonAvatar.setImageResource(R.mipmap.media_cover);
                // The badge is INVISIBLE rather than GONE, so the cell keeps the badge's space in
                // its layout.
                holder.badgeDelete.setVisibility(View.INVISIBLE);
                holder.buttonAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewItemClickListener != null) {
                            viewItemClickListener.onOpenImage(true);
                        }
                    }
                });
            }
        } else {
            holder.buttonAvatar.setVisibility(View.VISIBLE);
            holder.badgeDelete.setVisibility(View.VISIBLE);
            // Glide loads the path asynchronously into the button, replacing any placeholder that
            // a reused holder was showing.
            GlideApp.with(context).load(dataBeans.get(position)).into(holder.buttonAvatar);
            holder.buttonAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewItemClickListener != null) {
                        // This is the position from bind time, so after an entry is removed the
                        // rows must be rebound before positions line up again.
                        viewItemClickListener.showImage(position);
                    }
                }
            });
            holder.badgeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewItemClickListener != null) {
                        viewItemClickListener.onDelect(position);
                    }
                }
            });
        }
    }

    public void UpdateList(List<String> mData) {
        // A null list becomes empty, so the grid shows no cells instead of failing in
        // getItemCount.
        if (mData == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = mData;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView buttonAvatar;
        private ProgressBar progress;
        private ImageView badgeDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            buttonAvatar = (ImageView) itemView.findViewById(R.id.button_avatar);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            badgeDelete = (ImageView) itemView.findViewById(R.id.badge_delete);
        }
    }

    public interface ViewItemClickListener {
        public void onDelect(int position);

        public void onOpenImage(boolean isOpen);

        public void showImage(int position);
    }

    public void setOnDelectClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
}

/*
 * Serves the same picture-and-add-slot grid through a ListView-style BaseAdapter. getView inflates
 * a row once, caches its holder in the view's tag, and rebinds the row on every call. Non-null
 * paths show an image with a delete badge, and null entries show an add slot. Taps go to one
 * optional listener as showImage, onDelect or onOpenImage(true). getImages exposes the backing
 * list, and UdateList replaces it.
 */
package com.example.administrator.free_will_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.administrator.free_will_android.R;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class GridIssueImageAdapter extends BaseAdapter {

    private ViewItemClickListener viewItemClickListener = null;
    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> objects;
    public boolean isInDeleteMode;

    public GridIssueImageAdapter(Context context, List<String> data) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = data;
    }

    @Override
    public int getCount() {
        // Null add slots count as items, so they take grid cells too.
        return objects.size();
    }

    @Override
    public String getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they shift whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the layout params of the XML root are not
            // resolved against the grid.
            view = layoutInflater.inflate(R.layout.grid_issue_image, null);
            holder = new ViewHolder(view);
            // Later calls read the holder from the tag, so a recycled row skips its findViewById
            // lookups.
            view.setTag(holder);
        }
        // Every call binds the row, as a recycled view may come from another position.
        initializeViews(getItem(position), (ViewHolder) view.getTag(), position);
        return view;
    }

    public List<String> getImages() {
        // Returns the live list itself, so caller edits show up after the next
        // notifyDataSetChanged.
        return objects;
    }

    protected class ViewHolder {
        private ImageView buttonAvatar;
        private ProgressBar progress;
        private ImageView badgeDelete;

        public ViewHolder(View view) {
            buttonAvatar = (ImageView) view.findViewById(R.id.button_avatar);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            badgeDelete = (ImageView) view.findViewById(R.id.badge_delete);
        }
    }

    private void initializeViews(String object, ViewHolder holder, final int position) {
        // A null at index 9 hides the button, while a null anywhere else shows media_cover. For
        // example, a list of nine paths and then null shows nine pictures and an empty tenth cell.
        if (objects.get(position) == null) {
            if (position == 9) {
                holder.buttonAvatar.setVisibility(View.GONE);
                holder.badgeDelete.setVisibility(View.INVISIBLE);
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
                // The badge stays INVISIBLE so the add cell keeps the same footprint as a picture
                // cell.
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
            // Loading replaces the placeholder image a recycled row may still hold.
            GlideApp.with(context).load(object).into(holder.buttonAvatar);
            holder.buttonAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewItemClickListener != null) {
                        // Both callbacks report the position captured at bind time, which stays
                        // valid only until the list changes.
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

    public void UdateList(List<String> mData) {
        // A null list becomes empty, so getCount returns 0.
        if (mData == null) {
            this.objects = new ArrayList<>();
        } else {
            this.objects = mData;
        }
        notifyDataSetChanged();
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

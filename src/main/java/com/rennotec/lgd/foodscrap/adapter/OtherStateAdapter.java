/*
 * RecyclerView adapter that shows one row per DeviceEntity, with its icon, name and a coloured
 * state label. Holder looks up the row's four views once, when onCreateViewHolder inflates the row
 * layout. onBindViewHolder reads the entity at the row's position and maps its state code to a
 * text and colour. refreshList swaps in a new list and redraws every row.
 */
package com.rennotec.lgd.foodscrap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennotec.lgd.foodscrap.R;
import com.rennotec.lgd.foodscrap.mvp.model.entity.DeviceEntity;

import java.util.List;

public class OtherStateAdapter extends RecyclerView.Adapter<OtherStateAdapter.Holder> {
    private Context mContext;
    private List<DeviceEntity> list;

    public OtherStateAdapter(Context context, List<DeviceEntity> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Only the reference is stored, and notifyDataSetChanged rebinds all rows, so item animations
     * are lost and the caller's list is read directly on each bind.
     */
    public void refreshList(List<DeviceEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The null parent means layout params on the XML root view are not applied to the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_other_state, null);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout layoutContainer;
        private ImageView ivIcon;
        private TextView tvName, tvState;

        public Holder(View view) {
            super(view);
            layoutContainer = view.findViewById(R.id.layout_container);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvState = view.findViewById(R.id.tv_state);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        DeviceEntity entity = list.get(position);
        // icon is an Integer and is unboxed here, so an entity with a null icon throws a
        // NullPointerException.
        holder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(entity.icon));
        holder.tvName.setText(entity.name);
        // State codes are 1 for open, 2 for error and -1 for reversal. Any other value, such as 0
        // or 3, falls through to the red stop label.
        if (1 == entity.state) {
            holder.tvState.setText(mContext.getResources().getString(R.string.device_state_open));
            holder.tvState.setTextColor(Color.parseColor("#ff00a7fd"));
        }   else if (2 == entity.state) {
            holder.tvState.setText(mContext.getResources().getString(R.string.device_state_error));
            holder.tvState.setTextColor(Color.parseColor("#FFFD00"));
        } else if (-1 == entity.state) {
            holder.tvState.setText(mContext.getResources().getString(R.string.device_state_reversal));
            holder.tvState.setTextColor(Color.parseColor("#ff00a7fd"));
        } else {
            holder.tvState.setText(mContext.getResources().getString(R.string.device_state_stop));
            holder.tvState.setTextColor(Color.parseColor("#FF0000"));
        }

        holder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}

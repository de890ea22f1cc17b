/*
 * Small working stand-in for the maker's jigsaw library (com.valtaza.jigsaw, not served): a
 * row of layout choices, each drawn by a PuzzleView at the root of the item layout.
 */
package com.valtaza.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout, int themeIndex);
    }

    private final int itemLayoutId;
    private List<PuzzleLayout> layouts = new ArrayList<>();
    private OnItemClickListener listener;

    public PuzzleLayoutAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setListDatas(List<PuzzleLayout> layouts) {
        this.layouts = layouts;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        ((PuzzleView) holder.itemView).setPuzzleLayout(layout);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(layout, layout.getTheme());
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

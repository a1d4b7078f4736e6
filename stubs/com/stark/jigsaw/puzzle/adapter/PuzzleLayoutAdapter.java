// Stand-in for the jigsaw library's com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter: a list of template
// thumbnails; each row's root view is a PuzzleView, and a tap reports the row's template.
package com.stark.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int itemLayoutId;
    private List<PuzzleLayout> layouts = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout);
    }

    public PuzzleLayoutAdapter(@LayoutRes int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setListDatas(List<PuzzleLayout> layouts) {
        this.layouts = layouts;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        ((PuzzleView) holder.itemView).setPuzzleLayout(layout);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(layout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}

// Stand-in for the SimpleRecyclerView library (not served by Maven Central): a RecyclerView with a
// vertical linear layout whose rows are SimpleCells, each inflating its own layout.
package com.jaychang.srv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecyclerView extends RecyclerView {

    private final List<SimpleCell> cells = new ArrayList<>();
    private final Adapter<SimpleViewHolder> cellAdapter = new Adapter<SimpleViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            return cells.get(position).getLayoutRes();
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            for (SimpleCell cell : cells) {
                if (cell.getLayoutRes() == viewType) {
                    return cell.onCreateViewHolder(parent, view);
                }
            }
            return new SimpleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(SimpleViewHolder holder, int position, List<Object> payloads) {
            SimpleCell cell = cells.get(position);
            cell.onBindViewHolder(holder, position, holder.itemView.getContext(), payloads.isEmpty() ? null : payloads.get(0));
            SimpleCell.OnCellClickListener listener = cell.getOnCellClickListener();
            if (listener != null) {
                holder.itemView.setOnClickListener(v -> listener.onCellClicked(cell.getItem()));
            }
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    };

    public SimpleRecyclerView(Context context) {
        this(context, null);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(cellAdapter);
    }

    public void addCell(SimpleCell cell) {
        cells.add(cell);
        cellAdapter.notifyItemInserted(cells.size() - 1);
    }

    public void addCell(int atPosition, SimpleCell cell) {
        cells.add(atPosition, cell);
        cellAdapter.notifyItemInserted(atPosition);
    }

    public void addCells(List<? extends SimpleCell> newCells) {
        int start = cells.size();
        cells.addAll(newCells);
        cellAdapter.notifyItemRangeInserted(start, newCells.size());
    }

    public void removeCell(SimpleCell cell) {
        int position = cells.indexOf(cell);
        if (position >= 0) {
            cells.remove(position);
            cellAdapter.notifyItemRemoved(position);
        }
    }

    public void removeAllCells() {
        cells.clear();
        cellAdapter.notifyDataSetChanged();
    }

    /** Rebinds the cell at atPosition, handing payload to its onBindViewHolder. */
    public void updateCell(int atPosition, Object payload) {
        cellAdapter.notifyItemChanged(atPosition, payload);
    }

    public SimpleCell getCell(int atPosition) {
        return cells.get(atPosition);
    }

    public List<SimpleCell> getAllCells() {
        return new ArrayList<>(cells);
    }

    public int getItemCount() {
        return cells.size();
    }
}

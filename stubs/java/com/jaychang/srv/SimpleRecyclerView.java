// Stand-in for the SimpleRecyclerView library (com.jaychang.srv), which no reachable registry serves:
// a vertical RecyclerView whose rows are SimpleCells, added, inserted and removed by position.
package com.jaychang.srv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleRecyclerView extends RecyclerView {

    private final CellAdapter cellAdapter = new CellAdapter();

    public SimpleRecyclerView(Context context) {
        this(context, null);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is always a vertical linear list, and the attributes only go on to
        // RecyclerView; the library can also read its own XML attributes to lay the rows out as a
        // grid or horizontally.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setAdapter(cellAdapter);
    }

    public void addCell(SimpleCell cell) {
        addCell(cellAdapter.cells.size(), cell);
    }

    public void addCell(int position, SimpleCell cell) {
        cellAdapter.cells.add(position, cell);
        cellAdapter.notifyItemInserted(position);
    }

    public void addCells(List<? extends SimpleCell> cells) {
        addCells(cellAdapter.cells.size(), cells);
    }

    public void addCells(SimpleCell... cells) {
        addCells(java.util.Arrays.asList(cells));
    }

    public void addCells(int position, List<? extends SimpleCell> cells) {
        cellAdapter.cells.addAll(position, cells);
        cellAdapter.notifyItemRangeInserted(position, cells.size());
    }

    public void removeCell(int position) {
        cellAdapter.cells.remove(position);
        cellAdapter.notifyItemRemoved(position);
    }

    public void removeCell(SimpleCell cell) {
        int position = cellAdapter.cells.indexOf(cell);
        if (position >= 0) removeCell(position);
    }

    public void removeCells(int fromPosition, int toPosition) {
        for (int i = toPosition; i >= fromPosition; i--) {
            cellAdapter.cells.remove(i);
        }
        cellAdapter.notifyItemRangeRemoved(fromPosition, toPosition - fromPosition + 1);
    }

    public void removeAllCells() {
        int count = cellAdapter.cells.size();
        cellAdapter.cells.clear();
        cellAdapter.notifyItemRangeRemoved(0, count);
    }

    public void updateCell(int position, Object payload) {
        cellAdapter.notifyItemChanged(position, payload);
    }

    /** Tells the list that the cells from fromPosition to toPosition (both included) changed. */
    public void updateCells(int fromPosition, int toPosition, Object payloads) {
        cellAdapter.notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1, payloads);
    }

    public SimpleCell getCell(int position) {
        return cellAdapter.cells.get(position);
    }

    public List<SimpleCell> getAllCells() {
        return new ArrayList<>(cellAdapter.cells);
    }

    public int getItemCount() {
        return cellAdapter.cells.size();
    }

    public boolean isEmpty() {
        return cellAdapter.cells.isEmpty();
    }

    /** One view type per cell class and layout; the first cell seen of a type creates its holders. */
    static final class CellAdapter extends RecyclerView.Adapter<SimpleViewHolder> {
        final List<SimpleCell> cells = new ArrayList<>();
        private final Map<String, Integer> typeIds = new HashMap<>();
        private final List<SimpleCell> typeCells = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            SimpleCell cell = cells.get(position);
            String key = cell.getClass().getName() + "#" + cell.getLayoutRes();
            Integer type = typeIds.get(key);
            if (type == null) {
                type = typeCells.size();
                typeIds.put(key, type);
                typeCells.add(cell);
            }
            return type;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimpleCell cell = typeCells.get(viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(cell.getLayoutRes(), parent, false);
            return cell.onCreateViewHolder(parent, view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            bind(holder, position, null);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position, List<Object> payloads) {
            bind(holder, position, payloads.isEmpty() ? null : payloads.get(0));
        }

        @SuppressWarnings("unchecked")
        private void bind(SimpleViewHolder holder, int position, Object payload) {
            final SimpleCell cell = cells.get(position);
            // The row tap goes to the cell's listener; it is set before the cell binds, so a cell
            // that handles taps on its own row view itself keeps that handler.
            holder.itemView.setOnClickListener(cell.getOnCellClickListener() == null ? null : v -> {
                SimpleCell.OnCellClickListener listener = cell.getOnCellClickListener();
                if (listener != null) listener.onCellClicked(cell.getItem());
            });
            cell.onBindViewHolder(holder, position, holder.itemView.getContext(), payload);
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}

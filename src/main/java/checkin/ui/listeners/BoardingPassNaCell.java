/*
 * List cell that inflates a fixed boarding-pass layout for its item and creates a
 * BoardingPassViewHolder for it.
 */
package checkin.ui.listeners;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.corendonairlines.R;

import com.jaychang.srv.SimpleCell;

public final class BoardingPassNaCell extends SimpleCell<Object, CellViewHolder> {

    public BoardingPassNaCell(Object item) {
        super(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_boardingpass_na;
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, View view) {
        return new BoardingPassViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payloads) {
        // Binding only casts the holder and fills no views with item data; a holder of any other
        // type throws ClassCastException here.
        BoardingPassViewHolder viewHolder = (BoardingPassViewHolder) holder;
    }
}

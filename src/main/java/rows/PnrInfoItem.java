/*
 * Row model holding a booking reference string; it reports its layout and row id and creates a
 * PnrCell$ViewHolder, binding its views with ButterKnife before returning it.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.PnrCell$ViewHolder;

/**
 * A row showing the booking reference.
 */
public class PnrInfoItem extends BaseCell {
    /**
     * Kept exactly as given; nothing here checks or formats it.
     */
    public String pnr;

    @Override
    public int getLayoutId() {
        return R.layout.cell_pnr_info;
    }

    @Override
    public int getRowId() {
        return R.id.pnr_info_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        PnrCell$ViewHolder holder = new PnrCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }
}

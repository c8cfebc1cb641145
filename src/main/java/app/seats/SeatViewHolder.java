/*
 * Holds the views of one seat cell, which SeatAdapter.onCreateViewHolder assigns. It forwards taps
 * to the seats screen through the adapter's static host, passing the cell's adapter position.
 */
package app.seats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;

public final class SeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public View           backView;
    public View           pipeView;
    public TextView       rowText;
    public TextView       nameText;
    public ImageView      iconImage;
    public ImageView      arrowImage;
    
    @Override
    public void onClick(View view) {
        // The position is read when the tap happens, not when the cell was bound, so it follows
        // the entry currently shown after items move.
        final int adapterPosition = this.getAdapterPosition();
        SeatsActivity.handleSeatClick((SeatsActivity)SeatAdapter.host.owner, adapterPosition);
    }
    
    public SeatViewHolder(View itemView) {
        super(itemView);
    }
}

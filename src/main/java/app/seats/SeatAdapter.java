/*
 * Renders a seat map in a RecyclerView. Each SeatObject entry in seats has a type that selects a
 * row label, a seat, an aisle marker or an exit arrow. onCreateViewHolder inflates one shared cell
 * layout and looks up its views once. onBindViewHolder first hides every optional view and clears
 * the background, then shows only what the type needs, and sizes the cell when Flexbox lays it
 * out. Taps reach the static host through the holder.
 */
package app.seats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.SeatObjectType;
import com.jalmevel.corendonairlines.enums.SeatStatus;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatObject;

import java.util.ArrayList;

import com.google.android.flexbox.FlexboxLayoutManager;

import listeners.SeatCellListener;

public final class SeatAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * SeatObject entries in display order. The position passed to bind indexes straight into this
     * list.
     */
    public ArrayList seats;
    /**
     * When true, seats in columns B and E are dimmed and aisle markers may show. When false, PIPE
     * entries draw nothing.
     */
    public boolean hasAisle;
    /**
     * Static, so all adapters share it. SeatViewHolder reads it on every click, so it must be set
     * before any seat is tapped.
     */
    public static SeatCellListener host;
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SeatViewHolder seatViewHolder = (SeatViewHolder)viewHolder;
        // Holders are recycled, so every optional view is reset first. Without this, a cell could
        // keep the initials or arrow of the entry it showed before.
        seatViewHolder.pipeView.setVisibility(View.GONE);
        seatViewHolder.rowText.setVisibility(View.GONE);
        seatViewHolder.nameText.setVisibility(View.GONE);
        seatViewHolder.arrowImage.setVisibility(View.GONE);
        seatViewHolder.iconImage.setVisibility(View.GONE);
        final SeatObject seatObject = (SeatObject)this.seats.get(position);
        // The same GradientDrawable is recoloured on each bind. Clearing it first keeps row
        // labels, pipes and exits from keeping a seat's colour.
        final GradientDrawable gradientDrawable = (GradientDrawable)seatViewHolder.backView.getBackground();
        gradientDrawable.setColor(Color.TRANSPARENT);
        switch (seatObject.type) {
            case ROWNO: {
                seatViewHolder.rowText.setVisibility(View.VISIBLE);
                seatViewHolder.rowText.setText((String)seatObject.data);
                break;
            }
            case SEAT: {
                final Seat seat = (Seat)seatObject.data;
                if (seat.Status == SeatStatus.NOT_AVAILABLE) {
                    // 0 is the same as Color.TRANSPARENT, so an unavailable seat shows no
                    // background.
                    gradientDrawable.setColor(0);
                }
                else {
                    // The column match ignores case, so "b" dims a seat just as "B" does.
                    if (this.hasAisle && (seat.ColumnTitle.equalsIgnoreCase("B") || seat.ColumnTitle.equalsIgnoreCase("E"))) {
                        seatViewHolder.backView.setAlpha(0.5f);
                    }
                    else {
                        seatViewHolder.backView.setAlpha(1.0f);
                    }
                    // An empty CategoryColor falls back to grey. Otherwise Color.parseColor must
                    // accept the string, for example "#RRGGBB", or it throws
                    // IllegalArgumentException.
                    if (seat.CategoryColor.isEmpty()) {
                        gradientDrawable.setColor(this.context.getResources().getColor(R.color.charcoalGrey10));
                    }
                    else {
                        gradientDrawable.setColor(Color.parseColor(seat.CategoryColor));
                    }
                    // Reserved and blocked seats, and basket seats with no first name, show the
                    // icon and turn grey. This overrides the category colour set just above.
                    if (seat.Status == SeatStatus.RESERVED || seat.Status == SeatStatus.BLOCKED || (seat.Status == SeatStatus.BASKET && seat.TravellerInfo.FirstName.isEmpty())) {
                        seatViewHolder.iconImage.setVisibility(View.VISIBLE);
                        gradientDrawable.setColor(this.context.getResources().getColor(R.color.charcoalGrey10));
                    }
                }
                // Only reserved or basket seats with a first name go on to show initials, which
                // replace the icon. For example, FirstName "Anna" and LastName "Berg" give "AB".
                if ((seat.Status != SeatStatus.RESERVED && seat.Status != SeatStatus.BASKET) || seat.TravellerInfo.FirstName.isEmpty()) {
                    break;
                }
                seatViewHolder.iconImage.setVisibility(View.GONE);
                seatViewHolder.nameText.setVisibility(View.VISIBLE);
                seatViewHolder.nameText.setText((CharSequence)(seat.TravellerInfo.FirstName.substring(0, 1) + seat.TravellerInfo.LastName.substring(0, 1)));
                break;
            }
            case PIPE: {
                if (!this.hasAisle) {
                    break;
                }
                // The aisle marker shows only when the seats on both sides of it can still be taken.
                final SeatObject seatObject2 = (SeatObject)this.seats.get(position - 1);
                final SeatObject seatObject3 = (SeatObject)this.seats.get(position + 1);
                // Both neighbours are cast to Seat, so a PIPE entry must sit between two SEAT
                // entries.
                final Seat seat2 = (Seat)seatObject2.data;
                final Seat seat3 = (Seat)seatObject3.data;
                // For example, a BASKET seat on the left and a RESERVED seat on the right hide the
                // marker. It shows only when neither side is NOT_AVAILABLE, RESERVED or BLOCKED.
                if (seat2.Status != SeatStatus.NOT_AVAILABLE && seat2.Status != SeatStatus.RESERVED && seat2.Status != SeatStatus.BLOCKED) {
                    if (seat3.Status == SeatStatus.NOT_AVAILABLE || seat3.Status == SeatStatus.RESERVED || seat3.Status == SeatStatus.BLOCKED) {
                        seatViewHolder.pipeView.setVisibility(View.GONE);
                        break;
                    }
                    seatViewHolder.pipeView.setVisibility(View.VISIBLE);
                    break;
                }
                else {
                    seatViewHolder.pipeView.setVisibility(View.GONE);
                    break;
                }
            }
            case EXIT_LEFT:
            case EXIT_RIGHT: {
                seatViewHolder.arrowImage.setVisibility(View.VISIBLE);
                // EXIT_LEFT and EXIT_RIGHT share the visible arrow and differ only in its
                // drawable.
                if (seatObject.type == SeatObjectType.EXIT_LEFT) {
                    seatViewHolder.arrowImage.setImageResource(R.drawable.ic_exit_left);
                    break;
                }
                seatViewHolder.arrowImage.setImageResource(R.drawable.ic_exit_right);
                break;
            }
        }
        // The cell takes its width and height from the SeatObject only under Flexbox layout
        // params. With any other layout params the inflated size is kept.
        if (seatViewHolder.itemView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            final ViewGroup.LayoutParams layoutParams = seatViewHolder.itemView.getLayoutParams();
            layoutParams.width = seatObject.width;
            layoutParams.height = seatObject.height;
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        final View inflate = LayoutInflater.from(this.context).inflate(R.layout.cell_seat, viewGroup, false);
        final SeatViewHolder seatViewHolder = new SeatViewHolder(inflate);
        seatViewHolder.backView = inflate.findViewById(R.id.back);
        seatViewHolder.rowText = (TextView)inflate.findViewById(R.id.row);
        seatViewHolder.pipeView = inflate.findViewById(R.id.pipe);
        seatViewHolder.nameText = (TextView)inflate.findViewById(R.id.name);
        seatViewHolder.arrowImage = (ImageView)inflate.findViewById(R.id.arrow);
        seatViewHolder.iconImage = (ImageView)inflate.findViewById(R.id.icon);
        // The holder is the click listener, so a tap resolves through the holder's own adapter
        // position.
        inflate.setOnClickListener(seatViewHolder);
        return seatViewHolder;
    }
    
    @Override
    public int getItemCount() {
        return this.seats.size();
    }
}

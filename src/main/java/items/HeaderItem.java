package items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import app.cells.BaseCell;

import com.jalmevel.corendonairlines.R;

import java.util.List;

/** Section title row of a list (for example "Language" above the languages). */
public final class HeaderItem extends BaseCell {

    public String text;

    @Override
    public int getLayoutId() {
        return R.layout.cell_list_header;
    }

    @Override
    public int getRowId() {
        return R.id.header_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new Holder(view);
    }

    /** Shows the header's text. */
    public static final class Holder extends BaseViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }

        @Override
        public void bind(AdapterItem item, List payload) {
            title.setText(((HeaderItem) item).text);
        }

        @Override
        public void unbind(AdapterItem item) {
        }
    }
}

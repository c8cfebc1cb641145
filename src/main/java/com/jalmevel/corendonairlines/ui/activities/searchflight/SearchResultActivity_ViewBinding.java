/*
 * Connects a SearchResultActivity to its layout. The constructor assigns the recycler view and the
 * two summary text views to the target's fields. It also sets click listeners on the summary view
 * for summaryTapped and on the back view for close. Both listeners are SummaryTapAction instances
 * that differ only in their second argument, 0 or 1.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.summaryTitle = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'summaryTitle'", TextView.class);
    target.summarySubtitle = Utils.findRequiredViewAsType(source, R.id.summary_subtitle, "field 'summarySubtitle'", TextView.class);
    Utils.findRequiredView(source, R.id.summary, "method 'summaryTapped'").setOnClickListener(new SummaryTapAction(target, 0));
    Utils.findRequiredView(source, R.id.back, "method 'close'").setOnClickListener(new SummaryTapAction(target, 1));
  }

    /**
     * Releases nothing, so the target keeps its view references and both views keep their
     * listeners.
     */
    @Override
    public void unbind() {
    }
}

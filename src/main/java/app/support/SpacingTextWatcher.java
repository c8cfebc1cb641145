/*
 * A text watcher that groups an editable into blocks of four by placing a GroupSpacingSpan on
 * every fourth character after each edit.
 */
package app.support;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

public final class SpacingTextWatcher implements TextWatcher {
	public int spacing;
	public boolean applying;

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// ignore
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// ignore
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// applying blocks re-entry while this method changes spans on the same editable.
		if(this.applying) {
			return;
		}
		this.applying=true;
		int spacing = this.spacing;
		int characterCount=editable.length();
		GroupSpacingSpan[] spanList=editable.getSpans(0, editable.length(), GroupSpacingSpan.class);
		// Old spans are removed first, so groups shifted by an insert or delete leave no stale
		// gaps.
		for(int i = 0; i < spanList.length; i++) {
			editable.removeSpan(spanList[i]);
		}
		// Spans go on zero-based indexes 3, 7, 11 and so on. With 16 characters, (16 - 1) / 4 = 3
		// spans are placed, and exactly 4 characters give none, so no gap trails the last full
		// group.
		for(int i = 1; i <= (characterCount - 1) / 4; i++) {
			int pos = i * 4;
			GroupSpacingSpan span=new GroupSpacingSpan();
			span.spacing=spacing;
			editable.setSpan(span, pos - 1, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		this.applying=false;
	}
}

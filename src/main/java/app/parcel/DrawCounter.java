/*
 * Counts draw passes of a view tree into the start trace: each onDraw callback raises the shared
 * drawCount field of the given AppStartTrace by one.
 */
package app.parcel;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class DrawCounter implements ViewTreeObserver.OnDrawListener {
	public final AppStartTrace trace;

	public DrawCounter(AppStartTrace appStartTrace) {
		this.trace = appStartTrace;
	}

	@Override // android.view.ViewTreeObserver.OnDrawListener
	public final void onDraw() {
		this.trace.drawCount++;
	}
}

package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.R;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;

import java.util.List;

public final class AncillaryInfoFragment extends z5.f_2
{
	public SpecialService specialService;

	@Override public final View z(LayoutInflater inflater, ViewGroup container)
	{
		View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.ancillary_info, container, false);
		TextView titleView = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.title);
		TextView subtitleView = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.subtitle);
		ImageView imageView = (ImageView) view.findViewById(com.jalmevel.corendonairlines.R.id.image);
		SpecialService specialService = this.specialService;
		titleView.setText(specialService.Name);
		// Carriage returns are stripped so that CRLF line breaks from the service do not show up
		// as stray characters.
		subtitleView.setText(specialService.Description.replace("\r", ""));
		// Picks the image request manager for the view, scoped to the fragment that holds it when there is one
		m3.n_2 retriever = com.bumptech.glide.b_2.b(view.getContext());
		com.bumptech.glide.n_2 requestManager;
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			requestManager = retriever.c(view.getContext().getApplicationContext());
		}
		else
		{
			if (view.getContext() == null)
			{
				throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
			}
			Activity activity = m3.n_2.a(view.getContext());
			if (activity == null)
			{
				requestManager = retriever.c(view.getContext().getApplicationContext());
			}
			else if (activity instanceof e1.z_2)
			{
				e1.z_2 fragmentActivity = (e1.z_2) activity;
				o.b_2 viewFragments = retriever.c;
				// The shared map is cleared before and after use so that no views or fragments
				// stay referenced between calls.
				viewFragments.clear();
				m3.n_2.b((List) fragmentActivity.F.w().c.q(), viewFragments);
				View content = fragmentActivity.findViewById(android.R.id.content);
				e1.w_2 fragment = null;
				// Walks up from this view until it reaches the activity's content view or a view
				// that a fragment owns, and that nearest fragment is used.
				for (View current = view; !current.equals(content); current = (View) current.getParent())
				{
					fragment = (e1.w_2) viewFragments.getOrDefault(current, null);
					// Also stops when the parent is not a View, which happens for a detached view
					// or the root of the window.
					if (fragment != null || !(current.getParent() instanceof View))
					{
						break;
					}
				}
				viewFragments.clear();
				if (fragment != null)
				{
					if (fragment.m() == null)
					{
						throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
					}
					if (Looper.myLooper() != Looper.getMainLooper())
					{
						requestManager = retriever.c(fragment.m().getApplicationContext());
					}
					else
					{
						if (fragment.k() != null)
						{
							retriever.d.i(fragment.k());
						}
						e1.p0_2 childManager = fragment.l();
						Context context = fragment.m();
						com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context.getApplicationContext());
						m3.l_2 lifecycleRetriever = retriever.e;
						androidx.lifecycle.t_2 lifecycle = fragment.b0;
						// A visibility of 0 means View.VISIBLE, and the fragment counts as visible
						// only when it is added, not hidden and attached to a window.
						boolean isVisible = fragment.s() && !fragment.t() && fragment.T != null
								&& fragment.T.getWindowToken() != null && fragment.T.getVisibility() == 0;
						requestManager = lifecycleRetriever.a(context, glide, lifecycle, childManager, isVisible);
					}
				}
				else
				{
					requestManager = retriever.d(fragmentActivity);
				}
			}
			else
			{
				requestManager = retriever.c(view.getContext().getApplicationContext());
			}
		}
		requestManager.m(specialService.imagePath()).B(imageView);
		return view;
	}

}

/*
 * Binds the view_select_bottom_buttons layout, whose views are inflated straight into a parent
 * supplied by the caller, to two TextView fields. inflate adds the layout's views to parent and
 * then binds parent itself, so getRoot returns that parent rather than a view from the layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.annotation.NonNull;
import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSelectBottomButtonsBinding implements ViewBinding {
	/**
	 * Typed as View because the root is whichever parent inflate received or whatever view bind
	 * was given.
	 */
	@NonNull
	private final View rootView;

	@NonNull
	public final TextView cancel;

	@NonNull
	public final TextView ensure;

	private ViewSelectBottomButtonsBinding(@NonNull View rootView, @NonNull TextView cancel,
			@NonNull TextView ensure) {
		this.rootView = rootView;
		this.cancel = cancel;
		this.ensure = ensure;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewSelectBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// Fails fast with the message parent, since this binding offers no detached inflate.
		Objects.requireNonNull(parent, "parent");
		// With a non-null parent, this two-argument inflate attaches the layout's content to
		// parent.
		inflater.inflate(R.layout.view_select_bottom_buttons, parent);
		// Binding parent means cancel and ensure are searched among all of parent's descendants,
		// including views it held before this call.
		return bind(parent);
	}

	@NonNull
	public static ViewSelectBottomButtonsBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			id = R.id.cancel;
			TextView cancel = ViewBindings.findChildViewById(rootView, id);
			if (cancel == null) {
				break missingId;
			}

			id = R.id.ensure;
			TextView ensure = ViewBindings.findChildViewById(rootView, id);
			if (ensure == null) {
				break missingId;
			}

			// No cast is applied here, so any View passed to bind is accepted as the root.
			return new ViewSelectBottomButtonsBinding(rootView, cancel, ensure);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

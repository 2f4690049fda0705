/*
 * Binds the open_vip_dialog layout to its ConstraintLayout root and three TextView fields. inflate
 * builds the tree and hands the root to bind. bind resolves close, logout and text_exp in that
 * order and either returns a binding holding all three or throws naming the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenVipDialogBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView close;

	@NonNull
	public final TextView logout;

	@NonNull
	public final TextView textExp;

	/**
	 * Private, so every instance has passed the three lookups in bind.
	 */
	private OpenVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
			@NonNull TextView logout, @NonNull TextView textExp) {
		this.rootView = rootView;
		this.close = close;
		this.logout = logout;
		this.textExp = textExp;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static OpenVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OpenVipDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false; attaching is left to the next step, which requires a
		// non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.open_vip_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OpenVipDialogBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		// Example: if close is found and logout is not, id still holds R.id.logout at the break,
		// so the exception names logout and text_exp is never looked up.
		missingId: {
			id = R.id.close;
			TextView close = ViewBindings.findChildViewById(rootView, id);
			if (close == null) {
				break missingId;
			}

			id = R.id.logout;
			TextView logout = ViewBindings.findChildViewById(rootView, id);
			if (logout == null) {
				break missingId;
			}

			id = R.id.text_exp;
			TextView textExp = ViewBindings.findChildViewById(rootView, id);
			if (textExp == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout for this cast to succeed; only the three child
			// views are checked for presence.
			return new OpenVipDialogBinding((ConstraintLayout) rootView, close, logout, textExp);
		}
		// Reached only through a break; turns the stored id into its resource name for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds the dialog_choose_category layout to a typed holder for its FrameLayout root and a single
 * CategoryChooseView. inflate builds the tree and passes its root to bind. bind looks up that one
 * child and either returns the binding or throws a NullPointerException naming the absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.views.CategoryChooseView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseCategoryBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final CategoryChooseView categoryChooseView;

	/**
	 * Reachable only through bind, so categoryChooseView always refers to a view that was actually
	 * found.
	 */
	private DialogChooseCategoryBinding(@NonNull FrameLayout rootView,
			@NonNull CategoryChooseView categoryChooseView) {
		this.rootView = rootView;
		this.categoryChooseView = categoryChooseView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false; a true attachToParent then adds the root to parent,
		// which must be non-null for that call to succeed.
		View root = inflater.inflate(R.layout.dialog_choose_category, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogChooseCategoryBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		// With only one lookup, the break fires exactly when categoryChooseView cannot be found,
		// and id then holds R.id.categoryChooseView.
		missingId: {
			id = R.id.categoryChooseView;
			CategoryChooseView categoryChooseView = ViewBindings.findChildViewById(rootView, id);
			if (categoryChooseView == null) {
				break missingId;
			}

			// The root must be a FrameLayout for this cast to succeed; other root types throw
			// ClassCastException.
			return new DialogChooseCategoryBinding((FrameLayout) rootView, categoryChooseView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

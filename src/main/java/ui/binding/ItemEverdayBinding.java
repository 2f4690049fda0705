/*
 * Binds the item_everday layout, whose root is a RelativeLayout, to six typed view fields. inflate
 * creates the tree and passes its root to bind. bind treats the root itself as rlItem and finds
 * the other five views among its descendants. It throws a NullPointerException naming the first
 * absent id, so a returned binding has no null fields, and rlItem and the private root are the
 * same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEverdayBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout rlItem;

	@NonNull
	public final TextView save;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView tvCompletionRate;

	@NonNull
	public final TextView tvMunber;

	@NonNull
	public final ImageView tvUnit;

	/**
	 * Private; reached only from bind, once all five child lookups have succeeded.
	 */
	private ItemEverdayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
			@NonNull TextView save, @NonNull TextView title, @NonNull TextView tvCompletionRate,
			@NonNull TextView tvMunber, @NonNull ImageView tvUnit) {
		this.rootView = rootView;
		this.rlItem = rlItem;
		this.save = save;
		this.title = title;
		this.tvCompletionRate = tvCompletionRate;
		this.tvMunber = tvMunber;
		this.tvUnit = tvUnit;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemEverdayBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemEverdayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false; a true attachToParent then calls addView on parent,
		// which must be non-null.
		View root = inflater.inflate(R.layout.item_everday, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemEverdayBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		missingId: {
			// The root is cast rather than looked up, so it needs no null check and can never
			// trigger the missing-id path. A root of another type throws ClassCastException before
			// any lookup runs.
			RelativeLayout rlItem = (RelativeLayout) rootView;

			// Each id constant must exist in R for this to compile. An id that exists in R but is
			// absent from this inflated tree fails here at run time instead.
			id = R.id.save;
			TextView save = ViewBindings.findChildViewById(rootView, id);
			if (save == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.tv_completion_rate;
			TextView tvCompletionRate = ViewBindings.findChildViewById(rootView, id);
			if (tvCompletionRate == null) {
				break missingId;
			}

			id = R.id.tv_munber;
			TextView tvMunber = ViewBindings.findChildViewById(rootView, id);
			if (tvMunber == null) {
				break missingId;
			}

			id = R.id.tv_unit;
			// tv_unit resolves to an ImageView, unlike the TextView lookups before it; the
			// variable type follows the layout element, not the name.
			ImageView tvUnit = ViewBindings.findChildViewById(rootView, id);
			if (tvUnit == null) {
				break missingId;
			}

			return new ItemEverdayBinding((RelativeLayout) rootView, rlItem, save, title,
					tvCompletionRate, tvMunber, tvUnit);
		}
		// Reached only by a break; id holds the first absent view's id, in the order save, title,
		// tv_completion_rate, tv_munber, tv_unit.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds the views of the activity_share_view layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate method builds the view tree and passes its root
 * to bind. bind finds eight child views by id and hands them, with the root, to the private
 * constructor. If any one is absent, bind throws before an object is made, so every public field
 * of a returned binding is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShareViewBinding implements ViewBinding {
	/**
	 * Root of the inflated tree, kept private and exposed through getRoot; bind casts the view it
	 * receives to ConstraintLayout before storing it here.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView back;

	@NonNull
	public final LinearLayoutCompat btn;

	@NonNull
	public final TextView dayAll;

	@NonNull
	public final LinearLayout llTitle;

	@NonNull
	public final TextView onePlan;

	@NonNull
	public final ViewPager2 pager;

	@NonNull
	public final TextView saveImg;

	@NonNull
	public final TextView shareImg;

	/**
	 * Private, so instances come only from bind, after each of the eight views has been found.
	 */
	private ActivityShareViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
			@NonNull LinearLayoutCompat btn, @NonNull TextView dayAll,
			@NonNull LinearLayout llTitle, @NonNull TextView onePlan, @NonNull ViewPager2 pager,
			@NonNull TextView saveImg, @NonNull TextView shareImg) {
		this.rootView = rootView;
		this.back = back;
		this.btn = btn;
		this.dayAll = dayAll;
		this.llTitle = llTitle;
		this.onePlan = onePlan;
		this.pager = pager;
		this.saveImg = saveImg;
		this.shareImg = shareImg;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityShareViewBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root is not attached and gets no layout params from a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityShareViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false means the inflater never attaches by itself, and the view returned is the
		// inflated root rather than the parent; attaching is done separately below.
		View root = inflater.inflate(R.layout.activity_share_view, parent, false);
		// A true flag needs a non-null parent, since addView is called on it directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityShareViewBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		// Each step stores the id first and then looks it up, so a null result breaks out with id
		// still naming that view. Example: back is found but btn is absent, so id equals R.id.btn
		// at the break and the exception message carries btn's resource name.
		missingId: {
			id = R.id.back;
			ImageView back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			id = R.id.btn;
			LinearLayoutCompat btn = ViewBindings.findChildViewById(rootView, id);
			if (btn == null) {
				break missingId;
			}

			id = R.id.day_all;
			TextView dayAll = ViewBindings.findChildViewById(rootView, id);
			if (dayAll == null) {
				break missingId;
			}

			id = R.id.ll_title;
			LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
			if (llTitle == null) {
				break missingId;
			}

			id = R.id.one_plan;
			TextView onePlan = ViewBindings.findChildViewById(rootView, id);
			if (onePlan == null) {
				break missingId;
			}

			id = R.id.pager;
			ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			id = R.id.save_img;
			TextView saveImg = ViewBindings.findChildViewById(rootView, id);
			if (saveImg == null) {
				break missingId;
			}

			id = R.id.share_img;
			TextView shareImg = ViewBindings.findChildViewById(rootView, id);
			if (shareImg == null) {
				break missingId;
			}

			// The cast requires the layout root to be a ConstraintLayout; any other root type
			// raises ClassCastException here, after every lookup has already succeeded.
			return new ActivityShareViewBinding((ConstraintLayout) rootView, back, btn, dayAll,
					llTitle, onePlan, pager, saveImg, shareImg);
		}
		// Reached only through a break; converts the numeric id into its resource name for the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

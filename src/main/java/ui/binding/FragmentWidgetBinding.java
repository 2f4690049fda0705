/*
 * Binds the fragment_widget layout to twenty-eight typed view fields plus its ConstraintLayout
 * root. inflate produces the tree and hands its root to bind. bind looks the views up one by one
 * in a fixed order, and each one is required. The first absent id stops the search and becomes the
 * message of a NullPointerException. Only when every lookup succeeds does bind call the private
 * constructor, so a returned binding never holds a null field. The binding stores view references
 * only and keeps no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import todo.plan.tomatotime.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWidgetBinding implements ViewBinding {
	/**
	 * Private root, returned by getRoot; it is the same view bind received, cast to
	 * ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LinearLayoutCompat addWidgetExp;

	@NonNull
	public final TextView beforeAfter;

	/**
	 * bigImg, bigImgTwo, bigView and bigViewTwo each come from their own id, so the layout must
	 * define all four; none of them is optional.
	 */
	@NonNull
	public final AppCompatImageView bigImg;

	@NonNull
	public final AppCompatImageView bigImgTwo;

	@NonNull
	public final TextView bigTitle;

	@NonNull
	public final AppCompatImageView bigView;

	@NonNull
	public final AppCompatImageView bigViewTwo;

	@NonNull
	public final LinearLayoutCompat content;

	@NonNull
	public final TextView dayNum;

	/**
	 * The midd image fields and their week variants are four separate required lookups; a layout
	 * lacking any one of them fails in bind.
	 */
	@NonNull
	public final AppCompatImageView middImg;

	@NonNull
	public final AppCompatImageView middImgWeek;

	@NonNull
	public final AppCompatImageView middView;

	@NonNull
	public final AppCompatImageView middViewWeek;

	@NonNull
	public final TextView middleTitle;

	@NonNull
	public final LinearLayout notData;

	/**
	 * scrollView and scrollViewS share the HorizontalScrollView type but come from the ids
	 * scrollView and scrollView_s, so swapping them compiles without complaint.
	 */
	@NonNull
	public final HorizontalScrollView scrollView;

	@NonNull
	public final HorizontalScrollView scrollViewS;

	/**
	 * The small group mirrors the big one, with an image, a second image, a view and a second
	 * view, each resolved from a distinct id.
	 */
	@NonNull
	public final AppCompatImageView smallImg;

	@NonNull
	public final AppCompatImageView smallImgTwo;

	@NonNull
	public final LinearLayoutCompat smallLayout;

	@NonNull
	public final TextView smallTitle;

	@NonNull
	public final AppCompatImageView smallView;

	@NonNull
	public final AppCompatImageView smallViewTwo;

	@NonNull
	public final ImageView styleTypeBg;

	@NonNull
	public final TextView tian;

	@NonNull
	public final TextView time;

	/**
	 * Found among the root's descendants, so it is a different ConstraintLayout object from the
	 * private root even though both have the same type.
	 */
	@NonNull
	public final ConstraintLayout timeWidgetView;

	@NonNull
	public final TextView tvPlanTitle;

	/**
	 * Private, with twenty-nine parameters in the same order as the fields. The call at the end of
	 * bind must follow this order, and since many parameters share a type, swapped arguments would
	 * compile silently.
	 */
	private FragmentWidgetBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayoutCompat addWidgetExp, @NonNull TextView beforeAfter,
			@NonNull AppCompatImageView bigImg, @NonNull AppCompatImageView bigImgTwo,
			@NonNull TextView bigTitle, @NonNull AppCompatImageView bigView,
			@NonNull AppCompatImageView bigViewTwo, @NonNull LinearLayoutCompat content,
			@NonNull TextView dayNum, @NonNull AppCompatImageView middImg,
			@NonNull AppCompatImageView middImgWeek, @NonNull AppCompatImageView middView,
			@NonNull AppCompatImageView middViewWeek, @NonNull TextView middleTitle,
			@NonNull LinearLayout notData, @NonNull HorizontalScrollView scrollView,
			@NonNull HorizontalScrollView scrollViewS, @NonNull AppCompatImageView smallImg,
			@NonNull AppCompatImageView smallImgTwo, @NonNull LinearLayoutCompat smallLayout,
			@NonNull TextView smallTitle, @NonNull AppCompatImageView smallView,
			@NonNull AppCompatImageView smallViewTwo, @NonNull ImageView styleTypeBg,
			@NonNull TextView tian, @NonNull TextView time,
			@NonNull ConstraintLayout timeWidgetView, @NonNull TextView tvPlanTitle) {
		this.rootView = rootView;
		this.addWidgetExp = addWidgetExp;
		this.beforeAfter = beforeAfter;
		this.bigImg = bigImg;
		this.bigImgTwo = bigImgTwo;
		this.bigTitle = bigTitle;
		this.bigView = bigView;
		this.bigViewTwo = bigViewTwo;
		this.content = content;
		this.dayNum = dayNum;
		this.middImg = middImg;
		this.middImgWeek = middImgWeek;
		this.middView = middView;
		this.middViewWeek = middViewWeek;
		this.middleTitle = middleTitle;
		this.notData = notData;
		this.scrollView = scrollView;
		this.scrollViewS = scrollViewS;
		this.smallImg = smallImg;
		this.smallImgTwo = smallImgTwo;
		this.smallLayout = smallLayout;
		this.smallTitle = smallTitle;
		this.smallView = smallView;
		this.smallViewTwo = smallViewTwo;
		this.styleTypeBg = styleTypeBg;
		this.tian = tian;
		this.time = time;
		this.timeWidgetView = timeWidgetView;
		this.tvPlanTitle = tvPlanTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root is neither attached nor given layout params from a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false so the inflated root itself is returned; any attaching
		// happens only in the step below.
		View root = inflater.inflate(R.layout.fragment_widget, parent, false);
		// A true attachToParent requires a non-null parent, because addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentWidgetBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first view that is missing.
		int id;
		// Example: if every lookup up to content succeeds and day_num is absent, id holds
		// R.id.day_num at the break, and the exception names that resource; later views such as
		// time are never checked.
		missingId: {
			// Lookups run in alphabetical order of the id names. When several ids are absent, this
			// order decides which one is reported.
			id = R.id.add_widget_exp;
			LinearLayoutCompat addWidgetExp = ViewBindings.findChildViewById(rootView, id);
			if (addWidgetExp == null) {
				break missingId;
			}

			id = R.id.before_after;
			TextView beforeAfter = ViewBindings.findChildViewById(rootView, id);
			if (beforeAfter == null) {
				break missingId;
			}

			id = R.id.big_img;
			// Each result is assigned to a variable of the expected type. A view with the right id
			// but a different class raises ClassCastException here rather than a
			// NullPointerException.
			AppCompatImageView bigImg = ViewBindings.findChildViewById(rootView, id);
			if (bigImg == null) {
				break missingId;
			}

			id = R.id.big_img_two;
			AppCompatImageView bigImgTwo = ViewBindings.findChildViewById(rootView, id);
			if (bigImgTwo == null) {
				break missingId;
			}

			id = R.id.big_title;
			TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
			if (bigTitle == null) {
				break missingId;
			}

			id = R.id.big_view;
			AppCompatImageView bigView = ViewBindings.findChildViewById(rootView, id);
			if (bigView == null) {
				break missingId;
			}

			id = R.id.big_view_two;
			AppCompatImageView bigViewTwo = ViewBindings.findChildViewById(rootView, id);
			if (bigViewTwo == null) {
				break missingId;
			}

			id = R.id.content;
			// content is a LinearLayoutCompat, which is not a subclass of LinearLayout, so the
			// layout element must be of that class for this assignment to succeed.
			LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			id = R.id.day_num;
			TextView dayNum = ViewBindings.findChildViewById(rootView, id);
			if (dayNum == null) {
				break missingId;
			}

			id = R.id.midd_img;
			AppCompatImageView middImg = ViewBindings.findChildViewById(rootView, id);
			if (middImg == null) {
				break missingId;
			}

			id = R.id.midd_img_week;
			AppCompatImageView middImgWeek = ViewBindings.findChildViewById(rootView, id);
			if (middImgWeek == null) {
				break missingId;
			}

			id = R.id.midd_view;
			AppCompatImageView middView = ViewBindings.findChildViewById(rootView, id);
			if (middView == null) {
				break missingId;
			}

			id = R.id.midd_view_week;
			AppCompatImageView middViewWeek = ViewBindings.findChildViewById(rootView, id);
			if (middViewWeek == null) {
				break missingId;
			}

			id = R.id.middle_title;
			TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
			if (middleTitle == null) {
				break missingId;
			}

			id = R.id.not_data;
			// not_data is a plain LinearLayout, unlike content and small_layout. The declared type
			// must match the layout's element class.
			LinearLayout notData = ViewBindings.findChildViewById(rootView, id);
			if (notData == null) {
				break missingId;
			}

			id = R.id.scrollView;
			HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.scrollView_s;
			HorizontalScrollView scrollViewS = ViewBindings.findChildViewById(rootView, id);
			if (scrollViewS == null) {
				break missingId;
			}

			id = R.id.small_img;
			AppCompatImageView smallImg = ViewBindings.findChildViewById(rootView, id);
			if (smallImg == null) {
				break missingId;
			}

			id = R.id.small_img_two;
			AppCompatImageView smallImgTwo = ViewBindings.findChildViewById(rootView, id);
			if (smallImgTwo == null) {
				break missingId;
			}

			id = R.id.small_layout;
			LinearLayoutCompat smallLayout = ViewBindings.findChildViewById(rootView, id);
			if (smallLayout == null) {
				break missingId;
			}

			id = R.id.small_title;
			TextView smallTitle = ViewBindings.findChildViewById(rootView, id);
			if (smallTitle == null) {
				break missingId;
			}

			id = R.id.small_view;
			AppCompatImageView smallView = ViewBindings.findChildViewById(rootView, id);
			if (smallView == null) {
				break missingId;
			}

			id = R.id.small_view_two;
			AppCompatImageView smallViewTwo = ViewBindings.findChildViewById(rootView, id);
			if (smallViewTwo == null) {
				break missingId;
			}

			id = R.id.style_type_bg;
			// style_type_bg is typed as ImageView, unlike the AppCompatImageView fields above. An
			// AppCompatImageView in the layout still fits here, since it extends ImageView.
			ImageView styleTypeBg = ViewBindings.findChildViewById(rootView, id);
			if (styleTypeBg == null) {
				break missingId;
			}

			id = R.id.tian;
			TextView tian = ViewBindings.findChildViewById(rootView, id);
			if (tian == null) {
				break missingId;
			}

			id = R.id.time;
			TextView time = ViewBindings.findChildViewById(rootView, id);
			if (time == null) {
				break missingId;
			}

			id = R.id.time_widget_view;
			ConstraintLayout timeWidgetView = ViewBindings.findChildViewById(rootView, id);
			if (timeWidgetView == null) {
				break missingId;
			}

			id = R.id.tv_plan_title;
			TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPlanTitle == null) {
				break missingId;
			}

			// Arguments follow the constructor's parameter order, and the cast needs a
			// ConstraintLayout root.
			return new FragmentWidgetBinding((ConstraintLayout) rootView, addWidgetExp, beforeAfter,
					bigImg, bigImgTwo, bigTitle, bigView, bigViewTwo, content, dayNum, middImg,
					middImgWeek, middView, middViewWeek, middleTitle, notData, scrollView,
					scrollViewS, smallImg, smallImgTwo, smallLayout, smallTitle, smallView,
					smallViewTwo, styleTypeBg, tian, time, timeWidgetView, tvPlanTitle);
		}
		// Reached only by a break; looks up the resource name of whichever id was being searched
		// when the lookup failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

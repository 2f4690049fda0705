/*
 * Wraps the activity_edit_todo layout: the inflate methods build its view tree and pass the root
 * to bind, which looks up each required child by id and stores it in a public final field. If any
 * lookup returns null, binding stops and throws a NullPointerException naming that id. So an
 * instance exists only when every view was found, including the included date tab, which is held
 * as a ViewTabDateBinding. Callers reach the screen's widgets through the fields and the root view
 * through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import todo.plan.tomatotime.R;
import todo.plan.tomatotime.tmp.TinyCheckView;

public final class ActivityEditTodoBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, whose return type is narrowed to FrameLayout so
     * callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout absorbed;

    @NonNull
    public final TextView absorbedSum;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView categoryicon;

    /**
     * bind assigns the found view to a TinyCheckView local, so any other class under the check id
     * throws ClassCastException there rather than the missing-view error.
     */
    @NonNull
    public final TinyCheckView check;

    @NonNull
    public final TextView clock;

    @NonNull
    public final ImageView clockaction;

    @NonNull
    public final LinearLayout clockroot;

    @NonNull
    public final TextView complete;

    @NonNull
    public final TextView createtime;

    @NonNull
    public final TextView delete;

    @NonNull
    public final EditText description;

    @NonNull
    public final TextView finishtime;

    @NonNull
    public final LinearLayout functions;

    @NonNull
    public final FrameLayout header;

    /**
     * Declared as plain View, so any widget type under the mask id is accepted.
     */
    @NonNull
    public final View mask;

    @NonNull
    public final TextView repeat;

    @NonNull
    public final LinearLayout repeatroot;

    @NonNull
    public final TextView save;

    @NonNull
    public final ImageView share;

    /**
     * Holds a binding for the included layout, not the included view itself; views inside that
     * sub-tree are reached through this object's own fields.
     */
    @NonNull
    public final ViewTabDateBinding tabRoot;

    @NonNull
    public final EditText title;

    @NonNull
    public final TextView type;

    @NonNull
    public final LinearLayout typeroot;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded; all fields are
     * final and cannot be replaced later.
     */
    private ActivityEditTodoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout absorbed,
            @NonNull TextView absorbedSum, @NonNull ImageView back, @NonNull TextView category,
            @NonNull ImageView categoryicon, @NonNull TinyCheckView check,
            @NonNull TextView clock, @NonNull ImageView clockaction,
            @NonNull LinearLayout clockroot, @NonNull TextView complete,
            @NonNull TextView createtime, @NonNull TextView delete, @NonNull EditText description,
            @NonNull TextView finishtime, @NonNull LinearLayout functions,
            @NonNull FrameLayout header, @NonNull View mask, @NonNull TextView repeat,
            @NonNull LinearLayout repeatroot, @NonNull TextView save, @NonNull ImageView share,
            @NonNull ViewTabDateBinding tabRoot, @NonNull EditText title, @NonNull TextView type,
            @NonNull LinearLayout typeroot) {
        this.rootView = rootView;
        this.absorbed = absorbed;
        this.absorbedSum = absorbedSum;
        this.back = back;
        this.category = category;
        this.categoryicon = categoryicon;
        this.check = check;
        this.clock = clock;
        this.clockaction = clockaction;
        this.clockroot = clockroot;
        this.complete = complete;
        this.createtime = createtime;
        this.delete = delete;
        this.description = description;
        this.finishtime = finishtime;
        this.functions = functions;
        this.header = header;
        this.mask = mask;
        this.repeat = repeat;
        this.repeatroot = repeatroot;
        this.save = save;
        this.share = share;
        this.tabRoot = tabRoot;
        this.title = title;
        this.type = type;
        this.typeroot = typeroot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditTodoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached; the caller must place it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTodoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params, with attaching left off. With
        // attaching on, inflate would return the parent instead of the layout's root, and bind
        // would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_edit_todo, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent fails here with NullPointerException,
            // so callers asking to attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditTodoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each failed lookup breaks out of this block to the throw below; reaching the return
        // inside means every required view was found.
        missingId: {
            // Each id is assigned before its lookup. When several views are missing, only the
            // first one in this order is reported.
            id = R.id.absorbed;
            LinearLayout absorbed = ViewBindings.findChildViewById(rootView, id);
            if (absorbed == null) {
                break missingId;
            }

            id = R.id.absorbed_sum;
            TextView absorbedSum = ViewBindings.findChildViewById(rootView, id);
            if (absorbedSum == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.categoryicon;
            ImageView categoryicon = ViewBindings.findChildViewById(rootView, id);
            if (categoryicon == null) {
                break missingId;
            }

            id = R.id.check;
            TinyCheckView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.clock;
            TextView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.clockaction;
            ImageView clockaction = ViewBindings.findChildViewById(rootView, id);
            if (clockaction == null) {
                break missingId;
            }

            id = R.id.clockroot;
            LinearLayout clockroot = ViewBindings.findChildViewById(rootView, id);
            if (clockroot == null) {
                break missingId;
            }

            id = R.id.complete;
            TextView complete = ViewBindings.findChildViewById(rootView, id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.createtime;
            TextView createtime = ViewBindings.findChildViewById(rootView, id);
            if (createtime == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.description;
            EditText description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.finishtime;
            TextView finishtime = ViewBindings.findChildViewById(rootView, id);
            if (finishtime == null) {
                break missingId;
            }

            id = R.id.functions;
            LinearLayout functions = ViewBindings.findChildViewById(rootView, id);
            if (functions == null) {
                break missingId;
            }

            id = R.id.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.repeat;
            TextView repeat = ViewBindings.findChildViewById(rootView, id);
            if (repeat == null) {
                break missingId;
            }

            id = R.id.repeatroot;
            LinearLayout repeatroot = ViewBindings.findChildViewById(rootView, id);
            if (repeatroot == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tab_root;
            // The included layout's root is fetched as a plain View because its children are typed
            // by the nested binding, not here.
            View tabRoot = ViewBindings.findChildViewById(rootView, id);
            if (tabRoot == null) {
                break missingId;
            }
            // Wraps the included sub-tree in its own binding, which is then stored in tabRoot
            // instead of the raw view.
            ViewTabDateBinding binding_tabRoot = ViewTabDateBinding.bind(tabRoot);

            id = R.id.title;
            EditText title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.typeroot;
            LinearLayout typeroot = ViewBindings.findChildViewById(rootView, id);
            if (typeroot == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout. Any other root type throws
            // ClassCastException here, even though every child lookup passed.
            return new ActivityEditTodoBinding((FrameLayout) rootView, absorbed, absorbedSum, back,
                    category, categoryicon, check, clock, clockaction, clockroot, complete,
                    createtime, delete, description, finishtime, functions, header, mask, repeat,
                    repeatroot, save, share, binding_tabRoot, title, type, typeroot);
        }
        // Turns the numeric id into its resource name, of the form package:id/entry, so the
        // message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing title view the message reads "Missing required view with ID: " followed by
        // that package-qualified name ending in id/title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

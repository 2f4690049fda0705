/*
 * Checks that every ViewBinding class in ui.binding inflates its layout under Robolectric, and
 * lists every failing class in one assertion rather than stopping at the first. bindingClasses
 * reads class names from the package folders on the class path, inflate calls whichever static
 * factory a binding has, and each ViewStub field is inflated as well, so the layouts those stubs
 * name are checked too.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** Every class of this package that implements ViewBinding, read from the compiled classes. */
    private fun bindingClasses(): List<Class<*>> {
        val dirs = ViewBinding::class.java.classLoader!!.getResources("ui/binding").toList().map { File(it.toURI()) }
        // Names with '$' are nested classes and are skipped; distinct drops a name that appears in
        // two folders of the package.
        return dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith(".class") && '$' !in it }.distinct()
            .map { Class.forName("ui.binding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .sortedBy { it.simpleName }
    }

    /** Inflates through the class's static inflate: (inflater, parent, attach) or the merge form (inflater, parent). */
    private fun inflate(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val statics = cls.methods.filter { Modifier.isStatic(it.modifiers) && it.returnType == cls }
        // The three-argument form is called with attach false, so the binding's root is not added
        // to the parent.
        statics.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
            ?.let { return it.invoke(null, inflater, parent, false) as ViewBinding }
        // Otherwise a two-argument inflate or inflateInto, the form for merge layouts, must exist;
        // if none does, first throws and the test lists that class as failing.
        val merge = statics.first { it.name in setOf("inflate", "inflateInto") && it.parameterCount == 2 }
        return merge.invoke(null, inflater, parent) as ViewBinding
    }

    /** A missing id, a view of another type or a resource the layout lacks makes a binding fail; all are listed. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val classes = bindingClasses()
        val failures = classes.mapNotNull { cls ->
            try {
                val binding = inflate(cls, activity.layoutInflater, FrameLayout(activity))
                // a stub's android:layout is only read when it is inflated
                cls.fields.filter { it.type == ViewStub::class.java }.forEach { (it.get(binding) as ViewStub).inflate() }
                null
            } catch (e: Throwable) {
                // Reflection wraps what the binding threw in an InvocationTargetException, so the
                // wrapped exception is reported instead.
                val cause = if (e is InvocationTargetException) e.targetException else e
                "${cls.simpleName}: $cause"
            }
        }
        // Checked separately because an empty class list would leave failures empty and pass.
        assertTrue("no bindings found", classes.isNotEmpty())
        assertTrue("${failures.size} of ${classes.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}

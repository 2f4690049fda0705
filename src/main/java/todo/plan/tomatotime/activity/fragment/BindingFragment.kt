/*
 * Base fragment that builds its view from a supplied view-binding inflate function and also serves
 * as a coroutine scope on the main thread under one job. The binding lives only between
 * onCreateView and onDestroyView. Leaving the view cancels coroutines started in this scope.
 * Resume and pause report page start and end to Umeng analytics under the concrete subclass's
 * name.
 */
package todo.plan.tomatotime.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/**
 * The coroutineContext passed here overrides the one delegated from MainScope, so launches in this
 * scope run on job with the main dispatcher.
 */
abstract class BindingFragment<VB: ViewBinding>(private val bind: (LayoutInflater, ViewGroup?, Boolean) -> VB, private val job: Job = Job(), override val coroutineContext: CoroutineContext = job + Dispatchers.Main) : Fragment(),
    CoroutineScope by MainScope() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * outside that window.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        _binding = bind.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling the children of job stops work started in that context once the view is gone,
        // and keeps job usable for the next view.
        if (!job.isCancelled) {
            job.cancelChildren()
        }
        super.onDestroyView()
        // Dropping the binding lets the destroyed view tree be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume; both use the runtime class's simple name, so each
        // subclass is reported as its own page.
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.simpleName)
    }
}

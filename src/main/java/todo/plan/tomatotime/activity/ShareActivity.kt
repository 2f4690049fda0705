package todo.plan.tomatotime.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.data.Analytics
import app.adapter.FragmentListAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ui.ShareOneFragment
import androidx.core.content.ContextCompat
import todo.plan.tomatotime.BitmapUtils
import todo.plan.tomatotime.R
import todo.plan.tomatotime.SoundEffectPlayer
import todo.plan.tomatotime.activity.fragment.ShareDayFragment
import todo.plan.tomatotime.database.bean.TodoBean
import ui.binding.ActivityShareViewBinding

class ShareActivity : BaseActivity<ActivityShareViewBinding>(ActivityShareViewBinding::inflate) {

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to resume a pending save.
         */
        private const val PERMISSION_REQUEST_CODE = 1
        /**
         * Both permissions are requested together and hasStoragePermissions requires both to be
         * granted.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * Order equals pager position; a size of 1 or 2 is what every other method uses to tell the
     * single-page mode from the two-page mode.
     */
    var fragments = mutableListOf<Fragment>()

    /**
     * Both fragments are created in onCreate even when only the plan page is added to the pager.
     */
    var planFragment: ShareOneFragment? = null
    var dayFragment: ShareDayFragment? = null

    /**
     * Set by shareBitmap to the written file's path and read by launchShareIntent, which requires
     * it to be non-null.
     */
    var imagePath: String? = null

    /**
     * Current pager position, starting at 0; it only matters in two-page mode, where 0 means the
     * day page and 1 the plan page.
     */
    var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val todoBean = intent.getParcelableExtra<Parcelable>("extra_todo_bean")!! as TodoBean

        dayFragment = ShareDayFragment(todoBean)
        planFragment = ShareOneFragment(todoBean)

        if (todoBean.begin != 0L) {
            fragments.add(dayFragment!!)
            fragments.add(planFragment!!)
            binding.pager.adapter = FragmentListAdapter(supportFragmentManager, lifecycle, fragments)

            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    pageIndex = position
                    updateTabStyles()
                }
            })
        } else {
            fragments.add(planFragment!!)
            binding.dayAll.visibility = View.GONE
            binding.pager.adapter = FragmentListAdapter(supportFragmentManager, lifecycle, fragments)

            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    pageIndex = position
                    updateTabStyles()
                }
            })
        }
        // In two-page mode the pager opens on the plan page, and the page callback then stores 1
        // in pageIndex and highlights the plan tab.
        if (fragments.size == 2) {
            binding.pager.currentItem = 1
        }

        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }
        binding.dayAll.setOnClickListener {
            binding.pager.currentItem = 0
        }
        binding.onePlan.setOnClickListener {
            binding.pager.currentItem = 1
        }

        binding.saveImg.setOnClickListener {
            saveWithPermission()
        }


        // Share picks the bitmap the same way saveImage does and sends it through shareBitmap; a
        // null bitmap does nothing.
        binding.shareImg.setOnClickListener {
            if (fragments.size == 1) {
                Analytics.trackEvent("shareplan_oneplan_share_touch")
                val bitmap = planFragment?.createShareBitmap()
                if (bitmap != null) {
                    shareBitmap(bitmap)
                }
            } else {
                if (pageIndex == 0) {
                    Analytics.trackEvent("shareplan_dayplan_share_touch")
                    val bitmap = dayFragment?.createShareBitmap()
                    if (bitmap != null) {
                        shareBitmap(bitmap)
                    }
                } else if (pageIndex == 1) {
                    Analytics.trackEvent("shareplan_oneplan_share_touch")
                    val bitmap = planFragment?.createShareBitmap()
                    if (bitmap != null) {
                        shareBitmap(bitmap)
                    }
                }
            }
        }
    }

    /**
     * Only the storage request is handled: one denied entry shows a toast explaining the
     * permission is needed; otherwise the pending save runs. An empty grantResults has no denied
     * entry, so it also leads to saveImage.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    Toast.makeText(
                        this, R.string.share_storage_power,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    saveImage()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Returns true only when read and write storage are both granted; a null context gives false.
     */
    private fun hasStoragePermissions(context: Context?): Boolean {
        if (context == null) return false
        val pm1 = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val pm2 = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        return pm1 && pm2
    }

    /**
     * Saves at once when permitted; otherwise it requests both permissions, and the save continues
     * from onRequestPermissionsResult.
     */
    private fun saveWithPermission() {
        if (hasStoragePermissions(this)) {
            saveImage()
        } else {
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS,
                PERMISSION_REQUEST_CODE
            )
        }
    }
    /**
     * Uses the same fragment selection as the share button; the success toast is shown only when a
     * bitmap was produced.
     */
    private fun saveImage() {
        if (fragments.size == 1) {
            Analytics.trackEvent("shareplan_oneplan_save_touch")
            val bitmap = planFragment?.createShareBitmap()
            if (bitmap != null) {
                BitmapUtils.saveBitmap(this, bitmap)
                Toast.makeText(this, R.string.share_save_ok, Toast.LENGTH_SHORT).show()
            }
        } else {
            if (pageIndex == 0) {
                Analytics.trackEvent("shareplan_dayplan_save_touch ")
                val bitmap = dayFragment?.createShareBitmap()
                if (bitmap != null) {
                    BitmapUtils.saveBitmap(this, bitmap)
                    Toast.makeText(this, R.string.share_save_ok, Toast.LENGTH_SHORT).show()
                }
            } else if (pageIndex == 1) {
                Analytics.trackEvent("shareplan_oneplan_save_touch")
                val bitmap = planFragment?.createShareBitmap()
                if (bitmap != null) {
                    BitmapUtils.saveBitmap(this, bitmap)
                    Toast.makeText(this, R.string.share_save_ok, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Wraps the file at imagePath in a Uri and opens a chooser for an ACTION_SEND of an image.
     */
    private fun launchShareIntent() {
        val file = File(imagePath!!)
        val mUri: Uri
        // The FileProvider content Uri is used only when both the app's target SDK and the device
        // are at Android N or newer. Its authority, the package name plus ".fileProvider", must
        // match a FileProvider declared for the app, or getUriForFile throws.
        if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.N
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ) {
            mUri = FileProvider.getUriForFile(
                applicationContext,
                application.packageName + ".fileProvider",
                file
            )
        } else {
            // Older devices get the plain file path
            mUri = Uri.parse(file.absolutePath)
        }
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, mUri)
        shareIntent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        shareIntent.type = "image/*"
        val chooser = Intent.createChooser(shareIntent, "Here is the title of Select box")

        startActivity(chooser)
    }

    /**
     * Resets both tabs to the unselected grey with no indicator, then gives the current tab the
     * dark text colour; in two-page mode it also adds the focus drawable below it.
     */
    private fun updateTabStyles() {
        binding.dayAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.onePlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.dayAll.setTextColor(Color.parseColor("#6D6E72"))
        binding.onePlan.setTextColor(Color.parseColor("#6D6E72"))

        if (fragments.size == 1) {
            binding.onePlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.onePlan.setTextColor(Color.parseColor("#28292F"))
        } else {
            if (pageIndex == 0) {
                binding.dayAll.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.icon_focus_select
                )
                binding.dayAll.setTextColor(Color.parseColor("#28292F"))
            } else {
                binding.onePlan.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0,
                    R.drawable.icon_focus_select
                )
                binding.onePlan.setTextColor(Color.parseColor("#28292F"))
            }
        }
    }

    /**
     * Always writes to the same "imgShare.jpg" in filesDir, deleting any earlier copy, so each
     * share overwrites the previous image.
     */
    fun shareBitmap(bitmap: Bitmap) {
        val saveFile = File(filesDir, "imgShare.jpg")
        if (saveFile.exists()) {
            saveFile.delete()
        }
        imagePath = saveFile.path
        try {
            saveFile.createNewFile()
            val fos = FileOutputStream(saveFile)
            // JPEG at quality 100; on an IOException the stack trace is printed and no share sheet
            // is opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            if (imagePath != null) {
                launchShareIntent()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

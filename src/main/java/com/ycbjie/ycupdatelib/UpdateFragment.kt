package com.ycbjie.ycupdatelib

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.FragmentActivity

/**
 * The upgrade dialog. "file" downloads the APK with the system download manager, whose finished
 * notification installs it; "link" opens the address. A forced upgrade can't be dismissed.
 */
class UpdateFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val force = args.getBoolean(ARG_FORCE)
        isCancelable = !force
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_CONTENT))
            .setPositiveButton("立即更新") { _, _ -> update(args) }
        if (!force) {
            builder.setNegativeButton("以后再说", null)
        }
        val dialog = builder.create()
        if (force) {
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { update(args) }
            }
        }
        return dialog
    }

    private fun update(args: Bundle) {
        val context = requireContext().applicationContext
        val url = args.getString(ARG_URL) ?: return
        if ("file" == args.getString(ARG_SOURCE_TYPE)) {
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(args.getString(ARG_TITLE))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                    args.getString(ARG_PACKAGE) + "-" + args.getString(ARG_VERSION) + ".apk")
            (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    companion object {
        private const val TAG = "UpdateFragment"
        private const val ARG_FORCE = "force"
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"
        private const val ARG_PACKAGE = "package"
        private const val ARG_VERSION = "version"
        private const val ARG_SOURCE_TYPE = "source_type"

        @JvmStatic
        fun showFragment(
            activity: FragmentActivity, force: Boolean, url: String, title: String,
            content: String?, packageName: String, version: String?, sourceType: String?
        ): BaseDialogFragment {
            val fragment = UpdateFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_FORCE, force)
                putString(ARG_URL, url)
                putString(ARG_TITLE, title)
                putString(ARG_CONTENT, content)
                putString(ARG_PACKAGE, packageName)
                putString(ARG_VERSION, version)
                putString(ARG_SOURCE_TYPE, sourceType)
            }
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }

        @JvmStatic
        fun dismissFrag(activity: FragmentActivity, fragment: BaseDialogFragment?) {
            if (fragment != null && !activity.isFinishing) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}

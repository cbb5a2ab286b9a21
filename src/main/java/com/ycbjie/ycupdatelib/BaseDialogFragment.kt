package com.ycbjie.ycupdatelib

import androidx.fragment.app.DialogFragment

/**
 * Base of the upgrade dialogs; as a fragment it has the lifecycle the upgrade helper observes.
 */
open class BaseDialogFragment : DialogFragment()

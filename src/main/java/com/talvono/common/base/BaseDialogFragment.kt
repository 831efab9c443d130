/*
 * Open `DialogFragment` subclass with no added behaviour, for dialogs to extend.
 */
package com.talvono.common.base

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment()

/*
 * Shows a dialog with no title and a clear background that displays a message and an OK button,
 * which notifies the caller and then closes. newInstance builds the fragment, putting the message
 * in its arguments and the listener in a field. onCreateView styles the dialog window and inflates
 * the layout. onViewCreated then fills in the text and wires up OK.
 */
package com.pelviza.digimovieplex.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelviza.digimovieplex.R

class DialogDeviceUnIdentifyFragment : DialogFragment() {

    /**
     * The message is kept in the arguments, so a recreated dialog shows it again. The listener is
     * set only by newInstance, so a recreated dialog has none and OK only closes it.
     */
    private var mListener: DialogDeviceUnIdentifyListener? = null

    /**
     * The caller implements this. Its one method runs when OK is tapped, just before the dialog
     * dismisses itself.
     */
    interface DialogDeviceUnIdentifyListener {

        fun onDialogDeviceUnIdentifyPositiveClick()

    }

    companion object {

        fun newInstance(
            message: String,
            mListener: DialogDeviceUnIdentifyListener

        ): DialogDeviceUnIdentifyFragment {

            val fragment = DialogDeviceUnIdentifyFragment()
            fragment.mListener = mListener
            fragment.arguments = Bundle().apply { putString("message", message) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The window loses its background and title bar here, before the inflated view is placed
        // in the dialog. The title feature has to be requested before the window's content is set.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.fragment_dialog_device_un_identify, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvMessage: TextView = view.findViewById(R.id.tvMessage)
        // requireArguments throws if the fragment was made with the plain constructor instead of
        // newInstance, because then no arguments bundle exists.
        tvMessage.text = requireArguments().getString("message")

        val okButton: TextView = view.findViewById(R.id.tvOkSubmit)
        okButton.setOnClickListener {
            // The listener is called before dismiss, so the callback runs while the dialog is
            // still showing.
            mListener?.onDialogDeviceUnIdentifyPositiveClick()
            dismiss()
        }

    }
}

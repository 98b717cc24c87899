/*
 * Bottom-sheet dialog that lists UPI apps, passes the one the user taps to a listener and then
 * closes itself. It has to be created through getInstance, which sets the list and listener
 * directly on the instance instead of through arguments. onViewCreated feeds that list into a
 * UpiAdapter whose selection callback forwards to the listener. These fields do not survive
 * recreation, so a dialog that Android rebuilds finds them unset and dismisses itself at once.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.FragmentUpiListDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.phonepe.intent.sdk.api.UPIApplicationInfo

class UpiListDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentUpiListDialogBinding
    private lateinit var mListener: UpiListDialogListener
    private lateinit var upiAdapter: UpiAdapter
    private lateinit var upiList: List<UPIApplicationInfo>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpiListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated without getInstance has neither field set, and reading them would
        // throw UninitializedPropertyAccessException.
        if (!::upiList.isInitialized || !::mListener.isInitialized) {
            // This form of dismiss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
            return
        }
        upiAdapter = UpiAdapter(object : UpiAdapter.UpiAdapterListener {
            override fun onUpiAppSelected(upiApp: UPIApplicationInfo) {
                mListener.onUpiAppSelected(upiApp)
                // The listener is called before the sheet is dismissed, so it receives the choice
                // while the dialog still exists.
                dismissAllowingStateLoss()
            }
        })
        upiAdapter.updateData(upiList)
        binding.rvUpiList.apply {
            // Gives a top-to-bottom list that is not reversed.
            layoutManager = LinearLayoutManager(this@UpiListDialogFragment.context, RecyclerView.VERTICAL, false)
            adapter = upiAdapter
        }
    }

    interface UpiListDialogListener {
        fun onUpiAppSelected(upiApp: UPIApplicationInfo)
    }

    /**
     * Applies the BottomSheetDialogTheme style to the sheet.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object {
        private const val TAG = "UpiListDialogFragment"
        /**
         * Sets the list and listener before the fragment is shown, which onViewCreated needs in
         * order to build the list.
         */
        fun getInstance(
            upiList: List<UPIApplicationInfo>,
            mListener: UpiListDialogListener
        ): UpiListDialogFragment {
            val dialog = UpiListDialogFragment()
            dialog.upiList = upiList
            dialog.mListener = mListener
            return dialog
        }
    }
}

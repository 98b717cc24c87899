/*
 * Shows a bottom sheet listing subscription orders and turns the user's taps into calls on a
 * listener the caller supplies. getInstance stores the order list and the listener directly on the
 * new fragment, so both must be passed there before the sheet is shown. onViewCreated wires the
 * back button, the status-check button and a vertical SubscriptionOrderAdapter. Every action that
 * reaches the listener is followed by dismissing the sheet.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.FragmentDialogOrderListBinding
import com.pelviza.digimovieplex.web.model.subscriptionPlans.Order
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

class DialogOrderListFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The list and listener are assigned as fields, not passed as arguments, so they live only
         * in this fragment instance.
         */
        fun getInstance(
            orderList: ArrayList<Order>,
            mListener: DialogSubscriptionOrderListener
        ): DialogOrderListFragment {
            val fragment = DialogOrderListFragment()
            fragment.orderList = orderList
            fragment.mListener = mListener
            return fragment
        }
    }

    private lateinit var orderList: ArrayList<Order>

    /**
     * The host implements this. onOrderStatusCheck comes from the sheet's button, and
     * onOrderStatusRefresh comes from a row's refresh action along with that row's order and
     * adapter position.
     */
    interface DialogSubscriptionOrderListener {
        fun onOrderStatusCheck()
        fun onOrderStatusRefresh(order: Order, position: Int)
    }

    private lateinit var binding: FragmentDialogOrderListBinding

    private lateinit var mListener: DialogSubscriptionOrderListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDialogOrderListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnSubscriptionCheck.setOnClickListener {
            mListener.onOrderStatusCheck()
            // The listener runs first and the sheet closes after it. dismissAllowingStateLoss does
            // not throw if the host's state was already saved.
            dismissAllowingStateLoss()
        }

        binding.rvOrder.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvOrder.adapter =
            SubscriptionOrderAdapter(orderList, object : SubscriptionOrderAdapter.OrderAdapterListener {
                override fun onRefreshButtonAction(order: Order, position: Int) {
                    mListener.onOrderStatusRefresh(order, position)
                    dismissAllowingStateLoss()
                }

            })
    }

    override fun getTheme() =
        R.style.BottomSheetDialogTheme
}

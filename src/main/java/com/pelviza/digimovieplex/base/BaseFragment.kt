/*
 * Base for fragments hosted by a BaseActivity. View creation goes to the subclass binding hook,
 * and onViewCreated then runs initializeComponent followed by initializeBehavior. The host
 * activity is cached in onCreate, and the loader, keyboard, network and double-tap helpers forward
 * to it. Those helpers share the activity's state, such as its single last-click time.
 */
package com.pelviza.digimovieplex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment() {

    protected abstract fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View // for binding

    protected abstract fun initializeComponent(view: View)
    protected abstract fun defineLayoutResource(): Int
    protected abstract fun initializeBehavior()
    lateinit var mActivity: BaseActivity
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initializeBinding(container, inflater, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeComponent(view)
        initializeBehavior()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host is not a BaseActivity. The helpers below read this
        // field and fail if called before onCreate.
        mActivity = activity as BaseActivity
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun showLoader() {
        mActivity.showLoader()
    }

    fun hideLoader() {
        mActivity.hideProgressLoader()
    }

    val baseActivity: BaseActivity
        get() = mActivity

    fun hideKeyboard() {
        mActivity.hideKeyboard()
    }

    fun singleClick(): Boolean {
       return mActivity.singleClick()
    }
    fun isNetworkConnected(): Boolean {
        return mActivity.isNetworkConnected()
    }
}

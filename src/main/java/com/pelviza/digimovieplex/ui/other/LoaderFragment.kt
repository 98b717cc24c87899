/*
 * Fragment that inflates the loader layout through view binding and looks up its frame and logo
 * views by id when the component is set up. It defines no behavior beyond this. The base class
 * calls these overrides, so flMain and ivLogo can only be read after initializeComponent has run.
 */
package com.pelviza.digimovieplex.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentLoaderBinding

class LoaderFragment : BaseFragment() {

    private lateinit var binding: FragmentLoaderBinding
    private lateinit var flMain: FrameLayout
    private lateinit var ivLogo: ImageView


    companion object {
        private val TAG = LoaderFragment::class.java.simpleName
    }

    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initializeComponent(view: View) {
        // The ids are looked up on the view the base class passes in, so they must exist in that
        // inflated layout.
        flMain = view.findViewById(R.id.fragment_loader_flMain)
        ivLogo = view.findViewById(R.id.fragment_loader_ivLogo)

    }
    override fun defineLayoutResource(): Int {
        return R.layout.fragment_loader
    }

    override fun initializeBehavior() {

    }
}

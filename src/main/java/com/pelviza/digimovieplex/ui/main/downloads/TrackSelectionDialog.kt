/*
 * Builds a tabbed dialog fragment from a MappedTrackInfo. init creates one
 * TrackSelectionViewFragment for each renderer with video, audio or text track groups, seeds it
 * from the given parameters and records its track type for the tab title. Each child stores the
 * user's latest choice as its view reports it, and getIsDisabled and getOverrides read those
 * choices by renderer index. OK calls the supplied click listener and then dismisses, and each
 * dismissal calls the supplied dismiss listener. The two factories differ in what OK does: one
 * writes the choice back to a playing track selector, the other hands it to the download flow.
 */
package com.pelviza.digimovieplex.ui.main.downloads

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ExoTrackSelectionDialogBinding
import com.pelviza.digimovieplex.databinding.TrackSelectionDialogBinding

/** A dialog with one tab per video, audio and text renderer, each listing its tracks. */
class TrackSelectionDialog : DialogFragment() {
    /**
     * Keyed by renderer index in ascending order, so pager positions and tabTrackTypes line up;
     * renderers without a tab have no entry.
     */
    private val tabFragments = LinkedHashMap<Int, TrackSelectionViewFragment>()
    /**
     * Track type of each tab, in the same order as tabFragments' values, used only for page
     * titles.
     */
    private val tabTrackTypes = ArrayList<Int>()
    /**
     * Zero means no title is set on the dialog.
     */
    private var titleId = 0
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Retained so the listeners and tab state, none of which go into a Bundle, survive a
     * configuration change.
     */
    init {
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    /**
     * Must run before the dialog is shown, and the factories call it right after construction.
     * Example: renderers for video, audio, text and metadata, all with tracks, give three tabs and
     * skip the metadata renderer.
     */
    private fun init(
        titleId: Int,
        mappedTrackInfo: MappedTrackInfo,
        initialParameters: DefaultTrackSelector.Parameters,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        onClickListener: DialogInterface.OnClickListener,
        onDismissListener: DialogInterface.OnDismissListener
    ) {
        this.titleId = titleId
        this.onClickListener = onClickListener
        this.onDismissListener = onDismissListener
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                val trackGroups = mappedTrackInfo.getTrackGroups(i)
                val fragment = TrackSelectionViewFragment()
                // The initial override is the one the parameters hold for this renderer's track
                // groups; null means none.
                fragment.init(
                    mappedTrackInfo, i,
                    initialParameters.getRendererDisabled(i),
                    initialParameters.getSelectionOverride(i, trackGroups),
                    allowAdaptiveSelections, allowMultipleOverrides
                )
                tabFragments[i] = fragment
                tabTrackTypes.add(mappedTrackInfo.getRendererType(i))
            }
        }
    }

    /**
     * Renderers without a tab answer false, so callers treat them as enabled.
     */
    fun getIsDisabled(rendererIndex: Int): Boolean = tabFragments[rendererIndex]?.isDisabled ?: false

    /**
     * Empty for a tab with no chosen tracks or a renderer without a tab.
     */
    fun getOverrides(rendererIndex: Int): List<SelectionOverride> =
        tabFragments[rendererIndex]?.overrides ?: emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireActivity())
        // createForTrackSelector passes 0, so the player's dialog has no title.
        if (titleId != 0) dialog.setTitle(titleId)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the fragment's own handling; OK and Cancel both end in dismiss, so both
        // reach this listener.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = TrackSelectionDialogBinding.inflate(inflater, container, false)
        // The child fragment manager makes the tab fragments belong to this dialog.
        binding.trackSelectionDialogViewPager.adapter = FragmentAdapter(childFragmentManager)
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager)
        // The tab strip is hidden when only one renderer has a tab.
        binding.trackSelectionDialogTabLayout.visibility =
            if (tabFragments.size > 1) View.VISIBLE else View.GONE
        binding.trackSelectionDialogCancelButton.setOnClickListener { dismiss() }
        binding.trackSelectionDialogOkButton.setOnClickListener {
            // The listener runs before dismiss, so it reads the choices while the tabs still hold
            // them.
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
        return binding.root
    }

    private inner class FragmentAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Position n maps to the nth value in insertion order, matching tabTrackTypes[n].
         */
        override fun getItem(position: Int): Fragment = tabFragments.values.elementAt(position)
        override fun getCount(): Int = tabFragments.size
        /**
         * Any type other than video or audio gets the text title; showTabForRenderer admits only
         * these three types.
         */
        override fun getPageTitle(position: Int): CharSequence = getString(
            when (tabTrackTypes[position]) {
                C.TRACK_TYPE_VIDEO -> R.string.exo_track_selection_title_video
                C.TRACK_TYPE_AUDIO -> R.string.exo_track_selection_title_audio
                else -> R.string.exo_track_selection_title_text
            }
        )
    }

    /** One tab: a TrackSelectionView for one renderer, remembering what the user picked. */
    class TrackSelectionViewFragment : Fragment(), TrackSelectionView.TrackSelectionListener {
        /**
         * Set by init before any view exists; onCreateView requires it to be non-null.
         */
        private var mappedTrackInfo: MappedTrackInfo? = null
        private var rendererIndex = 0
        private var allowAdaptiveSelections = false
        private var allowMultipleOverrides = false
        /**
         * Read by the parent through getIsDisabled and changed only by this fragment.
         */
        var isDisabled = false
            private set
        /**
         * Starts with at most one override from the initial parameters and then holds whatever
         * list the view last reported.
         */
        var overrides: List<SelectionOverride> = emptyList()
            private set

        init {
            @Suppress("DEPRECATION")
            retainInstance = true
        }

        fun init(
            mappedTrackInfo: MappedTrackInfo, rendererIndex: Int, initialIsDisabled: Boolean,
            initialOverride: SelectionOverride?, allowAdaptiveSelections: Boolean,
            allowMultipleOverrides: Boolean
        ) {
            this.mappedTrackInfo = mappedTrackInfo
            this.rendererIndex = rendererIndex
            this.isDisabled = initialIsDisabled
            // listOfNotNull turns a null override into an empty list and a present one into a
            // single-element list.
            this.overrides = listOfNotNull(initialOverride)
            this.allowAdaptiveSelections = allowAdaptiveSelections
            this.allowMultipleOverrides = allowMultipleOverrides
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            val binding = ExoTrackSelectionDialogBinding.inflate(inflater, container, false)
            binding.exoTrackSelectionView.apply {
                // The disable option lets the user turn off the whole renderer, which the view
                // reports as isDisabled.
                setShowDisableOption(true)
                setAllowMultipleOverrides(allowMultipleOverrides)
                setAllowAdaptiveSelections(allowAdaptiveSelections)
                // The current isDisabled and overrides seed the view, so a recreated view shows
                // the last choice; null passes no track format comparator.
                init(mappedTrackInfo!!, rendererIndex, isDisabled, overrides, null, this@TrackSelectionViewFragment)
            }
            return binding.root
        }

        /**
         * Called on each change in the view, so the fields always hold the latest choice.
         */
        override fun onTrackSelectionChanged(isDisabled: Boolean, overrides: MutableList<SelectionOverride>) {
            this.isDisabled = isDisabled
            this.overrides = overrides
        }
    }

    companion object {
        /** Whether the track selector's current tracks give the dialog at least one tab. */
        @JvmStatic
        fun willHaveContent(trackSelector: DefaultTrackSelector): Boolean =
            trackSelector.currentMappedTrackInfo?.let { willHaveContent(it) } ?: false

        /**
         * True when at least one renderer passes showTabForRenderer, meaning the dialog would have
         * a tab.
         */
        @JvmStatic
        fun willHaveContent(mappedTrackInfo: MappedTrackInfo): Boolean =
            (0 until mappedTrackInfo.rendererCount).any { showTabForRenderer(mappedTrackInfo, it) }

        /** A dialog whose OK applies the chosen tracks to the playing player's track selector. */
        @JvmStatic
        fun createForTrackSelector(
            trackSelector: DefaultTrackSelector,
            onDismissListener: DialogInterface.OnDismissListener
        ): TrackSelectionDialog {
            // The selector must already have mapped tracks; PlayerActivity checks willHaveContent
            // first, which is false when there are none.
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo!!
            val parameters = trackSelector.parameters
            val dialog = TrackSelectionDialog()
            // No title, adaptive selections allowed, and at most one override per renderer.
            dialog.init(0, mappedTrackInfo, parameters, true, false, { _, _ ->
                val builder = parameters.buildUpon()
                for (i in 0 until mappedTrackInfo.rendererCount) {
                    // Every renderer is reset, including those without a tab, which report enabled
                    // with no override and so fall back to the default selection.
                    builder.clearSelectionOverrides(i).setRendererDisabled(i, dialog.getIsDisabled(i))
                    // Only the first override is applied; with multiple overrides off the view
                    // gives at most one.
                    dialog.getOverrides(i).firstOrNull()?.let {
                        builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), it)
                    }
                }
                // New parameters make the player select tracks again.
                trackSelector.setParameters(builder)
            }, onDismissListener)
            return dialog
        }

        /**
         * Used by the download flow, whose caller supplies the title, both flags and both
         * listeners.
         */
        fun createForMappedTrackInfoAndParameters(
            titleId: Int,
            mappedTrackInfo: MappedTrackInfo,
            initialParameters: DefaultTrackSelector.Parameters,
            allowAdaptiveSelections: Boolean,
            allowMultipleOverrides: Boolean,
            onClickListener: DialogInterface.OnClickListener,
            onDismissListener: DialogInterface.OnDismissListener
        ): TrackSelectionDialog = TrackSelectionDialog().apply {
            init(
                titleId, mappedTrackInfo, initialParameters, allowAdaptiveSelections,
                allowMultipleOverrides, onClickListener, onDismissListener
            )
        }

        /**
         * A renderer gets a tab only if it has at least one track group and is of video, audio or
         * text type.
         */
        private fun showTabForRenderer(mappedTrackInfo: MappedTrackInfo, rendererIndex: Int): Boolean =
            mappedTrackInfo.getTrackGroups(rendererIndex).length != 0 &&
                mappedTrackInfo.getRendererType(rendererIndex) in
                setOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT)
    }
}

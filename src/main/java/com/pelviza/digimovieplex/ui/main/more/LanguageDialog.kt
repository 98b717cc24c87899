/*
 * Lets the user pick one audio language from radio buttons and stores the choice. onViewCreated
 * builds the options from the serialized language_code argument, or from three built-in languages
 * when none is given, and checks the option that matches the first stored language.
 * dualAudioSelection holds the current choice. Done writes it to Sharedpref, passes it to the
 * listener if setListener was called, and closes the dialog. newInstance with a list puts the
 * options in the arguments Bundle, so they are there again when the dialog is recreated.
 */
package com.pelviza.digimovieplex.ui.main.more

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.utils.LanguageCodeModel
import com.pelviza.digimovieplex.utils.Sharedpref
import java.util.Locale

class LanguageDialog() : DialogFragment() {
    /**
     * Stays empty when no option matches the stored language and the user picks none; Done then
     * saves it unchanged.
     */
    private var dualAudioSelection: String = ""
    /**
     * mContext is set when the dialog is attached, also when it is recreated. mListener is set only
     * by setListener, so a recreated dialog has none and Done only saves the choice.
     */
    private lateinit var mContext: Context

    interface LanguageClickListener {
        fun onLanguage(value: String)
    }

    private var mListener: LanguageClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_audio_popup, container, false)
        setDialogView(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = ArrayList<LanguageCodeModel>()

        var arrTrackModel = ArrayList<LanguageCodeModel>()
        if (arguments != null) {
            if (arguments?.getSerializable("language_code") != null) {
                arrTrackModel =
                    arguments?.getSerializable("language_code") as ArrayList<LanguageCodeModel>
            }
        }

        // A missing list and an empty list both fall back to the three built-in options.
        if (arrTrackModel.size > 0) {
            list.addAll(arrTrackModel)
        } else {
            list.add(LanguageCodeModel("English", "eng"))
            list.add(LanguageCodeModel("Tamil", "tam"))
            list.add(LanguageCodeModel("Telugu", "tel"))
        }

        val radioGroupLanguage =
            view.findViewById<RadioGroup>(R.id.layout_video_pop_rgLanguage)
        for (i in list.indices) {
            val rdbtn = RadioButton(context)
            rdbtn.text = list[i].label
            rdbtn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            rdbtn.id = i
            // The stored value is split on commas and only its first entry is used; for a stored
            // value of "tam,eng" the entry is "tam", so the option with code "tam" is checked.
            val total =
                Sharedpref.getLanguage(mContext)!!
            val totalName = total.split(",")
            Log.v("LANGU", list[i].label + totalName[0])
            if (!TextUtils.isEmpty(totalName[0])) {
                // Only the option code is lowercased, and the stored entry is compared as it is,
                // as a prefix test. If several codes match, the last one checked is the one left
                // in dualAudioSelection.
                if (list[i].code.lowercase(Locale.ROOT).startsWith(totalName[0])) {
                    rdbtn.isChecked = true
                    dualAudioSelection = list[i].code
                }
            }
            val lp = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            radioGroupLanguage.addView(rdbtn, lp)
        }
        // The listener is attached after preselection, so dualAudioSelection keeps the
        // preselected code until the user taps a button.
        radioGroupLanguage.setOnCheckedChangeListener { group, checkedId ->
            val rb = group.findViewById<RadioButton>(checkedId)

            // button ids are the list indices
            dualAudioSelection = list[checkedId].code
        }

        val done = view.findViewById<Button>(R.id.layout_audio_btnDone)
        done.setOnClickListener {

            // Saving comes before the listener call, so the stored value is already updated when
            // onLanguage runs.
            Sharedpref.setLanguage(
                dualAudioSelection,
                mContext
            )
            mListener?.onLanguage(dualAudioSelection)
            dismiss()
        }
    }

    private fun setDialogView(view: View) {
    }

    // Assign the listener implementing events interface that will receive the events

    fun setListener(mListener: LanguageClickListener, context: Context) {
        this.mListener = mListener
        // Also replaces mContext, so it is set even before onAttach runs.
        mContext = context
    }

    companion object {
        private const val TAG = "LanguageDialog"
        fun newInstance(): LanguageDialog {
            return LanguageDialog()
        }

        fun newInstance(arrTrackModel: ArrayList<LanguageCodeModel>): LanguageDialog {

            val fragment = LanguageDialog()
            val args = Bundle()
            args.putSerializable("language_code", arrTrackModel)
            fragment.setArguments(args)
            return fragment
        }

    }
}

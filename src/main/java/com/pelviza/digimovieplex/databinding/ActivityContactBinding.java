/*
 * Binds the activity_contact layout, a form with a LinearLayout root: it holds twenty child views,
 * among them text inputs, two spinners, a send button, several containers and text views. inflate
 * builds the view tree and passes it to bind. bind looks up every child in a fixed order and
 * builds the object only if all twenty are found; the first one missing stops the lookup and is
 * named in an exception. Two of the IDs, backBtn and tvTitle, are also looked up by the cms
 * layout's binding, and each binding searches only under its own root.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five EditText fields are all the same type, so the constructor and bind must keep them
     * in matching order for each field to get the right input.
     */
    @NonNull
    public final EditText activityContactEtComment;

    @NonNull
    public final EditText activityContactEtEmail;

    @NonNull
    public final EditText activityContactEtName;

    @NonNull
    public final EditText activityContactEtPhoneCode;

    @NonNull
    public final EditText activityContactEtPhoneNum;

    /**
     * Five LinearLayout references are held, four with the activity_contact prefix and one with
     * activity_contact_us, and all are found by ID like the other views.
     */
    @NonNull
    public final LinearLayout activityContactHelpParent;

    @NonNull
    public final LinearLayout activityContactLlFieldParent;

    @NonNull
    public final LinearLayout activityContactLlWhatsappParent;

    @NonNull
    public final LinearLayout activityContactMobileParent;

    /**
     * The two Spinner fields share a type, so their order in the constructor call decides which
     * field gets which spinner.
     */
    @NonNull
    public final Spinner activityContactSpCountry;

    @NonNull
    public final Spinner activityContactSpQuery;

    @NonNull
    public final Button activityContactUsBtnSend;

    @NonNull
    public final LinearLayout activityContactUsLlPhoneParent;

    @NonNull
    public final TextView activityContactUsTvAddress;

    @NonNull
    public final TextView activityContactUsTvEmail;

    @NonNull
    public final TextView activityContactUsTvWhatsapp;

    /**
     * Uses the unprefixed R.id.backBtn, the same ID the cms layout's binding finds. Changing that
     * ID affects both bindings.
     */
    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSupportPhoneNum;

    @NonNull
    public final TextView tvTitle;

    private ActivityContactBinding(@NonNull LinearLayout rootView,
            @NonNull EditText activityContactEtComment, @NonNull EditText activityContactEtEmail,
            @NonNull EditText activityContactEtName, @NonNull EditText activityContactEtPhoneCode,
            @NonNull EditText activityContactEtPhoneNum,
            @NonNull LinearLayout activityContactHelpParent,
            @NonNull LinearLayout activityContactLlFieldParent,
            @NonNull LinearLayout activityContactLlWhatsappParent,
            @NonNull LinearLayout activityContactMobileParent,
            @NonNull Spinner activityContactSpCountry, @NonNull Spinner activityContactSpQuery,
            @NonNull Button activityContactUsBtnSend,
            @NonNull LinearLayout activityContactUsLlPhoneParent,
            @NonNull TextView activityContactUsTvAddress,
            @NonNull TextView activityContactUsTvEmail,
            @NonNull TextView activityContactUsTvWhatsapp, @NonNull ImageButton backBtn,
            @NonNull TextView tvName, @NonNull TextView tvSupportPhoneNum,
            @NonNull TextView tvTitle) {
        // Each reference is assigned once and is final, so a rebuilt view tree needs a new binding
        // object from bind.
        this.rootView = rootView;
        this.activityContactEtComment = activityContactEtComment;
        this.activityContactEtEmail = activityContactEtEmail;
        this.activityContactEtName = activityContactEtName;
        this.activityContactEtPhoneCode = activityContactEtPhoneCode;
        this.activityContactEtPhoneNum = activityContactEtPhoneNum;
        this.activityContactHelpParent = activityContactHelpParent;
        this.activityContactLlFieldParent = activityContactLlFieldParent;
        this.activityContactLlWhatsappParent = activityContactLlWhatsappParent;
        this.activityContactMobileParent = activityContactMobileParent;
        this.activityContactSpCountry = activityContactSpCountry;
        this.activityContactSpQuery = activityContactSpQuery;
        this.activityContactUsBtnSend = activityContactUsBtnSend;
        this.activityContactUsLlPhoneParent = activityContactUsLlPhoneParent;
        this.activityContactUsTvAddress = activityContactUsTvAddress;
        this.activityContactUsTvEmail = activityContactUsTvEmail;
        this.activityContactUsTvWhatsapp = activityContactUsTvWhatsapp;
        this.backBtn = backBtn;
        this.tvName = tvName;
        this.tvSupportPhoneNum = tvSupportPhoneNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout cast in bind, the same view that was passed in or inflated.
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent-specific layout params are built and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater uses parent only for LayoutParams. The following
        // addView attaches the view when asked and needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        int id;
        // Each of the twenty lookups below breaks out of this block on null, leaving id at the
        // failing ID. The constructor call is then skipped and control falls to the throw after
        // the block.
        missingId: {
            // The lookups follow the order of the fields, so when several views are missing only
            // the earliest in this sequence is reported.
            id = R.id.activity_contact_etComment;
            EditText activityContactEtComment = ViewBindings.findChildViewById(rootView, id);
            if (activityContactEtComment == null) {
                break missingId;
            }

            id = R.id.activity_contact_etEmail;
            EditText activityContactEtEmail = ViewBindings.findChildViewById(rootView, id);
            if (activityContactEtEmail == null) {
                break missingId;
            }

            id = R.id.activity_contact_etName;
            EditText activityContactEtName = ViewBindings.findChildViewById(rootView, id);
            if (activityContactEtName == null) {
                break missingId;
            }

            id = R.id.activity_contact_etPhoneCode;
            EditText activityContactEtPhoneCode = ViewBindings.findChildViewById(rootView, id);
            if (activityContactEtPhoneCode == null) {
                break missingId;
            }

            id = R.id.activity_contact_etPhoneNum;
            EditText activityContactEtPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (activityContactEtPhoneNum == null) {
                break missingId;
            }

            id = R.id.activity_contact_helpParent;
            LinearLayout activityContactHelpParent = ViewBindings.findChildViewById(rootView, id);
            if (activityContactHelpParent == null) {
                break missingId;
            }

            id = R.id.activity_contact_llFieldParent;
            LinearLayout activityContactLlFieldParent = ViewBindings.findChildViewById(rootView, id);
            if (activityContactLlFieldParent == null) {
                break missingId;
            }

            id = R.id.activity_contact_llWhatsappParent;
            LinearLayout activityContactLlWhatsappParent = ViewBindings.findChildViewById(rootView, id);
            if (activityContactLlWhatsappParent == null) {
                break missingId;
            }

            id = R.id.activity_contact_mobileParent;
            LinearLayout activityContactMobileParent = ViewBindings.findChildViewById(rootView, id);
            if (activityContactMobileParent == null) {
                break missingId;
            }

            // A Spinner is matched by ID alone like the other views; the cast to Spinner at
            // assignment fails only if a view with this ID has a different type.
            id = R.id.activity_contact_spCountry;
            Spinner activityContactSpCountry = ViewBindings.findChildViewById(rootView, id);
            if (activityContactSpCountry == null) {
                break missingId;
            }

            id = R.id.activity_contact_spQuery;
            Spinner activityContactSpQuery = ViewBindings.findChildViewById(rootView, id);
            if (activityContactSpQuery == null) {
                break missingId;
            }

            // IDs from here through tvWhatsapp carry the activity_contact_us prefix instead of
            // activity_contact, and each must match its layout entry exactly for the lookup to
            // succeed.
            id = R.id.activity_contact_us_btnSend;
            Button activityContactUsBtnSend = ViewBindings.findChildViewById(rootView, id);
            if (activityContactUsBtnSend == null) {
                break missingId;
            }

            id = R.id.activity_contact_us_llPhoneParent;
            LinearLayout activityContactUsLlPhoneParent = ViewBindings.findChildViewById(rootView, id);
            if (activityContactUsLlPhoneParent == null) {
                break missingId;
            }

            id = R.id.activity_contact_us_tvAddress;
            TextView activityContactUsTvAddress = ViewBindings.findChildViewById(rootView, id);
            if (activityContactUsTvAddress == null) {
                break missingId;
            }

            id = R.id.activity_contact_us_tvEmail;
            TextView activityContactUsTvEmail = ViewBindings.findChildViewById(rootView, id);
            if (activityContactUsTvEmail == null) {
                break missingId;
            }

            id = R.id.activity_contact_us_tvWhatsapp;
            TextView activityContactUsTvWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (activityContactUsTvWhatsapp == null) {
                break missingId;
            }

            // The last four IDs carry no layout prefix; backBtn and tvTitle are shared with the
            // cms layout's binding.
            id = R.id.backBtn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSupportPhoneNum;
            TextView tvSupportPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportPhoneNum == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments must line up with the constructor's twenty-one parameters. Many share
            // a type (five EditTexts, five LinearLayouts, six TextViews), so a swap would still
            // compile but store the wrong view in a field.
            return new ActivityContactBinding((LinearLayout) rootView, activityContactEtComment,
                    activityContactEtEmail, activityContactEtName, activityContactEtPhoneCode,
                    activityContactEtPhoneNum, activityContactHelpParent,
                    activityContactLlFieldParent, activityContactLlWhatsappParent,
                    activityContactMobileParent, activityContactSpCountry, activityContactSpQuery,
                    activityContactUsBtnSend, activityContactUsLlPhoneParent,
                    activityContactUsTvAddress, activityContactUsTvEmail,
                    activityContactUsTvWhatsapp, backBtn, tvName, tvSupportPhoneNum, tvTitle);
        }
        // Example: if every view up to tvSupportPhoneNum is found but that one is absent, id holds
        // R.id.tvSupportPhoneNum, and the exception message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

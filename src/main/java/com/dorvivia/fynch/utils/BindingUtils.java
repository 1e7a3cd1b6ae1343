/*
 * Data-binding adapters that turn bound values into view state: visibility, alpha, text, checked
 * state, Glide-loaded images and RecyclerView contents. Each static method runs whenever the
 * layout attribute it is registered for is bound and writes straight to the given view, keeping no
 * state between calls. List adapters replace all their items on every bind. Two adapters share the
 * showCarpool/showSharedModality attributes and data binding picks between them by view type.
 */
package com.dorvivia.fynch.utils;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.PeriodicKpi;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.ui.dashboard.fragment.PeriodicKpisDataAdapter;
import com.dorvivia.fynch.ui.trip.TripDataAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class BindingUtils {

    private BindingUtils() {
        // This class is not publicly instantiable
    }

    @BindingAdapter({"canEditTrip", "isManualTrip"})
    public static void showTripEditIcon(ImageView view, boolean canEditTrip, boolean isManualTrip) {
        // Shown only when both flags are true; GONE also frees the icon's layout space.
        if (canEditTrip && isManualTrip) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("canDeleteTrip")
    public static void showTripEditIcon( TextView view ,boolean isDeletableTrip) {
        if(isDeletableTrip){
            view.setAlpha(1);
        } else {
            view.setAlpha(.4f);
        }
    }

    @BindingAdapter({"city", "postal", "streetname", "streetnumber"})
    public static void OfficeLocation(TextView view, String city, String postal, String streetname, String streetnumber) {
        // Example: streetname S, streetnumber 12, postal P, city C gives 'S 12, P C'; any null
        // part is concatenated as the text 'null'.
        String locationString = streetname + " " + streetnumber + ", " + postal + " " + city;
        view.setText(locationString);
    }

    @BindingAdapter("officeTitle")
    public static void OfficeTitle(TextView view, String title) {
        String firstWord = "";
        // Reads the stored language with default 'en'; only 'nl' yields 'Kantoor', every other
        // value yields 'Office', appended after the title, so title T gives 'T Office'.
        if(SharedPreferenceUtil.getString("selectedLang","en").equals("nl")){
            firstWord = "Kantoor";
        }else{
            firstWord= "Office";
        }
        String titleString = title+" "+firstWord;
        view.setText(titleString);
    }


    /*
     * adding periodic kpis items method
     * */
    @BindingAdapter("adapterPeriodicKpis")
    public static void addPeriodicKpisItems(RecyclerView recyclerView, List<PeriodicKpi> periodicKpis) {
        // The cast throws ClassCastException if a different adapter is attached; with no adapter
        // yet the bind is skipped. A layout manager is expected whenever an adapter is set.
        PeriodicKpisDataAdapter adapter = (PeriodicKpisDataAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // Clearing before adding replaces the list rather than appending, and the scroll below
            // returns to the first item.
            adapter.clearItems();
            adapter.addItems(periodicKpis);
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    /*
     * adding trip items method
     * */
    @BindingAdapter("adapterTrip")
    public static void addTripItems(RecyclerView recyclerView, List<TripItemResponse> trips) {
        TripDataAdapter adapter = (TripDataAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // Same replace-all step as the KPI list, but without scrolling, so the current
            // position is kept.
            adapter.clearItems();
            adapter.addItems(trips);
        }
    }

    @BindingAdapter("showCommute")
    public static void hvaProfileSettingsCommute(LinearLayout linear, ObservableField<Boolean> showCommuteLayout) {
        // Boolean.TRUE.equals treats a null field, a null value and false alike, hiding the
        // layout.
        if (showCommuteLayout != null && Boolean.TRUE.equals(showCommuteLayout.get())) {
            linear.setVisibility(View.VISIBLE);
        } else {
            linear.setVisibility(View.GONE);
        }

    }

    @BindingAdapter("expenseReportType")
    public static void hvaProfileSettingsExpense(LinearLayout linear, ObservableField<String> expenseReportType) {
        String expenseType = "";
        if(expenseReportType != null){
            expenseType = expenseReportType.get();
        }

        // Visible only for a non-empty type other than 'none': 'manual' shows it, while 'none', ''
        // or null hide it.
        if (expenseType != null && !expenseType.isEmpty()
                && !expenseType.equals(AppConstants.ExpenseReportType.NONE.getType())) {
            linear.setVisibility(View.VISIBLE);
        } else {
            linear.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("hvaProfileSettingsExpenseText")
    public static void hvaProfileSettingsExpenseText(TextView expense_text, String expenseReportType) {

        // Calling equals on the constant makes a null type fall through to the else branch, which
        // clears the text.
        if (AppConstants.ExpenseReportType.MANUAL.getType().equals(expenseReportType)) {
            expense_text.setText(expense_text.getResources().getString(R.string.create_expenses));
        } else if (AppConstants.ExpenseReportType.BUNDLE.getType().equals(expenseReportType) || AppConstants.ExpenseReportType.API.getType().equals(expenseReportType)) {
            expense_text.setText(expense_text.getResources().getString(R.string.create_expenses_2));
        } else {
            expense_text.setText("");
        }
    }


    @BindingAdapter("profileImage")
    public static void loadImage(CircleImageView circleImageView, String imageurl) {
        // Loads at a 150x150 override with center crop and no animation, showing the placeholder
        // while loading and the launcher icon on error.
        Glide.with(circleImageView.getContext()).load(imageurl)
                .error(R.mipmap.ic_launcher)
                .override(150, 150)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.placeholder_profile)
                .into(circleImageView);
    }


    @BindingAdapter("profileImage2")
    public static void loadImage2(ImageView circleImageView, String imageurl) {
        // Same pipeline as loadImage, at 70x70 and for any ImageView.
        Glide.with(circleImageView.getContext()).load(imageurl)
                .error(R.mipmap.ic_launcher)
                .override(70, 70)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.placeholder_profile)
                .into(circleImageView);
    }


    @BindingAdapter("kpisImage")
    public static void loadKpisImage(ImageView circleImageView, String imageurl) {
        // The KPI placeholder serves both while loading and on error, at 50x50.
        Glide.with(circleImageView.getContext()).load(imageurl)
                .error(R.mipmap.kpi_placeholder)
                .override(50, 50)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.kpi_placeholder)
                .into(circleImageView);
    }


    @BindingAdapter("profileImageCustom")
    public static void loadprofileImageCustom(ImageView circleImageView, String imageurl) {


        // A non-empty URL is loaded center-cropped with the profile placeholder on error; null or
        // empty loads the bundled default drawable instead.
        if (imageurl != null && !imageurl.isEmpty()) {

            CustomLog.e("IMAGE", "IMAGE FOUND: " + imageurl);

            float scale = Resources.getSystem().getDisplayMetrics().density;
            float scale1 = Resources.getSystem().getDisplayMetrics().density;

            circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(circleImageView.getContext()).load(imageurl)
                    .error(R.mipmap.placeholder_profile)
                    .into(circleImageView);
        } else {
            CustomLog.e("IMAGE", "IMAGE NULL EMPTY");

            float scale = Resources.getSystem().getDisplayMetrics().density;
            float scale1 = Resources.getSystem().getDisplayMetrics().density;

            Glide.with(circleImageView.getContext()).load(R.drawable.profile_default)
                    .into(circleImageView);
        }

    }


    @BindingAdapter({"modalityName", "modalityNameString"})
    public static void modalityName(TextView modalityNameTextView, int modalityName, String modalityNameString) {
        // modalityName is a string resource id used only when the string is null or empty; it must
        // then be a valid id, or getString throws.
        if (modalityNameString == null || modalityNameString.isEmpty())
            modalityNameTextView.setText(modalityNameTextView.getResources().getString(modalityName));
        else
            modalityNameTextView.setText(modalityNameString);
    }

    @BindingAdapter("setModality")
    public static void setModality(ImageView modalityView, int drawableId) {
        // Forced visible on every bind, so a view hidden earlier reappears once a drawable is set.
        modalityView.setVisibility(View.VISIBLE);
        modalityView.setImageResource(drawableId);
    }

    @BindingAdapter({"showCarpool", "showSharedModality"})
    public static void showCarpool(ConstraintLayout carpoolView, boolean showCarpool, boolean showSharedModality) {
        // showCarpool wins: true gives VISIBLE; otherwise showSharedModality true gives INVISIBLE,
        // keeping the space; both false give GONE.
        if (showCarpool) {
            carpoolView.setVisibility(View.VISIBLE);
        } else if (showSharedModality) {
            carpoolView.setVisibility(View.INVISIBLE);
        } else {
            carpoolView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"showCarpool", "showSharedModality"})
    public static void showCarpoolSharedModality(LinearLayout carpoolView, boolean showCarpool, boolean showSharedModality) {
        // Unlike the ConstraintLayout version, either flag makes this one fully visible; only both
        // false hide it.
        if (!showCarpool && !showSharedModality) {
            carpoolView.setVisibility(View.GONE);
        } else {
            carpoolView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("showMotionPermission")
    public static void showMotionPermission(LinearLayout linearLayout, Boolean b) {
        // Visibility comes from CommonUtils.canUseMotionPermission() at bind time.
        if (CommonUtils.canUseMotionPermission()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("switchIsChecked")
    public static void switchIsChecked(Switch switchView,boolean checked) {
        // setChecked notifies any attached OnCheckedChangeListener when the state actually
        // changes.
        switchView.setChecked(checked);
    }
}

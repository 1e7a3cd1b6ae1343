/*
 * Runs the profile screen: it shows and edits the user's name and photo, the sensing switch and
 * banner, and the privacy and support dialogs, and it handles trip export, expense submission and
 * logout. onCreate prepares the view model, reads the cached subscription and registers the photo
 * picker. onViewCreated binds the views, records the expense report type and license id when the
 * subscription has the "sensing" feature, and calls setUp, which checks the network and fetches
 * user data. Each server call returns LiveData observed through a MyProfileObserver built with an
 * integer code. Public static wrappers such as handleSubmitExpenseResult forward to the private
 * process methods that read each result. Expenses run from the timeframe request, through a month
 * picker or a month list, then an optional preview, to submitExpense.
 */
package com.dorvivia.fynch.ui.myprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.customViews.CustomInputField;
import com.dorvivia.fynch.data.SubscriptionsPrimaryDataCache;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.SubmitExpensesRequest;
import com.dorvivia.fynch.data.model.api.TripExportRequest;
import com.dorvivia.fynch.data.repository.MiscUtils;
import com.dorvivia.fynch.databinding.FragmentMyProfileBinding;
import com.dorvivia.fynch.ui.commutedistance.CommuteDistanceActivity;
import com.dorvivia.fynch.ui.dashboard.MainActivity;
import com.dorvivia.fynch.ui.myprofile.settings.SettingsActivity;
import com.dorvivia.fynch.ui.myprofile.transportMode.TransportModesActivity;
import com.dorvivia.fynch.ui.permissionsetup.PermissionSetupActivity;
import com.dorvivia.fynch.ui.retentionPeriod.RetentionPeriodActivity;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.ScreenNames;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.github.dewinjm.monthyearpicker.MonthFormat;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialog;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.zoho.salesiqembed.ZohoSalesIQ;

import dagger.hilt.android.AndroidEntryPoint;

import io.customer.sdk.CustomerIO;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

@AndroidEntryPoint
public class MyProfileFragment extends Hilt_MyProfileFragment<FragmentMyProfileBinding, MyProfileViewModel> implements MyProfileFragmentNavigator {
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    public static final String TAG = "MyProfileFragment";

    /**
     * Returned by getViewModel and used from the start of onCreate, so it must already be set when
     * onCreate runs.
     */
    public MyProfileViewModel viewModel;
    public FragmentMyProfileBinding binding;
    /**
     * Set only in onViewCreated, and only when the subscription lists the "sensing" feature. If it
     * stays null or empty, processExpenseTimeframe shows an error toast instead of a picker.
     */
    public String expenseReportType;
    /**
     * Read from SubscriptionsPrimaryDataCache in onCreate and may be null. submitExpense reads the
     * cache again when this is null or has no license.
     */
    public Subscription subscription;
    /**
     * Taken from the subscription's license in onViewCreated and taken again in submitExpense
     * before every createExpenses call.
     */
    private int licenseId;
    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    /**
     * Captured once in onCreate. doExportTrips uses it as the picker's upper year bound, so it
     * does not move forward while the fragment stays alive.
     */
    private int currentYear;
    /**
     * yearSelected and monthSelected are the month the picker opens on. monthSelected is
     * zero-based like Calendar.MONTH, and only yearSelected changes after a pick.
     */
    private int yearSelected;
    private int monthSelected;
    /**
     * Counts onResume calls so that the first resume skips setUp, which onViewCreated has just
     * run.
     */
    private int pageViewed = 0;

    @Override
    public int getBindingVariable() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profile;
    }

    @Override
    public MyProfileViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void hideKeyBoardInActivity() {
        hideKeyboard();
    }

    @Override
    public void hideProgressBar() {
        this.hideFlowerProgressBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before any view exists. The view model gets its stored user data and its navigator
        // here, ahead of setupData.
        super.onCreate(savedInstanceState);
        viewModel.setUserDataFromPreference();
        viewModel.setNavigator(this);
        viewModel.setupData();
        // initialize the selected year and month with the current date
        Calendar now = Calendar.getInstance();
        now.setLenient(true);
        // Only YEAR and zero-based MONTH are kept from the current date, so March gives
        // monthSelected 2.
        currentYear = now.get(Calendar.YEAR);
        yearSelected = currentYear;
        monthSelected = now.get(Calendar.MONTH);
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);
        // The cache is initialized with the activity before it is read. getSubscriptionData
        // returns null when nothing is cached yet.
        SubscriptionsPrimaryDataCache.initialize(getActivity());
        SubscriptionsPrimaryDataCache.getInstance();
        subscription = SubscriptionsPrimaryDataCache.getSubscriptionData();

        // Activity result launchers have to be registered while the fragment is being created, so
        // this happens in onCreate rather than when the photo button is tapped. The callback
        // receives null when the user closes the picker without a choice.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::processPickedImage);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 4) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int res : grantResults) {
                list.add(res);
            }
            list.contains(PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pre-increment means the first resume gives 1 and is skipped, while a second gives 2 and
        // reruns setUp. That refreshes the sensing switch, banner and user data after returning
        // from another screen.
        if (++pageViewed > 1) {
            CustomLog.e("MyProfileFragment", "OnResume setup");
            setUp();
        }
        // Screen tracking sits in a try block, so an exception from the CustomerIO SDK is only
        // logged and resume still finishes.
        try {
            CustomerIO.instance().screen( String.valueOf(ScreenNames.profile));
        } catch (Exception e) {
            CustomLog.e("CustomerIO Screen", e.getMessage());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        // Both listeners take the fragment and an integer code. The public static
        // onBannerCloseClick and onReloadClick lead to closeBanner and checkInternet.
        binding.bannerClose.setOnClickListener(new MyProfileClickListener(this, 0));
        binding.reload.setOnClickListener(new MyProfileClickListener(this, 1));
        CommonUtils.transparentStatusBar(requireActivity(), true, true);
        binding.chatbot.setVisibility(View.VISIBLE);
        // The chat widget uses the language saved under PREF_SELECTEDLANG and falls back to "en"
        // when none is stored.
        ZohoSalesIQ.Chat.setLanguage(SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG,"en"));
        // The spacer under the transparent status bar is shown only when the resource flag
        // allow_transparent_status_bar is true.
        binding.transparentBarView.setVisibility(getResources().getBoolean(R.bool.allow_transparent_status_bar) ? View.VISIBLE : View.GONE);

        // openSupport repeats the same "sensing" feature check. This branch is the only place
        // expenseReportType and licenseId are first filled.
        if (subscription != null && subscription.getFeatures() != null
                && subscription.getFeatures().contains("sensing")) {
            binding.autoTripDetectionLayout.setVisibility(View.VISIBLE);
            this.expenseReportType = subscription.getLicense().getExpenseReport();
            this.licenseId = subscription.getLicense().getId();
        } else {
            binding.autoTripDetectionLayout.setVisibility(View.GONE);
        }

        binding.chatbot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZohoSalesIQ.Chat.show();
            }
        });

        // setUp runs before setUpUI, so the sensing switch and the user data request are in place
        // before the name watchers are attached.
        setUp();
        setUpUI();
        // A view model with no name opens the inline name editor at once; otherwise
        // setEditFieldVisibility picks the fields from the same flag.
        if (!viewModel.getIsName().get())
            openEditProfileActivity();
        else
            setEditFieldVisibility();
    }

    @Override
    public void openCommuteDistance() {
        Intent intent = new Intent(getContext(), CommuteDistanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openEditProfileActivity() {
        binding.editName.setVisibility(View.VISIBLE);
        binding.editNameTools.setVisibility(View.VISIBLE);
        binding.name.setVisibility(View.GONE);
    }

    @Override
    public void openModesOfTransport() {
        Intent intent = new Intent(getContext(), TransportModesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The commute distance value is cast to Serializable for the extra, so it must be a
        // Serializable object at runtime or the cast throws.
        intent.putExtra("viewCommuteDistance", (Serializable) viewModel.getViewCommuteDistance().get());
        startActivity(intent);
    }

    @Override
    public void openPhotoCaptureDialog() {
        // The system photo picker is limited to images. The chosen Uri, or null, arrives in
        // processPickedImage through the launcher registered in onCreate.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    @Override
    public void openPrivacy() {
        // The privacy dialog offers the privacy statement, the permission screen and the retention
        // period. Only the retention entry and Cancel dismiss the dialog; the other two leave it
        // open behind the screen they start.
        AlertDialog.Builder privacyOptionsView = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View alertDialogView = inflater.inflate(R.layout.dialog_layout_privacy, null);
        privacyOptionsView.setView(alertDialogView);
        privacyOptionsView.setTitle(getResources().getString(R.string.your_privacy));
        AlertDialog alertDialog = privacyOptionsView.create();
        TextView privacy = (TextView) alertDialogView.findViewById(R.id.text_privacy_statement);
        TextView viewPermission = (TextView) alertDialogView.findViewById(R.id.text_view_permission);
        TextView textRetention = (TextView) alertDialogView.findViewById(R.id.text_retention_period);
        Button cancel = (Button) alertDialogView.findViewById(R.id.cancel_button_privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPrivacyClick();
            }
        });
        viewPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false because the user is only reviewing permissions here, not turning
                // sensing on.
                openPermissionScreen(false);
            }
        });
        textRetention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RetentionPeriodActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                alertDialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openSupport() {
        // Computed once when the dialog opens. The user manual lambda captures it, so the choice
        // of manual follows the subscription as it was at that moment.
        boolean hasSensing = subscription != null && subscription.getFeatures() != null
                && subscription.getFeatures().contains("sensing");
        AlertDialog.Builder instructionsOptionsView = new AlertDialog.Builder(requireContext());
        LayoutInflater instructionInflater = LayoutInflater.from(requireContext());
        View alertInstructionDialogView = instructionInflater.inflate(R.layout.dialog_layout_support, null);
        instructionsOptionsView.setView(alertInstructionDialogView)
                .setTitle(getResources().getString(R.string.support));
        AlertDialog alertDialogInstructions = instructionsOptionsView.create();
        TextView appInstructions = (TextView) alertInstructionDialogView.findViewById(R.id.text_instructions_title);
        TextView appUserManual = (TextView) alertInstructionDialogView.findViewById(R.id.text_user_manual_title);
        View viewLine = alertInstructionDialogView.findViewById(R.id.view_line);
        TextView faq = (TextView) alertInstructionDialogView.findViewById(R.id.text_view_faq);
        TextView contactUs = (TextView) alertInstructionDialogView.findViewById(R.id.text_view_contact);
        Button cancelButtonSupport = (Button) alertInstructionDialogView.findViewById(R.id.cancel_button_support);

        // The instructions entry and its divider are made visible only for sensing subscriptions.
        // Otherwise they keep whatever visibility the layout gives them.
        if(hasSensing) {
            appInstructions.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }

        // Codes 0, 1 and 2 select the instructions, FAQ and contact actions through
        // MyProfileDialogClickListener. The matching static methods onInstructionsClick,
        // onFaqClick and onContactUsClick also dismiss the dialog.
        appInstructions.setOnClickListener(new MyProfileDialogClickListener(this, alertDialogInstructions, 0));
        appUserManual.setOnClickListener(v -> {openUserManual(hasSensing); alertDialogInstructions.dismiss();});

        faq.setOnClickListener(new MyProfileDialogClickListener(this, alertDialogInstructions, 1));
        contactUs.setOnClickListener(new MyProfileDialogClickListener(this, alertDialogInstructions, 2));
        cancelButtonSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogInstructions.dismiss();
            }
        });

        alertDialogInstructions.show();
    }

    @Override
    public void showProgressBar(String msgProgress) {
        this.showFlowerProgressBar(msgProgress);
    }

    @Override
    public void updateUserInfo() {
        // processUpdateUserInfo hides this progress bar whether the response is null or not.
        showFlowerProgressBar("updating...");
        viewModel.updateUserInfo().observe(this, new MyProfileObserver(this, 4));
    }

    private void checkInternet() {
        // User data is requested only when a network is present. Without one, the no-internet
        // layout replaces the scroll view until reload calls this again.
        if (isNetworkConnected()) {
            binding.noInternetLayout.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            subscribeUserData();
        } else {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    private void checkSensingSettings() {
        if (binding.sensing.isChecked()) {
            if (!SensingSingleton.getInstance(getContext()).hasOAuthCredentials()) {
                SensingSingleton.getInstance(getContext()).executeRepeatLogin();
            }
        }
    }

    private void closeBanner() {
        binding.banner.setVisibility(View.GONE);
        CommonUtils.closeBanner(getBaseActivity());
    }

    /**
     * clear() resets every field, including the time of day, before each set, so both bounds fall
     * at midnight. Months are zero-based: startMonth 0 with startYear 2010 and day 1 gives 1
     * January 2010. The picker opens on monthSelected and yearSelected, with the upper-cased
     * Export_trip title or no title.
     */
    private MonthYearPickerDialogFragment createDialogWithRanges(boolean includeTitle,int startDay,
            int startMonth, int startYear, int endDay, int endMonth, int endYear) {

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear, startMonth, startDay);
        long minDate = calendar.getTimeInMillis();
        calendar.clear();
        calendar.set(endYear, endMonth, endDay);
        long maxDate = calendar.getTimeInMillis();
        return MonthYearPickerDialogFragment.getInstance(
                monthSelected,
                yearSelected,
                minDate,
                maxDate,
                includeTitle ? getString(R.string.Export_trip).toUpperCase() : null,
                MonthFormat.SHORT);
    }

    private void doAppInstructionsClick() {
        Uri webpage = Uri.parse(getResources().getString(R.string.instructions_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * Builds a single-choice list of months from server strings of the form year-month. For
     * example "2024-3" becomes the value "2024-03" with the label "March 2024". The current month
     * is left out, a repeated label is kept once, and the list keeps the server order. A null or
     * empty list only shows a toast.
     */
    private void doBundleExpenses(ArrayList<String> yearMonthList) {
        if (yearMonthList == null || yearMonthList.isEmpty()) {
            MiscUtils.showToast(getResources(),R.string.expense_timeframe_no_results, getContext(), Toast.LENGTH_LONG);
            return;
        }
        final ArrayList<String> labels = new ArrayList<>();
        final HashMap<String, String> values = new HashMap<>();

        Calendar calendar = Calendar.getInstance();

        // Builds the current month in the same zero-padded form as data, for example "2024-03", so
        // the two strings can be compared.
        final String now = new SimpleDateFormat("yyyy").format(calendar.getTime()) + "-" + new SimpleDateFormat("MM").format(calendar.getTime());
        Iterator<String> iterator = yearMonthList.iterator();
        while(iterator.hasNext()) {
            String yearMonth = iterator.next();
            try {
                // An entry with no "-" or with non-numeric parts throws inside the try and is
                // skipped, so a list with only bad entries opens the dialog with no rows.
                int year = Integer.parseInt(yearMonth.split("-")[0]);
                int month = Integer.parseInt(yearMonth.split("-")[1]);
                String data = year + "-" + String.format("%02d", month);
                if (!now.equals(data)) {
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month is
                    // lowered by one because Calendar months start at 0. The day is set to 1 so
                    // that a reused calendar dated the 31st does not roll a 30-day month into the
                    // next one.
                    calendar.set(1, year);
                    calendar.set(2, month - 1);
                    calendar.set(5, 1);
                    // The month name comes from SimpleDateFormat in the default locale, so labels
                    // follow the device language, while values keep the numeric form.
                    String label = new SimpleDateFormat("MMMM").format(calendar.getTime()) + " " + year;
                    if (!values.containsKey(label)) {
                        values.put(label, data);
                        labels.add(label);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertBuilderTheme);
        dialogBuilder.setTitle(getResources().getString(R.string.expense_timeframe_title));
        // Item 0 starts checked, and tapping any row acts at once because there is no OK button.
        // The tapped row's label is looked up in values to recover its year-month string.
        dialogBuilder.setSingleChoiceItems(labels.toArray(new String[labels.size()]),0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog alert = (AlertDialog)dialog;
                String selectedKey = labels.get(alert.getListView().getCheckedItemPosition());
                if(!values.containsKey(selectedKey)) {
                    MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
                    return;
                }
                String[] date = ((String)values.get(selectedKey)).split("-");
                if (date.length != 2) {
                    MiscUtils.showToast(getResources(), R.string.something_went_wrong, getContext(), Toast.LENGTH_LONG);
                    return;
                }
                int year;
                int month;
                try {
                    year = Integer.parseInt(date[0]);
                    month = Integer.parseInt(date[1]);
                    Calendar calendar = Calendar.getInstance();
                    // Rows for the current month are already filtered out. This check only catches
                    // the calendar month changing while the dialog is open.
                    if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                        Toast.makeText(getContext(), getResources().getString(R.string.expense_err_current_month), Toast.LENGTH_LONG).show();
                        return;
                    }
                    dialog.dismiss();
                    // Valid picks go to the preview dialog, which submits only after the user
                    // confirms.
                    showExpensePreview(MyProfileFragment.this, year, month);
                } catch (NumberFormatException numberformatexception) {
                    numberformatexception.printStackTrace();
                    return;
                }
            }
        });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), null);
        dialogBuilder.create().show();
    }

    private void doContactUs() {
        // ACTION_SENDTO with a mailto Uri limits the chooser to email apps and fills the support
        // address from resources.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + getResources().getString(R.string.support_email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support");
        startActivity(Intent.createChooser(emailIntent, "Support"));
    }

    /**
     * Used for the MANUAL report type: the user picks a month and it is submitted at once, with no
     * preview. Picking April gives monthOfYear 3, and submitExpenseForMonth receives month 4.
     */
    private void doDefaultExpenses() {
        Calendar calendar = Calendar.getInstance();
        final MonthYearPickerDialogFragment dialogFragment = createDialogWithRanges(true, 1,
                0, 2010, 28,
                calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));

        dialogFragment.setOnDateSetListener(new MonthYearPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final int year, final int monthOfYear) {
                // The view model's month and year are stored before the future-date check, so a
                // rejected pick still leaves them set.
                viewModel.month.set(monthOfYear + 1);
                viewModel.year.set(year);
                yearSelected = year;

                Calendar calendar = Calendar.getInstance();
                // A later year, or a later month in the current year, is rejected with a toast.
                // The current month itself passes this check.
                if (year > calendar.get(Calendar.YEAR) || (year == calendar.get(Calendar.YEAR)
                        && monthOfYear > calendar.get(Calendar.MONTH))) {
                    Toast.makeText(getContext(), R.string.select_date_in_past_expense,Toast.LENGTH_LONG).show();
                    return;
                }
                submitExpenseForMonth(MyProfileFragment.this, year, monthOfYear + 1);
            }
        });

        dialogFragment.show(getFragmentManager(), null);
    }

    private void doFAQ() {
        String url = getResources().getString(R.string.faq_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void doPrivacyClick() {
        String url = getResources().getString(R.string.privacy_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Sets the loading flag, then waits for the preview response. A non-null response opens a
     * confirm dialog that calls submitExpenseForMonth with the same 1-based month; a null response
     * shows the generic error toast.
     */
    private void expensePreview(int year, int month) {
        viewModel.setIsLoading(true);
        viewModel.expensesPreview(year, month).observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject expensePreview) {
                if (expensePreview != null) {
                    viewModel.setIsLoading(false);
                    viewModel.setExpensePreview(expensePreview);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(getResources().getString(R.string.expense_submit_title));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setLenient(true);
                    calendar.set(Calendar.YEAR, year);
                    // Month is lowered to Calendar's zero-based form, and only the month name is
                    // formatted. The year is added afterwards, so 2024 and 3 read "March 2024".
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.DATE, 1);
                    String date = new SimpleDateFormat("MMMM").format(calendar.getTime());

                    // The three counts come from view model fields read right after
                    // setExpensePreview has stored this response.
                    builder.setMessage(getString(R.string.expense_preview,
                            viewModel.getExpensePreviewWFHDays().get().toString(),
                            viewModel.getExpensePreviewCommuteTrips().get().toString(),
                            viewModel.getExpensePreviewBusinessTrips().get().toString(),
                            date + " " + year));

                    builder.setPositiveButton(getResources().getString(R.string.proceed), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitExpenseForMonth(MyProfileFragment.this, year, month);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    viewModel.setIsLoading(false);
                    Toast.makeText(getBaseActivity(), getResources().getString(R.string.yikes), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void expenseTimeframe() {
        // Code 2 sends the timeframe result to processExpenseTimeframe, which clears the loading
        // flag set here.
        viewModel.setIsLoading(true);
        viewModel.getTimeframeExpense().observe(this, new MyProfileObserver(this,2));
    }

    private void exportTrip() {
        viewModel.setIsLoading(true);
        TripExportRequest request = new TripExportRequest();
        // Month and year come from the view model fields that the picker in doExportTrips fills;
        // the month is already 1-based there.
        request.setMonth(viewModel.getMonth().get());
        request.setYear(viewModel.getYear().get());

        viewModel.exportTrip(request).observe(getViewLifecycleOwner(),new MyProfileObserver(this,1));
    }

    private void getSubscriptionsPrimary() {
        // Requests the subscription only when the cache is empty. The request runs asynchronously,
        // and processSubscriptionsPrimary stores a successful result in the cache.
        if (SubscriptionsPrimaryDataCache.getSubscriptionData() == null) {
            viewModel.getSubscriptionsPrimary().observe(getViewLifecycleOwner(),new MyProfileObserver(this,0));
        }
    }

    private void openInfoBatteryFragment(String title, String message) {
        // Reuses the permission setup screen to show a battery notice, passing the title and
        // message as extras.
        Intent intent = PermissionSetupActivity.newIntent(getContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AppConstants.PERMISSION_BATTERY_TITLE, title);
        intent.putExtra(AppConstants.PERMISSION_BATTERY_DESC, message);
        startActivity(intent);
    }

    private void openPermissionScreen(boolean sensingResumed) {
        // The SECOND_LAUNCH_PERMISSIONS preference is set to true before the permission screen
        // opens. sensingResumed is true only when the screen is opened from turning the switch on.
        SharedPreferenceUtil.putValue(AppConstants.SECOND_LAUNCH_PERMISSIONS, true);
        Intent intent = PermissionSetupActivity.newIntent(getContext());
        intent.putExtra(AppConstants.SENSING_ON_STATUS, sensingResumed);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openUserManual(boolean hasSensing){
        if(hasSensing) {
            Uri webpage = Uri.parse(getResources().getString(R.string.sensing_user_manual_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        } else {
            Uri webpage = Uri.parse(getResources().getString(R.string.user_manual_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        }
    }

    /**
     * Clears the loading flag on every path. With an OK response, the report type decides what
     * happens next: MANUAL opens the month picker and ignores the list; BUNDLE or API show the
     * month list; NONE, empty or any other value shows a toast. Other statuses show the server's
     * problem detail, and a null resource shows the timeframe failure popup.
     */
    private void processExpenseTimeframe(Resource resource) {
        if (resource != null) {
            viewModel.setIsLoading(false);
            if (resource.status == HttpStatus.OK.getCode()) {
                APIResponse response = (APIResponse) resource.data;
                if (response != null) {
                    final ArrayList yearMonthList = response.getItems();
                    if ((expenseReportType == null || expenseReportType.equals("")))
                        Toast.makeText(getBaseActivity(), R.string.expense_something_wrong, Toast.LENGTH_LONG).show();
                    else if (expenseReportType.equals(AppConstants.ExpenseReportType.NONE.getType())) {
                        Toast.makeText(getBaseActivity(), R.string.expense_something_wrong, Toast.LENGTH_LONG).show();
                    } else if (expenseReportType.equals(AppConstants.ExpenseReportType.MANUAL.getType())) {
                        doDefaultExpenses();
                    } else if (expenseReportType.equals(AppConstants.ExpenseReportType.BUNDLE.getType()) ||
                            expenseReportType.equals(AppConstants.ExpenseReportType.API.getType())) {
                        doBundleExpenses(yearMonthList);
                    } else {
                        Toast.makeText(getBaseActivity(), R.string.expense_something_wrong, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                ProblemDetail problemDetail = resource.getProblemDetail(getActivity());
                CommonUtils.showGenericPopupMessage(getActivity(), getResources().getString(R.string.something_went_wrong), problemDetail.getDetail());
            }
        } else {
            viewModel.setIsLoading(false);
            CommonUtils.showGenericPopupMessage(getContext(),getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.expense_timeframe_failed));
        }
    }

    private void processExportTrip(Resource resource) {
        // Only 202 Accepted counts as success, meaning the export was accepted. Every other
        // status, including 200, shows the generic error toast.
        if (resource.status == HttpStatus.Accepted.getCode()) {
            viewModel.setIsLoading(false);
            Toast.makeText(getBaseActivity(),getResources().getString(R.string.trip_export_message), Toast.LENGTH_LONG).show();
        } else {
            viewModel.setIsLoading(false);
            Toast.makeText(getBaseActivity(),getResources().getString(R.string.yikes),Toast.LENGTH_SHORT).show();
        }
    }

    private void processSubscriptionsPrimary(Resource resource) {
        // Only an OK status with a Subscription payload is cached. The subscription field is not
        // changed here; submitExpense reads the cache again on its next call.
        if (resource.status == HttpStatus.OK.getCode()) {
            if (resource.data != null && resource.data instanceof Subscription) {
                Subscription subscriptionResponse = (Subscription) resource.data;
                SubscriptionsPrimaryDataCache.getInstance().setSubscriptionData(subscriptionResponse);
                return;
            }
        }
        CustomLog.d("GetSubscriptionResponse", (String) resource.message);
        // The status code is passed as the format argument of problem_detail_unknown_title.
        Toast.makeText(getActivity(), getResources().getString(R.string.problem_detail_unknown_title, resource.status), Toast.LENGTH_SHORT).show();
    }

    private void processCreateData(JsonObject jsonObject) {
        // Only ends the loading state; the response body is not read.
        viewModel.setIsLoading(false);
    }

    private void processImageUpload(String downloadUrl) {
        // A non-null download URL triggers updateUserInfo under code 6 to save the new photo link.
        // A null URL ends the loading that processPickedImage started and shows a toast.
        if(downloadUrl != null){
            viewModel.updateUserInfo().observe(this,new MyProfileObserver(this,6));
        } else {
            viewModel.setIsLoading(false);
            Toast.makeText(getContext(), "Failed to upload image", Toast.LENGTH_SHORT).show();
        }
    }

    private void processPickedImage(Uri uri) {
        // The Uri is stored on the view model before storeImageToFirebaseDB, so the upload reads
        // it there. Code 5 routes the upload result onward.
        if (uri != null) {
            viewModel.setImageUri(uri);
            viewModel.setIsLoading(true);
            viewModel.storeImageToFirebaseDB().observe(this,new MyProfileObserver(this,5));
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    private void bannerCloseAction(View v) {
        closeBanner();
    }

    private void reloadAction(View v) {
        checkInternet();
    }

    private void faqAndDismiss(AlertDialog dialog, View v) {
        doFAQ();
        dialog.dismiss();
    }

    private void contactAndDismiss(AlertDialog dialog, View v) {
        doContactUs();
        dialog.dismiss();
    }

    private void processSubmitExpense(Resource resource) {
        // Any status from 200 to 299 counts as sent, so 201 Created passes too.
        if (resource != null && resource.status >= 200 && resource.status < 300) {
            viewModel.setIsLoading(false);
            // A non-null resource with a 2xx status counts as a sent report: the stored
            // expenseCount goes up by one, for example from 3 to 4.
            int expenseCount = SharedPreferenceUtil.getInt("expenseCount", 0);
            SharedPreferenceUtil.putValue("expenseCount", ++expenseCount);
            Toast.makeText(getBaseActivity(), R.string.expense_report_sent, Toast.LENGTH_LONG).show();
        } else {
            viewModel.setIsLoading(false);
            Toast.makeText(getBaseActivity(), getResources().getString(R.string.yikes), Toast.LENGTH_LONG).show();
        }
    }

    private void processUserData(JsonObject jsonObject) {
        // A null response changes nothing. A non-null one refreshes the view model, the name
        // fields and the host's navigation items.
        if(jsonObject != null) {
            viewModel.setUserData(jsonObject);
            setEditFieldVisibility();
            // The cast assumes the host activity is MainActivity and throws for any other
            // activity.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.setNavigationItemsVisibility();
            }
        }
    }

    private void processUpdateUserInfo(JsonObject jsonObject) {
        // The progress bar is hidden on both outcomes, but only a non-null response is saved.
        if (jsonObject != null) {
            viewModel.saveData(jsonObject);
            hideFlowerProgressBar();
        } else {
            hideFlowerProgressBar();
        }
    }

    private void instructionsAndDismiss(AlertDialog dialog, View v) {
        doAppInstructionsClick();
        dialog.dismiss();
    }

    private void setEditFieldVisibility() {
        // binding is set in onViewCreated, so a call that arrives before the view exists does
        // nothing.
        if (binding != null) {
            int visibility = (viewModel.getIsName().get()) ? View.GONE : View.VISIBLE;
            binding.editName.setVisibility(visibility);
            binding.editNameTools.setVisibility(visibility);
            binding.name.setVisibility(viewModel.getIsName().get() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called from onViewCreated and on later resumes. setOnCheckedChangeListener replaces the
     * listener each time rather than adding another.
     */
    private void setUp() {
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        CommonUtils.setSensingBasedOnPermissions(getBaseActivity(), SharedPreferenceUtil.getBoolean(AppConstants.SENSING_ENABLED, false));
        MainActivity mainActivity = (MainActivity) getActivity();

        // handle banner please
        if (mainActivity != null)
            mainActivity.setUpBanner(binding.banner, binding.bannerText,
                    binding.bannerButton, binding.sensing);
        // The switch is set from the sensing library's current state before the listener is
        // attached.
        binding.sensing.setChecked(SensingSingleton.getInstance(getContext()).isSensingMeasure());
        binding.sensing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a change from a user tap passes this check. setChecked calls from this method,
            // or from setUpBanner, do not resume or pause sensing.
            if (!buttonView.isPressed()) {
                return;
            }

            // Turning the switch on resumes sensing only when the required permissions are
            // granted, then refreshes the banner and asks about battery optimization if it is
            // still on. Without the permissions, the permission screen opens with sensingResumed
            // true.
            if (isChecked) {
                if(CommonUtils.hasMandatorySensingPermissions(getBaseActivity())) {
                    SensingSingleton.getInstance(getContext()).resumeSensingLibrary();
                    if (mainActivity != null) {
                        mainActivity.setUpBanner(binding.banner, binding.bannerText,
                                binding.bannerButton, binding.sensing);
                    }
                    if (!CommonUtils.hasBatteryOptimizationDisabled(getContext())) {
                        openInfoBatteryFragment(getResources().getString(R.string.access_battery_info_title), getResources().getString(R.string.access_battery_info));
                    }
                } else {
                    openPermissionScreen(true);
                }
            } else {
                // Turning the switch off pauses the library, writes false to SENSING_CLOSED and
                // refreshes the banner to match.
                SensingSingleton.getInstance(getContext()).pauseSensingLibrary(true);
                SharedPreferenceUtil.putValue(AppConstants.SENSING_CLOSED, false);
                if(mainActivity!= null) {
                    mainActivity.setUpBanner(binding.banner, binding.bannerText, binding.bannerButton,binding.sensing);
                }
            }

        });
        // Runs last, so the user data request starts after the switch and banner are set up.
        checkInternet();
    }

    /**
     * Both watchers capitalize the first letter as the user types, so "anna" becomes "Anna", and
     * push the result to the view model. The cursor is moved to the end after each change, even
     * when the edit was mid-text.
     */
    private void setUpUI(){
        CustomInputField firstnameInput = binding.firstnameInput;
        firstnameInput.setOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String val = CommonUtils.StringUtils.capitalizeFirstLetter(s.toString());
                CustomInputField inputField = firstnameInput;
                // The watcher is removed around setEditTextText because setting the text fires
                // onTextChanged again, which would otherwise recurse without end.
                inputField.getEditText().removeTextChangedListener(this);
                inputField.setEditTextText(val);
                inputField.getEditText().setSelection(val.length());
                inputField.getEditText().addTextChangedListener(this);
                viewModel.onFirstnameChanged(val);
            }


            @Override
            public void afterTextChanged(Editable s) { }
        });

        CustomInputField lastnameInput = binding.lastnameInput;
        lastnameInput.setOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String val = CommonUtils.StringUtils.capitalizeFirstLetter(s.toString());
                CustomInputField inputField = lastnameInput;
                inputField.getEditText().removeTextChangedListener(this);
                inputField.setEditTextText(val);
                inputField.getEditText().setSelection(val.length());
                inputField.getEditText().addTextChangedListener(this);
                viewModel.onSurnameChanged(val);
            }


            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void signOut() {
        // The result of deleteSession is not inspected, so logOut runs whether the server call
        // succeeded or failed.
        viewModel.deleteSession().observe(getViewLifecycleOwner(), resource -> getBaseActivity().logOut(true));
    }

    private void subscribeUserData() {
        // Observed with the view lifecycle and code 3, which leads to processUserData.
        viewModel.getUserData(getBaseActivity()).observe(getViewLifecycleOwner(),new MyProfileObserver(this,3));
    }

    private void submitExpense(int year, int month) {
        // With no usable license, it starts the asynchronous fetch and reads the cache at once. On
        // a first try the fetch has not finished, so the user may see license_not_found, while a
        // later try can find the cached license.
        if (subscription == null || subscription.getLicense() == null ) {
            getSubscriptionsPrimary();
            subscription = SubscriptionsPrimaryDataCache.getSubscriptionData();
            if(subscription == null || subscription.getLicense() == null) {
                viewModel.setIsLoading(false);
                Toast.makeText(getBaseActivity(), R.string.license_not_found, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The license id is taken from the current subscription on every call, so a subscription
        // cached later is used.
        licenseId = subscription.getLicense().getId();
        viewModel.setIsLoading(true);
        SubmitExpensesRequest submitExpensesRequest = new SubmitExpensesRequest();
        submitExpensesRequest.setYear(year);
        submitExpensesRequest.setMonth(month);

        // Code 7 routes the response to processSubmitExpense, which clears the loading flag.
        viewModel.createExpenses(licenseId, submitExpensesRequest).observe(getViewLifecycleOwner(),new MyProfileObserver(this,7));
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Each static method here takes the fragment as self and calls one of its private members, so
     * code holding only a fragment reference can reach those handlers.
     */
    public static void handleCreateDataLoaded(MyProfileFragment self, JsonObject jsonObject) {
        self.processCreateData(jsonObject);
    }

    public static void handleExpenseTimeframeResult(MyProfileFragment self, Resource resource) {
        self.processExpenseTimeframe(resource);
    }

    public static void handleExportTripResult(MyProfileFragment self, Resource resource) {
        self.processExportTrip(resource);
    }

    public static void handleImageUploadResult(MyProfileFragment self, String downloadUrl) {
        self.processImageUpload(downloadUrl);
    }

    public static void handlePickedImage(MyProfileFragment self, Uri imageUri) {
        self.processPickedImage(imageUri);
    }

    public static void handleSubmitExpenseResult(MyProfileFragment self, Resource resource) {
        self.processSubmitExpense(resource);
    }

    public static void handleSubscriptionResult(MyProfileFragment self, Resource resource) {
        self.processSubscriptionsPrimary(resource);
    }

    public static void handleUpdateUserInfoResult(MyProfileFragment self, JsonObject jsonObject) {
        self.processUpdateUserInfo(jsonObject);
    }

    public static void handleUserDataResult(MyProfileFragment self, JsonObject jsonObject) {
        self.processUserData(jsonObject);
    }

    public static void onBannerCloseClick(MyProfileFragment self, View v) {
        self.bannerCloseAction(v);
    }

    public static void onContactUsClick(MyProfileFragment self, AlertDialog dialog, View v) {
        self.contactAndDismiss(dialog, v);
    }

    public static void onFaqClick(MyProfileFragment self, AlertDialog dialog, View v) {
        self.faqAndDismiss(dialog, v);
    }

    public static void onInstructionsClick(MyProfileFragment self, AlertDialog dialog, View v) {
        self.instructionsAndDismiss(dialog, v);
    }

    public static void onPermissionClick(MyProfileFragment self) {
        self.openPermissionScreen(false);
    }

    public static void onPrivacyClick(MyProfileFragment self) {
        self.doPrivacyClick();
    }

    public static void onReloadClick(MyProfileFragment self, View v) {
        self.reloadAction(v);
    }

    /**
     * Changes the year the month picker opens on the next time it is shown.
     */
    public static void setYearSelected(MyProfileFragment self, int value) {
        self.yearSelected = value;
    }

    public static void showExpensePreview(MyProfileFragment self, int year, int month) {
        self.expensePreview(year, month);
    }

    public static void startExportTrip(MyProfileFragment self) {
        self.exportTrip();
    }

    public static void submitExpenseForMonth(MyProfileFragment self, int year, int month) {
        self.submitExpense(year, month);
    }

    @Override
    public void doExpenses() {
        expenseTimeframe();
    }

    @Override
    public void doExportTrips() {
        Calendar calendar = Calendar.getInstance();
        final MonthYearPickerDialogFragment dialogFragment = createDialogWithRanges(
                true,
                1,
                0,
                2010,
                28,
                calendar.get(Calendar.MONTH),
                currentYear);

        dialogFragment.setOnDateSetListener(new MonthYearPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final int year, final int monthOfYear) {
                // The view model gets the 1-based month before validation, and exportTrip reads it
                // from there.
                viewModel.month.set(monthOfYear + 1);
                viewModel.year.set(year);
                yearSelected = year;

                Calendar calendar = Calendar.getInstance();
                if (year > calendar.get(Calendar.YEAR) || (year == calendar.get(Calendar.YEAR)
                        && monthOfYear > calendar.get(Calendar.MONTH))) {
                    // if selected year or month are after now, we don't allow that
                    Toast.makeText(getContext(), R.string.select_date_in_past,Toast.LENGTH_LONG).show();
                    return;
                }
                startExportTrip(MyProfileFragment.this);
            }
        });

        dialogFragment.show(getFragmentManager(), null);
    }

    @Override
    public void doLogout() {
        signOut();
    }

    @Override
    public void doNameSaveClick() {
        if (CommonUtils.validateName(viewModel.getFirstName().get(), viewModel.getLastName().get())) {
            String firstName = viewModel.getFirstName().get();
            String lastName = viewModel.getLastName().get();
            viewModel.getName().set(firstName + " " + lastName);
            viewModel.getFirstName().set(firstName);
            viewModel.getLastName().set(lastName);
            viewModel.getIsName().set(true);

            getViewModel().getDataManager().setCurrentUserName(firstName + " " + lastName);
            getViewModel().getDataManager().setFirstName(firstName);
            getViewModel().getDataManager().setLastName(lastName);

            viewModel.saveClick();
            binding.editName.setVisibility(View.GONE);
            binding.editNameTools.setVisibility(View.GONE);
            binding.name.setVisibility(View.VISIBLE);
        } else {
            Resources res = getResources();
            String message = String.format(res.getString(R.string.name_validation), 2, 20);
            CommonUtils.showGenericPopupMessage(getContext(),res.getString(R.string.invalid_data_title), message);
        }
    }

    public static MyProfileFragment newInstance() {
        // The fragment gets an empty arguments bundle; it reads no arguments.
        Bundle args = new Bundle();
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Maps this package's 41 data-binding layouts to their binding classes, so the androidx data
 * binding runtime can build the right binding object for an inflated view. getDataBinder turns a
 * layout resource id into a local index from 1 to 41 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one tag string expected for that layout and constructs
 * the matching BindingImpl. getLayoutId runs the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * Every table is static, filled once by a static initializer and afterwards only read.
 */
package com.dorvivia.fynch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.fynch.databinding.ActivityAccountSetupBindingImpl;
import com.dorvivia.fynch.databinding.ActivityCalendarBindingImpl;
import com.dorvivia.fynch.databinding.ActivityCommuteDistanceBindingImpl;
import com.dorvivia.fynch.databinding.ActivityJavaSubscriptionBindingImpl;
import com.dorvivia.fynch.databinding.ActivityLoginBindingImpl;
import com.dorvivia.fynch.databinding.ActivityMainBindingImpl;
import com.dorvivia.fynch.databinding.ActivityMapsBindingImpl;
import com.dorvivia.fynch.databinding.ActivityPermissionSetupBindingImpl;
import com.dorvivia.fynch.databinding.ActivityRetentionPeriodBindingImpl;
import com.dorvivia.fynch.databinding.ActivitySettingsBindingImpl;
import com.dorvivia.fynch.databinding.ActivitySigninSignoutBindingImpl;
import com.dorvivia.fynch.databinding.ActivitySplashBindingImpl;
import com.dorvivia.fynch.databinding.ActivityTransportModesBindingImpl;
import com.dorvivia.fynch.databinding.CustomBackButtonBindingImpl;
import com.dorvivia.fynch.databinding.CustomButtonLargeBindingImpl;
import com.dorvivia.fynch.databinding.CustomButtonSmallBindingImpl;
import com.dorvivia.fynch.databinding.CustomInputFieldBindingImpl;
import com.dorvivia.fynch.databinding.FragmentAccessBindingImpl;
import com.dorvivia.fynch.databinding.FragmentAccessInfoBatteryBindingImpl;
import com.dorvivia.fynch.databinding.FragmentAccessInfoBindingImpl;
import com.dorvivia.fynch.databinding.FragmentAccessInfoPrimaryBindingImpl;
import com.dorvivia.fynch.databinding.FragmentDashboardBindingImpl;
import com.dorvivia.fynch.databinding.FragmentEmailSetupBindingImpl;
import com.dorvivia.fynch.databinding.FragmentMapFullScreenBindingImpl;
import com.dorvivia.fynch.databinding.FragmentMyProfileBindingImpl;
import com.dorvivia.fynch.databinding.FragmentNewTransactionsBindingImpl;
import com.dorvivia.fynch.databinding.FragmentSettingsBindingImpl;
import com.dorvivia.fynch.databinding.FragmentTransactionBindingImpl;
import com.dorvivia.fynch.databinding.FragmentTransportModesBindingImpl;
import com.dorvivia.fynch.databinding.FragmentTripAddBindingImpl;
import com.dorvivia.fynch.databinding.FragmentTripBindingImpl;
import com.dorvivia.fynch.databinding.FragmentTripDetailBindingImpl;
import com.dorvivia.fynch.databinding.FragmentUserVehicleBindingImpl;
import com.dorvivia.fynch.databinding.ItemCommuteDistanceBindingImpl;
import com.dorvivia.fynch.databinding.ItemEmptyViewBindingImpl;
import com.dorvivia.fynch.databinding.ItemHighlightRewardBindingImpl;
import com.dorvivia.fynch.databinding.ItemPeriodicKpisBindingImpl;
import com.dorvivia.fynch.databinding.ItemRewardSmallBindingImpl;
import com.dorvivia.fynch.databinding.ItemTripBindingImpl;
import com.dorvivia.fynch.databinding.ItemTripModalityBindingImpl;
import com.dorvivia.fynch.databinding.RetentionPeriodSpinnerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper, so the data binding runtime calls them rather
 * than app code, and each answers from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout indexes run from 1 to 41 and serve only as switch labels in getDataBinder; 0 is
   * left unused because SparseIntArray.get reports a missing key as 0. The static block below puts
   * literal numbers, not these constants, so an index changed here must be changed in the matching
   * put as well.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETUP = 1;
  
  private static final int LAYOUT_ACTIVITYCALENDAR = 2;
  
  private static final int LAYOUT_ACTIVITYCOMMUTEDISTANCE = 3;
  
  private static final int LAYOUT_ACTIVITYJAVASUBSCRIPTION = 4;
  
  private static final int LAYOUT_ACTIVITYLOGIN = 5;
  
  private static final int LAYOUT_ACTIVITYMAIN = 6;
  
  private static final int LAYOUT_ACTIVITYMAPS = 7;
  
  private static final int LAYOUT_ACTIVITYPERMISSIONSETUP = 8;
  
  private static final int LAYOUT_ACTIVITYRETENTIONPERIOD = 9;
  
  private static final int LAYOUT_ACTIVITYSETTINGS = 10;
  
  private static final int LAYOUT_ACTIVITYSIGNINSIGNOUT = 11;
  
  private static final int LAYOUT_ACTIVITYSPLASH = 12;
  
  private static final int LAYOUT_ACTIVITYTRANSPORTMODES = 13;
  
  private static final int LAYOUT_CUSTOMBACKBUTTON = 14;
  
  private static final int LAYOUT_CUSTOMBUTTONLARGE = 15;
  
  private static final int LAYOUT_CUSTOMBUTTONSMALL = 16;
  
  private static final int LAYOUT_CUSTOMINPUTFIELD = 17;
  
  private static final int LAYOUT_FRAGMENTACCESS = 18;
  
  private static final int LAYOUT_FRAGMENTACCESSINFO = 19;
  
  private static final int LAYOUT_FRAGMENTACCESSINFOBATTERY = 20;
  
  private static final int LAYOUT_FRAGMENTACCESSINFOPRIMARY = 21;
  
  private static final int LAYOUT_FRAGMENTDASHBOARD = 22;
  
  private static final int LAYOUT_FRAGMENTEMAILSETUP = 23;
  
  private static final int LAYOUT_FRAGMENTMAPFULLSCREEN = 24;
  
  private static final int LAYOUT_FRAGMENTMYPROFILE = 25;
  
  private static final int LAYOUT_FRAGMENTNEWTRANSACTIONS = 26;
  
  private static final int LAYOUT_FRAGMENTSETTINGS = 27;
  
  private static final int LAYOUT_FRAGMENTTRANSACTION = 28;
  
  private static final int LAYOUT_FRAGMENTTRANSPORTMODES = 29;
  
  private static final int LAYOUT_FRAGMENTTRIP = 30;
  
  private static final int LAYOUT_FRAGMENTTRIPADD = 31;
  
  private static final int LAYOUT_FRAGMENTTRIPDETAIL = 32;
  
  private static final int LAYOUT_FRAGMENTUSERVEHICLE = 33;
  
  private static final int LAYOUT_ITEMCOMMUTEDISTANCE = 34;
  
  private static final int LAYOUT_ITEMEMPTYVIEW = 35;
  
  private static final int LAYOUT_ITEMHIGHLIGHTREWARD = 36;
  
  private static final int LAYOUT_ITEMPERIODICKPIS = 37;
  
  private static final int LAYOUT_ITEMREWARDSMALL = 38;
  
  private static final int LAYOUT_ITEMTRIP = 39;
  
  private static final int LAYOUT_ITEMTRIPMODALITY = 40;
  
  private static final int LAYOUT_RETENTIONPERIODSPINNER = 41;
  
  /**
   * Keys are R.layout resource ids and values are the local indexes above; the capacity of 41
   * matches the number of puts in the static block, so the array does not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);
  
  static {
    // For example, R.layout.activity_account_setup is stored with 1, so getDataBinder for that id
    // reaches case LAYOUT_ACTIVITYACCOUNTSETUP; each of the 41 layouts gets its own distinct
    // index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setup, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commute_distance, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_java_subscription, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setup, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retention_period, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin_signout, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transport_modes, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_back_button, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_button_large, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_button_small, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_input_field, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_info, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_info_battery, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_info_primary, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_setup, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_full_screen, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_transactions, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_modes, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_add, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_detail, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_vehicle, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commute_distance, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_view, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_highlight_reward, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_periodic_kpis, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_small, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_modality, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retention_period_spinner, 41);
  }
  
  /**
   * Builds the binding for a layout inflated as a single root view. A null return means this
   * mapper does not own layoutId; a recognised id whose view tag is missing or different throws
   * instead, because a layout this mapper owns reached it with the wrong view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids that were never put, including 0 and negative values, come back as 0, fail the test
    // below and fall through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views from layouts this
      // mapper does not own are never checked.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the literal tag for its layout. The literal is on the left
      // of equals, so a tag that is not a String, or a different string, simply fails the test and
      // reaches that case's IllegalArgumentException, whose message shows the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSETUP: {
          // Example: layoutId R.layout.activity_account_setup with tag
          // "layout/activity_account_setup_0" returns a new ActivityAccountSetupBindingImpl. The
          // same id with tag "layout/activity_login_0" throws with that tag in the message.
          if("layout/activity_account_setup_0".equals(tag)) {
            return new ActivityAccountSetupBindingImpl(component, view);
          }
          // The case ends in a throw, so control never falls through into the next case; each
          // block either returns a binding or raises.
          throw new IllegalArgumentException("The tag for activity_account_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUTEDISTANCE: {
          if("layout/activity_commute_distance_0".equals(tag)) {
            return new ActivityCommuteDistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commute_distance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJAVASUBSCRIPTION: {
          if("layout/activity_java_subscription_0".equals(tag)) {
            return new ActivityJavaSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_java_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Each case follows the same pattern. The tag literal must equal the InnerLayoutIdLookup
        // key for the same layout, or getLayoutId and getDataBinder would disagree about which tag
        // belongs to which layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if("layout/activity_maps_0".equals(tag)) {
            return new ActivityMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONSETUP: {
          if("layout/activity_permission_setup_0".equals(tag)) {
            return new ActivityPermissionSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETENTIONPERIOD: {
          if("layout/activity_retention_period_0".equals(tag)) {
            return new ActivityRetentionPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retention_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINSIGNOUT: {
          if("layout/activity_signin_signout_0".equals(tag)) {
            return new ActivitySigninSignoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin_signout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPORTMODES: {
          if("layout/activity_transport_modes_0".equals(tag)) {
            return new ActivityTransportModesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transport_modes is invalid. Received: " + tag);
        }
        // Cases 14 to 17 cover the custom_ layouts; they are matched exactly like the activity
        // layouts, by resource id first and then by exact tag.
        case  LAYOUT_CUSTOMBACKBUTTON: {
          if("layout/custom_back_button_0".equals(tag)) {
            return new CustomBackButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_back_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBUTTONLARGE: {
          if("layout/custom_button_large_0".equals(tag)) {
            return new CustomButtonLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_button_large is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBUTTONSMALL: {
          if("layout/custom_button_small_0".equals(tag)) {
            return new CustomButtonSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_button_small is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMINPUTFIELD: {
          if("layout/custom_input_field_0".equals(tag)) {
            return new CustomInputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_input_field is invalid. Received: " + tag);
        }
        // Cases 18 to 33 cover the fragment_ layouts. The access_info, access_info_battery and
        // access_info_primary tags share a prefix, but equals needs the whole string, so one never
        // matches another's case.
        case  LAYOUT_FRAGMENTACCESS: {
          if("layout/fragment_access_0".equals(tag)) {
            return new FragmentAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSINFO: {
          if("layout/fragment_access_info_0".equals(tag)) {
            return new FragmentAccessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSINFOBATTERY: {
          if("layout/fragment_access_info_battery_0".equals(tag)) {
            return new FragmentAccessInfoBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_info_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSINFOPRIMARY: {
          if("layout/fragment_access_info_primary_0".equals(tag)) {
            return new FragmentAccessInfoPrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_info_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSETUP: {
          if("layout/fragment_email_setup_0".equals(tag)) {
            return new FragmentEmailSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPFULLSCREEN: {
          if("layout/fragment_map_full_screen_0".equals(tag)) {
            return new FragmentMapFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTRANSACTIONS: {
          if("layout/fragment_new_transactions_0".equals(tag)) {
            return new FragmentNewTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTION: {
          if("layout/fragment_transaction_0".equals(tag)) {
            return new FragmentTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTMODES: {
          if("layout/fragment_transport_modes_0".equals(tag)) {
            return new FragmentTransportModesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_modes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIP: {
          if("layout/fragment_trip_0".equals(tag)) {
            return new FragmentTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPADD: {
          if("layout/fragment_trip_add_0".equals(tag)) {
            return new FragmentTripAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPDETAIL: {
          if("layout/fragment_trip_detail_0".equals(tag)) {
            return new FragmentTripDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERVEHICLE: {
          if("layout/fragment_user_vehicle_0".equals(tag)) {
            return new FragmentUserVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_vehicle is invalid. Received: " + tag);
        }
        // Cases 34 to 40 cover the item_ layouts, which go through the same single-view path as
        // the screens.
        case  LAYOUT_ITEMCOMMUTEDISTANCE: {
          if("layout/item_commute_distance_0".equals(tag)) {
            return new ItemCommuteDistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commute_distance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYVIEW: {
          if("layout/item_empty_view_0".equals(tag)) {
            return new ItemEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIGHLIGHTREWARD: {
          if("layout/item_highlight_reward_0".equals(tag)) {
            return new ItemHighlightRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_highlight_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERIODICKPIS: {
          if("layout/item_periodic_kpis_0".equals(tag)) {
            return new ItemPeriodicKpisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_periodic_kpis is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDSMALL: {
          if("layout/item_reward_small_0".equals(tag)) {
            return new ItemRewardSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIP: {
          if("layout/item_trip_0".equals(tag)) {
            return new ItemTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPMODALITY: {
          if("layout/item_trip_modality_0".equals(tag)) {
            return new ItemTripModalityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_modality is invalid. Received: " + tag);
        }
        // Index 41 is the highest one put into INTERNAL_LAYOUT_ID_LOOKUP, so this is the last case
        // the switch can reach.
        case  LAYOUT_RETENTIONPERIODSPINNER: {
          if("layout/retention_period_spinner_0".equals(tag)) {
            return new RetentionPeriodSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for retention_period_spinner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id had no entry in INTERNAL_LAYOUT_ID_LOOKUP; every known index
    // returns or throws inside its case.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It returns null for a null or empty
   * array, and for an unknown id. For a known id it checks only that the first view has a tag: a
   * null tag throws, otherwise null is returned, since no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The early return comes before views[0] is read, so an empty array never causes an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the id is not one of this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into its layout resource id, using 0 for "not known here" to match
   * the convention of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly rather than being used as a map key.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_trip_0" gives R.layout.fragment_trip, while an unknown string such
    // as "layout/fragment_trip_1" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before the Integer is unboxed to int; without it an unknown tag would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding id, for example 17 becomes "viewModel". Ids outside 0 to
   * 17 return null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a fresh mapper from the androidx base adapters library, so
   * ids that this mapper does not know can also be looked up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding variable id to variable name that convertBrIdToString reads; the
   * private constructor leaves only the static field in use.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 18 matches the ids 0 to 17 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is named "_all"; ids 1 to 17 are the binding variables in alphabetical order. A new
      // variable changes the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonState");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "editTextDesign");
      sKeys.put(5, "editTextFocusable");
      sKeys.put(6, "editTextHint");
      sKeys.put(7, "editTextInputType");
      sKeys.put(8, "editTextMaxLength");
      sKeys.put(9, "editTextPopUp");
      sKeys.put(10, "editTextShowPrefixIcon");
      sKeys.put(11, "editTextShowSuffixIcon");
      sKeys.put(12, "editTextText");
      sKeys.put(13, "smallButtonSelected");
      sKeys.put(14, "smallButtonText");
      sKeys.put(15, "smallButtonTextSize");
      sKeys.put(16, "smallButtonType");
      sKeys.put(17, "viewModel");
    }

    /**
     * Blocks instantiation; the class is only a holder for sKeys.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse table from root view tag to layout resource id that getLayoutId reads; its
   * keys are the same strings that getDataBinder compares in its cases.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 41 equals the number of puts, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is "layout/", the layout name and "_0". Example:
      // "layout/activity_account_setup_0" maps to R.layout.activity_account_setup, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to index 1.
      sKeys.put("layout/activity_account_setup_0", com.dorvivia.fynch.R.layout.activity_account_setup);
      sKeys.put("layout/activity_calendar_0", com.dorvivia.fynch.R.layout.activity_calendar);
      sKeys.put("layout/activity_commute_distance_0", com.dorvivia.fynch.R.layout.activity_commute_distance);
      sKeys.put("layout/activity_java_subscription_0", com.dorvivia.fynch.R.layout.activity_java_subscription);
      sKeys.put("layout/activity_login_0", com.dorvivia.fynch.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.dorvivia.fynch.R.layout.activity_main);
      sKeys.put("layout/activity_maps_0", com.dorvivia.fynch.R.layout.activity_maps);
      sKeys.put("layout/activity_permission_setup_0", com.dorvivia.fynch.R.layout.activity_permission_setup);
      sKeys.put("layout/activity_retention_period_0", com.dorvivia.fynch.R.layout.activity_retention_period);
      sKeys.put("layout/activity_settings_0", com.dorvivia.fynch.R.layout.activity_settings);
      sKeys.put("layout/activity_signin_signout_0", com.dorvivia.fynch.R.layout.activity_signin_signout);
      sKeys.put("layout/activity_splash_0", com.dorvivia.fynch.R.layout.activity_splash);
      sKeys.put("layout/activity_transport_modes_0", com.dorvivia.fynch.R.layout.activity_transport_modes);
      sKeys.put("layout/custom_back_button_0", com.dorvivia.fynch.R.layout.custom_back_button);
      sKeys.put("layout/custom_button_large_0", com.dorvivia.fynch.R.layout.custom_button_large);
      sKeys.put("layout/custom_button_small_0", com.dorvivia.fynch.R.layout.custom_button_small);
      sKeys.put("layout/custom_input_field_0", com.dorvivia.fynch.R.layout.custom_input_field);
      sKeys.put("layout/fragment_access_0", com.dorvivia.fynch.R.layout.fragment_access);
      sKeys.put("layout/fragment_access_info_0", com.dorvivia.fynch.R.layout.fragment_access_info);
      sKeys.put("layout/fragment_access_info_battery_0", com.dorvivia.fynch.R.layout.fragment_access_info_battery);
      sKeys.put("layout/fragment_access_info_primary_0", com.dorvivia.fynch.R.layout.fragment_access_info_primary);
      sKeys.put("layout/fragment_dashboard_0", com.dorvivia.fynch.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_email_setup_0", com.dorvivia.fynch.R.layout.fragment_email_setup);
      sKeys.put("layout/fragment_map_full_screen_0", com.dorvivia.fynch.R.layout.fragment_map_full_screen);
      sKeys.put("layout/fragment_my_profile_0", com.dorvivia.fynch.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_new_transactions_0", com.dorvivia.fynch.R.layout.fragment_new_transactions);
      sKeys.put("layout/fragment_settings_0", com.dorvivia.fynch.R.layout.fragment_settings);
      sKeys.put("layout/fragment_transaction_0", com.dorvivia.fynch.R.layout.fragment_transaction);
      sKeys.put("layout/fragment_transport_modes_0", com.dorvivia.fynch.R.layout.fragment_transport_modes);
      sKeys.put("layout/fragment_trip_0", com.dorvivia.fynch.R.layout.fragment_trip);
      sKeys.put("layout/fragment_trip_add_0", com.dorvivia.fynch.R.layout.fragment_trip_add);
      sKeys.put("layout/fragment_trip_detail_0", com.dorvivia.fynch.R.layout.fragment_trip_detail);
      sKeys.put("layout/fragment_user_vehicle_0", com.dorvivia.fynch.R.layout.fragment_user_vehicle);
      sKeys.put("layout/item_commute_distance_0", com.dorvivia.fynch.R.layout.item_commute_distance);
      sKeys.put("layout/item_empty_view_0", com.dorvivia.fynch.R.layout.item_empty_view);
      sKeys.put("layout/item_highlight_reward_0", com.dorvivia.fynch.R.layout.item_highlight_reward);
      sKeys.put("layout/item_periodic_kpis_0", com.dorvivia.fynch.R.layout.item_periodic_kpis);
      sKeys.put("layout/item_reward_small_0", com.dorvivia.fynch.R.layout.item_reward_small);
      sKeys.put("layout/item_trip_0", com.dorvivia.fynch.R.layout.item_trip);
      sKeys.put("layout/item_trip_modality_0", com.dorvivia.fynch.R.layout.item_trip_modality);
      sKeys.put("layout/retention_period_spinner_0", com.dorvivia.fynch.R.layout.retention_period_spinner);
    }

    /**
     * Blocks instantiation, as in InnerBrLookup; callers read sKeys directly.
     */
    private InnerLayoutIdLookup() {}
  }
}

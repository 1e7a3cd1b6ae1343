/*
 * Holds the dashboard screen's state: it fetches dashboard JSON, parses it into DashboardData and
 * spreads the result into observable fields and LiveData lists the views bind to. Data enters
 * through setDashboardData (a JsonObject) or getDashboardJsonData (a string placed in
 * stringJsonDashboardData); both parse and call setData. setData sets coins, period titles, first
 * name and stored preferences, then selects the first period. populateDaysData later switches the
 * shown KPIs and travel objectives to another period length, so dashboardData must be set first.
 * Loading is switched on when the fetch starts and off at the end of setData.
 */
package com.dorvivia.fynch.ui.dashboard.fragment;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.DataManager;
import com.dorvivia.fynch.data.model.api.DashboardData;
import com.dorvivia.fynch.data.model.api.PeriodicKpi;
import com.dorvivia.fynch.data.repository.AuthRepository;
import com.dorvivia.fynch.data.repository.NewAuthRepository;
import com.dorvivia.fynch.data.repository.TripRepository;
import com.dorvivia.fynch.ui.base.BaseViewModel;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public class DashboardViewModel extends BaseViewModel<DashboardFragmentNavigator> {

  private DashboardData dashboardData;


  /**
   * Raw dashboard JSON text; getDashboardJsonData parses whatever value it holds at call time.
   */
  private MutableLiveData<String> stringJsonDashboardData = new MutableLiveData<>();
    private ObservableField<String> totalCoins =new ObservableField<>();

    /**
     * Period titles from the timeline's period map, in index order; null until setData sees a
     * non-null period map.
     */
    public String[] mTitles;

    /**
     * Unit and value of the selected period's travel objectives at indices 0, 1 and 2, filled by
     * populateDaysData.
     */
    private ObservableField<String> business =new ObservableField<>();
    private ObservableField<String> commute =new ObservableField<>();
    private ObservableField<String> personal =new ObservableField<>();

    private ObservableField<String> businessValue =new ObservableField<>();
    private ObservableField<String> commuteValue =new ObservableField<>();
    private ObservableField<String> personalValue =new ObservableField<>();


    private  ObservableField<String> profileImage;

/**
 * Lists posted for the selected period: all KPIs, the CO2 subset and the activity subset.
 */
private MutableLiveData<List<PeriodicKpi>> periodicKpiLiveData;
private MutableLiveData<List<PeriodicKpi>>  periodicKpiCo2LiveData;
private  MutableLiveData<List<PeriodicKpi>>  periodicKpiActivityLiveData;

private ObservableField<String> firstName=new ObservableField<>("");


    @Inject
    public DashboardViewModel(DataManager dataManager, TripRepository mTripRepository , AuthRepository mAuthRepository , NewAuthRepository mNewAuthRepository) {

        super(dataManager,mTripRepository,mAuthRepository,mNewAuthRepository);

        periodicKpiLiveData=new MutableLiveData<>();
        periodicKpiCo2LiveData=new MutableLiveData<>();
        periodicKpiActivityLiveData=new MutableLiveData<>();

        profileImage=new ObservableField<>();

        // Read once at construction, so a later change of the stored picture URL is not seen by
        // this instance.
        profileImage.set(getDataManager().getCurrentUserProfilePicUrl());

    }

  public ObservableField<String> getBusiness() {
    return business;
  }

  public ObservableField<String> getBusinessValue() {
    return businessValue;
  }

  public ObservableField<String> getCommute() {
    return commute;
  }

  public ObservableField<String> getCommuteValue() {
    return commuteValue;
  }

  public MutableLiveData<JsonObject>  getDashboardData() {

      // Loading is turned on here and off only at the end of setData, so the response must come
      // back through setDashboardData for it to clear; null JSON returns there before setData and
      // leaves it on.
      setIsLoading(true);

      return getTripRepository().getDashboardData(getDataManager().getProviderId());

  }

  public void getDashboardJsonData() {
    // Requires stringJsonDashboardData to hold a value before the call.
    dashboardData = CommonUtils.getDataFromAssetObject(stringJsonDashboardData.getValue(), DashboardData.class);
    setData();
  }

  /**
   * Maps a period title to days by case-insensitive substring, in English or Dutch. "Today" gives
   * 1, "This week" gives 7, and "Last month" or "Deze maand" gives 30. Anything else falls back to
   * 1. Checks run in order, so a title containing both "today" and "week" gives 1.
   */
  public int getDayFromTitle(String string) {
    if(string.toLowerCase().contains("today") || string.toLowerCase().contains("vandaag")){
        return 1;
    } else if(string.toLowerCase().contains("week")){
        return 7;
    } else if(string.toLowerCase().contains("month") || string.toLowerCase().contains("maand")){
        return 30;
    } else {
        return 1;
    }
  }

  public ObservableField<String> getFirstName() {
        return firstName;
    }

  public MutableLiveData<List<PeriodicKpi>> getPeriodicKpiActivityLiveData() {
    return periodicKpiActivityLiveData;
  }

  public MutableLiveData<List<PeriodicKpi>> getPeriodicKpiCo2LiveData() {
    return periodicKpiCo2LiveData;
  }

  public MutableLiveData<List<PeriodicKpi>> getPeriodicKpiLiveData() {
    return periodicKpiLiveData;
  }

    public ObservableField<String> getPersonal() {
    return personal;
  }

  public ObservableField<String> getPersonalValue() {
    return personalValue;
  }

  public ObservableField<String> getProfileImage() {
        return profileImage;
    }

  public MutableLiveData<String> getStringJsonDashboardData() {
    return stringJsonDashboardData;
  }

  public ObservableField<String> getTotalCoins() {
        return totalCoins;
    }

  public void onPermissionViewClick() {
    getNavigator().openPermissionSettingScreen();
  }

  /**
   * Scans every timeline item and applies each one whose period length equals days. If several
   * match, the last one's values win; if none match, nothing changes. Objectives are read at
   * indices 0 to 2, so a matching item needs at least three.
   */
  public void populateDaysData(int days) {
    for(int i=0; i<dashboardData.getTimeline().getItems().size(); i++){
      if(days == dashboardData.getTimeline().getItems().get(i).getPeriodLenghtInDays()){
        // KPI lists use postValue, so observers see them asynchronously, while the objective
        // fields below are set synchronously.
        periodicKpiLiveData.postValue(dashboardData.getTimeline().getItems().get(i).getPeriodicKpis());
        periodicKpiCo2LiveData.postValue(separateCo2KpiLists(dashboardData.getTimeline().getItems().get(i).getPeriodicKpis()));
        periodicKpiActivityLiveData.postValue(separateActivityKpiLists(dashboardData.getTimeline().getItems().get(i).getPeriodicKpis()));
        business.set(dashboardData.getTimeline().getItems().get(i).getTravelObjectives().get(0).getUnit());
        businessValue.set(dashboardData.getTimeline().getItems().get(i).getTravelObjectives().get(0).getValue());
        commute.set(dashboardData.getTimeline().getItems().get(i).getTravelObjectives().get(1).getUnit());
        commuteValue.set(dashboardData.getTimeline().getItems().get(i).getTravelObjectives().get(1).getValue());
        personal.set(dashboardData.getTimeline().getItems().get(i).getTravelObjectives().get(2).getUnit());
        personalValue.set(dashboardData.getTimeline().getItems().get(i).getTravelObjectives().get(2).getValue());
      }
    }
  }

  /**
   * Null input is ignored, leaving earlier data as it was.
   */
  public void setDashboardData(JsonObject jsonObject) {
    if(jsonObject != null) {
      dashboardData = CommonUtils.getObject(jsonObject, DashboardData.class);
      setData();
    }
  }

  /**
   * Keeps, in input order, the KPIs whose id is 8, 9, 10, 12 or 13.
   */
  private List<PeriodicKpi> separateActivityKpiLists(List<PeriodicKpi> list) {
    List<PeriodicKpi> listPeriodicKpi = new ArrayList<>();

    for (PeriodicKpi item : list) {
      switch (item.getKpiId()) {
        case 8:
        case 13:
        case 12:
        case 9:
        case 10 :
          listPeriodicKpi.add(item);
          break;
        default:
          break;

      }
    }
    return  listPeriodicKpi;
  }

  /**
   * Keeps KPIs with id 4, 5, 6, 7 or 11 in input order; these ids do not overlap the activity set,
   * so a KPI lands in at most one subset.
   */
  private List<PeriodicKpi> separateCo2KpiLists(List<PeriodicKpi> list) {

    List<PeriodicKpi> listPeriodicKpi = new ArrayList<>();

    for (PeriodicKpi item : list) {
      switch (item.getKpiId()) {
        case 5:
        case 7:
        case 6:
        case 4:
        case 11:
          listPeriodicKpi.add(item);
          break;
        default:
          break;

      }
    }
    return  listPeriodicKpi;
  }

  private void setData() {

    totalCoins.set(dashboardData.getTotalCoins());

    // Titles and the first period are filled only when the timeline has items; mTitles keeps its
    // old value if the period map is null.
    if(dashboardData.getTimeline().getItems()!=null) {
      if(dashboardData.getTimeline().getPeriodMap() != null) {
        mTitles = new String[dashboardData.getTimeline().getPeriodMap().size()];
        for(int i=0; i<dashboardData.getTimeline().getPeriodMap().size(); i++){
          mTitles[i] = dashboardData.getTimeline().getPeriodMap().get(i);
        }
      }

      // Selects the first title's period on load; for example, a first title "Today" selects the
      // item whose period length is 1.
      if(mTitles != null && dashboardData.getTimeline().getItems().get(0).getTravelObjectives().get(0) != null){
        populateDaysData(getDayFromTitle(mTitles[0]));
      }
    }

        if(dashboardData.getUser()!=null) {
            firstName.set(dashboardData.getUser().getFirstname());
            // group_id and license_code are written only when not yet stored (0 or empty), so the
            // first load's values stay and later server values do not replace them.
            int mGroup_id= SharedPreferenceUtil.getInt("group_id",0);
            String mLicenceId=SharedPreferenceUtil.getString("license_code","");
            if(mGroup_id == 0) {
              SharedPreferenceUtil.putValue("group_id", dashboardData.getUser().getGroupID().intValue());
            }
            if(mLicenceId.equals("")){
                SharedPreferenceUtil.putValue("license_code",dashboardData.getUser().getLicenseCode());
            }
        }

    setIsLoading(false);
  }

}
